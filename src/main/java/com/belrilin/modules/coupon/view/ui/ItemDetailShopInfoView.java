/*
 * Shows a shop block on a product-detail page: the name, a rank image, three rating lines with up
 * or down icons, and an optional go-to-shop button. The source string selects variants. "1" shows
 * the button, "2" shows the rating values bare, and "4" forces a 16dp rank-image height. The
 * button's click sends a network request for the shop URL and routes to the URL it receives, while
 * the hosting BaseActivity shows a progress indicator.
 */
package com.belrilin.modules.coupon.view.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.app.view.ui.DetailTitleQuoteView;
import com.belrilin.modules.coupon.entity.ShopEntity;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.ShopInfo;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.UIHelper;

public class ItemDetailShopInfoView extends LinearLayout {

    private DetailTitleQuoteView shopNameView;//店铺标题
    private SimpleDraweeView shopRankImage;//店铺的等级
    private LinearLayout shopScoreLayout;//描述相符等名称
    private TextView dec1Text;
    private TextView dec2Text;
    private TextView dec3Text;
    private ImageView status1Image;
    private ImageView status2Image;
    private ImageView status3Image;
    private TextView gotoShopText;
    private Context context;

    public ItemDetailShopInfoView(Context context) {
        this(context,null);
    }

    public ItemDetailShopInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Keeps the construction context because jumpToShop needs it to reach the hosting activity,
     * and it is also used for dp conversion.
     */
    public ItemDetailShopInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.coupon_view_item_detail_shop_info,this);

        shopRankImage = (SimpleDraweeView)findViewById(R.id.sdv_shop_rank);
        shopNameView = (DetailTitleQuoteView)findViewById(R.id.tv_shop_name);
        shopScoreLayout = (LinearLayout)findViewById(R.id.ll_shop_score);
        dec1Text = (TextView) findViewById(R.id.tv_dec_01);
        status1Image = (ImageView)findViewById(R.id.ic_status_01);
        dec2Text = (TextView)findViewById(R.id.tv_dec_02);
        status2Image = (ImageView)findViewById(R.id.ic_status_02);
        dec3Text = (TextView)findViewById(R.id.tv_dec_03);
        status3Image = (ImageView)findViewById(R.id.ic_status_03);
        gotoShopText = (TextView)findViewById(R.id.tv_goto_shop);
    }

    /**
     * A color of 0 is passed through to the name tag as is.
     */
    public void setViewData(ShopInfo shopInfo,String source){

        setViewDataWithStyle(shopInfo,source,0);
    }

    public void setViewDataWithStyle(ShopInfo shopInfo,String source,int color){
        // With no shop data, the whole block is hidden and nothing else is touched.
        if(shopInfo == null){
            setVisibility(GONE);
            return;
        }
        if("1".equals(source)){
            gotoShopText.setVisibility(VISIBLE);
            // A click listener is attached only when both the seller id and the shop name are
            // present, because the shop request sends both.
            if(!TextUtils.isEmpty(shopInfo.getSellerId()) && !TextUtils.isEmpty(shopInfo.getShopName())){
                gotoShopText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The lambda reads shopInfo when clicked, not when bound, so it uses the
                        // object passed at this call.
                        jumpToShop(shopInfo.getSellerId(),shopInfo.getShopName());
                    }
                });
            }
        } else gotoShopText.setVisibility(GONE);

        // Hides the block when there is neither a name nor a rank image. The method still goes on
        // to fill the remaining fields.
        if (!TextUtils.isEmpty(shopInfo.getShopName()) || !TextUtils.isEmpty(shopInfo.getShopRankImage())) {

        }else {
            setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(shopInfo.getShopName())) {
            shopNameView.setTvText(shopInfo.getShopName());
            shopNameView.setTagViewColor(color);
        }

        if (!TextUtils.isEmpty(shopInfo.getShopRankImage())) {
            // For source "4" the rank image is set to 16dp high. The cast assumes the image's
            // parent is a RelativeLayout.
            if("4".equals(source)){
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shopRankImage.getLayoutParams();
                params.height = ScreenUtils.getInstance(context).dpToPx(16);
            }
            FrescoUtils.loadImage(shopRankImage, shopInfo.getShopRankImage());
        }
        if (shopInfo.getDsrInfo() != null) {
            // An empty description score hides the score row, but the three texts and icons below
            // are still filled.
            if(TextUtils.isEmpty(shopInfo.getDsrInfo().getDm().getV())){
                shopScoreLayout.setVisibility(GONE);
            }

            // Source "2" shows the bare values. Any other source prefixes a label, so a value of
            // "4.8" becomes "宝贝描述4.8".
            if("2".equals(source)){
                dec1Text.setText(shopInfo.getDsrInfo().getDm().getV());
                dec2Text.setText(shopInfo.getDsrInfo().getSa().getV());
                dec3Text.setText(shopInfo.getDsrInfo().getDs().getV());
            } else {
                dec1Text.setText(String.format("宝贝描述%s", shopInfo.getDsrInfo().getDm().getV()));
                dec2Text.setText(String.format("卖家服务%s", shopInfo.getDsrInfo().getSa().getV()));
                dec3Text.setText(String.format("物流服务%s", shopInfo.getDsrInfo().getDs().getV()));
            }

            setDsrStatusIcon(status1Image, shopInfo.getDsrInfo().getDm().getC(),source);
            setDsrStatusIcon(status2Image, shopInfo.getDsrInfo().getSa().getC(),source);
            setDsrStatusIcon(status3Image, shopInfo.getDsrInfo().getDs().getC(),source);

        } else {
            // With no rating data, the whole score row is hidden.
            shopScoreLayout.setVisibility(GONE);
        }

    }

    /**
     * A state of 1 gets the low icon. Every other value, including 0 and negatives, gets the high
     * icon.
     */
    private void setDsrStatusIcon(ImageView ic, int state,String source) {
        if(state == 1){
            ic.setImageResource(R.drawable.ic_low);
        } else {
            ic.setImageResource(R.drawable.ic_high);
        }
    }

    /**
     * 跳转到店铺
     */
    private void jumpToShop(String sellerId, String shopTitle){
        // Does nothing unless the view sits in a BaseActivity, which supplies the progress and
        // toast calls.
        if(context instanceof BaseActivity){
            ((BaseActivity)context).showProgress();
            ParamPair[] params = new ParamPair[]{
                    new ParamPair("sellerId",sellerId),
                    new ParamPair("shopTitle",shopTitle),
            };
            // GET request with sellerId and shopTitle as parameters. The response is read as a
            // ShopEntity.
            NetworkManager.getInstance().get(ApiUrls.API_1_INDEX_SHOPURL, ShopEntity.class, (success, ret) -> {
                // On success the entity's shopUrl is routed only if it is non-empty. On failure
                // the result's text is shown as a toast. The progress indicator is hidden in both
                // cases.
                if(success){
                    ShopEntity entity = (ShopEntity)ret;
                    if (!TextUtils.isEmpty(entity.getShopUrl())) {
                        UIHelper.routeAny(context, entity.getShopUrl());
                    }
                }else {
                    ((BaseActivity)context).showToast(ret.toString());
                }
                ((BaseActivity)context).hideProgress();
            },params);

        }
    }
}
