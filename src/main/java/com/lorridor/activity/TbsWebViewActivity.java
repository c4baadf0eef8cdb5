/*
 * Web page activity that adds a title-bar share button and handles payment and real-name events
 * posted on the event bus. onCreate reads share fields from intent extras and from the query of
 * currentUrl, then showImageLongClickMenu picks a share mode. One mode shows a two-entry dialog
 * and shares the page with a thumbnail fetched through Fresco. The other copies text and shares
 * images, either straight from the extras or from a ZoneShareEntity fetched from the server.
 * JsChargeBean events start a Pingpp payment whose result returns in onActivityResult, which may
 * schedule a one-off page reload.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.belrilin.event.BindEventBus;
import com.belrilin.modules.app.entity.CertificateDetailEntity;
import com.belrilin.modules.app.entity.SingShareEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.app.view.adapter.SingleShareAdapter;
import com.belrilin.modules.app.view.ui.SingleShareDialog;
import com.belrilin.utils.TradeUtils;
import com.belrilin.utils.share.ZoneShareHelper;
import com.pingplusplus.android.Pingpp;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.bean.JsChargeBean;
import com.lorridor.bean.ShareInfo;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.listener.OnWechatListener;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.WechatShareUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Tbs webview activity
 */
@BindEventBus
public class TbsWebViewActivity extends BaseTbsWebViewActivity implements OnWechatListener {

    //网页分享的分享图片
    private String shareImage;
    //网页分享的分享文字
    private String shareText;
    /**
     * Set from the "sqb_shar" extra or built on the first share tap; once set, later taps reuse
     * it, so later changes to the page title or URL are not picked up.
     */
    private ShareInfo shareInfo;
    //网页分享的url
    private String shareUrl;
    //网页分享分享到哪里
    private int shareRequest;
    private String shareLink;
    private String isShare;
    /**
     * Value of the is_share_wx_card query parameter; "1" enables the ShareInfo share button even
     * without a ShareInfo extra.
     */
    private String isShareWxCard;

    /**
     * True only when ShareInfo came from the intent; it gates the share report in shareToPlatform,
     * so a ShareInfo built on tap never triggers that request.
     */
    private boolean hasShareInfo = false;

    /**
     * Last JsChargeBean received, kept so onActivityResult can read its refresh flag and delay
     * once the payment result arrives.
     */
    private JsChargeBean chargeBean;
    /**
     * Created at most once, on the first successful payment whose bean asks for a refresh; later
     * successes restart this same timer with its original duration.
     */
    private CountDownTimer refreshTimer;

    /**
     * Parsed query of currentUrl; stays null when currentUrl is empty.
     */
    private Map<String, String> urlParams;

