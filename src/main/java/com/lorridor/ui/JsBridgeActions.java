/*
 * Turns messages from page script on the "sqb" bridge handler into native actions.
 * registerSqbHandler wires either bridge WebView class to dispatchJsAction, which parses the
 * message and branches on its type to route URLs, post EventBus events, show dialogs, open other
 * apps or start sharing. Image sharing fetches a decoded bitmap through the Fresco pipeline, then
 * either saves it and opens the system share chooser or sends it to WeChat. Card sharing offers a
 * three-item dialog whose choice selects a WeChat chat, the WeChat timeline or a plain text link
 * share. Toasts use a custom centered layout when that layout can be inflated.
 */
package com.lorridor.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.lzyzsds.tbsjsbridges.BridgeWebView;
import com.belrilin.entity.CollegeShareCardBean;
import com.belrilin.modules.app.entity.SingShareEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.app.view.adapter.SingleShareAdapter;
import com.belrilin.modules.app.view.ui.SingleShareDialog;
import com.belrilin.utils.share.ZoneShareHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.activity.BaseTbsWebViewActivity;
import com.lorridor.bean.BaseUrl;
import com.lorridor.bean.JsAuthInfo;
import com.lorridor.bean.JsChargeBean;
import com.lorridor.bean.SqbJsResp;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.FileUtils;
import com.lorridor.common.utils.GsonHelper;
import com.lorridor.common.utils.PermissionManager;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.ui.widget.dialog.OauthDialog;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.WechatShareUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no fields. Every method is static and works only from its arguments and app-wide
 * singletons such as the Fresco pipeline, EventBus and the WeChat API.
 */
public class JsBridgeActions {
    /**
     * Called before each bitmap is saved for the system chooser, so files left under the share
     * directory by earlier shares are removed first.
     */
    static void clearShareCache() {
        deleteShareDir();
    }

