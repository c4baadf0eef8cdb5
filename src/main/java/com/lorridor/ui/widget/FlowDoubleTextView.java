/*
 * Builds a title from platform labels in the default red, then one label for each ShapeBean in
 * that bean's own background and text colours, then the title text. Each setter replaces the whole
 * text.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.lorridor.bean.ShapeBean;

import java.util.List;

/**
 * Title with platform tags followed by styled activity tags, each with its own colours.
 */
public class FlowDoubleTextView extends FlowTextView {

    public FlowDoubleTextView(Context context) {
        super(context);
    }

    public FlowDoubleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowDoubleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIconAndText(String icon, String text, List<ShapeBean> shapeTags) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        appendTag(sb, icon, TAG_COLOR, Color.WHITE, 0.75f);
        // Shape labels always come after the platform label and before the title.
        appendShapes(sb, shapeTags);
        setText(sb.append(text == null ? "" : text));
    }

    public void setIcon2AndText(List<String> tags, String text, List<ShapeBean> shapeTags) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                appendTag(sb, tag, TAG_COLOR, Color.WHITE, 0.75f);
            }
        }
        appendShapes(sb, shapeTags);
        setText(sb.append(text == null ? "" : text));
    }

    private void appendShapes(SpannableStringBuilder sb, List<ShapeBean> shapeTags) {
        // A null list adds no shape labels and leaves the builder unchanged.
        if (shapeTags == null) {
            return;
        }
        for (ShapeBean shape : shapeTags) {
            // A missing or unreadable colour falls back to a default: an empty base colour gives
            // TAG_COLOR, and a bad text colour gives white.
            appendTag(sb, shape.getText(), parseColor(shape.getBaseColor(), TAG_COLOR), parseColor(shape.getTextColor(), Color.WHITE), 0.75f);
        }
    }
}