    /**
     * Filled from the intent bundle; while it is null the "verifyRealNameAgreement" event is
     * ignored.
     */
    private CertificateDetailEntity certificateDetail;

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hs_webview;
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            shareImage = getIntent().getStringExtra("shareImage");
            shareText = getIntent().getStringExtra("shareText");
            // The key is read as "shareReqest", so callers must use that exact spelling; a missing
            // extra gives 0, which selects the local copy-and-share path.
            shareRequest = getIntent().getIntExtra("shareReqest", 0);
            shareUrl = getIntent().getStringExtra("shareUrl");
            Serializable extra = getIntent().getSerializableExtra("sqb_shar");
            // Only a ShareInfo instance is accepted; any other value under "sqb_shar" leaves
            // shareInfo null and hasShareInfo false.
            if (extra != null && extra instanceof ShareInfo) {
                shareInfo = (ShareInfo) extra;
                hasShareInfo = true;
                // Reports a view of this share item by its id; the callback ignores the result, so
                // a failed request has no visible effect.
                NetworkManager.getInstance().get(ApiUrls.API_4_WELFARE_VIEW, BaseResp.class, (success, result) -> {

                }, new ParamPair("id", shareInfo.getId()));
            }

            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The cast assumes any value under this key is a CertificateDetailEntity; a
                // different Serializable there would throw ClassCastException.
                certificateDetail = (CertificateDetailEntity) bundle.getSerializable("bundle_certificate_detail_entity");
            }
        }
        // Query parameters are parsed only when currentUrl is set; otherwise isShare and
        // isShareWxCard stay null and the wx-card mode stays off.
        if (!TextUtils.isEmpty(currentUrl)) {
            urlParams = UrlUtils.getUrlParams(currentUrl);
            isShare = urlParams.get("isShare");
            isShareWxCard = urlParams.get("is_share_wx_card");
        }

        // Must run after the extras and query values are read, because the share mode is chosen
        // from them.
        showImageLongClickMenu();
    }

    /**
     * Sets up at most one share button. ShareInfo mode applies when a ShareInfo extra exists or
     * is_share_wx_card is "1". Otherwise copy/share mode applies when shareImage or shareText is
     * non-empty. With neither, no button is installed.
     */
    private void showImageLongClickMenu() {
        if (shareInfo != null || (!TextUtils.isEmpty(isShareWxCard) && "1".equals(isShareWxCard))) {//support wxcard
            setRightBackground(R.drawable.ic_detail_share);
            setRightImageOnclick(view -> {
                // Builds the ShareInfo on the first tap. Example: an empty page title and an empty
                // shareLink give the app name as title and currentUrl as both link and content.
                if (shareInfo == null) {
                    shareInfo = new ShareInfo();
                    shareInfo.setNewShareImage(TextUtils.isEmpty(shareImage) ? "" : shareImage);
                    shareInfo.setShareTitle(TextUtils.isEmpty(webView.getTitle()) ? getString(R.string.app_name) : webView.getTitle());
                    shareInfo.setShareLink(TextUtils.isEmpty(shareLink) ? currentUrl : shareLink);
                    shareInfo.setShareContent(currentUrl);
                }
                showShareDialog(shareInfo);
            });
        } else if (!TextUtils.isEmpty(shareImage) || !TextUtils.isEmpty(shareText)) {
            setRightBackground(R.drawable.ic_detail_share);
            setRightImageOnclick(view -> {
                // 0 shares locally from the extras; any other value asks the server for share
                // content through shareFromUrl.
                if (shareRequest == 0) {
                    // Text is copied to the clipboard first, then the image is shared as a
                    // one-item list, so a single tap can do both.
                    if (!TextUtils.isEmpty(shareText)) {
                        TradeUtils.copyToClipboardWithMessage(this, shareText, getString(R.string.copy_text_success));
                    }

                    if (!TextUtils.isEmpty(shareImage)) {
                        ZoneShareEntity shareEntity = new ZoneShareEntity();
                        List<String> images = new ArrayList<>();
                        images.add(shareImage);
                        shareEntity.setShareImages(images);
                        ZoneShareHelper helper = ZoneShareHelper.create(this, shareEntity);
                        helper.showShareDialogWithMore("tbswebview_activoty");
                    }
                } else {
                    shareFromUrl();
                }
            });
        }
    }

    /**
     * Position 0 or 1 is passed straight through as the shareType for WechatShareUtils, so the
     * list order must match those type values; the dialog is dismissed after any tap.
     */
    private void showShareDialog(ShareInfo info) {
        //分享
        List<SingShareEntity> datas = new ArrayList<>();
        datas.add(new SingShareEntity("微信好友", R.drawable.share_wechat_sheet));
        datas.add(new SingShareEntity("朋友圈", R.drawable.share_wechat_zone_sheet));

        SingleShareDialog dialog = new SingleShareDialog(this, datas);
        dialog.setOneItemClickListener(new SingleShareAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        shareToPlatform(info, 0);
                        break;
                    case 1:
                        shareToPlatform(info, 1);
                        break;
                    default:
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

    private void shareToPlatform(ShareInfo info, int shareType) {
        if (hasShareInfo && null != info) {
            NetworkManager.getInstance().get(ApiUrls.API_4_WELFARE_SHARE, BaseResp.class, (success, result) -> {

            }, new ParamPair("id", shareInfo.getId()));
        }
        // These locals shadow the shareLink field; the share uses only the values held in info.
        String newShareImage = info.getNewShareImage();
        String shareTitle = info.getShareTitle();
        String shareLink = info.getShareLink();
        String shareContent = info.getShareContent();
        // With an image URL, the share waits for Fresco to decode a thumbnail resized to about
        // 150x150; both the success and failure callbacks share, so a bad image still shares, just
        // without a bitmap.
        if (!TextUtils.isEmpty(newShareImage)) {
            final ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(newShareImage))
                    .setAutoRotateEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .setResizeOptions(new ResizeOptions(150, 150))
                    .build();

            // The data source must be closed once it is consumed; each callback closes it in
            // finally.
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);

            // CallerThreadExecutor runs these callbacks on whichever thread Fresco delivers the
            // result on, not on a thread chosen here.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    try {
                        // The bitmap is only guaranteed valid inside this callback, so it is
                        // passed directly to shareWebpage rather than stored.
                        WechatShareUtils.shareWebpage(TbsWebViewActivity.this, shareType, shareTitle, shareContent, shareLink, newShareImage, bitmap, TbsWebViewActivity.this);
                    } catch (Throwable throwable) {
                        AppLog.logException(throwable);
                    } finally {
                        dataSource.close();
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    try {
                        WechatShareUtils.shareWebpage(TbsWebViewActivity.this, shareType, shareTitle, shareContent, shareLink, newShareImage, null, TbsWebViewActivity.this);
                    } catch (Throwable throwable) {
                        AppLog.logException(throwable);
                    } finally {
                        dataSource.close();
                    }
                }
            }, CallerThreadExecutor.getInstance());
        } else {
            try {
                // Without an image URL, the share goes out at once with a null bitmap; any error
                // is logged rather than thrown.
                WechatShareUtils.shareWebpage(this, shareType, shareTitle, shareContent, shareLink, newShareImage, null, this);
            } catch (Throwable throwable) {
                AppLog.logException(throwable);
            }
        }
    }

    /**
     * The progress indicator is shown first and hidden on every exit. Example: an empty shareUrl
     * extra with url set queries with url; if both are empty, the progress is hidden and no
     * request is made.
     */
    private void shareFromUrl() {
        showProgress();
        String tempUrl = shareUrl;
        if (TextUtils.isEmpty(tempUrl)) {
            tempUrl = url;
        }

        if (!TextUtils.isEmpty(tempUrl)) {
            NetworkManager.getInstance().get(ApiUrls.API_4_ADRESOURCE_SHARE, ZoneShareEntity.class, (success, result) -> {
                if (success) {
                    ZoneShareEntity shareEntity = (ZoneShareEntity) result;
                    if (shareEntity != null) {
                        List<String> shareImages = shareEntity.getShareImages();
                        String mShareContent = shareEntity.getShareContent();
                        // Proceeds when either images or text exist; text goes to the clipboard,
                        // while a dialog appears only when the images list is non-null, even if it
                        // is empty.
                        if (shareImages != null || !TextUtils.isEmpty(mShareContent)) {
                            if (!TextUtils.isEmpty(mShareContent)) {
                                TradeUtils.copyToClipboardWithMessage(this, mShareContent, getString(R.string.copy_text_success));
                            }
                            if (shareImages != null) {
                                // Share type 2 selects the plain dialog; 1 and any other value
                                // select the dialog with more options.
                                if (shareEntity.getShareType() == 1) {
                                    ZoneShareHelper helper = ZoneShareHelper.create(this, shareEntity);
                                    helper.showShareDialogWithMore("tbswebview_activoty");
                                } else if (shareEntity.getShareType() == 2) {
                                    ZoneShareHelper helper = ZoneShareHelper.create(this, shareEntity);
                                    helper.showShareDialog("tbswebview_activoty");
                                } else {
                                    ZoneShareHelper helper = ZoneShareHelper.create(this, shareEntity);
                                    helper.showShareDialogWithMore("tbswebview_activoty");
                                }
                            }
                        }
                    }
                } else {
                    // On failure the result's toString is shown as the message.
                    showToast(result.toString());
                }
                // Runs after every response, including a successful one with a null entity.
                hideProgress();
            }, new ParamPair("image", shareImage),
                    new ParamPair("url", tempUrl),
                    new ParamPair("text", shareText));
        } else {
            hideProgress();
        }
    }

    @Override
    public void callback(boolean isSuccess) {
    }

    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof JsChargeBean) {
            chargeBean = (JsChargeBean) event;
            if (chargeBean != null && chargeBean.getChargeObject() != null) {
                // The charge object is serialized to JSON for Pingpp; the payment outcome comes
                // back through onActivityResult.
                Pingpp.createPayment(TbsWebViewActivity.this, new Gson().toJson(chargeBean.getChargeObject()));
            }
        }
        // Matches any event whose toString equals this text, such as a plain String event.
        if ("verifyRealNameAgreement".equals(event.toString()) && certificateDetail != null) {
            submitRealNameInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data && data.getExtras() != null) {
            String senResult = data.getExtras().getString("pay_result");
            if (senResult != null) {
                if (!senResult.equals("success")) {
                    EventTracker.reportZiyingFailure(XsjApp.getAppContext(),
                            "ziying_pay_fail", "alipay",
                            data.getExtras().getString("error_msg"));
                    showToast(getString(R.string.charge_failed));
                } else {
                    showToast(getString(R.string.charge_success));
                    if (chargeBean != null && chargeBean.isRefresh() && chargeBean.getTime() > 0 && refreshTimer == null) {
                        // getTime is used as the countdown length in milliseconds; the 1000 ms
                        // tick does nothing.
                        refreshTimer = new CountDownTimer(chargeBean.getTime(), 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                webView.reload();
                            }
                        };
                    }
                    // Runs whenever a timer exists, so a timer made for an earlier payment
                    // restarts even if the current bean does not ask for a refresh.
                    if (refreshTimer != null) {
                        refreshTimer.start();
                    }
                }
            }
        }
    }

    private void submitRealNameInfo() {
        showProgress();
        RequestParams params2 = new RequestParams();
        params2.put("realName", certificateDetail.getRealName());
        params2.put("idCard", certificateDetail.getIdCard());
        params2.put("sex", certificateDetail.getSex());
        params2.put("provinceCode", certificateDetail.getProvinceCode());
        params2.put("cityCode", certificateDetail.getCityCode());
        params2.put("areaCode", certificateDetail.getAreaCode());
        params2.put("street", certificateDetail.getStreet());
        params2.put("expire", certificateDetail.getExpire());
        params2.put("frontImageKey", certificateDetail.getFrontImageKey());
        params2.put("backImageKey", certificateDetail.getBackImageKey());

        NetworkManager.getInstance().requestAsync(ApiUrls.API_4_USER_CERTIFICATE, HttpType.POST, BaseResp.class, (success, result) -> {
            if (!mIsDestroy) {
                if (success) {
                    String url = "xsj://action_mine";
                    UIHelper.routeAny(getBaseContext(), url);
                } else {
                    showToast(result.toString());
                }
                hideProgress();
            }
        }, params2.toList(), new NameValuePair[0]);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending reload from firing after the activity is gone.
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }
}
