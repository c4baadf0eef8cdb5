/*
 * Registers named JavaScript bridge handlers on a BridgeWebView and carries out what each page
 * request asks for: showing images, routing, login, dialogs, toasts, a small key-value store and
 * image sharing. Each register method installs one handler. Most handlers answer the page through
 * its CallBackFunction with a plain string or a short JSON text, and they catch exceptions so that
 * a bad payload gives a failure answer or a log entry. Image sharing goes through the Fresco image
 * pipeline: a decoded bitmap reaches a subscriber, which saves it and opens the system share sheet
 * or passes it to the WeChat SDK, and then closes the data source.
 */
package com.lorridor.ui;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.lzyzsds.jsbridge.BridgeHandler;
import com.github.lzyzsds.jsbridge.BridgeWebView;
import com.github.lzyzsds.jsbridge.CallBackFunction;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.utils.share.ZoneShareHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.activity.BaseTbsWebViewActivity;
import com.lorridor.activity.BaseWebViewActivity;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.BaseUrl;
import com.lorridor.bean.Image;
import com.lorridor.bean.JsAuthInfo;
import com.lorridor.bean.SqbJsResp;
import com.lorridor.common.database.history.KvDao;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.DeviceInfo;
import com.lorridor.common.utils.GsonHelper;
import com.lorridor.listener.OnWebViewJsClickListener;
import com.lorridor.listener.OnWechatListener;
import com.lorridor.network.bean.XsjShowImageResp;
import com.lorridor.ui.widget.TipDialog;
import com.lorridor.ui.widget.dialog.OauthDialog;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.WechatShareUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WebJsBridgeHandlers {


    /**
     * Package-private entry point to deleteShareFolder. shareImageFromUrl calls it before it saves
     * each new image, so the share folder holds only the latest saved image.
     */
    static void clearShareFolder() {
        deleteShareFolder();
    }

    public static void registerImageShowHandler(Activity activity, BridgeWebView webView) {
        // Answers "OK" only when the parsed payload has at least one image and the gallery was
        // opened. An empty list answers "failure". A payload with no images field makes getImages
        // return null, so size() throws and the catch answers "failure".
        webView.registerHandler("XSJShowImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    AppLog.logDebug("XSJShowImage json:" + data);
                    XsjShowImageResp response = GsonHelper.getInstance().getGson().fromJson(data, XsjShowImageResp.class);
                    int index = response.getIndex();
                    List<Image> imageList = response.getImages();
                    if (imageList.size() > 0) {
                        UIHelper.openGalleryImages(activity, imageList, index);
                        function.onCallBack("OK");
                    } else {
                        function.onCallBack("failure");
                        AppLog.logDebug("ImageList size = 0;");
                    }

                } catch (Exception e) {
                    function.onCallBack("failure");
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 获取到各种类型 做相应的显示处理
     */
    public static void registerSqbHandler(Activity activity, BridgeWebView webView) {
        // Dispatches on the payload's type string. Every recognised branch falls through to set
        // result to "OK", even when its inner URL or link check skips the action. An unknown type,
        // or a known type whose guard fails (for example "web" with a null baseUrl), lands in the
        // final else, answers "failure" and returns early so that no second callback is sent.
        webView.registerHandler("sqb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    SqbJsResp response = GsonHelper.getInstance().getGson().fromJson(data, SqbJsResp.class);
                    AppLog.logTrace("jsdata", data);
                    String type = response.getType();
                    BaseUrl baseUrl = response.getBaseUrl();
                    response.getCard();

                    JsAuthInfo authInfo = response.getAuthInfo();
                    String deepLink = response.getContrastpath();
                    String webLink = response.getDowlandpath();
                    String packageName = response.getTarget();

                    // Stays "failure" when type is empty, so the callback after the if block
                    // reports failure without running any action.
                    String result = "failure";
                    if (!TextUtils.isEmpty(type)) {
                        if (type.equals("web") && baseUrl != null) {
                            Bundle bundle = new Bundle();
                            // The close flag goes into the bundle and the route helper reads it.
                            // This branch does not check the URL for emptiness, unlike several
                            // branches below.
                            bundle.putInt("is_close", baseUrl.getIsClose());
                            UIHelper.routeWithBundle(activity, baseUrl.getUrl(), bundle);
                        } else if (type.equals("share") && baseUrl != null) {
                            shareImageFromUrl(activity, baseUrl.getSrc(), -1);
                        } else if (type.equals("taobao") && baseUrl != null) {
                            if (!TextUtils.isEmpty(baseUrl.getUrl())) {
                                UIHelper.jumpToZone(baseUrl.getUrl(), activity);
                            }
                        } else if (type.equals("launchApp") && !TextUtils.isEmpty(deepLink) && !TextUtils.isEmpty(webLink) && baseUrl != null
                                && !TextUtils.isEmpty(baseUrl.getUrl())) {
                            // All three links must be non-empty before this branch is chosen. If
                            // any is empty, the type matches no branch and the handler answers
                            // "failure".
                            UIHelper.openExternalViewChecked(activity, deepLink, webLink, baseUrl.getUrl(), packageName);
                        } else if (type.equals("openJDApp") && baseUrl != null) {
                            if (!TextUtils.isEmpty(baseUrl.getUrl())) {
                                UIHelper.openKeplerWebView(activity, baseUrl.getUrl(), packageName);
                            }
                        } else if (type.equals("downloadPic") && baseUrl != null) {
                            if (!TextUtils.isEmpty(baseUrl.getSrc())) {
                                UIHelper.openZySearchShop(activity, baseUrl.getSrc());
                            }
                        } else if (type.equals("tbAuth") && authInfo != null) {
                            // The dialog opens whatever the refresh value is. The activity flag is
                            // set only when refresh equals 1 and the host is a
                            // BaseWebViewActivity; other hosts just show the dialog.
                            PhoneVerifyDialog.create(activity).show();
                            if (activity instanceof BaseWebViewActivity && authInfo.getRefresh() == 1) {
                                ((BaseWebViewActivity) activity).reloadOnLogin = true;
                            }
                        } else if (type.equals("taobaoAuth")) {
                            // authInfo is checked inside this branch, not in its guard. A missing
                            // link therefore still answers "OK", with no dialog shown.
                            if (authInfo != null && !TextUtils.isEmpty(authInfo.getLink())) {
                                OauthDialog.create(activity, authInfo.getLink()).show();
                                if (activity instanceof BaseTbsWebViewActivity && authInfo.getRefresh() == 1) {
                                    ((BaseTbsWebViewActivity) activity).forceRefresh = true;
                                }
                            }
                        } else if (type.equals("launchQQChat") && response.getServiceQQ() != null) {
                            // Checks whether any installed app handles this scheme before it
                            // starts the ACTION_VIEW intent, so startActivity does not fail for
                            // want of a handler. Otherwise a toast is shown, through BaseActivity
                            // when possible and through JsBridgeActions for other activities.
                            if (UIHelper.canHandleUri(activity, "mqqwpa://")) {
                                String url = String.format(activity.getString(R.string.launch_qq_command), response.getServiceQQ());
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } else if (activity instanceof BaseActivity) {
                                ((BaseActivity) activity).showToast(activity.getString(R.string.tip_setup_qq));
                            } else {
                                JsBridgeActions.showCustomToast(activity, activity.getString(R.string.tip_setup_qq));
                            }
                        } else if (type.equals("verifyRealNameAgreement")) {
                            // Posts a bare String event on the default EventBus. Any subscriber
                            // for String events receives it.
                            EventBus.getDefault().post("verifyRealNameAgreement");
                        } else if (
                                type.equals("logout")) {
                            UIHelper.logout(activity);
                        } else if (type.equalsIgnoreCase("saveImage")) {
                            ZoneShareEntity entity = new ZoneShareEntity();
                            // Unlike the other branches, this one does not check baseUrl for null.
                            // A null baseUrl throws here, and the catch answers "failure".
                            entity.setShareImages(baseUrl.getUrls());
                            new ZoneShareHelper(activity, entity).downloadShareMedia();
                        } else {
                            function.onCallBack(result);
                            return;
                        }
                        result = "OK";

                    }

                    function.onCallBack(result);
                } catch (Exception e) {
                    function.onCallBack("failure");
                    e.printStackTrace();
                }

            }


        });
    }

    /**
     * Shows a full-width bottom sheet with three buttons. Every button calls shareImageFromUrl
     * with scene -1, so each one leads to the system share chooser, and then closes the dialog.
     */
    public static void showShareMenu(Activity activity, String url) {
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        //填充对话框的布局
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_cms_share_menu, null);
        dialog.setContentView(view);
        TextView ivWechat = view.findViewById(R.id.iv_wechat);
        TextView ivWechatQuan = view.findViewById(R.id.iv_wechat_quan);
        TextView ivMore = view.findViewById(R.id.iv_more);
        ivWechat.setOnClickListener(v -> {
            shareImageFromUrl(activity, url, -1);
            dialog.dismiss();
        });
        ivWechatQuan.setOnClickListener(v -> {
            shareImageFromUrl(activity, url, -1);
            dialog.dismiss();
        });
        ivMore.setOnClickListener(v -> {
            shareImageFromUrl(activity, url, -1);
            dialog.dismiss();
        });
        // The layout params come from setContentView. The inflated view itself was created with no
        // parent, so it has no params until it is attached.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    private static void deleteShareFolder() {
        // The folder sits directly under the external storage root and is deleted with all its
        // contents only if it exists. A missing folder is a no-op.
        File shareFolder = new File(Environment.getExternalStorageDirectory(), "com.belrilin.share");
        if (shareFolder.exists()) {
            BitmapUtils.deleteRecursively(shareFolder);
        }
    }

    /**
     * Does nothing when the URL is empty. Otherwise it fetches the full image from the network if
     * needed (FULL_FETCH) and works on the decoded bitmap inside the subscriber. scene -1 selects
     * the share-sheet path, and any other value goes to sendBitmapToWeChat. Every call in this
     * file passes -1.
     */
    private static void shareImageFromUrl(Activity activity, String bigImageUrl, int scene) {

        if (!TextUtils.isEmpty(bigImageUrl)) {

            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(bigImageUrl))
                    .setAutoRotateEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .build();

            DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                    .fetchDecodedImage(imageRequest, activity.getApplicationContext());

            BaseBitmapDataSubscriber bitmapDataSubscriber = new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {

                    try {
                        // 存储在本地
                        if (scene == -1) {
                            clearShareFolder();
                            File cachedFile = BitmapUtils.saveShareImage(bitmap, 1);
                            Uri share_uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                try {
                                    share_uri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), cachedFile.getAbsolutePath(), System.currentTimeMillis() + ".jpg", null));
                                } catch (Exception ex) {
                                    AppLog.logException(ex);
                                    // If MediaStore fails, nothing is shared and the method
                                    // returns early. The finally block still closes the data
                                    // source.
                                    return;
                                }
                            } else {
                                share_uri = Uri.fromFile(cachedFile);
                            }
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, share_uri);
                            // Set because the chooser may start from the pipeline callback rather
                            // than from a user action.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
                        } else {
                            sendBitmapToWeChat(bitmap, scene);
                        }
                    } catch (Throwable t) {
                        AppLog.logException(t);
                    } finally {
                        // Closing releases the decoded image, so the bitmap must not be used after
                        // this callback returns.
                        dataSource.close();
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    dataSource.close();
                }
            };
            // CallerThreadExecutor runs the callback on whatever thread completes the data source.
            // That thread is not necessarily the main thread.
            dataSource.subscribe(bitmapDataSubscriber, CallerThreadExecutor.getInstance());
        }
    }

    /**
     * Builds an image message with a 150 by 150 thumbnail and sends it through the app's WeChat
     * API instance. Only WXSceneSession keeps its value; any other scene, including -1, is sent as
     * WXSceneTimeline.
     */
    public static void sendBitmapToWeChat(Bitmap bitmapTmp, int scene) {

        // Init a new  object and set the picture
        WXImageObject imgObj = new WXImageObject(bitmapTmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // Zoom the picture to a thumbnail before sending it over.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmapTmp, 150, 150, true);
        bitmapTmp.recycle();
        msg.setThumbImage(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unique string that identifies the request
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        XsjApp.getInstance().getWxApi().sendReq(req);
    }

    /**
     * Shares a web page card. With a non-empty image URL, it first decodes the image at about 150
     * by 150 to use as the thumbnail. A failed fetch or an empty URL still shares the page,
     * passing a null bitmap. Errors from the share call are logged, not thrown.
     */
    public static void shareWebImageToWeChat(Activity activity, int scene, String imgUrl, String title, String description, String pageUrl, OnWechatListener listener) {

        if (!TextUtils.isEmpty(imgUrl)) {

            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(imgUrl))
                    .setAutoRotateEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .setResizeOptions(new ResizeOptions(150, 150))
                    .build();

            DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                    .fetchDecodedImage(imageRequest, activity.getApplicationContext());

            BaseBitmapDataSubscriber bitmapDataSubscriber = new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {

                    try {
                        WechatShareUtils.shareWebpage(activity, scene, title, description, pageUrl, imgUrl, bitmap, listener);
                    } catch (Throwable t) {
                        AppLog.logException(t);
                    } finally {
                        dataSource.close();
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // A failed image fetch does not cancel the share. It is retried without a
                    // thumbnail, and the source is closed either way.
                    try {
                        WechatShareUtils.shareWebpage(activity, scene, title, description, pageUrl, imgUrl, null, listener);
                    } catch (Throwable t) {
                        AppLog.logException(t);
                    } finally {
                        dataSource.close();
                    }
                }
            };
            dataSource.subscribe(bitmapDataSubscriber, CallerThreadExecutor.getInstance());
        } else {
            try {
                WechatShareUtils.shareWebpage(activity, scene, title, description, pageUrl, imgUrl, null, listener);
            } catch (Throwable t) {
                AppLog.logException(t);
            }
        }
    }

    /**
     * Builds a brace-wrapped text with unquoted keys. For example, ok true, no user and code 3
     * give {ok:1,userId:0,deviceId:<uuid>,channel:3}. A signed-out user is written as 0.
     */
    private static String buildStatusJson(boolean ok, int code) {
        return "{"
                + "ok:" + (ok ? 1 : 0)
                + ",userId:" + (XsjApp.getInstance().getUserInfo() == null ? "0" : XsjApp.getInstance().getUserInfo().getUserId())
                + ",deviceId:" + DeviceInfo.getDeviceUuid(XsjApp.getAppContext())
                + ",channel:" + code
                + "}";
    }


    public static void registerToastHandler(BaseActivity activity, BridgeWebView webView) {
        // Shows the raw payload string as a toast. The callback is never invoked, so the page gets
        // no answer.
        webView.registerHandler("XSJToast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                AppLog.logInfo(data);
                try {
                    activity.showToast(data);
                } catch (Exception e) {
                    AppLog.logException(e);
                }
            }
        });
    }

    public static void registerReplyHandler(final OnWebViewJsClickListener listener, BridgeWebView webView) {
        // Passes the raw payload unchanged to the listener. Any exception is logged, and the page
        // gets no callback.
        webView.registerHandler("XSJReply", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    AppLog.logDebug("XSJReply:" + data);
                    listener.onJsClick(data);
                } catch (Exception e) {
                    AppLog.logException(e);
                }
            }
        });
    }

    public static void registerLoginHandler(BaseActivity activity, BridgeWebView webView) {
        webView.registerHandler("XSJLogin", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    AppLog.logDebug("XSJLogin:" + data);
                    // Hands the callback to the activity before it opens the login screen. No
                    // answer is sent from here; any reply goes through the stored callback.
                    activity.setJsCallBack(function);
                    UIHelper.openLoginForResult(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public static void registerAlertHandler(Activity activity, BridgeWebView webView) {

        // The page gets "1" when the user confirms and "0" when the user cancels. Malformed JSON
        // also answers "0", without showing a dialog.
        webView.registerHandler("XSJAlert", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                try {
                    // input: {title:""}   output: "0" 取消 "1" 确认
                    AppLog.logNotice("handler", "XSJAlert");
                    JSONObject object = new JSONObject(data);
                    // A missing title falls back to the make_sure string resource.
                    String content = object.has("title") ? object.getString("title") : activity.getString(R.string.make_sure);
                    // Integer arithmetic sizes the dialog from the screen width. For a width of
                    // 1080, the dialog is 1080 / 4 * 3 = 810 wide and 810 / 4 * 3 = 202 * 3 = 606
                    // high.
                    TipDialog.TipDialogBuilder builder = new TipDialog.TipDialogBuilder(activity, R.style.reportdialog,
                            activity.getWindowManager().getDefaultDisplay().getWidth() / 4 * 3,
                            activity.getWindowManager().getDefaultDisplay().getWidth() / 4 * 3 / 4 * 3);

                    builder.setTitleText(content)//展示title
                            .setTitleColor(activity.getResources().getColor(R.color.text_color_1))
                            .setLeftText(activity.getString(R.string.cancel))
                            .setLeftTextColor(activity.getResources().getColor(R.color.text_color_3))
                            .setOnClickLeft(new TipDialog.OnClickLeftCallback() {
                                @Override
                                public void onClick(TipDialog mDialog) {
                                    function.onCallBack("0");
                                    mDialog.dismiss();
                                }
                            })
                            .setRightText(activity.getString(R.string.confirm))
                            .setRightTextColor(activity.getResources().getColor(R.color.colorPrimary))
                            .setOnClickRight(new TipDialog.OnClickRightCallback() {
                                @Override
                                public void onClick(TipDialog mDialog) {
                                    function.onCallBack("1");
                                    mDialog.dismiss();
                                }
                            })
                            .show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    function.onCallBack("0");
                }
            }
        });
    }

    public static void registerVideoHandler(Activity activity, BridgeWebView webView) {

        webView.registerHandler("XSJVideo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Answers {"msg":"failure"} for every request, whatever its payload.
                function.onCallBack("{\"msg\":\"failure\"}");

            }
        });

    }

    public static void registerKeyValueHandler(Activity activity, BridgeWebView webView) {

        // Serves as a get or a set, depending on whether value is empty. An empty key answers an
        // error message. Invalid JSON answers the jsonException message.
        webView.registerHandler("XSJKV", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                try {
                    AppLog.logDebug("XSJKV:" + data);
                    JSONObject object = new JSONObject(data);
                    String key = object.has("key") ? object.getString("key") : null;
                    String value = object.has("value") ? object.getString("value") : null;
                    if (!TextUtils.isEmpty(key)) {
                        // The stored value is read first in both modes. A read uses it for the
                        // answer, and a write uses it to skip an unchanged put.
                        String vau = (KvDao.getInstance().get(key));
                        if (TextUtils.isEmpty(value)) {
                            if (TextUtils.isEmpty(vau)) {
                                // For a read, a missing or empty stored value answers Failure with
                                // a JSON null value.
                                function.onCallBack("{\"msg\":\"Failure\",\"value\":null}");
                            } else {
                                // For a read of a stored hello, this answers
                                // {"msg":"OK","value":"hello"}. A stored 42 answers
                                // {"msg":"OK","value":42}.
                                function.onCallBack("{\"msg\":\"OK\",\"value\":" + jsonOrQuoted(vau) + "}");
                            }
                        } else {
                            if (TextUtils.isEmpty(vau)) {
                                // Here the OK answer goes out before the value is written, whereas
                                // the branch below writes first.
                                function.onCallBack("{\"msg\":\"OK\"}");
                                KvDao.getInstance().put(key, value);
                            } else {
                                // A write that matches the stored value skips the put but still
                                // answers OK.
                                if (!vau.equals(value)) {
                                    KvDao.getInstance().put(key, value);
                                }
                                function.onCallBack("{\"msg\":\"OK\"}");
                            }
                        }

                    } else {
                        function.onCallBack("{\"msg\":\"error:key is null\"}");
                    }
                } catch (JSONException e) {
                    function.onCallBack("{\"msg\":\"error jsonException\"}");
                    AppLog.logException(e);
                }

            }
        });
    }

    /**
     * A stored value that reads as one JSON value (a number, object, array, true, false, null or a
     * quoted string) goes into the answer as it is; any other text, such as hello, as a JSON string.
     */
    private static String jsonOrQuoted(String stored) {
        try {
            JSONTokener tokener = new JSONTokener(stored);
            Object value = tokener.nextValue();
            // On a bare word such as hello, JSONTokener's nextValue also returns a String. The
            // check for a leading quote therefore keeps such words out. nextClean returns 0 only
            // at the end of the input, so trailing text makes the value be quoted: for "1 2", the
            // 1 is read, nextClean returns '2' and the result becomes "\"1 2\"".
            if ((!(value instanceof String) || stored.trim().startsWith("\"")) && tokener.nextClean() == 0) {
                return stored;
            }
        } catch (JSONException e) {
            // Not JSON: quoted below.
        }
        // JSONObject.quote adds surrounding quotes and escapes quotes, backslashes and control
        // characters, so the answer stays valid JSON.
        return JSONObject.quote(stored);
    }
}
