/*
 * Registers named handlers on a BridgeWebView so page script can call native code: opening an
 * image gallery, toasts, replies forwarded to a listener, login, a confirm alert, a video stub and
 * a persistent key-value store. Each handler parses the message it receives and acts on the
 * Activity. Several of them answer the page through the bridge CallBackFunction with a string.
 * registerToastHandler and registerDebugToastHandler both register under XSJToast and differ only
 * in log level and toast style. shareWebImage is a separate helper that shares a webpage with a
 * thumbnail fetched through Fresco.
 */
package com.lorridor.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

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
import com.github.lzyzsds.tbsjsbridges.BridgeHandler;
import com.github.lzyzsds.tbsjsbridges.BridgeWebView;
import com.github.lzyzsds.tbsjsbridges.CallBackFunction;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.Image;
import com.lorridor.common.database.history.KvDao;
import com.lorridor.common.utils.DeviceInfo;
import com.lorridor.common.utils.GsonHelper;
import com.lorridor.common.utils.AppLog;
import com.lorridor.listener.OnWebViewJsClickListener;
import com.lorridor.listener.OnWechatListener;
import com.lorridor.network.bean.XsjShowImageResp;
import com.lorridor.ui.widget.TipDialog;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.WechatShareUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeRegistry {
    /**
     * The message must map to XsjShowImageResp. A non-empty image list opens the gallery at index,
     * which is not range-checked here, and answers OK. An empty list answers failure, and so do
     * malformed JSON and a missing list, since the null list throws inside the try.
     */
    public static void registerShowImageHandler(final Activity activity, BridgeWebView webView) {
        webView.registerHandler("XSJShowImage", new BridgeHandler() {
            @Override
            public void handler(String json, CallBackFunction function) {
                try {
                    AppLog.logDebug("XSJShowImage json:" + json);
                    XsjShowImageResp xsjShowImageResp = GsonHelper.getInstance().getGson().fromJson(json, XsjShowImageResp.class);
                    int index = xsjShowImageResp.getIndex();
                    List<Image> images = xsjShowImageResp.getImages();
                    if (images.size() > 0) {
                        UIHelper.openGalleryImages(activity, images, index);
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
     * flag goes straight to WechatShareUtils.shareWebpage, and listener is handed along on every
     * path. The thumbnail is decoded at about 150x150. With an empty imgUrl or a failed fetch, the
     * page is shared with a null bitmap.
     */
    public static void shareWebImage(final Activity activity, final int flag, String imgUrl, final String title, final String desc, final String url, final OnWechatListener listener) {
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(imgUrl))
                    .setAutoRotateEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .setResizeOptions(new ResizeOptions(150, 150))
                    .build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            final DataSource<CloseableReference<CloseableImage>> memCacheExist = imagePipeline.fetchDecodedImage(imageRequest, activity.getApplicationContext());
            // A final copy of imgUrl so the anonymous subscriber below can capture it.
            final String finalImgUrl = imgUrl;
            memCacheExist.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap ob) {
                    try {
                        // 初始化分享
                        WechatShareUtils.shareWebpage(activity, flag, title, desc, url, finalImgUrl, ob, listener);
                    } catch (Throwable e) {
                        AppLog.logException(e);
                    } finally {
                        memCacheExist.close();
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    try {
                        // 初始化分享
                        WechatShareUtils.shareWebpage(activity, flag, title, desc, url, finalImgUrl, null, listener);
                    } catch (Throwable e) {
                        AppLog.logException(e);
                    } finally {
                        dataSource.close();
                    }
                }
            }, CallerThreadExecutor.getInstance());
        } else {
            try {
                WechatShareUtils.shareWebpage(activity, flag, title, desc, url, imgUrl, null, listener);
            } catch (Throwable e) {
                AppLog.logException(e);
            }
        }
    }


    /**
     * Builds an object-literal style string with unquoted keys, which is not strict JSON. For
     * status true, user id 42, device id d and channel 3 it gives
     * {ok:1,userId:42,deviceId:d,channel:3}. With no user info, userId is 0.
     */
    private static String buildStatusJson(boolean status, int i) {
        return "{ok:" + (status ? 1 : 0) + ",userId:" + (XsjApp.getInstance().getUserInfo() == null ? "0" : XsjApp.getInstance().getUserInfo().getUserId()) + ",deviceId:" + DeviceInfo.getDeviceUuid(XsjApp.getAppContext()) + ",channel:" + i + "}";
    }

    /**
     * Logs at info level and shows the text through the activity's own showToast. The callback is
     * never answered, and exceptions are logged.
     */
    public static void registerToastHandler(final BaseActivity activity, BridgeWebView webView) {
        webView.registerHandler("XSJToast", new BridgeHandler() {
            @Override
            public void handler(String message, CallBackFunction function) {
                AppLog.logInfo(message);
                try {
                    activity.showToast(message);
                } catch (Exception e) {
                    AppLog.logException(e);
                }
            }
        });
    }

    /**
     * Logs at debug level and uses the custom centered toast instead, so empty text shows nothing.
     * The callback is never answered.
     */
    public static void registerDebugToastHandler(final BaseActivity activity, BridgeWebView webView) {
        webView.registerHandler("XSJToast", new BridgeHandler() {
            @Override
            public void handler(String message, CallBackFunction function) {
                AppLog.logDebug(message);
                try {
                    JsBridgeRegistry.showToast(message, activity);
                } catch (Exception e) {
                    AppLog.logException(e);
                }
            }
        });
    }

    /**
     * Delegates to JsBridgeActions.showCustomToast, so null or empty text shows nothing.
     */
    public static void showToast(String msg, Activity activity) {
        JsBridgeActions.showCustomToast(activity, msg);
    }


    /**
     * Forwards the raw message unchanged to the listener without answering the callback. Any
     * exception thrown by the listener is logged.
     */
    public static void registerReplyHandler(final OnWebViewJsClickListener listener, BridgeWebView webView) {
        webView.registerHandler("XSJReply", new BridgeHandler() {
            @Override
            public void handler(String message, CallBackFunction function) {
                try {
                    AppLog.logDebug("XSJReply:" + message);
                    listener.onJsClick(message);
                } catch (Exception e) {
                    AppLog.logException(e);
                }
            }
        });
    }


    /**
     * The bridge callback is handed to the activity before the login screen opens for result; this
     * handler itself never answers the page.
     */
    public static void registerLoginHandler(final BaseActivity activity, BridgeWebView webView) {
        webView.registerHandler("XSJLogin", new BridgeHandler() {
            @Override
            public void handler(String message, CallBackFunction function) {
                try {
                    AppLog.logDebug("XSJLogin:" + message);
                    activity.setTbsJsCallBack(function);
                    UIHelper.openLoginForResult(activity);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The message must be JSON, with an optional title that defaults to make_sure. Confirm answers
     * 1 and cancel answers 0. Malformed JSON answers 0 at once without showing a dialog.
     */
    public static void registerAlertHandler(final Activity activity, BridgeWebView webView) {
        webView.registerHandler("XSJAlert", new BridgeHandler() {
            @Override
            public void handler(String message, final CallBackFunction function) {
                try {
                    AppLog.logNotice("handler", "XSJAlert");
                    JSONObject jsonObject = new JSONObject(message);
                    String title = jsonObject.has("title") ? jsonObject.getString("title") : activity.getString(R.string.make_sure);
                    // Width is three quarters of the screen width, and height is three quarters of
                    // that width, using integer division. On a 1080px screen: 1080/4*3 = 810 wide
                    // and 810/4*3 = 606 tall.
                    new TipDialog.TipDialogBuilder(activity, R.style.reportdialog,
                            activity.getWindowManager().getDefaultDisplay().getWidth() / 4 * 3, activity.getWindowManager().getDefaultDisplay().getWidth() / 4 * 3 / 4 * 3)
                            .setCancelable(true)
                            .setTitleText(title)
                            .setTitleColor(activity.getResources().getColor(R.color.text_color_1))
                            .setLeftText(activity.getString(R.string.cancel))
                            .setLeftTextColor(activity.getResources().getColor(R.color.text_color_3))
                            .setOnClickLeft(new TipDialog.OnClickLeftCallback() {
                                @Override
                                public void onClick(TipDialog dialog) {
                                    function.onCallBack("0");//取消
                                    dialog.dismiss();
                                }
                            })
                            .setRightText(activity.getString(R.string.confirm))
                            .setRightTextColor(activity.getResources().getColor(R.color.colorPrimary))
                            .setOnClickRight(new TipDialog.OnClickRightCallback() {
                                @Override
                                public void onClick(TipDialog dialog) {
                                    function.onCallBack("1");//确定
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } catch (JSONException e) {
                    function.onCallBack("0");//取消
                    e.printStackTrace();
                }

            }
        });
    }

    public static void registerVideoHandler(final Activity activity, BridgeWebView webView) {
        webView.registerHandler("XSJVideo", new BridgeHandler() {
            @Override
            public void handler(String message, final CallBackFunction function) {

                // Answers failure at once for every message, without reading it.
                function.onCallBack("{\"msg\":\"failure\"}");//视频播放
            }
        });
    }

    public static void registerKvHandler(final Activity activity, BridgeWebView webView) {
        webView.registerHandler("XSJKV", new BridgeHandler() {
            @Override
            public void handler(String message, final CallBackFunction function) {
                try {
                    AppLog.logDebug("XSJKV:" + message);
                    JSONObject jsonObject = new JSONObject(message);
                    // An absent field gives null. getString coerces non-string values, so a
                    // numeric value 5 is stored as the text 5.
                    String key = jsonObject.has("key") ? jsonObject.getString("key") : null;
                    String value = jsonObject.has("value") ? jsonObject.getString("value") : null;
                    if (!TextUtils.isEmpty(key)) {
                        String local = KvDao.getInstance().get(key);//存在更新，不存在新建
                        // An empty value means a read. It answers the stored value, or Failure
                        // with a null value when nothing is stored.
                        if (TextUtils.isEmpty(value)) {
                            if (TextUtils.isEmpty(local)) {
                                function.onCallBack("{\"msg\":\"Failure\",\"value\":null}");//失败
                            } else {
                                // The stored text is inserted without quotes, so a stored 5 gives
                                // {"msg":"OK","value":5} and a stored {"a":1} is embedded as an
                                // object.
                                function.onCallBack("{\"msg\":\"OK\",\"value\":" + local + "}");//成功
                            }

                        } else {
                            // A non-empty value means a write. For a new key the OK reply is sent
                            // before the value is stored.
                            if (TextUtils.isEmpty(local)) {

                                function.onCallBack("{\"msg\":\"OK\"}");
                                KvDao.getInstance().put(key, value);
                            } else {

                                // Rewriting is skipped when the stored text already equals the new
                                // value. The reply is OK either way.
                                if (!local.equals(value)) {
                                    KvDao.getInstance().put(key, value);

                                }
                                function.onCallBack("{\"msg\":\"OK\"}");

                            }

                        }
                    } else {

                        function.onCallBack("{\"msg\":\"error:key is null\"}");//失败
                    }
                } catch (JSONException e) {
                    // Malformed message JSON answers with this error text and is logged.
                    // Exceptions of other types are not caught here.
                    function.onCallBack("{\"msg\":\"error jsonException\"}");//失败
                    AppLog.logException(e);
                }

            }
        });
    }
}
