/*
 * Base view holder that inflates the given layout with viewGroup supplying layout params but
 * without attaching it, and keeps the context for subclasses.
 */
package com.lorridor.uicomoponent.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected Context context;

    public BaseViewHolder(Context context, ViewGroup viewGroup, int resourceId) {
        super(LayoutInflater.from(context).inflate(resourceId, viewGroup, false));
        this.context = context;
    }
}
