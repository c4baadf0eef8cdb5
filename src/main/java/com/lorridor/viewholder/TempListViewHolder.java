/*
 * Shows one template entry: its name plus edit and delete text views. ButterKnife binds the fields
 * in the constructor. Each bindItem call sets the name and attaches fresh click listeners to both
 * action views, replacing those from any earlier item.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.TempListItemBean;

public class TempListViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_temp_name)
    TextView tvTempName;
    @BindView(R.id.tv_edit_temp)
    TextView tvEditTemp;
    @BindView(R.id.tv_del_temp)
    TextView tvDelTemp;

    public TempListViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_temp_item);
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(TempListItemBean temp){
        tvTempName.setText(temp.getName());
        tvEditTemp.setOnClickListener(v -> {

        });
        tvDelTemp.setOnClickListener(v -> {

        });
    }

}
