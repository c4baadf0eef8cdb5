/*
 * Binds one of the user's draw entries into a card whose look depends on the entry's status codes.
 * fillData loads the cover and title, shows how many draw codes the entry holds, and builds a
 * two-column grid of those codes that an underlined label shows or hides. Status 2 shows the
 * prices, the expected draw time and a left button that opens the draw page. Status 3 branches on
 * whether the entry won, whether an address is on file and whether the prize shipped, and from
 * that picks the backgrounds, the badges and the right button's text and action. The right
 * button's starting background and text colours are captured once in the constructor so the winner
 * branch can restore them.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.adapter.MyWInCodeAdapter;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.MyWInItemBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

import java.net.URLEncoder;

public class MyWinOpenViewHolder extends BaseViewHolder {
    /**
     * Replaced by a new adapter on every fillData call and holds the code list of the entry bound
     * last.
     */
    private MyWInCodeAdapter codeAdapter;
    /**
     * Read from the inflated layout before any bind changes the button. Later binds use it to undo
     * the no-address branch, which swaps in its own background.
     */
    private Drawable btnRightDefaultBackground;
    /**
     * Captured for the same reason as the background: the no-address branch overrides the text
     * colour, and the winner branch puts this value back.
     */
    private ColorStateList btnRightDefaultTextColors;

    @BindView(R.id.rl_open_win)
    RelativeLayout rlOpenWin;

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * This field is public while the other bound views are package-private, so code outside the
     * package that holds the holder can reach it directly.
     */
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;

    @BindView(R.id.tv_status1)
    TextView status1;

    @BindView(R.id.tv_status2)
    TextView status2;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;

    @BindView(R.id.tv_btn_left)
    TextView btnLeft;

    @BindView(R.id.tv_btn_right)
    TextView btnRight;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_expand)
    TextView tvExpand;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Recreated on each bind together with codeAdapter.
     */
    private GridLayoutManager layoutManager;
    @BindView(R.id.rmb)
    TextView tvRMB;

    /**
     * Its background is switched in step with rlOpenWin, so both use the same plain or success
     * drawable variant.
     */
    @BindView(R.id.tv_sanjiao_view)
    View jView;//三角形View

    /**
     * The base class inflates the layout. ButterKnife.bind must run before btnRight is read, or
     * that field would still be null.
     */
    public MyWinOpenViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_my_wining_open_item);
        ButterKnife.bind(this, itemView);
        // Read here while the button still has its layout-defined look, because fillData
        // overwrites its background and text colour on recycled holders.
        btnRightDefaultBackground = btnRight.getBackground();
        btnRightDefaultTextColors = btnRight.getTextColors();
    }

    /**
     * A null bean leaves every view untouched. getCodeList() must not be null, because its size()
     * is read without a check.
     */
    public void fillData(final MyWInItemBean itemBean) {
        if (itemBean != null) {
            FrescoUtils.loadImage(sdvImage, itemBean.getCoverImage());
            tvOriginPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            tvTitle.setText(itemBean.getTitle());
            // The count sits inside a coloured font tag that Html.fromHtml parses. For example,
            // three codes render as the fixed text with the number 3 in that colour.
            tvNum.setText(Html.fromHtml(String.format("已获得 <font color=\"#FE3D24\">%d</font> 个抽奖码", itemBean.getCodeList().size())));
            // A new two-column vertical grid and a new adapter are built on every bind, so no
            // adapter from a previously bound entry is reused.
            layoutManager = new GridLayoutManager(context, 2);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            codeAdapter = new MyWInCodeAdapter(context);
            codeAdapter.setItems(itemBean.getCodeList());
            recyclerView.setAdapter(codeAdapter);
            codeAdapter.notifyDataSetChanged();
            tvExpand.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            // The toggle decides from the label text itself. If the label equals the
            // collapsed-state string, the grid is shown and the label switched; otherwise the grid
            // is hidden and the label switched back. The label's current text therefore decides
            // what the next tap does.
            tvExpand.setOnClickListener(view -> {
                if (tvExpand.getText().toString().equals("展开")) {
                    recyclerView.setVisibility(View.VISIBLE);
                    tvExpand.setText("收起");
                } else {
                    recyclerView.setVisibility(View.GONE);
                    tvExpand.setText("展开");
                }
            });
            // Status 2 uses the plain backgrounds and a single badge, shows both prices and the
            // expected draw time, and hides the right button.
            if (itemBean.getStatus() == 2) {
                rlOpenWin.setBackground(context.getResources().getDrawable(R.drawable.shape_win_expand));
                jView.setBackground(context.getResources().getDrawable(R.drawable.layer_sanjiao));
                status2.setVisibility(View.GONE);
                status1.setBackground(context.getResources().getDrawable(R.drawable.shape_win_status_yellow));
                status1.setText("开奖中");
                tvOriginPrice.setVisibility(View.VISIBLE);
                tvEndTime.setVisibility(View.VISIBLE);
                tvEndTime.setText("预计" + itemBean.getDateLottery() + "开奖");
                tvPrice.setVisibility(View.VISIBLE);
                tvRMB.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.GONE);
                tvPrice.setText(itemBean.getPrice());
                tvOriginPrice.setText("¥" +itemBean.getOriginPrice());
                // The bundle is built once per bind and captured by the click lambda, which sends
                // the item URL along with the route.
                final Bundle bundle = new Bundle();
                bundle.putString("itemUrl", itemBean.getItemUrl());
                btnLeft.setOnClickListener(view -> {
                    // The lottery URL is URL-encoded so that its own query characters stay inside
                    // the route's url parameter.
                    UIHelper.routeWithBundle(context, "xsj://web?url=" + URLEncoder.encode(itemBean.getLotteryUrl()), bundle);
                });
            } else if (itemBean.getStatus() == 3) {
                rlOpenWin.setBackground(context.getResources().getDrawable(R.drawable.shape_win_expand));
                jView.setBackground(context.getResources().getDrawable(R.drawable.layer_sanjiao));
                tvPrice.setVisibility(View.GONE);
                tvRMB.setVisibility(View.GONE);
                tvOriginPrice.setVisibility(View.GONE);
                tvEndTime.setText("开奖时间：" + itemBean.getLotteryTime());
                final Bundle bundle = new Bundle();
                bundle.putString("itemUrl", itemBean.getItemUrl());
                btnLeft.setOnClickListener(view -> {
                    UIHelper.routeWithBundle(context, "xsj://web?url=" + URLEncoder.encode(itemBean.getLotteryUrl()), bundle);
                });
                // For a winner, the default background and text colours go back onto the right
                // button first. The no-address path below overrides them, and a recycled holder
                // may still carry that override from an earlier bind.
                if (itemBean.getLotteryStatus() == 1) {//已中奖
                    rlOpenWin.setBackground(context.getResources().getDrawable(R.drawable.shape_win_expand_success));
                    jView.setBackground(context.getResources().getDrawable(R.drawable.layer_sanjiao_success));
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setBackground(btnRightDefaultBackground);
                    btnRight.setTextColor(btnRightDefaultTextColors);
                    status1.setBackground(context.getResources().getDrawable(R.drawable.shap_win_status_blue));
                    status1.setText("恭喜中奖");
                    if (itemBean.getHasAddress() == 1) {//已填写收货地址
                        status2.setVisibility(View.VISIBLE);
                        if (itemBean.getShipStatus() == 1) {//已发货
                            status2.setText("已发货");
                            status2.setBackground(context.getResources().getDrawable(R.drawable.shap_win_status_blue));
                            // Once shipped, the right button copies the entry's order number
                            // through copyOrderNo.
                            btnRight.setText("复制运单号");
                            btnRight.setOnClickListener(view -> {
                                copyOrderNo(itemBean.getOrderNo());
                            });
                        } else {//未发货
                            status2.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_win_status_gray));
                            status2.setText("未发货");
                            // The label is chosen at bind time, and the click handler checks
                            // getIsTimeOver() again when tapped. Both read the same bean, so the
                            // label and the action agree.
                            if (itemBean.getIsTimeOver() == 1) {//领奖超时
                                btnRight.setText("领奖超时");
                            } else {
                                btnRight.setText("收货地址");
                            }
                            btnRight.setOnClickListener(view -> {
                                // When the claim has timed out, the tap only shows the bean's
                                // message as a toast, and only if the context is a BaseActivity;
                                // otherwise the tap does nothing.
                                if (itemBean.getIsTimeOver() == 1) {
                                    if (context instanceof BaseActivity){
                                        ((BaseActivity)context).showToast(itemBean.getMessage());
                                    }
                                } else {
                                    // When the claim has not timed out, the title, code and
                                    // activity id go in a new bundle to the win_ads route.
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("title", itemBean.getTitle());
                                    bundle1.putInt("code", itemBean.getCode());
                                    bundle1.putInt("activityId", itemBean.getActivityId());
                                    UIHelper.routeWithBundle(context, "xsj://win_ads", bundle1);
                                }
                            });
                        }
                    } else {//未填写收货地址
                        // With no address on file the second badge is hidden, and the right button
                        // stays visible to lead to address entry.
                        status2.setVisibility(View.GONE);
                        btnRight.setVisibility(View.VISIBLE);
                        // This branch overrides the right button's text colour, and on time-out
                        // its background with gray.
                        btnRight.setTextColor(context.getResources().getColor(R.color.text_color_5));
                        // Only the timed-out case replaces the background with the gray drawable.
                        // The other case keeps the default background that the winner branch just
                        // restored.
                        if (itemBean.getIsTimeOver() == 1) {//领奖超时
                            btnRight.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_win_status_gray));
                            btnRight.setText("领奖超时");
                        } else {
                            btnRight.setText("前往领奖");

                        }
                        btnRight.setOnClickListener(view -> {
                            if (itemBean.getIsTimeOver() == 1) {
                                if (context instanceof BaseActivity){
                                    ((BaseActivity)context).showToast(itemBean.getMessage());
                                }
                            } else {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("title", itemBean.getTitle());
                                bundle1.putInt("code", itemBean.getCode());
                                bundle1.putInt("activityId", itemBean.getActivityId());
                                // Same extras as the address-on-file path, but sent to the
                                // input_ads route instead of win_ads.
                                UIHelper.routeWithBundle(context, "xsj://input_ads", bundle1);
                            }
                        });
                    }
                } else {
                    // A non-winner gets the plain backgrounds, a gray badge and no right button.
                    // The left button keeps the handler set above.
                    rlOpenWin.setBackground(context.getResources().getDrawable(R.drawable.shape_win_expand));
                    jView.setBackground(context.getResources().getDrawable(R.drawable.layer_sanjiao));
                    status2.setVisibility(View.GONE);
                    status1.setBackground(context.getResources().getDrawable(R.drawable.shape_win_status_gray));
                    status1.setText("未中奖");
                    btnRight.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Passes the order number to TradeUtils unchanged, together with the holder's context.
     */
    private void copyOrderNo(String orderNo) {
        TradeUtils.copyToClipboard(context, orderNo);
    }
}
