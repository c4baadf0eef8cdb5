/*
 * Inflates a fixed text layout for a list row and binds no data, so it needs no bind method.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.view.ViewGroup;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class RedRecordTextViewHolder extends BaseViewHolder {
    public RedRecordTextViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.nrw_vh_record_text);
    }
}
