/*
 * Base class for red-packet row holders. At construction it resolves four text colors and nine
 * background drawables from resources. Subclasses such as NormalRedViewHolder can then switch a
 * row between looks by assigning these fields, without looking up resources on every bind. The
 * colors are stored as resolved color ints, ready to pass to setTextColor.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public abstract class BaseNrwViewHolder extends BaseViewHolder {
    /**
     * These are resolved color values, not resource ids, so they go straight into setTextColor or
     * similar calls.
     */
    protected int colorDark;
    protected int colorGray;
    protected int colorLight;
    protected int colorRed;

    /**
     * Backgrounds used for a card's active (pro) and inactive (nor) states and for the action
     * button's red or gray look.
     */
    protected Drawable normalProBg;
    protected Drawable normalNorBg;
    protected Drawable zyProBg;
    protected Drawable zyNorBg;
    protected Drawable zyUsedBg;
    protected Drawable getRedBg, getGrayBg;
    protected Drawable zyRedWithLimitBg;
    protected Drawable zyUseRedBg;

    public BaseNrwViewHolder(Context context, ViewGroup parent, @LayoutRes int layout) {
        super(context, parent, layout);

        // The colors are resolved once, against the context given at construction, so a later
        // change of resources is not picked up by this holder.
        colorDark = ContextCompat.getColor(context, R.color.color_141414);
        colorGray = ContextCompat.getColor(context, R.color.color_969696);
        colorLight = ContextCompat.getColor(context, R.color.color_BEBEBE);
        colorRed = ContextCompat.getColor(context, R.color.color_FF0000);

        normalProBg = ContextCompat.getDrawable(context, R.drawable.nrw_normal_pro);
        normalNorBg = ContextCompat.getDrawable(context, R.drawable.nrw_normal_nor);
        zyProBg = ContextCompat.getDrawable(context, R.drawable.nrw_zy_pro);
        zyNorBg = ContextCompat.getDrawable(context, R.drawable.nrw_zy_nor);
        zyUsedBg = ContextCompat.getDrawable(context, R.drawable.nrw_zy_used_bg);

        getRedBg = ContextCompat.getDrawable(context, R.drawable.nrw_get_red_bg);
        getGrayBg = ContextCompat.getDrawable(context, R.drawable.nrw_get_gray_bg);
        zyRedWithLimitBg = ContextCompat.getDrawable(context, R.drawable.nrw_zy_red_with_limit);
        zyUseRedBg = ContextCompat.getDrawable(context, R.drawable.zy_use_red_bg);
    }
}
