package com.belrilin.modules.zy.view.viewhoder;

import android.content.Context;
import android.view.ViewGroup;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

/**
 * The closing row under a red packet list.
 */
public class ZyRedBomViewHolder extends BaseViewHolder {

    public ZyRedBomViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.zy_vh_red_bom);
    }
}
