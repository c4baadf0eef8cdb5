/*
 * Each setter starts a fresh SpannableStringBuilder, adds its tags through appendTag, adds the
 * title, and sets the result as the text. appendTag puts each tag under a TagSpan, which measures
 * and paints the tag with a scaled copy of the line's text size inside a rounded box, so the tag
 * wraps with the title like a word. The colours and parseColor are shared with the subclasses.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import java.util.List;

/**
 * A title led by small rounded tag labels (platform, activity...), drawn inline in the text so the
 * title flows on after them.
 */
public class FlowTextView extends AppCompatTextView {

    /**
     * Package-visible so that subclasses give their default labels the same colours.
     */
    static final int TAG_COLOR = Color.parseColor("#FF2E3E");
    static final int ZY_COLOR = Color.parseColor("#FF6600");

    public FlowTextView(Context context) {
        super(context);
    }

    public FlowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The ellipsis is set together with the cap, so text that runs past maxLine lines ends in an
     * ellipsis instead of being cut off.
     */
    public void setMaxLine(int maxLine) {
        setMaxLines(maxLine);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * text led by one tag; an empty tag shows the text alone.
     */
    public void setIconAndText(String icon, String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        appendTag(sb, icon, TAG_COLOR, Color.WHITE, 0.75f);
        // Null text becomes an empty string, leaving only the label.
        setText(sb.append(text == null ? "" : text));
    }

    /**
     * text led by each of tags.
     */
    public void setIcon2AndText(List<String> tags, String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                appendTag(sb, tag, TAG_COLOR, Color.WHITE, 0.75f);
            }
        }
        setText(sb.append(text == null ? "" : text));
    }

    public void setLongIconAndText(String icon, String text) {
        // Gives the same output as setIconAndText, with the tag at 0.75 scale.
        setIconAndText(icon, text);
    }

    /**
     * Like {@link #setLongIconAndText} with a taller label, as high as the text.
     */
    public void setLongIcon28AndText(String icon, String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Uses scale 0.9 instead of 0.75: with 40 px text, the label text is 36 px instead of 30
        // px.
        appendTag(sb, icon, TAG_COLOR, Color.WHITE, 0.9f);
        setText(sb.append(text == null ? "" : text));
    }

    /**
     * text led by the direct-mall label.
     */
    public void setZyText(String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // A fixed label drawn in ZY_COLOR instead of TAG_COLOR.
        appendTag(sb, "\u81ea\u8425", ZY_COLOR, Color.WHITE, 0.75f);
        setText(sb.append(text == null ? "" : text));
    }

    void appendTag(SpannableStringBuilder sb, String tag, int bgColor, int textColor, float scale) {
        // A null or empty tag adds nothing, not even the separating space.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        int start = sb.length();
        sb.append(tag);
        // The span covers only the tag's characters and is exclusive at both ends, so the space
        // and the title appended later do not join the box.
        sb.setSpan(new TagSpan(bgColor, textColor, scale, getResources().getDisplayMetrics().density), start, sb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This space lies outside the span and keeps the next label or the title from touching the
        // box.
        sb.append(' ');
    }

    /**
     * Returns the fallback for null, empty or unreadable input, because Color.parseColor throws
     * IllegalArgumentException on a string it cannot read.
     */
    static int parseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * Draws its text smaller, on a rounded filled box.
     */
    static class TagSpan extends ReplacementSpan {
        private final int bgColor;
        private final int textColor;
        private final float scale;
        /**
         * The gap on each side of the tag text, 3 dp (6 px at density 2); corner is the box's
         * corner radius, 2 dp.
         */
        private final float padding;
        private final float corner;

        TagSpan(int bgColor, int textColor, float scale, float density) {
            this.bgColor = bgColor;
            this.textColor = textColor;
            this.scale = scale;
            this.padding = 3 * density;
            this.corner = 2 * density;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The size is scaled only while measuring and then put back, because the same paint
            // serves the rest of the line.
            float old = paint.getTextSize();
            paint.setTextSize(old * scale);
            float width = paint.measureText(text, start, end);
            paint.setTextSize(old);
            // Width is the scaled text width plus padding on both sides, for example 60 + 2 × 6 =
            // 72 px. fm is left untouched, so the line keeps its normal height.
            return (int) (width + padding * 2);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            float old = paint.getTextSize();
            int oldColor = paint.getColor();
            paint.setTextSize(old * scale);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float width = paint.measureText(text, start, end);
            // The box is as tall as the scaled text from ascent to descent and is centred between
            // the line's top and bottom.
            float textHeight = fm.descent - fm.ascent;
            float centerY = (top + bottom) / 2f;
            RectF box = new RectF(x, centerY - textHeight / 2f, x + width + padding * 2, centerY + textHeight / 2f);
            paint.setColor(bgColor);
            canvas.drawRoundRect(box, corner, corner, paint);
            paint.setColor(textColor);
            // The baseline sits at the centre minus half of ascent plus descent, which puts the
            // scaled glyphs in the middle of the box.
            canvas.drawText(text, start, end, x + padding, centerY - (fm.ascent + fm.descent) / 2f, paint);
            // Size and colour are restored because the same paint goes on to draw the rest of the
            // line.
            paint.setTextSize(old);
            paint.setColor(oldColor);
        }
    }
}
