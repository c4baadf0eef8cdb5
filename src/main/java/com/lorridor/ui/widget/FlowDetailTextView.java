/*
 * Builds the title as one span string: each platform tag becomes a red label, the activity label
 * an orange one, and the plain title follows. Each setter rebuilds the whole text on every call.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import java.util.List;

/**
 * Item-detail title: platform tags, then the activity label when there is one, then the title.
 * An activity logo given as an image address is not drawn.
 */
public class FlowDetailTextView extends FlowTextView {

    public FlowDetailTextView(Context context) {
        super(context);
    }

    public FlowDetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowDetailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An empty icon adds no label because appendTag skips empty tags, and null text adds no title.
     */
    public void setIconAndText(String icon, String text, String actLabel) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        appendTag(sb, icon, TAG_COLOR, Color.WHITE, 0.75f);
        appendActLabel(sb, actLabel);
        setText(sb.append(text == null ? "" : text));
    }

    public void setIcon2AndText(List<String> tags, String text, String actLabel) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // A null list adds no platform labels.
        if (tags != null) {
            for (String tag : tags) {
                appendTag(sb, tag, TAG_COLOR, Color.WHITE, 0.75f);
            }
        }
        appendActLabel(sb, actLabel);
        setText(sb.append(text == null ? "" : text));
    }

    private void appendActLabel(SpannableStringBuilder sb, String actLabel) {
        // A label that starts with "http" is skipped, so neither a label nor its trailing space
        // appears for it.
        if (actLabel != null && !actLabel.startsWith("http")) {
            appendTag(sb, actLabel, ZY_COLOR, Color.WHITE, 0.75f);
        }
    }
}
