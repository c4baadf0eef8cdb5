/*
 * Screen that shows a paged list from IndexRedPresenter in a MainAdapter and keeps its paging
 * state in end and pageCursor. showIndexRed replaces the list, showMoreIndexRed appends to it, and
 * scrolling near the bottom asks for the next page by cursor. Events posted on EventBus and an
 * auth-code broadcast are routed to the three injected presenters, and their callbacks reload the
 * list after a short delay. A share result fetches an image with Fresco and opens a system share
 * chooser. The presenters must be injected before initActView, and onDestroy undoes each
 * registration made there.
 */
package com.belrilin.modules.app.view.activity.nrw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.entity.nrw.BarrageEntity;
import com.belrilin.modules.app.entity.nrw.IndexRedEntity;
import com.belrilin.modules.app.entity.nrw.RedEventEntity;
import com.belrilin.modules.app.entity.nrw.ShareEntity;
import com.belrilin.modules.app.interactor.nrw.IndexRedView;
import com.belrilin.modules.app.interactor.nrw.UserRedView;
import com.belrilin.modules.app.interactor.wechat.WechatOauthView;
import com.belrilin.modules.app.presenter.red.IndexRedPresenter;
import com.belrilin.modules.app.presenter.red.UserRedPresenter;
import com.belrilin.modules.app.presenter.wechat.WechatOauthPresenter;
import com.belrilin.modules.app.view.adapter.nrw.MainAdapter;
import com.belrilin.ui.ScrollRecyclerView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IndexActivity extends MVPBaseActivity implements IndexRedView, UserRedView, WechatOauthView {

    @BindView(R.id.recycler_view)
    ScrollRecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.top_bg)
    View topBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_show_detail)
    TextView tvShowDetail;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Set from the latest response; while true, the scroll listener stops asking for more pages.
     */
    private boolean end;
    /**
     * Cursor taken from the latest response and passed back to load the following page.
     */
    private String pageCursor;
    private RedIndexReceiver redIndexReceiver;

    /**
     * Created in initRecyclerView and shared by the show callbacks and the scroll listener, which
     * checks it for null.
     */
    private MainAdapter adapter;

    @Inject
    IndexRedPresenter indexPresenter;
    /**
     * userPresenter holds the WechatOauthPresenter and handles loginWithCode.
     */
    @Inject
    WechatOauthPresenter userPresenter;
    /**
     * wechatPresenter holds the UserRedPresenter and handles loadUserRed and receiveUserRed.
     */
    @Inject
    UserRedPresenter wechatPresenter;

    @Override
    protected void initActView() {
        super.initActView();
        this.setPageId("1098");
        // The views are attached before any load starts, so every presenter callback has a target.
        indexPresenter.attachView(this);
        userPresenter.attachView(this);
        wechatPresenter.attachView(this);

        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
        redIndexReceiver = new RedIndexReceiver();
        // From API 33 a context-registered receiver takes an export flag, and
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from it. Older versions have
        // no such parameter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(redIndexReceiver, new IntentFilter("wei_xin_red_index_success_action"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(redIndexReceiver, new IntentFilter("wei_xin_red_index_success_action"));
        }

        // Must run before the loads below, because the show callbacks write into the adapter it
        // creates.
        initRecyclerView();

        // The first page and the flipper messages are requested together; their results arrive in
        // showIndexRed and showBarrage.
        indexPresenter.loadIndexRed();
        indexPresenter.loadBarrage();

        // The share result arrives later in showShare, which starts the image share.
        tvShare.setOnClickListener(view -> indexPresenter.loadShare());
        ivBack.setOnClickListener(view -> finish());
        tvShowDetail.setOnClickListener(view -> UIHelper.openNrwAccount(getBaseContext(),null));
    }

    @Override
    protected void initReqAction() {
        // Requests the first page again; showIndexRed then replaces the list and resets the paging
        // state.
        indexPresenter.loadIndexRed();
    }

    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // checkCanDoRefresh returns false, so a pull gesture does not start a refresh;
        // onRefreshBegin would reload the first page.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                indexPresenter.loadIndexRed();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page when close to the end of the list
                if (!end && adapter != null && adapter.getItemCount() > 2) {
                    // Fires when fewer than three items lie past the last visible one. With 20
                    // items, a last visible position of 18 is above 17 and loads the next page; a
                    // position of 17 does not.
                    if (linearLayoutManager.findLastVisibleItemPosition() > linearLayoutManager.getItemCount() - 3) {
                        indexPresenter.loadIndexRedById(pageCursor);
                    }
                }

                // fade in the top background over the first 100dp of scrolling
                double alpha = Math.abs(linearLayoutManager.getChildAt(0).getTop()) / (double) ScreenUtils.getInstance(getBaseContext()).dpToPx(100);
                // alpha is the first child's scroll offset divided by 100dp. At 3px per dp, a top
                // of -150 gives 150/300 = 0.5, so the alpha is 127. Past 100dp, or once item 0 has
                // left the screen, the background is fully opaque.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0 && alpha <= 1) {
                    topBg.getBackground().setAlpha((int) (alpha * 255));
                } else {
                    topBg.getBackground().setAlpha(255);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        recyclerView.setLayoutManager(linearLayoutManager);
        // Created after the scroll listener that reads it; that listener guards against the
        // adapter still being null.
        adapter = new MainAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showIndexRed(IndexRedEntity entity) {
        if (entity != null) {
            recyclerView.setVisibility(View.VISIBLE);
            // isNewUser == 1 controls both the detail link and the bottom bar, and below it also
            // sets the adapter's logged-in flag.
            tvShowDetail.setVisibility(entity.getIsNewUser() == 1 ? View.VISIBLE : View.GONE);
            llBottom.setVisibility(entity.getIsNewUser() == 1 ? View.VISIBLE : View.GONE);

            // Paging state is reset from the first page, so later scroll loads continue from this
            // cursor.
            end = entity.isEnd();
            pageCursor = entity.getWp();

            adapter.setEnd(end);

            if (entity.getRedUrl() != null) {
                adapter.setProcessTitle(entity.getRedUrl().getDetailUrl());
            }

            // An empty image URL keeps whatever top image the adapter already holds.
            if (!TextUtils.isEmpty(entity.getTopImgUrl())) {
                adapter.setTopImageUrl(entity.getTopImgUrl());
            }

            adapter.setLoggedIn(entity.getIsNewUser() == 1);
            adapter.setNewUserOverview(entity.getOverview());
            adapter.setTexts(entity.getRule(), entity.getWay());

            // Replaces the items instead of appending them, unlike showMoreIndexRed.
            adapter.setRedItems(entity.getList());
            adapter.notifyDataSetChanged();

            // Ends a refresh started by the pull frame.
            ptrFrameLayout.refreshComplete();
        }
    }

    @Override
    public void showMoreIndexRed(IndexRedEntity entity) {
        // A null page leaves end and pageCursor as they were.
        if (entity != null) {
            end = entity.isEnd();
            pageCursor = entity.getWp();

            adapter.setEnd(end);

            // Appends to the list that showIndexRed last set.
            adapter.addRedItems(entity.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showShare(ShareEntity entity) {
        if (entity != null) {
            shareImage(entity);
        }
    }

    @Override
    public void showRedOpened() {
        // Reloads and shows the success toast.
        reloadData(true);
    }

    @Override
    public void showRedClaimed() {
        // Reloads without a toast and opens the blank page at once, without waiting for the
        // delayed reload.
        reloadData(false);
        UIHelper.openBlankPage(this, null);
    }

    private void reloadData(boolean showToast) {
        // The loading state shows first; the reload runs one second later on the looper of the
        // thread that called reloadData.
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (indexPresenter != null) {
                    if(showToast){
                        showToast("领取成功，1元已入账");
                    }
                    indexPresenter.loadIndexRed();
                }
            }
        }, 1000);
    }

    @Override
    public void showBarrage(BarrageEntity entity) {
        fillBarrage(entity);
    }

    @Override
    public void onWechatAuthorized() {
        reloadData(false);
    }

    @Subscribe
    public void onEventMainThread(Object obj) {
        if (obj instanceof RedEventEntity) {
            RedEventEntity redEventEntity = (RedEventEntity) obj;
            switch (redEventEntity.getType()) {
                case 1:
                    wechatPresenter.loadUserRed(redEventEntity.getId());
                    break;
                case 2:
                    sendWechatAuth();
                    break;
                case 3:
                    indexPresenter.loadShare();
                    break;
                case 4:
                    wechatPresenter.receiveUserRed(redEventEntity.getId());
                    break;
                case 104:
                    indexPresenter.loadShare();
                    break;
            }
        }
    }

    /**
     * Receives the broadcast registered in initActView and passes its code extra to
     * userPresenter.loginWithCode; if the extra is missing, null is passed on.
     */
    class RedIndexReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if ("wei_xin_red_index_success_action".equals(action)) {
                    String code = intent.getStringExtra("bundle_resp_code");
                    userPresenter.loginWithCode(code);
                }
            }
        }
    }

    /**
     * A null or empty image URL does nothing. Otherwise the decoded image is fetched, and a full
     * network fetch is allowed.
     */
    private void shareImage(ShareEntity shareEntity) {
        final String imageUrl = shareEntity.getImg();
        final String simpleText = shareEntity.getText();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setAutoRotateEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .build();
            final DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, getApplicationContext());
            // CallerThreadExecutor runs the callback on the pipeline's delivering thread. The
            // bitmap is only valid inside onNewResultImpl, so it is saved to a file there.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    try {
                        delShareDir();
                        File file = BitmapUtils.saveShareImage(bitmap, 1);
                        Uri uri = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), System.currentTimeMillis() + ".jpg", null));
                        } else {
                            uri = Uri.fromFile(file);
                        }

                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(shareIntent, getString(com.jd.jdsdk.R.string.app_name)));
                        copyContents(simpleText);
                    } catch (Throwable e) {
                        AppLog.logException(e);
                    } finally {
                        // Closes the data source whether the save and share succeeded or threw.
                        dataSource.close();
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                }
            }, CallerThreadExecutor.getInstance());
        }
    }

    private void sendWechatAuth() {
        // Builds an auth request with the user-info scope and a fixed state tag, then sends it
        // through the app-wide WeChat API object.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_state_red_index";
        XsjApp.getInstance().getWxApi().sendReq(req);
    }

    private void fillBarrage(BarrageEntity barrage) {
        // A null barrage hides the flipper; an empty list leaves it visible but not flipping.
        if (barrage == null) {
            viewFlipper.setVisibility(View.GONE);
        } else {
            // stayTime is used as the flip interval, which ViewFlipper takes in milliseconds.
            viewFlipper.setFlipInterval(barrage.getStayTime());
            if (barrage.getList() != null && barrage.getList().size() > 0) {
                for (String str : barrage.getList()) {
                    // Inflated with no parent; the flipper gives the view layout params when it is
                    // added.
                    View view = LayoutInflater.from(this).inflate(R.layout.nrw_flipper_view, null);
                    TextView tvText = view.findViewById(R.id.tv_text);
                    tvText.setText(str);
                    viewFlipper.addView(view);
                }
                viewFlipper.startFlipping();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases in turn what initActView set up: the EventBus registration, the receiver, the
        // flipping and each presenter's subscriptions.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (redIndexReceiver != null) {
            unregisterReceiver(redIndexReceiver);
        }
        if (viewFlipper != null) {
            viewFlipper.stopFlipping();
        }
        if (indexPresenter != null) {
            indexPresenter.unsubscribe();
        }
        if (userPresenter != null) {
            userPresenter.unsubscribe();
        }
        if (wechatPresenter != null) {
            wechatPresenter.unsubscribe();
        }
    }

    @Override
    protected boolean setStatusBarTran() {
        return true;
    }

    @Override
    protected void setStatusBar(){
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The component is not kept, unlike in AccountEntryActivity; it is used only to inject the
        // presenters.
        ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build()
                .inject(this);
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.nrw_activity_index;
    }
}
