/*
 * Fills one shop card on the index list: the logo and shop name, then, by mode, either a preview
 * and countdown row or the label, guarantee, buyer count and avatar row, with clicks that open a
 * page for the activity. Tags go into a one-line flow layout. Goods entries or plain image URLs
 * become an ItemBean list, which is handed to a new IndexInsertAdapter on the nested horizontal
 * RecyclerView along with the same mode. The layout manager is created once in the constructor and
 * shared by every bind.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.adapter.IndexInsertAdapter;
import com.velvovan.bean.IndexItemBean;
import com.velvovan.bean.ItemBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class IndexItemViewHolder extends BaseViewHolder {
    @BindView(R.id.ll_panic_buying)
    LinearLayout mLlPanicBuying;
    @BindView(R.id.tv_belrilin_factory)
    TextView mTvBelriLinFactory;
    @BindView(R.id.tv_no_reason)
    TextView mNoReason;
    @BindView(R.id.sdv_logo)
    SimpleDraweeView sdvLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_month_Sales)
    TextView tvMonthSales;
    @BindView(R.id.tv_time_desc)
    TextView tvTimeDesc;
    @BindView(R.id.sdv1)
    SimpleDraweeView sdv1;
    @BindView(R.id.sdv2)
    SimpleDraweeView sdv2;
    @BindView(R.id.sdv3)
    SimpleDraweeView sdv3;
    @BindView(R.id.sdv4)
    SimpleDraweeView sdv4;
    @BindView(R.id.sdv5)
    SimpleDraweeView sdv5;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.flow_view)
    FlowLayout flowView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_day)
    public TextView tvDay;
    @BindView(R.id.tv_hour)
    public TextView tvHour;
    @BindView(R.id.tv_min)
    public TextView tvMin;
    @BindView(R.id.tv_jump_to_buy)
    ImageView tvJumpToBuy;
    @BindView(R.id.ll_base_info)
    LinearLayout llBaseInfo;
    @BindView(R.id.tv_pre_text)
    TextView tvPreText;
    @BindView(R.id.ll_pre)
    LinearLayout mLlPre;

    /**
     * One instance per holder, created in the constructor and set again by bindInsertList on every
     * bind.
     */
    private GridLayoutManager layoutManager;
    public IndexItemViewHolder(Context c, ViewGroup parent) {
        super(c, parent, R.layout.velvovan_fragment_index_item);
        ButterKnife.bind(this, itemView);
        // A span count of 1 with horizontal orientation gives a single row that scrolls sideways,
        // and vertical scrolling is switched off.
        layoutManager = new GridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    public void bindData(final IndexItemBean bean, final int vh){
        // A null bean leaves the card as an earlier bind left it.
        if (bean != null){
            FrescoUtils.loadImage(sdvLogo, bean.getLogo());
            tvTitle.setText(bean.getShopName());

            Bundle bundle = new Bundle();
            // The concatenation turns the id into a String whatever type the getter returns. Both
            // click listeners below share this Bundle.
            bundle.putString("activity_id", "" + bean.getActivityId());

            // Mode 2 shows the preview row and a fixed countdown caption. The sales text and
            // avatars are not updated in this branch.
            if (vh == 2){
                mTvBelriLinFactory.setVisibility(View.GONE);
                mNoReason.setVisibility(View.GONE);
                llIcon.setVisibility(View.GONE);
                mLlPanicBuying.setVisibility(View.GONE);
                tvPreText.setText(bean.getPreText());
                mLlPre.setVisibility(View.VISIBLE);
                tvJumpToBuy.setVisibility(View.GONE);
                tvTimeDesc.setText("距秒杀开始");
                // These empty listeners replace the ones an earlier normal-mode bind set, so a
                // reused card stops navigating.
                tvJumpToBuy.setOnClickListener(v -> {
                });
                llBaseInfo.setOnClickListener(v -> {
                });
            }else {
                // Each badge is shown only when its text is non-empty and is hidden otherwise.
                if (!TextUtils.isEmpty(bean.getLabel())) {
                    mTvBelriLinFactory.setVisibility(View.VISIBLE);
                    mTvBelriLinFactory.setText(bean.getLabel());
                }else {
                    mTvBelriLinFactory.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getGuarantee())) {
                    mNoReason.setVisibility(View.VISIBLE);
                    mNoReason.setText(bean.getGuarantee());
                }else {
                    mNoReason.setVisibility(View.GONE);
                }
                // All five slots are cleared first. A bean with three images then loads sdv1 to
                // sdv3, while sdv4 and sdv5 end up empty instead of keeping the previous card's
                // avatars.
                clearAvatars();

                // When getUser() is null, the sales count and avatars are not set.
                if(bean.getUser() != null){
                    tvMonthSales.setText(bean.getUser().getNum() + " 人正在抢购");
                    // At most five avatars are shown and extra entries are ignored. With fewer
                    // than five, the remaining slots stay empty.
                    if (bean.getUser().getImgs() != null){
                        if (bean.getUser().getImgs().size() > 0){
                            FrescoUtils.loadImage(sdv1, bean.getUser().getImgs().get(0));
                        }
                        if (bean.getUser().getImgs().size() > 1){
                            FrescoUtils.loadImage(sdv2, bean.getUser().getImgs().get(1));
                        }
                        if (bean.getUser().getImgs().size() > 2){
                            FrescoUtils.loadImage(sdv3, bean.getUser().getImgs().get(2));
                        }
                        if (bean.getUser().getImgs().size() > 3){
                            FrescoUtils.loadImage(sdv4, bean.getUser().getImgs().get(3));
                        }
                        if (bean.getUser().getImgs().size() > 4){
                            FrescoUtils.loadImage(sdv5, bean.getUser().getImgs().get(4));
                        }
                    }
                }

                // The buy button and the info block both open the default page with the same
                // activity id.
                tvJumpToBuy.setOnClickListener(v -> {
                    UIHelper.openDefaultPage(context,bundle);
                });
                llBaseInfo.setOnClickListener(v -> {
                    UIHelper.openDefaultPage(context, bundle);
                });
                // The preview row belongs only to mode 2, so it is hidden here.
                mLlPre.setVisibility(View.GONE);
            }

            // Removing the old tag views first keeps tags from piling up on a recycled card, and
            // setMaxLine(1) limits them to one row.
            flowView.removeAllViews();
            flowView.setMaxLine(1);
            if(bean.getTags() != null && bean.getTags().size() > 0){
                flowView.setVisibility(View.VISIBLE);

                List<String> tags = bean.getTags();
                for(int n = 0 ; n < tags.size() ; n++){
                    String tag = tags.get(n);
                    // Inflating with the flow layout as parent but not attaching gives the tag the
                    // right layout params; addView then adds it exactly once.
                    View view = LayoutInflater.from(context).inflate(R.layout.tag_text_item,flowView,false);
                    TextView textView = (TextView) view.findViewById(R.id.tv_content);
                    textView.setText(tag);
                    flowView.addView(view);
                }
                flowView.invalidate();
            }else{
                // INVISIBLE rather than GONE keeps the tag row's space in the layout.
                flowView.setVisibility(View.INVISIBLE);
            }

            // Goods entries are used only when there is no image list. If both are present,
            // neither branch runs and the recycler is emptied.
            if(bean.getItemListBeans() != null && bean.getImageList() == null){

                bindInsertList(bean.getItemListBeans(),vh);

            }else if (bean.getImageList() != null && bean.getItemBeans() == null){
                List<ItemBean> itemBeans = new ArrayList<>();
                for (int n = 0; n < bean.getImageList().size(); n++){
                    ItemBean bean1 = new ItemBean();
                    bean1.setCoverImage(bean.getImageList().get(n));
                    itemBeans.add(bean1);
                }
                bindInsertList(itemBeans, vh);
            }else {
                // Dropping the adapter stops a recycled card from showing the previous bean's
                // list.
                recyclerView.setAdapter(null);
            }
        }
    }


    /**
     * The cast selects the String overload of loadImage, clearing each of the five avatar slots.
     */
    private void clearAvatars() {
        FrescoUtils.loadImage(sdv1, (String) null);
        FrescoUtils.loadImage(sdv2, (String) null);
        FrescoUtils.loadImage(sdv3, (String) null);
        FrescoUtils.loadImage(sdv4, (String) null);
        FrescoUtils.loadImage(sdv5, (String) null);
    }

    /**
     * 绑定插入商品
     * @param bean
     */
    private void bindInsertList(List<ItemBean> bean, int vh) {
        // A fresh adapter is built on each bind and set together with the shared layout manager.
        // Nested scrolling is off, so the inner list does not take part in the parent's nested
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        IndexInsertAdapter adapter = new IndexInsertAdapter(context, bean, vh);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
