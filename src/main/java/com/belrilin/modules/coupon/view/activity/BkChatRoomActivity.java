/*
 * Shows one product's promotion screen, with an optional video, a scrolling notice, a like button,
 * a goods card and two timed message feeds. initActView reads id, itemId and goodSource from the
 * URI params and asks the presenter for the detail. setDetail then fills the views, starts the
 * goods-message feed (one item every three seconds) and requests the pop list. setPopList starts a
 * one-per-second pop feed, and setMorePopList appends later pages to the same list that feed
 * reads. finish disposes both timers, destroys the video and releases the presenter, and onDestroy
 * cancels the notice marquee.
 */
package com.belrilin.modules.coupon.view.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.coupon.entity.baokuan.BaoKuanDetailEntity;
import com.belrilin.modules.coupon.entity.baokuan.BaoKuanGoodsItemEntity;
import com.belrilin.modules.coupon.entity.baokuan.GoodMessageItemEntity;
import com.belrilin.modules.coupon.entity.baokuan.PopItemEntity;
import com.belrilin.modules.coupon.entity.baokuan.PopListEntity;
import com.belrilin.modules.coupon.interactor.BaoKuanView;
import com.belrilin.modules.coupon.presenter.BaoKuanPresenter;
import com.belrilin.modules.coupon.view.adapter.BkChatMsgAdapter;
import com.belrilin.modules.coupon.view.adapter.MessagePopAdapter;
import com.belrilin.ui.NoTouchRecyclerView;
import com.belrilin.ui.ScrollSpeedLinearLayoutManger;
import com.belrilin.ui.component.BkVideoView;
import com.belrilin.utils.share.ZoneShareHelper;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.bean.BountyBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.UIHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Receives the presenter's BaoKuanView callbacks and the video view's back and close events
 * through BkVideoListener.
 */
