/*
 * Renders a home-page block with a timed-sale section, a rotating top-sale category section and a
 * grid of activity items, all filled from one IndexHotTopResp passed to setDataView. The timed
 * sale runs on a CountDownTimer that rewrites hour, minute and second text each second and posts a
 * ZyItemBean on the default EventBus when it ends. With several top-sale categories and a positive
 * interval, an RxJava interval observed on the main thread cycles through them, rebinding the same
 * left and right slots on each tick. Timer and subscription live in fields so each bind replaces
 * the previous one, and destroyView has to be called to stop both.
 */
package com.belrilin.modules.zy.view.ui;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.zy.entity.HotSaleTopCatEntity;
import com.belrilin.modules.zy.entity.HotTopSaleEntity;
import com.belrilin.modules.zy.entity.HotTopSaleItemEntity;
import com.belrilin.modules.zy.entity.IndexHotTopResp;
import com.belrilin.modules.zy.entity.IndexShopItemBean;
import com.belrilin.modules.zy.view.adapter.IndexShopListAdapter;
import com.velvovan.bean.ZyItemBean;
import com.lorridor.R;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.ui.widget.RmbLayout;
import com.lorridor.utils.UIHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class IndexTopView extends LinearLayout {

    /**
     * Replaced on each bindTimeSale with a positive countdown and cancelled by destroyView.
     */
    private CountDownTimer saleCountDownTimer;
    private CountDownTimer secondCountDownTimer;

    @BindView(R.id.tv_hour)
    TextView tvHour;

    @BindView(R.id.tv_min)
    TextView tvMin;

    @BindView(R.id.tv_sec)
    TextView tvSec;

    @BindView(R.id.sdv_bing_left)
    SimpleDraweeView sdvBingLeft;

    @BindView(R.id.tv_bing_price_left)
    RmbLayout tvBingPriceLeft;

    @BindView(R.id.tv_bing_origin_left)
    TextView tvBingOriginLeft;

    @BindView(R.id.ll_bing_left)
    LinearLayout llBingLeft;

    @BindView(R.id.sdv_bing_right)
    SimpleDraweeView sdvBingRight;

    @BindView(R.id.tv_bing_price_right)
    RmbLayout tvBingPriceRight;

    @BindView(R.id.tv_bing_origin_right)
    TextView tvBingOriginRight;

    @BindView(R.id.ll_bing_right)
    LinearLayout llBingRight;

    @BindView(R.id.ll_sale_bing)
    LinearLayout llSaleBing;

    @BindView(R.id.tv_tag)
    TextView tvTag;

    @BindView(R.id.sdv_top_left)
    SimpleDraweeView sdvTopLeft;

    @BindView(R.id.tv_top_price_left)
    RmbLayout tvTopPriceLeft;

    @BindView(R.id.tv_top_origin_left)
    TextView tvTopOriginLeft;

    @BindView(R.id.ll_top_left)
    LinearLayout llTopLeft;

    @BindView(R.id.sdv_top_right)
    SimpleDraweeView sdvTopRight;

    @BindView(R.id.tv_top_price_right)
    RmbLayout tvTopPriceRight;

    @BindView(R.id.tv_top_origin_right)
    TextView tvTopOriginRight;

    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;

    @BindView(R.id.ll_sale_top)
    LinearLayout llSaleTop;

    @BindView(R.id.shop_recycler_view)
    RecyclerView shopRecyclerView;

    @BindView(R.id.ll_time)
    LinearLayout llTime;

    @BindView(R.id.fl_shop_list)
    FrameLayout flShopList;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private Context context;
    /**
     * Loaded once and shared by both top-sale images, so both slots replay the same slide-in
     * whenever a category is bound.
     */
    Animation animation;

    public IndexTopView(Context context) {
        this(context, null);
    }

    public IndexTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexTopView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated into this view itself before ButterKnife.bind, since every bound field is a
        // required lookup among these children and would fail if the layout were not there yet.
        inflate(context, R.layout.zy_vh_index_sale_list, this);
        animation = AnimationUtils.loadAnimation(context,
                R.anim.slide_image_in);
        setLayoutParams(new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);


        // The timed-sale block always routes to the seckill list, whatever data is bound later.
        llSaleBing.setOnClickListener(v -> {
            UIHelper.routeAny(context, "xsj://zy/seckill/list");

        });

        // Three columns for the activity grid; the adapter is attached later in showShopList.
        shopRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    /**
     * Null data leaves every section as it was, including any running countdown or rotation.
     */
    public void setDataView(IndexHotTopResp data) {
        if (data != null) {
            bindTimeSale(data.getTimeSaleList());
            bindTopSale(data.getTopSaleList());

            showShopList(data.getActivityList());
        }
    }

    private void showShopList(List<IndexShopItemBean> list) {

        // A null or empty list hides both the grid container and its title; otherwise a new
        // adapter replaces any earlier one on each bind.
        if (list == null || list.size() == 0) {
            flShopList.setVisibility(GONE);
            tvTitle.setVisibility(GONE);
            return;
        }else {
            flShopList.setVisibility(VISIBLE);
            tvTitle.setVisibility(VISIBLE);
        }
        IndexShopListAdapter adapter = new IndexShopListAdapter(context, list);
        shopRecyclerView.setAdapter(adapter);

    }

    private long countdownSeconds = 0;
    private void bindTimeSale(HotTopSaleEntity timeSaleList) {
        if (timeSaleList != null) {

            // A countdown of zero or less hides the time row and starts no timer.
            if (timeSaleList.getCountdown() <= 0) {
                llTime.setVisibility(GONE);
            }else {
                llTime.setVisibility(VISIBLE);
                // The earlier timer is cancelled first so two timers never write to the same three
                // text views.
                if (saleCountDownTimer != null) {
                    saleCountDownTimer.cancel();
                }

                // The countdown arrives in seconds and is scaled to milliseconds with a one-second
                // tick; e.g. 3661 becomes 3,661,000 ms, and a tick at 3,660,400 ms passes 3660
                // whole seconds to TimeUtils.createTimeBean, whose hour, minute and second strings
                // fill the row.
                saleCountDownTimer = new CountDownTimer(timeSaleList.getCountdown() * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        countdownSeconds = millisUntilFinished / 1000;
                        TimeBean timeBean = TimeUtils.createTimeBean(millisUntilFinished / 1000);
                        tvHour.setText(timeBean.getHour());
                        tvMin.setText(timeBean.getMin());
                        tvSec.setText(timeBean.getSec());
                    }

                    @Override
                    public void onFinish() {
                        // Posts an empty ZyItemBean on the default EventBus once the countdown
                        // reaches zero; this view does nothing else at the end.
                        EventBus.getDefault().post(new ZyItemBean());
                    }
                };
                saleCountDownTimer.start();
            }
            // Only the first two items are used, index 0 for the left slot and 1 for the right;
            // any further items are ignored.
            if (timeSaleList.getList() != null) {
                if (timeSaleList.getList().size() > 0) {
                    llBingLeft.setVisibility(VISIBLE);
                    HotTopSaleItemEntity hotTopSaleItemEntity = timeSaleList.getList().get(0);
                    // Posted so it runs after layout, when getWidth returns the measured width;
                    // the image height is then set to that width to make it square.
                    sdvBingLeft.post(() -> {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sdvBingLeft.getLayoutParams();
                        params.height = sdvBingLeft.getWidth();
                        sdvBingLeft.setLayoutParams(params);
                    });
                    FrescoUtils.loadImage(sdvBingLeft, hotTopSaleItemEntity.getCoverImage());
                    tvBingPriceLeft.setNumText(hotTopSaleItemEntity.getPrice());
                    tvBingOriginLeft.setText(String.format(context.getString(R.string.rmb_num), hotTopSaleItemEntity.getOriginPrice()));
                    // ORs in strike-through so the original price is crossed out while the paint
                    // keeps its other flags.
                    tvBingOriginLeft.getPaint().setFlags(tvBingOriginLeft.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                if (timeSaleList.getList().size() > 1) {
                    llBingRight.setVisibility(VISIBLE);
                    HotTopSaleItemEntity hotTopSaleItemEntity = timeSaleList.getList().get(1);
                    sdvBingRight.post(() -> {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sdvBingRight.getLayoutParams();
                        params.height = sdvBingRight.getWidth();
                        sdvBingRight.setLayoutParams(params);
                    });
                    FrescoUtils.loadImage(sdvBingRight, hotTopSaleItemEntity.getCoverImage());
                    tvBingPriceRight.setNumText(hotTopSaleItemEntity.getPrice());
                    tvBingOriginRight.setText(String.format(context.getString(R.string.rmb_num), hotTopSaleItemEntity.getOriginPrice()));
                    tvBingOriginRight.getPaint().setFlags(tvBingOriginRight.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        }
    }

    /**
     * Next category position for the rotation, reset to 0 each time a rotation starts.
     */
    private int catIndex = 0;
    /**
     * Holds the running rotation so a new bind or destroyView can stop it.
     */
    private Disposable intervalDisposable;
    private void bindTopSale(HotTopSaleEntity topSaleList) {

        if (topSaleList == null) {
            return;
        }

        final List<HotSaleTopCatEntity> catList = topSaleList.getCatEntity();

        if (catList == null || catList.size() == 0) {
            return;
        }

        int timeInterval = topSaleList.getTimeInterval();

        // A non-positive interval or a single category means no rotation: any running one is
        // disposed and only the first category is bound.
        if (timeInterval <= 0 || catList.size() == 1) {
            if (intervalDisposable != null) {
                intervalDisposable.dispose();
            }
            // 如果不要轮询展示或者只展示一个，则只显示第一个分类
            bindTopCat(catList.get(0));
            return;
        }

        catIndex = 0;

        if (intervalDisposable != null) {
            intervalDisposable.dispose();
        }
        // The zero initial delay shows a category at once, then advances every timeInterval
        // seconds; observeOn moves ticks to the main thread because they touch views. E.g. three
        // categories at interval 5 give ticks at 0, 5, 10 and 15 s showing positions 0, 1, 2 and
        // 0.
        Observable.interval(0, timeInterval, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored on subscribe, so the rotation can be disposed even before its first tick.
                intervalDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                rotateCat(aLong);
            }

            public void rotateCat(Long tick) {
                // The tick count itself is ignored; position comes from catIndex, which wraps
                // before reading, so it may sit at catList.size() between ticks.
                if (catIndex >= catList.size()) {
                    catIndex = 0;
                }
                bindTopCat(catList.get(catIndex));
                catIndex++;
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Rebinds the tag text and replaces the click listener, so a tap opens a blank page with the
     * current category's cid under bundle_cid.
     */
    private void bindTopCat(HotSaleTopCatEntity catEntity) {
        if (catEntity != null) {
            tvTag.setText(catEntity.getCatName());
            llSaleTop.setOnClickListener(v->{
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_cid", catEntity.getCid());
                UIHelper.openBlankPage2(context, bundle);
            });
            bindTopItems(catEntity.getList());
        }
    }

    /**
     * Each bound slot gets its height set to its current width, a new image load and a restart of
     * the shared slide-in, so every category change animates both slots together.
     */
    private void bindTopItems(List<HotTopSaleItemEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        llTopLeft.setVisibility(VISIBLE);
        HotTopSaleItemEntity item_left = list.get(0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sdvTopLeft.getLayoutParams();
        params.height = sdvTopLeft.getWidth();
        sdvTopLeft.setLayoutParams(params);
        FrescoUtils.loadImage(sdvTopLeft, item_left.getCoverImage());

        sdvTopLeft.startAnimation(animation);
        tvTopPriceLeft.setNumText(item_left.getPrice());

        // Top-sale slots show the item's sale text here, where the timed-sale slots show a
        // struck-through original price.
        tvTopOriginLeft.setText(item_left.getSaleText());

        if (list.size() > 1) {
            llTopRight.setVisibility(VISIBLE);
            HotTopSaleItemEntity item_right = list.get(1);

            LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) sdvTopRight.getLayoutParams();
            rightParams.height = sdvTopRight.getWidth();
            sdvTopRight.setLayoutParams(rightParams);

            FrescoUtils.loadImage(sdvTopRight, item_right.getCoverImage());

            sdvTopRight.startAnimation(animation);
            tvTopPriceRight.setNumText(item_right.getPrice());
            tvTopOriginRight.setText(item_right.getSaleText());
        }
    }

    /**
     * Must be called when the host is finished with this view: the countdown and the interval
     * otherwise keep running and keep referencing this view through their anonymous callbacks.
     */
    public void destroyView() {

        if (saleCountDownTimer != null) {
            saleCountDownTimer.cancel();
        }

        if (secondCountDownTimer != null) {
            secondCountDownTimer.cancel();
        }

        if (intervalDisposable != null) {
            intervalDisposable.dispose();
        }

    }

}
