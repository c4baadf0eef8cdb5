/*
 * Shows one selectable entry in a list of order choices: setData writes the item's title and shows
 * a check image only when the item is marked selected. mLlMain is public so code outside the
 * holder can reach the row's container.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.view.viewholder.nrw.BaseNrwViewHolder;
import com.lorridor.R;
import com.lorridor.bean.OtherOrderBean;

public class OtherOrderViewHolder extends BaseNrwViewHolder {

    @BindView(R.id.iv_correct)
    ImageView mIvCorrect;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_main)
    public LinearLayout mLlMain;

    public OtherOrderViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_other_order_item);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null item changes nothing on the row.
     */
    public void setData(OtherOrderBean item) {
        if (item != null) {
            // An empty or null title leaves the previous text in place, so a reused holder can
            // keep an earlier row's title.
            if (!TextUtils.isEmpty(item.getTitle())) {
                mTvTitle.setText(item.getTitle());
            }
            if (item.isSeleted()) {
                mIvCorrect.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the space the image takes in the layout.
                mIvCorrect.setVisibility(View.INVISIBLE);
            }
        }
    }
}
