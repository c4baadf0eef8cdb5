/*
 * Inflates nrw_empty_view_55 as a row that has no bound fields and no bind method.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.view.ViewGroup;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class Empty55ViewHolder extends BaseViewHolder {
    public Empty55ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.nrw_empty_view_55);
    }
}
