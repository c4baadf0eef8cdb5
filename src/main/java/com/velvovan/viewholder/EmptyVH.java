/*
 * A placeholder holder that only passes the vh_empty layout to the superclass and binds no views.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class EmptyVH extends BaseViewHolder{
    public EmptyVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_empty);
    }
}
