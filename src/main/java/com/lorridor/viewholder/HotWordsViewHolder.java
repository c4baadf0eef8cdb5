/*
 * Inflates the hot search words item and exposes its FlowLayout as a public field for the caller
 * to fill.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.ui.widget.FlowLayout;

public class HotWordsViewHolder extends BaseViewHolder {
    public FlowLayout searchWordsLayout;

    public HotWordsViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_hot_words);
        searchWordsLayout = (FlowLayout) itemView.findViewById(R.id.fl_hot_search_word);
    }
}