    /**
     * Parses json into SqbJsResp and runs the action named by its type. A null or empty type does
     * nothing. Any exception is caught and printed, so a bad message never reaches the caller.
     * This includes the NullPointerException raised when Gson returns null for empty input.
     */
    public static void dispatchJsAction(final Activity activity, String json, final View webView, final Object webActivity) {

        try {
            final SqbJsResp sqbJsResp = GsonHelper.getInstance().getGson().fromJson(json, SqbJsResp.class);
            AppLog.logVerbose("jsdata", json);

            // These values are read up front into final locals because the permission callbacks
            // below capture baseUrl and sqbJsResp.
            final BaseUrl baseUrl = sqbJsResp.getBaseUrl();

            final JsAuthInfo authInfo = sqbJsResp.getAuthInfo();

            final String contrastpath = sqbJsResp.getContrastpath();

            final String dowlandpath = sqbJsResp.getDowlandpath();

            final String target = sqbJsResp.getTarget();

            final JsChargeBean jsChargeBean = sqbJsResp.getJsChargeBean();

            // Only the type strings matched below do anything; any other value falls through the
            // switch with no effect.
            String method = sqbJsResp.getType();

            if (!TextUtils.isEmpty(method)) {
                switch (method) {
                    // The in-app route gets baseUrl's isClose value under the key is_close. Only
                    // baseUrl must be present here; its url is passed on as it is.
                    case "web":
                        if (baseUrl != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("is_close", baseUrl.getIsClose());
                            UIHelper.routeWithBundle(activity, baseUrl.getUrl(),bundle);
                        }
                        break;
                    case "taobao":
                        if (baseUrl != null && !TextUtils.isEmpty(baseUrl.getUrl())) {
                            UIHelper.jumpToZone(baseUrl.getUrl(), activity);
                        }
                        break;
                    // The bean itself is posted as the event, so it reaches EventBus subscribers
                    // that take a JsChargeBean.
                    case "charge":
                        if (jsChargeBean != null) {
                            EventBus.getDefault().post(jsChargeBean);
                        }
                        break;
                    case "launchQQChat":
                        if (sqbJsResp.getServiceQQ() != null) {
                            boolean canVisit = UIHelper.canHandleUri(activity, "mqqwpa://");
                            if (canVisit) {
                                // The launch_qq_command resource is a format string, and the
                                // service QQ value fills its placeholder to form the VIEW URI.
                                String launchQQCommand = String.format(activity.getString(R.string.launch_qq_command), sqbJsResp.getServiceQQ());
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(launchQQCommand));
                                activity.startActivity(intent);
                            } else {
                                // A BaseTbsWebViewActivity shows the tip through its own
                                // showToast. Any other activity falls back to the custom centered
                                // toast.
                                if (activity instanceof BaseTbsWebViewActivity) {
                                    ((BaseTbsWebViewActivity) activity).showToast(activity.getString(R.string.tip_setup_qq));
                                } else {
                                    showCustomToast(activity, activity.getString(R.string.tip_setup_qq));
                                }
                            }
                        }
                        break;

                    // The phone verify dialog opens whenever authInfo is present. forceRefresh is
                    // set only when refresh equals 1 and the host is a BaseTbsWebViewActivity; any
                    // other value leaves the flag unchanged.
                    case "tbAuth":
                        if (authInfo != null) {
                            PhoneVerifyDialog.create(activity).show();
                            if (activity instanceof BaseTbsWebViewActivity && authInfo.getRefresh() == 1) {
                                ((BaseTbsWebViewActivity) activity).forceRefresh = true;
                            }
                        }
                        break;
                    // Same refresh rule as tbAuth, but this action needs a non-empty link, which
                    // is handed to OauthDialog.
                    case "taobaoAuth":
                        if (authInfo != null && !TextUtils.isEmpty(authInfo.getLink())) {
                            OauthDialog.create(activity, authInfo.getLink()).show();
                            if (activity instanceof BaseTbsWebViewActivity && authInfo.getRefresh() == 1) {
                                ((BaseTbsWebViewActivity) activity).forceRefresh = true;
                            }
                        }
                        break;

                    case "openJDApp":
                        // The url and the optional target are passed together to
                        // openKeplerWebView.
                        if (baseUrl != null && !TextUtils.isEmpty(baseUrl.getUrl())) {
                            UIHelper.openKeplerWebView(activity, baseUrl.getUrl(),target);
                        }
                        break;
                    case "saveImage":
                        // A null or empty url list does nothing. Otherwise the list becomes the
                        // share images of a fresh ZoneShareEntity, and ZoneShareHelper downloads
                        // them.
                        if (baseUrl != null && baseUrl.getUrls() != null && baseUrl.getUrls().size() > 0) {
                            ZoneShareEntity item = new ZoneShareEntity();
                            item.setShareImages(baseUrl.getUrls());
                            ZoneShareHelper saver = new ZoneShareHelper(activity, item);
                            saver.downloadShareMedia();
                        }
                        break;
                    case "previewImage":
                        if (baseUrl != null && baseUrl.getImages() != null && baseUrl.getImages().size() > 0) {
                            int currentPage = baseUrl.getCurrentPage();
                            // currentPage must be a valid index. With 3 images, pages 0 to 2 open
                            // the gallery at that page, while 3 or -1 show the currentPage error
                            // toast.
                            if (currentPage >= 0 && currentPage < baseUrl.getImages().size()) {
                                UIHelper.openGalleryList(activity, baseUrl.getImages(), currentPage);
                            } else {
                                showCustomToast(activity, "currentPage不正确");
                            }
                        }
                        break;
                    case "share":
                        // Storage read and write permissions are requested first. Only on grant is
                        // the src image fetched, with flag -1, which selects the save-and-chooser
                        // path in shareImageFromUrl. Denial and never-ask-again each show their
                        // own permission toast.
                        PermissionManager.requestPermissions(activity, new PermissionManager.PermissionListener() {
                            @Override
                            public void onGranted(String permission) {
                                if (baseUrl != null) {
                                    shareImageFromUrl(activity, baseUrl.getSrc(), -1);
                                }
                            }

                            @Override
                            public void onDenied(String permission) {
                                showCustomToast(activity, activity.getString(R.string.store_permissions));
                            }

                            @Override
                            public void onNeverAskAgain(String permission) {
                                showCustomToast(activity, activity.getString(R.string.store_permissions_text));
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                    case "goback":
                        if (activity != null) {
                            activity.finish();
                        }
                        break;
                    case "verifyRealNameAgreement":
                        // A plain String is posted, so it reaches EventBus subscribers that take
                        // String and compare it to this text.
                        EventBus.getDefault().post("verifyRealNameAgreement");
                        break;
                    case "downloadPic":
                        // The src field, not url, is handed to openZySearchShop, and only when it
                        // is non-empty.
                        if (baseUrl != null && !TextUtils.isEmpty(baseUrl.getSrc())) {
                            UIHelper.openZySearchShop(activity, baseUrl.getSrc());
                        }

                        break;
                    case "logout":
                        // Logout runs first, then the same toast rule as launchQQChat shows the
                        // success text.
                        UIHelper.logout(activity);
                        if (activity instanceof BaseTbsWebViewActivity) {
                            ((BaseTbsWebViewActivity) activity).showToast("注销成功");
                        } else {
                            showCustomToast(activity, "注销成功");
                        }
                        break;
                    case "playVideo":
                        if (baseUrl != null && !TextUtils.isEmpty(baseUrl.getUrl())) {

                            UIHelper.openBundleUrl(activity, (baseUrl.getUrl()));

                        }
                        break;
                    case "launchApp":
                        // All three of contrastpath, dowlandpath and baseUrl's url must be
                        // non-empty. If any is missing, the external app is not opened.
                        if (!TextUtils.isEmpty(contrastpath) && !TextUtils.isEmpty(dowlandpath)
                                && baseUrl != null && !TextUtils.isEmpty(baseUrl.getUrl())) {
                            UIHelper.openExternalViewChecked(activity, contrastpath, dowlandpath, baseUrl.getUrl(),target);
                        }

                        break;
                    case "sendLinkToWX":
                        // The same permission gate as share. On grant, the weChatCard is offered
                        // through the three-item share dialog, and a missing card does nothing.
                        PermissionManager.requestPermissions(activity, new PermissionManager.PermissionListener() {
                            @Override
                            public void onGranted(String permission) {
                                if (sqbJsResp.getWeChatCard() != null) {
                                    showShareDialog(sqbJsResp.getWeChatCard(), activity);
                                }
                            }

                            @Override
                            public void onDenied(String permission) {
                                showCustomToast(activity, activity.getString(R.string.store_permissions));
                            }

                            @Override
                            public void onNeverAskAgain(String permission) {
                                showCustomToast(activity, activity.getString(R.string.store_permissions_text));
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);


                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers dispatchJsAction under the name sqb on whichever of the two BridgeWebView classes
     * the view is; other view types get no handler. The bridge's callback function is passed in
     * the webActivity argument.
     */
    public static void registerSqbHandler(final Activity activity, final View webView) {
        if (webView instanceof BridgeWebView) {
            ((BridgeWebView) webView).registerHandler("sqb", (data, function) -> dispatchJsAction(activity, data, webView, function));

        } else if (webView instanceof com.github.lzyzsds.jsbridge.BridgeWebView) {
            ((com.github.lzyzsds.jsbridge.BridgeWebView) webView).registerHandler("sqb", (data, function) -> dispatchJsAction(activity, data, webView, function));

        }
    }

    /**
     * Null or empty text shows nothing. The plain short toast is built first so it remains as a
     * fallback: if inflating base_toast_layout or finding tv_toast_message throws, the error is
     * logged and the default view is kept.
     */
    public static void showCustomToast(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            Toast temp = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            try {
                View layout = LayoutInflater.from(context).inflate(R.layout.base_toast_layout, null);
                TextView toastMessage = (TextView) layout.findViewById(R.id.tv_toast_message);
                toastMessage.setText(str);
                temp.setView(layout);
            } catch (Exception e) {
                AppLog.logException(e);
            }

            // Gravity CENTER with zero offsets places the toast in the middle of the screen
            // instead of the default bottom position.
            temp.setGravity(Gravity.CENTER, 0, 0);
            temp.show();
        }
    }

    private static void deleteShareDir() {
        // The directory is named com.belrilin.share and sits at the root of external storage.
        // FileUtils deletes it only when it exists.
        File sharePath = new File(Environment.getExternalStorageDirectory(), "com.belrilin.share");
        if (sharePath.exists()) {
            FileUtils.deleteDir(sharePath);
        }
    }

    /**
     * Does nothing for an empty url. Otherwise it decodes the image through Fresco with
     * auto-rotate at FULL_FETCH, which allows a network fetch, not just cache hits. flag -1 saves
     * the bitmap and opens the system chooser; any other flag goes to sendImageToWeChat.
     */
    private static void shareImageFromUrl(final Activity activity, String imgUrl, final int flag) {

        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        Uri uri = Uri.parse(imgUrl);
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setAutoRotateEnabled(true)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        final DataSource<CloseableReference<CloseableImage>> memCacheExist = imagePipeline.fetchDecodedImage(imageRequest, activity.getApplicationContext());
        // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, which
        // need not be the main thread.
        memCacheExist.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap ob) {
                try {
                    if (flag == -1) {
                        // The old share directory is removed before the new bitmap file is
                        // written.
                        clearShareCache();
                        //晒图
                        File shareFile = FileUtils.saveBitmap(ob, 1);
                        Uri uri;
                        boolean hasPermission = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                // The title is the current time in milliseconds plus .jpg. If the
                                // insert fails, or returns null and Uri.parse then throws,
                                // hasPermission becomes false and no chooser opens.
                                String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), shareFile.getAbsolutePath(), System.currentTimeMillis() + ".jpg", null);
                                uri = Uri.parse(url);
                            } catch (Exception e) {
                                hasPermission = false;
                                uri = null;
                            }

                        } else {
                            //小于7.0就使用从前的方法
                            uri = Uri.fromFile(shareFile);
                        }
                        // Shares only when a URI was obtained: always below Android 7.0, and above
                        // it only after a successful MediaStore insert.
                        if (hasPermission) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.setType("image/*");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.app_name)));
                        }

                    } else {
                        //微信分享
                        sendImageToWeChat(ob, flag);
                    }

                } catch (Throwable e) {
                    AppLog.logException(e);
                } finally {
                    // Closing the source in finally releases the pipeline's reference whether
                    // sharing succeeded or threw. The Bitmap handed to onNewResultImpl is only
                    // guaranteed valid until then.
                    memCacheExist.close();
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // On a failed fetch the source is closed and nothing is shared, with no message to
                // the user.
                dataSource.close();
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * A null card does nothing. A non-negative flag shares the card as a webpage through
     * WechatShareUtils, with a thumbnail decoded at about 150x150 from img. If img is empty or its
     * fetch fails, the page is still shared, only with a null bitmap.
     */
    public static void shareCollegeCard(final Activity activity, final int flag, CollegeShareCardBean collegeShareCardBean) {
        //flag 0微信  1朋友  小于0分享链接
        if (collegeShareCardBean != null) {
            if (flag < 0) {//分享链接
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, collegeShareCardBean.getUrl());
                // The card URL alone goes out as plain text through the system chooser, titled
                // with the app name.
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.app_name)));
            } else {
                final String img = collegeShareCardBean.getImg();
                final String title = collegeShareCardBean.getTitle();
                final String url = collegeShareCardBean.getUrl();
                final String desc = collegeShareCardBean.getDesc();
                if (!TextUtils.isEmpty(collegeShareCardBean.getImg())) {
                    final ImageRequest imageRequest = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(img))
                            .setAutoRotateEnabled(true)
                            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                            .setResizeOptions(new ResizeOptions(150, 150))
                            .build();
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    // Here the activity itself is the caller context, while shareImageFromUrl
                    // passes the application context.
                    final DataSource<CloseableReference<CloseableImage>> memCacheExist = imagePipeline.fetchDecodedImage(imageRequest, activity);

                    memCacheExist.subscribe(new BaseBitmapDataSubscriber() {
                        @Override
                        protected void onNewResultImpl(Bitmap ob) {
                            try {
                                // 初始化分享
                                WechatShareUtils.shareWebpage(activity, flag, title, desc, url, img, ob, null);
                            } catch (Throwable e) {
                                AppLog.logException(e);
                            } finally {
                                memCacheExist.close();
                            }
                        }

                        @Override
                        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                            try {
                                // On failure the share still goes ahead without a bitmap, and the
                                // source is closed in finally.
                                WechatShareUtils.shareWebpage(activity, flag, title, desc, url, img, null, null);
                            } catch (Throwable e) {
                                AppLog.logException(e);
                            } finally {
                                dataSource.close();
                            }
                        }
                    }, CallerThreadExecutor.getInstance());
                } else {
                    try {
                        WechatShareUtils.shareWebpage(activity, flag, title, desc, url, img, null, null);
                    } catch (Throwable e) {
                        AppLog.logException(e);
                    }
                }

            }
        }
    }


    /**
     * Builds a dialog of three fixed items whose positions map to flags: 0 friend chat gives flag
     * 0, 1 moments gives flag 1, 2 more gives flag -1, the text link share. The dialog is
     * dismissed after any tap, including positions outside that range.
     */
    private static void showShareDialog(final CollegeShareCardBean result, final Activity Activity) {
        final SingleShareDialog dialog;
        List<SingShareEntity> strings = new ArrayList<>();
        strings.add(new SingShareEntity("微信好友", R.drawable.share_wechat_sheet));
        strings.add(new SingShareEntity("朋友圈", R.drawable.share_wechat_zone_sheet));
        strings.add(new SingShareEntity("更多", R.drawable.share_sheet_more));
        dialog = new SingleShareDialog(Activity, strings);
        dialog.setOneItemClickListener(new SingleShareAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        shareCollegeCard(Activity, 0, result);
                        break;
                    case 1:
                        shareCollegeCard(Activity, 1, result);
                        break;
                    case 2:
                        shareCollegeCard(Activity, -1, result);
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

    /**
     * Sends bmp as a WeChat image message through the app-wide IWXAPI. The thumbnail is scaled
     * with filtering to 150x150 before bmp is recycled; reversing these steps would scale a
     * recycled bitmap.
     */
    public static void sendImageToWeChat(Bitmap bmp, int flag) {
        IWXAPI api = XsjApp.getInstance().getWxApi();
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // 设置缩略图
        int width = 150;
        int height = 150;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, width, height, true);
        bmp.recycle();
        msg.setThumbImage(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds, so requests made in different
        // milliseconds get distinct ids.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // flag 0 targets a WeChat chat session. Any other value, including 1, targets the
        // timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);

    }
}
