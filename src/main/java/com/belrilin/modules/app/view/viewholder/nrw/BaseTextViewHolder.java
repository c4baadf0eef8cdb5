/*
 * Displays one styled line of text. The inflated root of vh_base_text is itself used as the
 * TextView, and bindText sets its text, color, size in sp and fake-bold flag on every call.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.support.annotation.Dimension;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class BaseTextViewHolder extends BaseViewHolder {
    public BaseTextViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_base_text);

    }

    public void bindText(String text, int textColor, float textSize, boolean isBlod) {
        // This cast requires the root view of vh_base_text to be a TextView; otherwise it throws
        // ClassCastException.
        TextView tvContent = (TextView) itemView;
        tvContent.setText(text);
        // textColor must be a resolved color int, not a color resource id.
        tvContent.setTextColor(textColor);
        tvContent.setTextSize(Dimension.SP, textSize);
        tvContent.getPaint().setFakeBoldText(isBlod);
    }
}