public class BkChatRoomActivity extends MVPBaseActivity implements BaoKuanView,
        BkVideoView.BkVideoListener {
    @Inject
    BaoKuanPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_watch)
    TextView tvWatch;
    @BindView(R.id.rl_video_view)
    BkVideoView videoView;
    /**
     * Each startPopScroll call creates a new pop adapter and layout manager and attaches them.
     */
    private MessagePopAdapter popAdapter;
    private BkChatMsgAdapter goodsAdapter;
    @BindView(R.id.sdv_cover_image)
    SimpleDraweeView sdvCoverImage;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_buy_fee)
    TextView tvBuyFee;
    @BindView(R.id.tv_share_fee)
    TextView tvShareFee;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_shad)
    LinearLayout llShad;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_mine_notice)
    RelativeLayout rlMainNni;
    @BindView(R.id.msg_recycler_view)
    NoTouchRecyclerView popRecyclerView;
    @BindView(R.id.goods_recycler_view)
    RecyclerView goodsRecyclerView;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Created inside the posted layout callback in showNotice, so it stays null until that
     * callback runs. It is cancelled only in onDestroy.
     */
    private ObjectAnimator marqueeAnimator;
    /**
     * setPopList replaces this list and setMorePopList appends to it. The running pop timer reads
     * items from it by popIndex.
     */
    private List<PopItemEntity> popItems = new ArrayList<>();
    /**
     * Each handle is captured in onSubscribe. It is disposed when its feed runs out of items, or
     * in finish.
     */
    private Disposable popDisposable, goodsDisposable;
    /**
     * Index of the next item each feed will show. Neither index is reset when a feed is started
     * again.
     */
    private int popIndex = 0, goodsIndex = 0;
    private ObjectAnimator loveScaleXAnimator;
    private ObjectAnimator loveScaleYAnimator;
    private String detailId;

    private static final int PRELOAD_THRESHOLD = 3;
    @BindView(R.id.tv_to_cloud)
    TextView tvToCloud;
    @BindView(R.id.ll_to_cloud)
    LinearLayout llToCloud;

    /**
     * Starts true, so a love tap only animates until setDetail sets it from getIsLike(). showEmpty
     * also sets it back to true.
     */
    private boolean isLiked = true;
    @BindView(R.id.tv_bounty_time)
    TextView mTvBountyTime;
    /**
     * Added to popIndex to get the adapter position used for insertion and scrolling. It is 4 by
     * default, and setDetail lowers it to 3 when the share-link row is shown.
     */
    private int popOffset = 4;
    /**
     * itemId and goodSource first come from the URI params. setDetail then overwrites goodSource
     * and sets activityId, and share, buy, praise and download all read these fields.
     */
    private String activityId, goodSource, itemId;
    /**
     * Kept from setDetail so setShareData can fall back to these messages' media when the share
     * response has none.
     */
    private List<GoodMessageItemEntity> goodMessages;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.ll_love)
    LinearLayout llLove;

    /**
     * tv_again and title_back both just close the screen. ll_love sends presenter.praise only while
     * not yet liked; once liked, a tap only replays the scale pulse.
     */
    @OnClick({R.id.ll_buy, R.id.ll_share, R.id.tv_again, R.id.ll_love, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_again:
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_share:
                UIHelper.shareGoods(this, itemId, activityId, goodSource, "1");
                EventTracker.logEvent(this, "click_app_superragedissemination_share",
                        new ParamPair("comID", itemId));

                break;
            case R.id.ll_love:
                if (!isLiked) {
                    presenter.praise(itemId, detailId, goodSource);
                    break;
                }
                // The animators exist only when initActView had both ids, so without them a liked
                // tap does nothing.
                if (loveScaleXAnimator == null || loveScaleYAnimator == null) {
                    break;
                }
                // Checking isRunning lets a pulse that is already playing finish instead of
                // restarting partway through.
                if (!loveScaleXAnimator.isRunning()) {
                    loveScaleXAnimator.start();
                }

                if (!loveScaleYAnimator.isRunning()) {
                    loveScaleYAnimator.start();
                }

                break;
            case R.id.ll_buy:
                UIHelper.buyGoods(this, itemId, activityId, goodSource,"superragedissemination");
                EventTracker.logEvent(this, "click_app_superragedissemination_tobuy",
                        new ParamPair("comID", itemId));
                break;
        }
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.coupon_activity_bk_chat_room;
    }

    @Override
    protected void initActView() {
        super.initActView();
        statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        // Registers the view before loadDetail so the presenter has a target for setDetail and
        // showDetailError.
        presenter.setView(this);
        if (mUriParams != null) {
            detailId = mUriParams.get("id");
            itemId = mUriParams.get("itemId");
            goodSource = mUriParams.get("goodSource");
        }
        goodsRecyclerView.setNestedScrollingEnabled(false);
        // Both ids must be present, but goodSource may be missing. Without both, no request is
        // made, the animators stay null and only the empty view shows.
        if (!TextUtils.isEmpty(detailId) && !TextUtils.isEmpty(itemId)) {
            setPageId("1064");
            presenter.loadDetail(itemId, detailId, goodSource);
            // Keyframes 1 → 1.5 → 1 → 1.2 → 1 all fit into the 200 ms set below, which gives a
            // quick double bounce on both axes together.
            loveScaleXAnimator = ObjectAnimator.ofFloat(llLove, "scaleX", 1F, 1.5F, 1F, 1.2F, 1F);
            loveScaleYAnimator = ObjectAnimator.ofFloat(llLove, "scaleY", 1F, 1.5F, 1F, 1.2F, 1F);
            loveScaleXAnimator.setInterpolator(new AccelerateInterpolator());
            loveScaleYAnimator.setInterpolator(new AccelerateInterpolator());
            loveScaleXAnimator.setDuration(200);
            loveScaleYAnimator.setDuration(200);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setStatusBarTextColor() {
    }

    @Override
    public void setDetail(BaoKuanDetailEntity detailEntity) {
        // With a null detail only the empty view is shown, and the feeds, like state and listeners
        // stay unset.
        if (detailEntity == null) {
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        llShad.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(detailEntity.getVideoUrl())) {
            videoView.setVisibility(View.VISIBLE);
            videoView.setCoverImage(detailEntity.getVideoCoverImg());
            videoView.setPlaySource(detailEntity.getVideoUrl());
            videoView.setVideoListener(this);
        } else {
            videoView.setVisibility(View.GONE);
            onCloseClick();
        }
        if (TextUtils.isEmpty(detailEntity.getTip())) {
            llNotice.setVisibility(View.GONE);
        } else {
            llNotice.setVisibility(View.VISIBLE);
            showNotice(detailEntity.getTip());
        }
        // The same formatted count appears both in the video overlay and in the toolbar.
        String watch = String.format(getString(R.string.have_watch), detailEntity.getWatchCount());
        videoView.setVideoInfo(detailEntity.getTitle(), watch);
        tvTitle.setText(detailEntity.getTitle());
        tvWatch.setText(watch);
        // Only the value 1 counts as liked; any other value leaves the button in the unliked state
        // that sends praise.
        isLiked = detailEntity.getIsLike() == 1;
        activityId = detailEntity.getActivityId();
        goodSource = detailEntity.getGoodSource();
        ivLove.setImageResource(isLiked ? R.drawable.ic_baokuan_like_pro
                : R.drawable.ic_baokuan_like_nor);
        // Both link and text are needed. popOffset is changed here, before loadPopList below, so
        // the pop feed positions already use the new offset.
        if (!TextUtils.isEmpty(detailEntity.getShareLink()) && !TextUtils.isEmpty(detailEntity.getShareText())) {
            popOffset = 3;
            llToCloud.setVisibility(View.VISIBLE);
            tvToCloud.setText(detailEntity.getShareText());
            llToCloud.setOnClickListener(view ->
                    UIHelper.routeAny(this, detailEntity.getShareLink()));
        } else {
            llToCloud.setVisibility(View.GONE);
        }
        BountyBean bounty = detailEntity.getBounty();
        if (bounty != null && !TextUtils.isEmpty(bounty.getTime())) {
            mTvBountyTime.setVisibility(View.VISIBLE);
            mTvBountyTime.setText(bounty.getTime());
        } else {
            mTvBountyTime.setVisibility(View.GONE);
        }
        // The goods feed gets the list directly. The same list is then stored in goodMessages for
        // the download fallback.
        startGoodsScroll(detailEntity.getList());
        showGoodsItem(detailEntity.getGoodsItem());
        goodMessages = detailEntity.getList();
        llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadZoneShare(itemId, goodSource);
                EventTracker.logEvent(BkChatRoomActivity.this, "click_app_superragedissemination_download",
                        new ParamPair("comID", itemId));
            }
        });
        // The pop list is requested only after a non-null detail has arrived.
        presenter.loadPopList();
        // The browse event is logged only for the first detail that loads, because the flag is set
        // right after.
        if (!isFirstPageLoadingFinish()) {
            EventTracker.logEvent(this, "browse_app_superragedissemination");
        }
        setFirstPageLoadingFinish(true);
    }

    private void showGoodsItem(BaoKuanGoodsItemEntity goodsItem) {
        if (goodsItem != null) {
            FrescoUtils.loadImage(sdvCoverImage, goodsItem.getGoodsImage());
            tvPrice.setText(goodsItem.getPrice());
            tvOriginPrice.setText(goodsItem.getOriginPrice());
            // OR-ing keeps the existing paint flags while adding strike-through to the original
            // price.
            tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvAmount.setText(String.format(getString(R.string.coupon_text_with_num), goodsItem.getAmount()));
            // Agents see getFee and others see getUpFee. Buy and share both show the same value.
            tvBuyFee.setText(String.format(getString(R.string.rmb_num),
                    XsjApp.getInstance().isAgent() ? goodsItem.getFee() : goodsItem.getUpFee()));
            tvShareFee.setText(String.format(getString(R.string.rmb_num),
                    XsjApp.getInstance().isAgent() ? goodsItem.getFee() : goodsItem.getUpFee()));
        }
    }

    private void showNotice(String notice) {
        tvContent.setText(notice);
        // Scroll the notice from the right screen edge until it has fully left on the left side
        rlMainNni.post(() -> {
            int startX = rlMainNni.getWidth();
            rlMainNni.getHeight();
            rlMainNni.getTop();
            int screenWidth = ScreenUtils.getInstance(BkChatRoomActivity.this).getScreenWidth();
            marqueeAnimator =
                    ObjectAnimator.ofFloat(rlMainNni, "translationX", screenWidth, -startX);
            marqueeAnimator.setDuration(5000);
            marqueeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            marqueeAnimator.setInterpolator(new LinearInterpolator());
            marqueeAnimator.start();
        });
    }

    @Override
    public void setShareData(ZoneShareEntity zoneShareEntity) {
        // Server images go first, then the server video URL.
        List<String> arrays = new ArrayList<>();
        if (zoneShareEntity != null) {
            if (zoneShareEntity.getShareImages() != null && zoneShareEntity.getShareImages().size() > 0) {
                arrays.addAll(zoneShareEntity.getShareImages());
            }
            if (!TextUtils.isEmpty(zoneShareEntity.getVideoUrl())){
                arrays.add(zoneShareEntity.getVideoUrl());
            }
        }
        // The fallback runs only if the server gave nothing. Messages of type 2 add their image
        // URL and type 3 add their video URL, and all other types are skipped.
        if (arrays.size() < 1 && goodMessages != null && goodMessages.size() > 0) {
            for (GoodMessageItemEntity entity : goodMessages) {
                if (entity.getType() == 2) {
                    arrays.add(entity.getImageUrl());
                } else if (entity.getType() == 3) {
                    arrays.add(entity.getVideoUrl());
                }
            }
        }
        // If no media was found, no download starts and a toast is shown instead.
        if (arrays.size() > 0) {
            ZoneShareHelper.create(this, new ZoneShareEntity(arrays)).downloadShareMedia();
        } else {
            showToast("无素材可下载");
        }
    }


    @SuppressWarnings("all")
    private void startPopScroll() {
        final ScrollSpeedLinearLayoutManger layoutManger =
                new ScrollSpeedLinearLayoutManger(this);
        popRecyclerView.setLayoutManager(layoutManger);
        popAdapter = new MessagePopAdapter(this);
        popRecyclerView.setAdapter(popAdapter);
        // The first tick comes after one second and then one every second, delivered on the main
        // thread, so adapter and view calls are made on the UI thread.
        Observable.interval(1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                popDisposable = d;
            }

            @Override
            public void onNext(Long value) {
                // Once every loaded item has been shown, the timer stops. Items appended after
                // that are not shown unless a new feed is started.
                if (popIndex == popItems.size()) {
                    popDisposable.dispose();
                } else {
                    popAdapter.addPopEntity(popItems.get(popIndex));
                    // For example, with popIndex 0 and popOffset 4, the first item is inserted and
                    // scrolled to at position 4.
                    popAdapter.notifyItemInserted(popIndex + popOffset);
                    if (popRecyclerView != null) {
                        popRecyclerView.smoothScrollToPosition(popIndex + popOffset);
                    }
                    popIndex++;
                    // Checked after the increment, so with 10 items the second page is first
                    // requested once popIndex reaches 8. It is requested again on each later tick
                    // while the condition holds.
                    if (popIndex > popItems.size() - 3) {
                        presenter.loadSecondPopList();
                    }
                    // The last visible row fades from 0.8 to 0.6 and the row above it fades from
                    // 0.4 to fully transparent.
                    int lastPos = layoutManger.findLastVisibleItemPosition();
                    if (layoutManger.findViewByPosition(lastPos) != null) {
                        fadeView(layoutManger.findViewByPosition(lastPos), 0.8f, 0.6f);
                    }
                    if (layoutManger.findViewByPosition(lastPos - 1) != null) {
                        fadeView(layoutManger.findViewByPosition(lastPos - 1), 0.4f, 0f);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                throw new RuntimeException(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * One-second alpha tween on the given view; the result is not kept, so it cannot be cancelled.
     */
    private void fadeView(View currentView, float from, float to) {
        ObjectAnimator.ofFloat(currentView, "alpha", from, to)
                .setDuration(1000)
                .start();
    }

    @SuppressWarnings("all")
    private void startGoodsScroll(List<GoodMessageItemEntity> goodMessages) {
        // A null or empty list returns before any layout manager or adapter is set, so the goods
        // list stays blank.
        if (goodMessages == null || goodMessages.size() < 1) {
            return;
        }
        final ScrollSpeedLinearLayoutManger layoutManger =
                new ScrollSpeedLinearLayoutManger(this);
        goodsRecyclerView.setLayoutManager(layoutManger);
        goodsAdapter = new BkChatMsgAdapter(this);
        goodsRecyclerView.setAdapter(goodsAdapter);
        // The first message appears after 1 s and then one every 3 s, so message k shows at about
        // 1 + 3k seconds.
        Observable.interval(1, 3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                goodsDisposable = d;
            }

            @Override
            public void onNext(Long value) {
                // The timer stops itself after the last message, since goodMessages never grows.
                if (goodsIndex == goodMessages.size()) {
                    goodsDisposable.dispose();
                } else {
                    goodsAdapter.addMessage(goodMessages.get(goodsIndex));
                    if (goodsAdapter.getMessages() != null && goodsAdapter.getMessages().size() > 0 &&
                            goodsRecyclerView != null) {
                        // Jumps to the newest message without animation so the latest message
                        // stays in view.
                        goodsRecyclerView.scrollToPosition(goodsAdapter.getMessages().size() - 1);
                    }
                    goodsIndex++;
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Override
    public void showDetailError(int code, String error) {
        // Only the empty view is shown; the code and message are not used.
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPopList(PopListEntity popListEntity) {
        // A missing or empty page hides the pop list. Otherwise the list is replaced and a new
        // feed is started with a new adapter.
        if (popListEntity == null || popListEntity.getUserList() == null ||
                popListEntity.getUserList().size() < 1) {
            popRecyclerView.setVisibility(View.GONE);
        } else {
            popItems = popListEntity.getUserList();
            startPopScroll();
        }
    }

    @Override
    public void setMorePopList(PopListEntity popListEntity) {
        // Empty pages are ignored. Non-empty ones are appended to the list the running timer
        // reads, so they appear as long as that timer has not stopped yet.
        if (popListEntity == null || popListEntity.getUserList() == null ||
                popListEntity.getUserList().size() < 1) {
        } else {
            popItems.addAll(popListEntity.getUserList());
        }
    }

    @Override
    public void showEmpty() {
        // Forces the liked state and icon, so later love taps only play the pulse.
        isLiked = true;
        ivLove.setImageResource(R.drawable.ic_baokuan_like_pro);
    }


    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onCloseClick() {
        // Shows the activity's own toolbar, then hides and destroys the video and switches the
        // status bar away from black.
        rlToolBar.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        videoView.destory();
        statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF0B3D));
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Pauses playback through the video view when the screen is no longer visible.
        if (videoView != null) {
            videoView.onStop();
        }
    }


    @Override
    public void finish() {
        // Cleanup happens in finish, which the back and again buttons and onBackClick all call.
        // Disposing the timers here stops their ticks from updating views after the screen closes.
        super.finish();
        if (popDisposable != null && !popDisposable.isDisposed()) {
            popDisposable.dispose();
        }
        if (goodsDisposable != null && !goodsDisposable.isDisposed()) {
            goodsDisposable.dispose();
        }
        if (videoView != null) {
            videoView.destory();
        }
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    protected void onDestroy() {
        // The marquee repeats forever, so it is cancelled before the view is torn down.
        if (marqueeAnimator != null) {
            marqueeAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the Dagger component and injects the presenter field, which initActView uses
        // directly.
        ViewComponentImpl.getFxIncomeDetailRepository()
                .apiModule(getApiModule())
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .build()
                .inject(this);
    }
}
