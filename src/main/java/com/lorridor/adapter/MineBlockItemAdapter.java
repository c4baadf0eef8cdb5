/*
 * Binds a fixed list of menu entries into MineBlockItemViewHolder rows, with no footer row. Each
 * row shows a bundled or remote image, a title, a remark in its own or a default colour, and an
 * optional badge count. Holder creation records the remark view's first text colours, so binding
 * can restore them on recycled rows whose entry has no colour of its own. A tap passes a chain of
 * login, OAuth and upgrade checks before routing to the entry's link and logging a click event.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.MineBlockItemBean;
import com.lorridor.common.CommonModule;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.UIHelper;
import com.lorridor.viewholder.MineBlockItemViewHolder;

import java.util.List;

/**
 * ********************************************************************************************<br>
 * <br>
 * FILENAME: com.lorridor.adapter<br>
 * <br>
 * DESCRIPTION:
 * 我的界面 选项卡Adapter<br><br>
 * <br><br>
 * *********************************************************************************************
 */

public class MineBlockItemAdapter extends BaseRecyclerViewAdapter {

    /**
     * The caller's list is kept by reference, so the count and every bind read it live.
     */
    private List<MineBlockItemBean> items;
    private String mLabel;
    /**
     * Remark colours captured from the first holder created. While this is null, an entry without
     * remarkColor keeps whatever colour the recycled view last had.
     */
    private ColorStateList mDefaultRemarkColors;

    public MineBlockItemAdapter(Context context, List<MineBlockItemBean> mHeadItemImageAndTexts) {
        super(context);
        // Rows come only from the list, because the base adapter's footer row is turned off.
        setUseFooter(false);
        items = mHeadItemImageAndTexts;
    }

    @Override
    public int getCustomItemCount() {
        return items.size();
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        MineBlockItemViewHolder headItemImageAndTextViewHolder = (MineBlockItemViewHolder) holder;
        final MineBlockItemBean bean = items.get(position);
        headItemImageAndTextViewHolder.remarkView.setText(items.get(position).getRemark());
        headItemImageAndTextViewHolder.textView.setText(items.get(position).getText());
        // An empty icon URL means the bundled drawable from getImage is shown; otherwise the
        // Fresco view loads the URL. Both views get an explicit visibility because a recycled
        // holder may still show the other one.
        if (TextUtils.isEmpty(bean.getIcon())) {
            headItemImageAndTextViewHolder.draweeImage.setVisibility(View.GONE);
            headItemImageAndTextViewHolder.imageView.setVisibility(View.VISIBLE);
            headItemImageAndTextViewHolder.imageView.setImageResource(bean.getImage());
        } else {
            headItemImageAndTextViewHolder.imageView.setVisibility(View.GONE);
            headItemImageAndTextViewHolder.draweeImage.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(headItemImageAndTextViewHolder.draweeImage, bean.getIcon());
        }
        headItemImageAndTextViewHolder.textView.setText(bean.getText());
        headItemImageAndTextViewHolder.remarkView.setText(bean.getRemark());
        // Color.parseColor takes forms such as #RRGGBB. A non-empty remarkColor it cannot parse
        // throws IllegalArgumentException during binding.
        if (!TextUtils.isEmpty(bean.getRemarkColor())) {
            headItemImageAndTextViewHolder.remarkView.setTextColor(Color.parseColor(bean.getRemarkColor()));
        } else if (mDefaultRemarkColors != null) {
            headItemImageAndTextViewHolder.remarkView.setTextColor(mDefaultRemarkColors);
        }
        // Checks run in this order: a login-flagged item in limit mode only shows a toast. A
        // login-flagged item must pass TradeUtils.ensureLoggedIn. Then the OAuth prompt or the upgrade
        // page comes before the item's own link.
        headItemImageAndTextViewHolder.mainLayout.setOnClickListener(view -> {
            // For example, isLogin 1 with limit mode on only shows a toast. If the context is not
            // a BaseActivity, this branch is skipped and the tap falls through to the login check.
            if (bean.getIsLogin() == 1 && CommonModule.getInstance().isLimitMode() && context instanceof BaseActivity) {
                ((BaseActivity) context).showToast(context.getString(R.string.limit_show_alert));
            } else if (bean.getIsLogin() != 1 || TradeUtils.ensureLoggedIn(context)) {
                if (bean.getIsOauth() == 1 && XsjApp.getInstance().needsOauth()) {
                    PhoneVerifyDialog.create(context).show();
                } else if (bean.getIsUpgrade() == 1) {
                    UIHelper.routeAny(context, "xsj://hs_scheme/hs_fx/update_role");
                } else {
                    // The link and the tracked title are read by the position captured at bind
                    // time, so the tap uses whichever entry sits at that index when it fires.
                    UIHelper.routeAny(context, items.get(position).getLink());
                    EventTracker.putSingleParam(context, "vip_center_click", "link_title", items.get(position).getText());
                }
            }
        });
        // An empty count hides the badge; any non-empty text, including "0", is shown as is.
        if (TextUtils.isEmpty(bean.getNewMsgNum())) {
            headItemImageAndTextViewHolder.waitPayNumberView.setVisibility(View.GONE);
        } else {
            headItemImageAndTextViewHolder.waitPayNumberView.setVisibility(View.VISIBLE);
            headItemImageAndTextViewHolder.waitPayNumberView.setText(bean.getNewMsgNum());
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        MineBlockItemViewHolder pongHolder;
        pongHolder = new MineBlockItemViewHolder(context, parent);
        // Only the first holder's colours are kept, and later holders are assumed to use the same
        // layout defaults.
        if (mDefaultRemarkColors == null) {
            mDefaultRemarkColors = pongHolder.remarkView.getTextColors();
        }
        return pongHolder;
    }

}
