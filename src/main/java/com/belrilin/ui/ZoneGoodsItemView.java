/*
 * Renders one goods card from a ZoneGoodsItemChildEntity: main image, optional tag icon, title, a
 * price with a prefix label, an invalid marker and a one-line row of text tags. The constructors
 * inflate the layout once and cache the child views and two colors. bindData reuses those views,
 * so a recycled card can be rebound to new data. The item's validity picks red or gray styling and
 * decides whether a tap routes anywhere. The tap also needs a logged-in user and can log a
 * tracking event.
 */
package com.belrilin.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.app.entity.zone.ZoneGoodsItemChildEntity;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.utils.UIHelper;

import java.util.List;

/**
 * 圈子商品
 */

public class ZoneGoodsItemView extends LinearLayout {

    private Context context;
    private View itemView;
    /**
     * References to the inflated children, assigned once in initViews and reused by every bindData
     * call.
     */
    SimpleDraweeView sdvGoodsImage, sdvTag;
    TextView tvGoodsTitle, tvGoodsPrice, tvStartText;
    FlowLayout flowView;
    ImageView ivValid;
    private Drawable tagBgRed, tagBgGray;
    private int colorRed, colorGray;

    public ZoneGoodsItemView(Context context) {
        this(context,null);
    }

    public ZoneGoodsItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoneGoodsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With this view as root the layout's children attach to this LinearLayout, and inflate
        // returns that root, so itemView is this whole card and the click listener below covers
        // all of it.
        itemView = inflate(context, R.layout.hs_view_zone_goods_item, this);

        sdvGoodsImage = (SimpleDraweeView)findViewById(R.id.sdv_goods_image);
        tvGoodsTitle = (TextView)findViewById(R.id.tv_goods_title);
        sdvTag = (SimpleDraweeView)findViewById(R.id.sdv_goods_tag);
        tvGoodsPrice = (TextView)findViewById(R.id.tv_goods_price);
        tvStartText = (TextView)findViewById(R.id.tv_start_text);
        flowView = (FlowLayout)findViewById(R.id.flow_view);
        ivValid = (ImageView)findViewById(R.id.iv_no_effect);

        // Colors are resolved once here so each bind only picks between the cached red and gray
        // values.
        this.colorRed = ContextCompat.getColor(context, R.color.color_FF0000);
        this.colorGray = ContextCompat.getColor(context, R.color.color_969696);
        this.tagBgRed = ContextCompat.getDrawable(context, R.drawable.r4_ffeeee);
        this.tagBgGray = ContextCompat.getDrawable(context, R.drawable.r4_f0f0f0);
    }



    /**
     * A null entity returns without touching the views, so the previous content stays visible;
     * addClick only controls whether a tap is logged, not whether it routes.
     */
    public void bindData(ZoneGoodsItemChildEntity data, boolean addClick) {
        if (data != null) {
            FrescoUtils.loadImage(sdvGoodsImage, data.getImage());

            // A null or empty icon URL hides the tag view; otherwise it is shown and loaded.
            if (TextUtils.isEmpty(data.getIcon())) {
                sdvTag.setVisibility(GONE);
            }else {
                sdvTag.setVisibility(VISIBLE);
                FrescoUtils.loadImage(sdvTag, data.getIcon());
            }

            tvGoodsTitle.setText(data.getTitle());
            tvGoodsPrice.setText(data.getPrice());

            // Only a value of exactly 2 marks the item invalid; any other value, 0 included,
            // counts as valid.
            final boolean isValid = data.getIsValid() != 2;
            ivValid.setVisibility(isValid ? View.GONE : View.VISIBLE);

            tvStartText.setTextColor(isValid ? colorRed : colorGray);
            tvGoodsPrice.setTextColor(isValid ? colorRed : colorGray);
            // Both price views are reset to VISIBLE on every bind because type 3 hides them;
            // without this, a recycled card last bound to type 3 would stay hidden. Types other
            // than 1, 2 and 3 keep whatever label text the view already had.
            tvStartText.setVisibility(View.VISIBLE);
            tvGoodsPrice.setVisibility(View.VISIBLE);
            if(data.getGoodsType() == 1){
                tvStartText.setText("券后  ¥");
            }else if(data.getGoodsType() == 2){
                tvStartText.setText("秒杀价  ¥");
            }else if (data.getGoodsType() == 3){
                tvStartText.setVisibility(View.INVISIBLE);
                tvGoodsPrice.setVisibility(View.INVISIBLE);
            }

            // The listener is replaced on each bind and captures this bind's data and isValid; for
            // an invalid item a tap does nothing beyond the login check.
            itemView.setOnClickListener(v -> {
                if(TradeUtils.ensureLoggedIn(context)){
                    if (isValid) {
                        String fullLink = data.getLink();
                        if(data.getGoodsType() == 2){
                            // Each extra parameter starts with an ampersand and is appended to the
                            // link as given; for example source 5 adds
                            // "&goodSource=5&prepage=cricleofhaoshengconcentration".
                            fullLink += "&fromType=circle";
                        }
                        if (data.getGoodSource() > 0) {
                            fullLink += "&goodSource=" + data.getGoodSource() + "&prepage=cricleofhaoshengconcentration";
                        }
                        // For type 3, openZiying runs and then routeAny still runs with the link,
                        // so both navigations are issued.
                        if (data.getGoodsType() == 3) {
                            UIHelper.openZiying(context);
                        }
                        UIHelper.routeAny(context, fullLink);
                        if (addClick) {
                            int source = data.getGoodSource();
                            // The logged goodSource is the numeric source as text, except that
                            // type 2 always reports "100"; for example type 1 with source 7 logs
                            // "7".
                            String goodSource = data.getGoodsType() != 2 ? source + "" : 100+"";
                            EventTracker.logEvent(context, "click_app_cricleofhaoshengconcentration_commodity", new ParamPair("comID", data.getItemId()), new ParamPair("goodSource", goodSource));
                        }
                    }
                }

            });


            List<String> list = data.getTags();
            // The tag row is cleared and capped at one line before rebuilding, so a rebind never
            // adds to the old tags.
            flowView.removeAllViews();
            flowView.setMaxLine(1);
            if (list  != null && list.size() > 0) {
                flowView.setVisibility(View.VISIBLE);
                for (String text:list) {
                    View tag = LayoutInflater.from(context).inflate(R.layout.view_tag_001, flowView,false);
                    TextView tvText = (TextView)tag.findViewById(R.id.tv_text);
                    LinearLayout llMain = (LinearLayout)tag.findViewById(R.id.ll_main);
                    tvText.setText(text);
                    // Each tag's border background and text color follow the item's validity,
                    // matching the price coloring.
                    llMain.setBackground(ContextCompat.getDrawable(context,  isValid ? R.drawable.r4_st1_ffeeee : R.drawable.r4_st1_f0f0f0));
                    tvText.setTextColor(isValid ? colorRed : colorGray);
                    flowView.addView(tag);
                }
                flowView.invalidate();
            }else {
                // With no tags the row becomes INVISIBLE rather than GONE, so the space it takes
                // in the layout is kept.
                flowView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
