/*
 * Fills one small goods cell inside a horizontal list. It shows a cover image, an optional
 * discount badge formatted through a string resource, and the price through RmbLayout. When the
 * mode argument is 1, the whole cell opens the item detail page with the activity and goods ids.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.ItemBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.widget.RmbLayout;
import com.lorridor.utils.UIHelper;

public class IndexInsertViewHolder extends BaseViewHolder {
    @BindView(R.id.sdv_view)
    SimpleDraweeView sdvView;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_price)
    RmbLayout tvPrice;

    public IndexInsertViewHolder(Context c, ViewGroup parent) {
        super(c, parent, R.layout.velvovan_vh_index_insert_item_child);
        ButterKnife.bind(this, itemView);
    }

    /**
     * bean must not be null. Only mode 1 sets a click listener here.
     */
    public void bindData(ItemBean bean, int vh) {
        FrescoUtils.loadImageInto(bean.getCoverImage(), sdvView);

        // The badge is hidden when the discount is null or empty, so a reused cell shows no old
        // badge.
        if (TextUtils.isEmpty(bean.getDiscount())){
            tvDiscount.setVisibility(View.GONE);
        }else {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(String.format(context.getString(R.string.str_discount), bean.getDiscount()));
        }

        tvPrice.setNumText(bean.getPrice());
        if (vh == 1){
            // The Bundle is built at bind time and captured by the listener, so a click uses the
            // ids of the bean bound most recently.
            Bundle bundle1 = new Bundle();
            bundle1.putString("activity_id", bean.getActivityId());
            bundle1.putString("goods_id", bean.getGoodsId());
            itemView.setOnClickListener(v->{
                UIHelper.openSqbItemDetail(context,bundle1);
            });
        }
    }
}
