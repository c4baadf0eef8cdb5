/*
 * Binds a draw entry that shows join progress into a card. The card holds the cover, title,
 * prices, up to five participant avatars, the number of draw codes with a collapsible two-column
 * grid of them, and a progress bar sized by the share of needed participants who have joined. Each
 * bind first clears the avatars and collapses the grid, so a recycled holder shows nothing from
 * its previous entry. Tapping the card opens the detail screen with the entry's activity URL, item
 * URL and activity id.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.adapter.MyWInCodeAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.MyWInItemBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.UIHelper;

public class MyWiningViewHolder extends BaseViewHolder {

    @BindView(R.id.rl_open_win)
    RelativeLayout rlOpenWin;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress_bom)
    View progressBom;
    @BindView(R.id.progress_top)
    View progressTop;
    @BindView(R.id.tv_percentage)
    TextView tvPercentage;
    @BindView(R.id.tv_need_num)
    TextView tvNeedNum;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.rmb)
    TextView rmb;
    @BindView(R.id.tv_price)
    TextView tvPrice;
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
    @BindView(R.id.tv_in_num)
    TextView tvInNum;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;

    private MyWInCodeAdapter codeAdapter;
    private GridLayoutManager layoutManager;

    public MyWiningViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_my_duoing_item);
        ButterKnife.bind(this, itemView);
    }

    public void fillData(final MyWInItemBean itemBean) {
        if (itemBean != null) {
            FrescoUtils.loadImage(sdvImage, itemBean.getCoverImage());
            // All five avatar slots are cleared first so that a recycled holder shows no
            // leftovers. For example, two avatars fill sdv1 and sdv2 and leave sdv3 to sdv5 empty.
            FrescoUtils.loadImage(sdv1, (String) null);
            FrescoUtils.loadImage(sdv2, (String) null);
            FrescoUtils.loadImage(sdv3, (String) null);
            FrescoUtils.loadImage(sdv4, (String) null);
            FrescoUtils.loadImage(sdv5, (String) null);
            // A null or empty list loads nothing, and any avatars after the fifth are ignored.
            if (itemBean.getAvatars()!=null&&itemBean.getAvatars().size()>0){
                FrescoUtils.loadImage(sdv1, itemBean.getAvatars().get(0));
                if (itemBean.getAvatars().size()>1){
                    FrescoUtils.loadImage(sdv2, itemBean.getAvatars().get(1));
                }
                if (itemBean.getAvatars().size()>2){
                    FrescoUtils.loadImage(sdv3, itemBean.getAvatars().get(2));
                }
                if (itemBean.getAvatars().size()>3){
                    FrescoUtils.loadImage(sdv4, itemBean.getAvatars().get(3));
                }
                if (itemBean.getAvatars().size()>4){
                    FrescoUtils.loadImage(sdv5, itemBean.getAvatars().get(4));
                }
            }
            // The grid is collapsed and the toggle label reset on every bind. The click handler
            // below compares against this exact label.
            recyclerView.setVisibility(View.GONE);
            tvExpand.setText("展开");
            tvTitle.setText(itemBean.getTitle());
            tvOriginPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginPrice.setText("¥" +itemBean.getOriginPrice());
            tvPrice.setText(itemBean.getPrice());
            // getCodeList() must not be null, because size() is called on it without a check.
            tvNum.setText(Html.fromHtml(String.format("已获得 <font color=\"#FE3D24\">%d</font> 个抽奖码", itemBean.getCodeList().size())));
            // Both format strings come from resources and take the total count and the current
            // count as their arguments.
            tvNeedNum.setText(String.format(context.getString(R.string.need_people_join_num), itemBean.getTotalCount()));
            tvInNum.setText(String.format(context.getString(R.string.join_win_num), itemBean.getCurrentCount()));
            // The percent is an integer and truncates: 30 of 120 joined gives 3000 / 120 = 25, and
            // 1 of 3 gives 33. getTotalCount() must not be zero, or the division throws
            // ArithmeticException.
            int precent = itemBean.getCurrentCount() * 100 / itemBean.getTotalCount();
            tvPercentage.setText(precent + "%");
            // The cast requires progressTop's parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) progressTop.getLayoutParams();
            // The bar width scales a full width of 144 dp by the percent. At 25%, with dpToPx(144)
            // returning 432, the width is 25 * 432 / 100 = 108 px. Multiplying before dividing
            // keeps percents below 100 from truncating to a width of zero.
            layoutParams.width = precent * ScreenUtils.getInstance(context).dpToPx(144) / 100;
            progressTop.setLayoutParams(layoutParams);
            // A new two-column vertical grid and a new adapter are built per bind from this
            // entry's code list.
            layoutManager = new GridLayoutManager(context, 2);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            codeAdapter = new MyWInCodeAdapter(context);
            codeAdapter.setItems(itemBean.getCodeList());
            recyclerView.setAdapter(codeAdapter);
            codeAdapter.notifyDataSetChanged();
            tvExpand.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            tvExpand.setOnClickListener(view -> {
                if (tvExpand.getText().toString().equals("展开")) {
                    recyclerView.setVisibility(View.VISIBLE);
                    tvExpand.setText("收起");
                } else {
                    recyclerView.setVisibility(View.GONE);
                    tvExpand.setText("展开");
                }
            });
            // setOnClickListener replaces the previous listener, so a tap opens the entry bound
            // last, even on a recycled holder.
            itemView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("url", itemBean.getActivityUrl());
                bundle.putString("itemUrl",itemBean.getItemUrl());
                bundle.putInt("activityId",itemBean.getActivityId());
                UIHelper.openWinDetail(context,bundle);
            });
        }
    }
}
