/*
 * Shows one flash-sale activity card with a logo, title, countdown labels, a horizontal strip of
 * items and one line of tags. bindIndexItem uses isPreStart to choose between two states. Before
 * the start, the pre-text block shows and the card is not clickable. While running, the pre-text
 * is hidden and a tap opens the default page with the activity id. It then builds the item strip
 * through bindInsertList and rebuilds the tag views, and that tag step decides the flow's final
 * visibility in both states. The public day, hour, minute and timer fields are not set here.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.zy.entity.TextShapeEntity;
import com.velvovan.adapter.IndexInsertAdapter;
import com.velvovan.bean.IndexItemBean;
import com.velvovan.bean.ItemBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class ZyIndexItemViewHolder extends BaseViewHolder {
    @BindView(R.id.sdv_logo)
    SimpleDraweeView sdvLogo;
    @BindView(R.id.tv_day)
    public TextView tvDay;
    @BindView(R.id.tv_hour)
    public TextView tvHour;
    @BindView(R.id.tv_min)
    public TextView tvMin;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_pre_text)
    TextView tvPreText;
    @BindView(R.id.ll_pre_desc)
    LinearLayout llPreDesc;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time_desc)
    TextView tvTimeDesc;
    @BindView(R.id.flow_view)
    FlowLayout flowView;

    private GridLayoutManager layoutManager;
    public CountDownTimer countDownTimer;

    public ZyIndexItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.zy_vh_index_activity_item);

        ButterKnife.bind(this, itemView);

        // A one-row horizontal grid that also reports no vertical scrolling. This single manager
        // is created once and re-attached to the same RecyclerView on every bind.
        layoutManager = new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * A null itemBean changes nothing, so a recycled card keeps its previous content and listener.
     */
    public void bindIndexItem(IndexItemBean itemBean, boolean isPreStart) {
        if (itemBean != null) {
            FrescoUtils.loadImage(sdvLogo, itemBean.getLogo());
            tvTitle.setText(itemBean.getShopName());
            if (isPreStart) {
                tvTimeDesc.setText("距秒杀开始");
                llPreDesc.setVisibility(View.VISIBLE);
                // This GONE is not final: the tag block below sets the flow VISIBLE again whenever
                // tags exist.
                flowView.setVisibility(View.GONE);
                tvPreText.setText(itemBean.getPreText());
                // Clearing the listener matters for recycled holders. Without it, a card first
                // bound as running and later rebound as pre-start would still open a page.
                itemView.setOnClickListener(null);
            } else {
                tvTimeDesc.setText("距秒杀结束");
                llPreDesc.setVisibility(View.GONE);
                flowView.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // Appending "" turns the id into a String whatever its type; an id of 123
                    // becomes "123".
                    bundle.putString("activity_id", itemBean.getActivityId() + "");
                    UIHelper.openDefaultPage(context, bundle);
                });
            }

            // Items come from the item list when there is no image list. Otherwise each image
            // becomes an ItemBean holding only the cover. If neither applies, the recycler is
            // given an empty list.
            if (itemBean.getItemListBeans() != null && itemBean.getImageList() == null) {
                bindInsertList(itemBean.getItemListBeans(), isPreStart);
            } else if (itemBean.getImageList() != null && itemBean.getItemBeans() == null) {
                List<ItemBean> itemBeans = new ArrayList<>();
                for (int i = 0; i < itemBean.getImageList().size(); i++) {
                    ItemBean bean = new ItemBean();
                    // Image list entries must be Strings. The implicit cast is outside the try below,
                    // so any other type throws out of the bind.
                    bean.setCoverImage(itemBean.getImageList().get(i));
                    itemBeans.add(bean);
                }
                bindInsertList(itemBeans, isPreStart);
            } else {
                // An empty list still installs a fresh adapter, so a recycled card drops the
                // previous card's items.
                bindInsertList(new ArrayList<>(), isPreStart);
            }

            // The flow is cleared before the try, so when a tag fails partway only the tags built
            // so far remain, and the catch hides them. The one-line cap is set again on every
            // bind.
            flowView.removeAllViews();
            flowView.setMaxLine(1);
            try {
                List<TextShapeEntity> tags = itemBean.getShapeTags();
                if (tags != null && tags.size() > 0) {
                    flowView.setVisibility(View.VISIBLE);
                    for (TextShapeEntity entity : tags) {
                        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_shape_text, flowView, false);
                        // Color.parseColor throws on a string it cannot parse, which sends control
                        // to the catch below.
                        textView.setTextColor(Color.parseColor(entity.getTextColor()));
                        textView.setBackground(ShapeDrawableFactory.getInstance(context).createFloatStrokeDrawable(entity.getStrokeWidth(), entity.getStrokeColor(), entity.getSolidColor(), entity.getRadius()));
                        textView.setText(entity.getText());
                        flowView.addView(textView);
                    }
                    flowView.invalidate();
                } else {
                    // INVISIBLE keeps the tag line's space, so cards with and without tags keep
                    // the same height.
                    flowView.setVisibility(View.INVISIBLE);
                }
            } catch (Exception ex) {
                flowView.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Builds a new IndexInsertAdapter on every call, passing mode 2 before the start and 1 while
     * running. Nested scrolling is turned off so the strip leaves vertical scrolling to the outer
     * list.
     */
    private void bindInsertList(List<ItemBean> itemBeans, boolean isPreStart) {
        recyclerView.setNestedScrollingEnabled(false);
        IndexInsertAdapter adapter = new IndexInsertAdapter(context, itemBeans, isPreStart ? 2 : 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
