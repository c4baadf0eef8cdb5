/*
 * Shows a share image fetched from the server and sends it to WeChat as an image message. onCreate
 * and initReqAction both request the share info. A successful reply loads the image URL into sdv
 * and stores it in shareUrl, which the two buttons read at click time. A click downloads the full
 * image through Fresco's pipeline, builds a WeChat request with the chosen scene, and hides the
 * progress indicator on the UI thread.
 */
package com.velvovan.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velvovan.bean.ShareMiniResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.FrescoUtils;

public class ShareMiniActivity extends VelvovanBaseActivity {

    @BindView(R.id.sdv)
    SimpleDraweeView sdv;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_wechat_quan)
    LinearLayout llWechatQuan;

    /**
     * Set only in showShareInfo; while it is null or empty, both share buttons return without
     * doing anything.
     */
    String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTextTitle("分享小程序");
        loadShareInfo();

        // WeChat scene 0: chat session
        llWechat.setOnClickListener(v -> shareImageToWeChat(shareUrl, 0));

        // WeChat scene 1: moments timeline
        llWechatQuan.setOnClickListener(v -> shareImageToWeChat(shareUrl, 1));

    }

    /**
     * Runs the same fetch as onCreate, so any call from the base activity repeats the share info
     * request and overwrites shareUrl.
     */
    @Override
    protected void initReqAction() {
        loadShareInfo();
    }

    private void loadShareInfo() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ACTIVITY_SHAREHOMEPAGE, ShareMiniResp.class,
                new NetworkCallback() {
                    @Override
                    public void onResponse(boolean isSuccess, Object result) {
                        if (isSuccess) {
                            hideNetErrorCover();
                            ShareMiniResp tbgd = (ShareMiniResp) result;
                            showShareInfo(tbgd);
                        } else {
                            showNetErrorCover();
                            showToast(result.toString());
                        }
                        // Runs on both branches, so progress is hidden whether the request
                        // succeeded or failed.
                        hideProgress();
                    }
                });

    }

    /**
     * Returns before showing progress when url is null or empty, for example when a button is
     * tapped before the share info has arrived. Otherwise progress stays visible until
     * sendBitmapToWeChat or onFailureImpl hides it.
     */
    private void shareImageToWeChat(String url, final int myScene) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        showProgress();
        // FULL_FETCH lets the pipeline go to the network when the image is not in any cache, and
        // auto-rotate applies the image's orientation metadata.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setAutoRotateEnabled(true)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(imageRequest, getBaseContext());
        // CallerThreadExecutor delivers these callbacks on whichever thread the pipeline finishes
        // on, which is why both paths hide progress through runOnUiThread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                try {
                    // If the activity has been destroyed, the bitmap is dropped and progress is
                    // not hidden.
                    if (mIsDestroy) {
                        return;
                    }
                    sendBitmapToWeChat(bitmap, myScene);
                } catch (Throwable throwable) {
                    AppLog.logException(throwable);
                } finally {
                    // Closing in finally releases the decoded image whether the send succeeded,
                    // threw or was skipped, so the bitmap must not be used once this callback
                    // returns.
                    dataSource.close();
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                runOnUiThread(() -> hideProgress());
                dataSource.close();
            }
        }, CallerThreadExecutor.getInstance());
    }

    private void sendBitmapToWeChat(Bitmap bitmap, int myScene) {
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage wxImageMessage = new WXMediaMessage();
        wxImageMessage.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id of the request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxImageMessage;
        // myScene is 0 or 1, as passed by the two click listeners in onCreate.
        req.scene = myScene;
        XsjApp.getInstance().getWxApi().sendReq(req);
        // Progress is hidden here, once a bitmap has been handed over, on the UI thread.
        runOnUiThread(this::hideProgress);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.velvovan_activity_share_mini;
    }

    private void showShareInfo(ShareMiniResp mini) {
        // A null response leaves both the shown image and shareUrl unchanged.
        if (mini != null) {
            FrescoUtils.loadImage(sdv, mini.getUrl());
            shareUrl = mini.getUrl();
        }
    }
}
