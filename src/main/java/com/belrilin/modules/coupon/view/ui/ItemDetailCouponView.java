/*
 * Shows a product-detail coupon card, inflated from a layout, with a price, an expiry date, a
 * usage limit and a changeable background. Callers push text in through setCouponData and may
 * register a click callback. The callback is only stored here; the shown code never invokes it.
 */
package com.belrilin.modules.coupon.view.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorridor.R;

/**
 * @desc: 商品详情页优惠券
 */

public class ItemDetailCouponView extends FrameLayout {

    private TextView couponPriceText;//优惠券金额--单位为1元
    private TextView limitDateText;//截至时间
    private TextView getCouponText;//点击领券
    private RelativeLayout rlCouponView;
    private TextView useLimitText;
    private ClickCouponCallBack clickCouponCallBack;

    public void setClickCouponCallBack(ClickCouponCallBack clickCouponCallBack) {
        this.clickCouponCallBack = clickCouponCallBack;
    }

    public interface ClickCouponCallBack {
        void onCouponClicked();
    }

    /**
     * The one- and two-argument constructors both chain to the three-argument one, so inflation
     * and view lookup always happen there.
     */
    public ItemDetailCouponView(@NonNull  Context context) {
        this(context,null);
    }

    public ItemDetailCouponView(@NonNull  Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemDetailCouponView(@NonNull  Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children to this view. That must
        // happen before the findViewById calls, or they would return null.
        inflate(context, R.layout.coupon_view_item_detail_coupon_view,this);
        rlCouponView = (RelativeLayout)findViewById(R.id.rl_coupon_view);
        couponPriceText = (TextView)findViewById(R.id.tv_coupon_price);
        limitDateText= (TextView)findViewById(R.id.tv_limit_date);
        getCouponText = (TextView)findViewById(R.id.tv_get_coupon);
        useLimitText = (TextView)findViewById(R.id.tv_use_limit_text);
    }

    /**
     * source is a drawable resource id, resolved through ContextCompat against this view's
     * context.
     */
    public void setRlCouponViewBg(int source){
        rlCouponView.setBackground(ContextCompat.getDrawable(getContext(),source));
    }

    /**
     * Passes an empty usage limit, which clears any limit text shown earlier.
     */
    public void setCouponData(String couponPrice, String limitDate){
        setCouponData(couponPrice,limitDate,"");
    }

    public void setCouponData(String couponPrice, String limitDate, String useLimit){
        if(!TextUtils.isEmpty(couponPrice)){
            // The 元 character is stripped and the rest is parsed as a number. For example, "5.8元"
            // becomes 5.8, and the int cast shows "5", truncating rather than rounding. Text that
            // is still not numeric makes parseDouble throw NumberFormatException.
            double couponPriceDouble = Double.parseDouble(couponPrice.replace("元",""));
            couponPriceText.setText(""+(int)couponPriceDouble);
        }
        // Set even when empty, unlike price and date. An empty or null price or date leaves the
        // text from the previous call.
        useLimitText.setText(useLimit);
        if(!TextUtils.isEmpty(limitDate)) limitDateText.setText(limitDate);
    }
}
