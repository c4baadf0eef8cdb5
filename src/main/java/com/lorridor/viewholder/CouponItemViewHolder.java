/*
 * Fills one coupon product card in a list from a CouponItem and handles taps on it. bindItem sets
 * the image, title, tags, sales, notices, fee text, coupon amount, prices and shop info, and
 * installs the click listeners. A card tap shows a toast, hands off to TradeUtils, or goes to
 * handleItemClick, which may record history, start a login flow, open a share URL or build a
 * detail route in openItemDetail. fromType, superMode and goodSource are set by the caller and
 * read later by the click paths, so they must be set before a tap. copyTkl posts the item's fields
 * and copies the returned text to the clipboard, with tklCopying blocking overlapping requests.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.ui.DemiTextView;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.CouponItem;
import com.lorridor.bean.ItemInfo;
import com.lorridor.bean.ShapeBean;
import com.lorridor.bean.ShareInfo;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.database.history.HistoryItemDao;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.ui.widget.FlowSingleTextView;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class CouponItemViewHolder extends BaseViewHolder {
    /**
     * Sent to the detail screen in the route bundle under "from_type"; empty until setFromType is
     * called.
     */
    private String fromType = "";
    @BindView(R.id.tv_same_rec)
    public TextView tvSameRec;
    public ImageView finishedIcon;
    public TextView originPriceView;
    public DemiTextView couponPriceView;
    public TextView couponView;
    public SimpleDraweeView itemImage;
    public FlowSingleTextView titleView;
    public TextView monthSalesView;
    public LinearLayout recGoodsLayout;
    public SimpleDraweeView doubleElevenIcon;
    public LinearLayout reducePriceLayout;
    @BindView(R.id.flow_view)
    FlowLayout flowLayout;
    @BindView(R.id.tv_fee_back)
    TextView tvFeeBack;
    @BindView(R.id.sdv_shop_icon)
    SimpleDraweeView sdvShopIcon;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_copy_tkl)
    TextView tvCopyTkl;
    @BindView(R.id.tv_pdd_bijia_ann)
    TextView tvPddBijiaAnn;
    /**
     * When true, the same-goods entry is hidden, taps go through checkLoginAndOpen, and the detail
     * route gets "&isSuper=1".
     */
    private boolean superMode;
    /**
     * "1" makes taps record the item id in history; "2" together with a non-null getPddBijia()
     * switches on the bijia notice, fee text and route flags.
     */
    private String goodSource;
    /**
     * True from the start of a copy request until its callback runs, so further taps on the copy
     * button are ignored meanwhile.
     */
    private boolean tklCopying;

    public CouponItemViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.recycler_item_coupon);
        // Binding runs before the manual lookups, and all of them search the same inflated
        // itemView.
        ButterKnife.bind(this, itemView);
        finishedIcon = (ImageView) findViewFromItem(R.id.iv_finished);
        originPriceView = (TextView) findViewFromItem(R.id.tv_origin_price);
        couponPriceView = (DemiTextView) findViewFromItem(R.id.tv_coupon_price);
        couponView = (TextView) findViewFromItem(R.id.tv_coupon);
        itemImage = (SimpleDraweeView) findViewFromItem(R.id.sdv_image);
        titleView = (FlowSingleTextView) findViewFromItem(R.id.tv_title);
        monthSalesView = (TextView) findViewFromItem(R.id.tv_month_Sales);
        recGoodsLayout = (LinearLayout) findViewFromItem(R.id.ll_rec_goods);
        doubleElevenIcon = (SimpleDraweeView) findViewFromItem(R.id.ic_double11);
        reducePriceLayout = (LinearLayout) findViewFromItem(R.id.ll_reduce_price);
    }

    private View findViewFromItem(int i) {
        return itemView.findViewById(i);
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public boolean isSuperMode() {
        return superMode;
    }

    public void setSuperMode(boolean superMode) {
        this.superMode = superMode;
    }

    public void setGoodSource(String goodSource) {
        this.goodSource = goodSource;
    }

    /**
     * The holder is reused across items, so each optional view is shown or hidden on both
     * branches, and drawables, backgrounds and text are reset. The click lambdas capture this
     * call's data and abSingle.
     */
    public void bindItem(final CouponItem data, boolean abSingle) {
        itemImage.setAspectRatio(1f);
        titleView.setTextSize(14f);
        FrescoUtils.loadImage(itemImage, data.getCoverImage());
        // A non-empty tag list is drawn as icons before the title; otherwise an empty icon string
        // is passed with the plain title.
        if (data.getTags() != null && data.getTags().size() > 0) {
            titleView.setIcon2AndText(data.getTags(), data.getTitle());
        } else {
            titleView.setIconAndText("", data.getTitle());
        }
        // Only the first entry of getTaggs() is used, and only if it is non-empty.
        if (data.getTaggs() != null && data.getTaggs().size() > 0 && !TextUtils.isEmpty(data.getTaggs().get(0))) {
            doubleElevenIcon.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(doubleElevenIcon, data.getTaggs().get(0));
        } else {
            doubleElevenIcon.setVisibility(View.GONE);
        }
        if (data.getMonthSales() == null || TextUtils.isEmpty(data.getMonthSales())) {
            monthSalesView.setVisibility(View.GONE);
        } else {
            monthSalesView.setVisibility(View.VISIBLE);
            // Non-empty month sales are inserted into the yigou_num format string.
            monthSalesView.setText(String.format(context.getString(R.string.yigou_num), data.getMonthSales()));
        }
        // Computed once because it drives the notice text here, the fee text below, and matches
        // the is_pdd_bijia flag in openItemDetail.
        boolean isPddBijia = "2".equals(goodSource) && data.getPddBijia() != null;
        // A black notice takes priority over the bijia announcement. The click listener is cleared
        // so a route left over from an earlier item is not kept.
        if (!TextUtils.isEmpty(data.getBlackNotice())) {
            tvPddBijiaAnn.setVisibility(View.VISIBLE);
            tvPddBijiaAnn.setText(data.getBlackNotice());
            tvPddBijiaAnn.setOnClickListener(null);
        } else {
            if (isPddBijia) {
                tvPddBijiaAnn.setVisibility(View.VISIBLE);
                tvPddBijiaAnn.setText(data.getPddBijia().getAnn());
                tvPddBijiaAnn.setOnClickListener(v -> UIHelper.routeAny(context, data.getPddBijia().getLink()));
            } else {
                tvPddBijiaAnn.setVisibility(View.GONE);
            }
        }

        // In bijia mode a fixed text with a warning icon replaces the fee text. The compound
        // drawable is cleared in the other case so a recycled view loses the icon.
        if (TextUtils.isEmpty(data.getFeeText())) {
            tvFeeBack.setVisibility(View.GONE);
        } else {
            if (isPddBijia) {
                tvFeeBack.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_small_warn_20), null, null, null);
                tvFeeBack.setText("自购无返现");
            } else {
                tvFeeBack.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvFeeBack.setText(data.getFeeText());
            }
            tvFeeBack.setVisibility(View.VISIBLE);
        }
        if (data.isFinished()) {
            finishedIcon.setVisibility(View.VISIBLE);
        } else {
            finishedIcon.setVisibility(View.GONE);
        }
        // "", "0" and "0.0" hide the coupon badge. Other values are parsed and truncated, so "5.9"
        // shows "5 元券". A value that does not parse also hides it.
        if (TextUtils.isEmpty(data.getAmount()) || "0.0".equals(data.getAmount()) || "0".equals(data.getAmount())) {
            reducePriceLayout.setVisibility(View.GONE);
        } else {
            reducePriceLayout.setVisibility(View.VISIBLE);
            try {
                double coupon = Double.parseDouble(data.getAmount());
                couponView.setText(((int) coupon) + " 元券");
            } catch (Exception e) {
                reducePriceLayout.setVisibility(View.GONE);
            }
        }
        // The background is set on every bind, whether or not the layout is visible.
        reducePriceLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_price));

        originPriceView.setText(String.format("原价 %s", data.getoPrice()));
        if (!TextUtils.isEmpty(data.getPrice())) {
            // The first character of the price is dropped, so "x9.9" shows "9.9". A one-character
            // price shows an empty string.
            String price = data.getPrice().substring(1);
            couponPriceView.setText(price);
        } else {
            couponPriceView.setText("");
        }

        itemView.setOnClickListener(v -> {
            // Items with getIsHideDetail()==1 only show their black toast. A toast is shown only
            // when the context is a BaseActivity.
            if (data.getIsHideDetail() == 1) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showToast(data.getBlackToast());
                }
            } else {
                if (data.getIsJumpBaichuan() == 1) {
                    TradeUtils.openCouponItem(context, data.getItemId(), data.getActivityId());
                } else {
                    handleItemClick(data, abSingle);
                }
            }
        });

        // Deposit text takes priority over the same-goods entry. That entry appears only when a
        // link exists and superMode is off.
        if (TextUtils.isEmpty(data.getDeposit())) {
            if (!TextUtils.isEmpty(data.getLink()) && !superMode) {
                recGoodsLayout.setVisibility(View.VISIBLE);
                tvSameRec.setText(context.getString(R.string.same_goods_rec));
            } else {
                recGoodsLayout.setVisibility(View.GONE);
            }
        } else {
            recGoodsLayout.setVisibility(View.VISIBLE);
            tvSameRec.setText(data.getDeposit());
        }
        // Shape tags go into a single-line flow layout; an empty or null list hides it.
        if (data.getaTags() != null && data.getaTags().size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            addShapeTags(data.getaTags());
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.getShopIcon())) {
            sdvShopIcon.setVisibility(View.GONE);
        } else {
            sdvShopIcon.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(sdvShopIcon, data.getShopIcon());
        }
        if (TextUtils.isEmpty(data.getShopName())) {
            tvShopName.setVisibility(View.GONE);
        } else {
            tvShopName.setVisibility(View.VISIBLE);
            tvShopName.setText(data.getShopName());
        }
        // The copy button applies the same hide-detail check as the card tap before copying.
        if (data.isShowTkl()) {
            tvCopyTkl.setVisibility(View.VISIBLE);
            tvCopyTkl.setOnClickListener(v -> {
                if (data.getIsHideDetail() == 1) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast(data.getBlackToast());
                    }
                } else {
                    copyTkl(data);
                }
            });
        } else {
            tvCopyTkl.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is set before the request and cleared in both exits of the callback, so a second
     * tap in between does nothing. The loading indicator is shown and hidden in pairs.
     */
    private void copyTkl(CouponItem data) {
        if (!tklCopying) {
            tklCopying = true;
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showLoading();
            }
            RequestParams params = new RequestParams();
            params.put("itemId", data.getItemId());
            params.put("activityId", data.getActivityId());
            params.put("originPrice", data.getoPrice());
            params.put("price", data.getPrice());
            params.put("amount", data.getAmount());
            params.put("title", data.getTitle());
            params.put("coverImage", data.getCoverImage());
            params.put("startFee", data.getStartFee());
            params.put("feeText", data.getFeeText());

            NetworkManager.getInstance().requestAsync(ApiUrls.API_5_ITEM_GETTKLV2, HttpType.POST, ItemInfo.class, (success, result) -> {
                // tvCopyTkl is null after the view binding is unbound, so the callback only resets
                // state and hides loading.
                if (tvCopyTkl == null) {
                    tklCopying = false;
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).hideLoading();
                    }
                    return;
                }
                if (success) {
                    ItemInfo info = (ItemInfo) result;
                    // The clipboard is written only when the response holds a non-empty text. On
                    // failure the result's toString is shown as a toast.
                    if (info != null && !TextUtils.isEmpty(info.getTkl())) {
                        TradeUtils.copyToClipboardWithMessage(context, info.getTkl(), "淘口令已复制");
                    }
                } else {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast(result.toString());
                    }
                }
                tklCopying = false;
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideLoading();
                }
            }, params.toList(), new NameValuePair[0]);
        }
    }

    /**
     * Called on each bind: reset removes the previous item's chips before new ones are inflated.
     * Color.parseColor throws IllegalArgumentException on a color string it cannot parse.
     */
    private void addShapeTags(List<ShapeBean> tags) {
        flowLayout.reset();
        flowLayout.setMaxLine(1);
        for (ShapeBean tag : tags) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_atag_view, flowLayout, false);
            TextView tvTag = view.findViewById(R.id.tv_text);
            tvTag.setTextColor(Color.parseColor(tag.getTextColor()));
            tvTag.setText(tag.getText());
            tvTag.setBackground(ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(Color.parseColor(tag.getBaseColor()), tag.getCorner()));
            flowLayout.addView(view);
        }
        flowLayout.invalidate();
    }

    private void handleItemClick(CouponItem data, boolean abSingle) {
        if (data != null) {
            // History records only items from goodSource "1" that have an id.
            if (!TextUtils.isEmpty(goodSource) && "1".equals(goodSource) && !TextUtils.isEmpty(data.getId())) {
                HistoryItemDao.getInstance().add(data.getId());
            }
            if (superMode) {
                checkLoginAndOpen(data, abSingle);
            } else {
                // A link with no deposit opens the share URL and logs "page_secode_show".
                // Otherwise, with no active response, users without user info go to WeChat login
                // and others to code entry; with an active response the detail opens.
                if (!TextUtils.isEmpty(data.getLink()) && TextUtils.isEmpty(data.getDeposit())) {
                    UIHelper.openShareUrl(context, data.getLink(), (ShareInfo) null);
                    EventTracker.collectAppIds(XsjApp.getAppContext(), "page_secode_show");
                } else {
                    if (XsjApp.getInstance().getActiveResp() == null && TextUtils.isEmpty("")) {
                        if (TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {
                            UIHelper.openWechatLogin(context);
                        } else {
                            UIHelper.openSqbInputCode(context);
                        }
                    } else {
                        openItemDetail(data, abSingle);
                    }
                }
            }
        }
    }

    private void checkLoginAndOpen(CouponItem data, boolean abSingle) {
        // Uses the same active-response check as handleItemClick. When a response exists, this
        // path ends in openItemDetail.
        if (XsjApp.getInstance().getActiveResp() == null && TextUtils.isEmpty("")) {
            if (TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {
                UIHelper.openWechatLogin(context);
            } else {
                UIHelper.openSqbInputCode(context);
            }
        } else {
            if (!TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {
                UIHelper.openWechatLogin(context);
            } else {
                openItemDetail(data, abSingle);
            }
        }
    }

    private void openItemDetail(CouponItem data, boolean abSingle) {
        Bundle bundle = new Bundle();
        bundle.putString("from_type", fromType);
        String url = "xsj://item_detail?itemId=" + data.getItemId() + "&activityId=" + data.getActivityId();
        if (superMode) {
            url += "&isSuper=1";
        }
        if (!TextUtils.isEmpty(goodSource)) {
            url = url + "&goodSource=" + goodSource;
            String referrerUrl = XsjApp.getInstance().getReferrerUrl();
            // The referrer URL is added only for goodSource "2" and is Uri-encoded because it is
            // itself a URL. Most other values are appended without encoding.
            if ("2".equals(goodSource) && !TextUtils.isEmpty(referrerUrl)) {
                url = url + "&pddSourceId=" + Uri.encode(referrerUrl);
                Log.i("goods", "jumpToGoodDetail: " + referrerUrl);
            }
        }

        if (!TextUtils.isEmpty(data.getOpsRequestMisc())) {
            url = url + "&ops_request_misc=" + data.getOpsRequestMisc();
        }
        if (abSingle) {
            url += "&isAbSingle=1";
        }
        if (!TextUtils.isEmpty(data.getPositionId())) {
            url += "&positionId=" + data.getPositionId();
        }
        if (!TextUtils.isEmpty(data.getPddSearchId())) {
            url += "&pddSearchId=" + data.getPddSearchId();
        }
        if ("2".equals(goodSource) && data.getPddBijia() != null) {
            url += "&is_pdd_bijia=1";
        }
        if (data.getIsTargetSearch() == 1) {
            url += "&is_target_search=1";
        }
        if (!TextUtils.isEmpty(data.getBlackNotice())) {
            // The black notice is free text, so it is Uri-encoded like the referrer.
            url += "&black_notice=" + Uri.encode(data.getBlackNotice());
        }
        url += "&prepage=otherpage";
        // from_type travels in the bundle, not in the URL.
        UIHelper.routeWithBundle(context, url, bundle);
        EventTracker.collectAppIds(XsjApp.getAppContext(), "page_good_show");
    }
}
