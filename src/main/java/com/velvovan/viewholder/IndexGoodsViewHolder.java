/*
 * Fills one goods tile in the index grid. The constructor passes the layout id to the base class
 * and binds the view fields against itemView, so bindData can only run after construction.
 * bindData sizes the cover image from the screen width and loads it. Then, by the type argument,
 * it either hides the price row and discount badge or fills them and attaches a click that opens a
 * page with a Bundle of ids.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.ItemBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

public class IndexGoodsViewHolder extends BaseViewHolder {
    @BindView(R.id.sdv_view)
    SimpleDraweeView sdvView;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.ll_bot)
    LinearLayout llBot;

    public IndexGoodsViewHolder(Context c, ViewGroup parent) {
        super(c, parent, R.layout.velvovan_vh_index_item_child);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(final ItemBean itemBean, int type) {
        // A null bean leaves whatever an earlier bind put on this recycled view.
        if (itemBean != null) {

            // three images per row, 45dp of horizontal margins in total
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Integer math on a 1080px, 480dpi screen: 480 * 45 / 160 = 135, then 1080 - 135 =
            // 945, and 945 / 3 = 315px.
            int width = (int) ((double) dm.widthPixels - dm.densityDpi * (15 + 15 + 15) / 160) / 3;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sdvView.getLayoutParams();
            // Only the height is set, so the image is square only when the layout gives it the
            // same width.
            layoutParams.height = width;
            sdvView.setLayoutParams(layoutParams);

            FrescoUtils.loadImage(sdvView, itemBean.getCoverImage());
            if (type == 2){
                llBot.setVisibility(View.GONE);
                tvDiscount.setVisibility(View.GONE);
                // The empty listener replaces any navigation listener left from an earlier bind of
                // this reused view.
                sdvView.setOnClickListener(v -> {
                });
            }else {
                // Both branches set the visibility, so a reused tile never keeps an old badge.
                if (!TextUtils.isEmpty(itemBean.getDiscount())) {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(itemBean.getDiscount() + "折");
                } else {
                    tvDiscount.setVisibility(View.GONE);
                }
                tvPrice.setText(itemBean.getPrice());


                Bundle bundle = new Bundle();
                bundle.putString("activity_id", itemBean.getActivityId());
                // Type 1 sends only the activity id to the default page. Any other type except 2
                // also adds the goods id and opens the item detail.
                if (type == 1){
                    sdvView.setOnClickListener(v -> UIHelper.openDefaultPage(context, bundle));
                } else {
                    bundle.putString("goods_id", itemBean.getGoodsId());
                    sdvView.setOnClickListener(v -> UIHelper.openSqbItemDetail(context, bundle));
                }
            }


        }
    }
}
