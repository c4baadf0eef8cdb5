/*
 * Screen that loads the user's mall data with one GET request and lets the user open, copy or
 * share the mall link. loadCmsData fetches the response, and applyCmsData stores its parts in
 * fields that the click handlers read later. cmsUrl serves open and copy, the two image URLs serve
 * the image taps, alertContent serves the notice dialog, and shareInfo serves sharing.
 * showShareDialog maps the chosen item to a share type for shareCard, which first fetches the
 * share image with Fresco when there is one. Until a response arrives these fields are null and
 * the handlers do nothing.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrilin.modules.app.entity.CardShareInfoEntity;
import com.belrilin.modules.app.entity.NormalEntity;
import com.belrilin.modules.app.entity.SingShareEntity;
import com.belrilin.modules.app.view.adapter.SingleShareAdapter;
import com.belrilin.modules.app.view.ui.NormalDialog;
import com.belrilin.modules.app.view.ui.SingleShareDialog;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.CmsResp;
import com.lorridor.network.bean.InitResp;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.WechatShareUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class OrderNumActivity extends BaseActivity {
    /**
     * Holds the mall page address from the response; an earlier value is kept when a later
     * response has none.
     */
    private String cmsUrl;
    private TextView noticeView;
    private SimpleDraweeView personalMallImage;
    private SimpleDraweeView makeMoneyImage;
    private String personalMallUrl;
    private String makeMoneyUrl;
    /**
     * Read when the right-hand title text is tapped, so a reload changes what that tap shows.
     */
    private String alertContent;
    private CardShareInfoEntity shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setPageId("1054");
        setTextTitle("个人商城");
        setRightText("商城玩法", 0);
        // Adds 8 dp of right padding to the right-hand title text; dpToPx converts it for the
        // screen density.
        rightView.setPadding(0, 0, ScreenUtils.getInstance(this).dpToPx(8), 0);
        setRightTextSize(14);
        noticeView = (TextView) findViewById(R.id.tv_notice);
        personalMallImage = (SimpleDraweeView) findViewById(R.id.sdv_personal_mall);
        makeMoneyImage = (SimpleDraweeView) findViewById(R.id.sdv_make_money);
        loadCmsData();
    }

    private void loadCmsData() {
        // Progress is hidden on both paths. A failure shows the network error cover and toasts the
        // error, and a later successful load hides the cover again.
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_3_USER_GETMYMALL, CmsResp.class, (isSuccess, data) -> {
            if (isSuccess) {
                hideNetErrorCover();
                CmsResp resp = (CmsResp) data;
                if (resp != null) {
                    applyCmsData(resp);
                }
            } else {
                showNetErrorCover();
                showToast(data.toString());
            }

            hideProgress();
        }, new NameValuePair[0]);
    }

    @Override
    protected void initReqAction() {
        // Re-runs the same mall request that onCreate sends.
        loadCmsData();
    }

    private void applyCmsData(CmsResp resp) {
        // The notice text and cmsUrl are overwritten only when the response has a value, so empty
        // fields keep what is already shown or stored.
        String notice = resp.getNotice();
        if (!TextUtils.isEmpty(notice)) {
            noticeView.setText(notice);
        }
        if (!TextUtils.isEmpty(resp.getUrl())) {
            cmsUrl = resp.getUrl();
        }

        // The listener is set again on every response, and it shows the dialog only when
        // alertContent holds text.
        setRightTextViewOnclick(view -> {
            if (!TextUtils.isEmpty(alertContent)) {
                showNoticeDialog(alertContent);
            }
        });

        // Only the first two entries are used: index 0 drives the personal mall image, index 1 the
        // other image, and later entries are ignored. An empty image hides its view, but the link
        // URL is still stored. With a one-entry list the second image is left untouched.
        List<CmsResp.VideoBean> video = resp.getVideo();
        if (video != null && video.size() > 0) {
            for (int i = 0; i < video.size(); i++) {
                if (i == 0) {
                    if (!TextUtils.isEmpty(video.get(0).getImage())) {
                        personalMallImage.setVisibility(View.VISIBLE);
                        FrescoUtils.loadImage(personalMallImage, video.get(0).getImage());
                    } else {
                        personalMallImage.setVisibility(View.GONE);
                    }
                    personalMallUrl = video.get(0).getUrl();
                } else if (i == 1) {
                    if (!TextUtils.isEmpty(video.get(1).getImage())) {
                        makeMoneyImage.setVisibility(View.VISIBLE);
                        FrescoUtils.loadImage(makeMoneyImage, video.get(1).getImage());
                    } else {
                        makeMoneyImage.setVisibility(View.GONE);
                    }
                    makeMoneyUrl = video.get(1).getUrl();
                }
            }
        }

        CmsResp.AlertBean alert = resp.getAlert();
        if (alert != null) {
            alertContent = alert.getContent();
            // alertContent is updated whenever an alert is present. The dialog opens on its own
            // only when isShow is 1 and a user id is available.
            if (alert.getIsShow() == 1) {
                InitResp initResp = XsjApp.getInstance().getInitResp();
                if (XsjApp.getInstance().hasUserInfo() && initResp != null && initResp.getUserInfo() != null) {
                    // The notice dialog is shown automatically only once per user
                    if (PrefsUtils.getBoolean("order_number_" + initResp.getUserInfo().getUserId(), true)) {
                        if (!TextUtils.isEmpty(alertContent)) {
                            showNoticeDialog(alertContent);
                            PrefsUtils.putBoolean("order_number_" + initResp.getUserInfo().getUserId(), false);
                        }
                    }
                }
            }
        }

        // Replaced on every response, even with null, which makes the share button do nothing.
        shareInfo = resp.getShareInfo();
    }

    /**
     * Nothing happens until shareInfo is set. The three items map to share types: position 0 gives
     * 0, position 1 gives 1, and position 2 gives -1, which shareCard treats as the system share
     * sheet.
     */
    private void showShareDialog() {
        if (shareInfo != null) {
            List<SingShareEntity> shareList = new ArrayList<>();
            shareList.add(new SingShareEntity("微信好友", R.drawable.share_wechat_sheet));
            shareList.add(new SingShareEntity("朋友圈", R.drawable.share_wechat_zone_sheet));
            shareList.add(new SingShareEntity("更多", R.drawable.share_sheet_more));
            SingleShareDialog dialog = new SingleShareDialog(this, shareList);
            dialog.setOneItemClickListener(new SingleShareAdapter.OnMyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    switch (position) {
                        case 0:
                            shareCard(0, shareInfo);
                            break;
                        case 1:
                            shareCard(1, shareInfo);
                            break;
                        case 2:
                            shareCard(-1, shareInfo);
                            break;
                    }

                    dialog.dismiss();
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });

            dialog.show();
        }
    }

    private void shareCard(int shareType, CardShareInfoEntity shareInfo) {
        if (shareInfo != null) {
            String icon = shareInfo.getImage();
            String title = shareInfo.getTitle();
            String url = shareInfo.getLink();
            String content = shareInfo.getDesc();
            // A negative type first copies the description to the clipboard, then shares the link
            // as plain text through the system chooser.
            if (shareType < 0) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, shareInfo.getLink());
                copyText(content);
                startActivity(Intent.createChooser(share, getString(R.string.app_name)));
            } else {
                // With an image URL, the image is fetched and decoded with a resize to 150 by 150
                // before sharing. Without one, the share is sent at once with no bitmap.
                if (!TextUtils.isEmpty(shareInfo.getImage())) {
                    ImageRequest request = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(icon))
                            .setAutoRotateEnabled(true)
                            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                            .setResizeOptions(new ResizeOptions(150, 150))
                            .build();

                    // CallerThreadExecutor runs the callbacks on the thread that delivers the
                    // result. Success shares with the bitmap and failure shares without it, so
                    // shareWebpage is called on both outcomes. Each path closes the data source in
                    // finally, and share errors are only logged.
                    final DataSource<CloseableReference<CloseableImage>>
                            dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, this);
                    dataSource.subscribe(new BaseBitmapDataSubscriber() {
                        @Override
                        protected void onNewResultImpl(Bitmap bitmap) {
                            try {
                                WechatShareUtils.shareWebpage(OrderNumActivity.this, shareType, title, content, url, icon, bitmap, null);
                            } catch (Throwable e) {
                                AppLog.logException(e);
                            } finally {
                                dataSource.close();
                            }
                        }

                        @Override
                        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                            try {
                                WechatShareUtils.shareWebpage(OrderNumActivity.this, shareType, title, content, url, icon, null, null);
                            } catch (Throwable e) {
                                AppLog.logException(e);
                            } finally {
                                dataSource.close();
                            }
                        }
                    }, CallerThreadExecutor.getInstance());
                } else {
                    try {
                        WechatShareUtils.shareWebpage(this, shareType, title, content, url, icon, null, null);
                    } catch (Throwable throwable) {
                        AppLog.logException(throwable);
                    }
                }
            }
        }
    }

    /**
     * Each case checks its URL or share info first, so taps before a response arrives, or with
     * empty values, do nothing.
     */
    @OnClick({R.id.ll_copy_link, R.id.ll_goto_cms, R.id.ll_share_link, R.id.sdv_personal_mall, R.id.sdv_make_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sdv_personal_mall:
                if (!TextUtils.isEmpty(personalMallUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_url", personalMallUrl);
                    // Both images open their link through openBlankPage5, passing the URL under
                    // "bundle_url".
                    UIHelper.openBlankPage5(this, bundle);
                }
                break;
            case R.id.sdv_make_money:
                if (!TextUtils.isEmpty(makeMoneyUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_url", makeMoneyUrl);
                    UIHelper.openBlankPage5(this, bundle);
                }
                break;
            case R.id.ll_share_link:
                showShareDialog();
                break;
            case R.id.ll_goto_cms:
                // The mall URL is encoded so that its own ? and & characters stay inside the
                // single url parameter of the route.
                if (!TextUtils.isEmpty(cmsUrl)) {
                    UIHelper.routeAny(getBaseContext(), "xsj://normal_web?url=" +
                            URLEncoder.encode(cmsUrl) + "&title=个人商城");
                }
                break;
            case R.id.ll_copy_link:
                if (!TextUtils.isEmpty(cmsUrl)) {
                    // This class's copyText puts the text on the clipboard, unlike the method of
                    // the same name in NormalWebViewActivity.
                    copyText(cmsUrl);
                }
                break;
        }
    }


    /**
     * Single-button dialog; tapping any item dismisses it and does nothing else.
     */
    private void showNoticeDialog(String alertContent) {
        List<NormalEntity> datas = new ArrayList<>();
        datas.add(new NormalEntity("我知道了"));
        NormalDialog dialog = new NormalDialog(this, datas, R.drawable.ic_three_steps, "三步玩转个人商城", alertContent, "");

        dialog.setOnNormalItemClickListener(new NormalDialog.OnNormalItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String text) {
                dialog.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position, String text) {

            }
        });
        dialog.show();
    }

    /**
     * Public, and used by both the copy-link button and the system-share path of shareCard.
     */
    public void copyText(String text) {
        TradeUtils.copyToClipboard(this, text);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_num;
    }


    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }
}
