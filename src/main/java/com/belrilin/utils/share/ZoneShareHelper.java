/*
 * Shares and saves a zone share entity's images, video and card link from bottom dialogs. A
 * fetched entity's share type picks the dialog. The card style passes a title, link and Fresco
 * thumbnail to WechatShareUtils. The image style downloads each image in the background, saves it,
 * then either shares the bitmaps directly or sends an ACTION_SEND intent with their uris. Saving
 * downloads each url on a background task and posts one Message per url to a main-looper handler,
 * which advances a progress dialog, closes it three seconds after the last url and stops early
 * once the cancel flag is set.
 */
package com.belrilin.utils.share;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FileUtils;
import com.lorridor.common.utils.PermissionManager;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.utils.WechatShareUtils;
import com.lorridor.utils.rxjava.CommonRxTask;
import com.lorridor.utils.rxjava.RxTaskScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZoneShareHelper {
    /**
     * Used to inflate views, read strings, send broadcasts and start activities; activity is taken
     * from it only when it is a BaseActivity.
     */
    private Context context;
    /**
     * Read by the dialogs and every share and save path; only downloadShareMedia checks it for
     * null.
     */
    private ZoneShareEntity shareEntity;
    /**
     * Null unless the context is a BaseActivity; showLoading, hideLoading and showToast then do
     * nothing.
     */
    private BaseActivity activity;
    /**
     * Set only by showDownloadDialog; the progress handler updates views only while it is non-null
     * and showing, so saves started from the share dialogs show no progress here.
     */
    private Dialog progressDialog;

    /**
     * Auto-close countdown started when the last url is reported; the dismiss listener cancels and
     * clears it.
     */
    private CountDownTimer dismissTimer;
    private Handler handler;
    /**
     * Number of urls in the current downloadShareMedia batch, used as the progress bar maximum and
     * as the denominator for the count and percentage.
     */
    private int imageCount;

    /**
     * Bound by showDownloadDialog and written from the handler, the countdown and the cancel
     * click.
     */
    TextView processText;
    TextView percentageText;
    ProgressBar progressBar;
    TextView statusText;

    /**
     * Set by the cancel text and checked before each download; nothing in this class sets it back
     * to false, so a later save on the same instance stops before its first url.
     */
    private boolean downloadCancelled = false;

    private static ZoneShareHelper instance;

    public ZoneShareHelper(Context context, ZoneShareEntity zoneShareEntity) {
        this.context = context;
        this.shareEntity = zoneShareEntity;
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }

        // The handler runs on the main looper so messages posted from the background download loop
        // can touch the dialog views.
        handler = new DownloadProgressHandler(XsjApp.getAppContext().getMainLooper());
    }

    public static ZoneShareHelper create(Context context, ZoneShareEntity shareEntity) {
        return new ZoneShareHelper(context, shareEntity);
    }

    /**
     * Asks 583 for a piece of material's share; done gets the answer first, then a success opens
     * the dialog by share type, with the "material" label (other types show nothing).
     */
    public static void shareMaterial(Context context, String id, NetworkCallback done) {
        // Share type 1 opens the image-based dialog, whose share rows go through
        // prepareShareImages, and type 2 opens the card dialog, whose share rows go through
        // shareCard.
        NetworkManager.getInstance().get(ApiUrls.API_3_CIRCLE_MATERIALSHARE, ZoneShareEntity.class, (isSuccess, result) -> {
            done.onResponse(isSuccess, result);
            if (isSuccess) {
                ZoneShareEntity shareEntity = (ZoneShareEntity) result;
                if (shareEntity.getShareType() == 1) {
                    create(context, shareEntity).showShareDialogWithMore("material");
                } else if (shareEntity.getShareType() == 2) {
                    create(context, shareEntity).showShareDialog("material");
                }
            }
        }, new ParamPair("id", id));
    }

    // 保存图片和视频
    public void downloadShareMedia() {
        // A null entity makes the call do nothing; storage permissions must be granted before any
        // url is collected.
        if (shareEntity != null) {
            PermissionManager.requestPermissionsStrict(activity, new PermissionManager.PermissionListener() {
                @Override
                public void onGranted(String permission) {
                    // Images come first and the video url last, so three images and a video give
                    // four urls and progress runs up to 4/4.
                    List<String> urlList = new ArrayList<>();
                    if (shareEntity.getShareImages() != null) {
                        urlList.addAll(shareEntity.getShareImages());
                    }
                    if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                        urlList.add(shareEntity.getVideoUrl());
                    }

                    // With no images and no video the count is zero, and neither the download nor
                    // the dialog starts.
                    imageCount = urlList.size();
                    if (imageCount >= 1) {
                        // The download starts before the dialog exists; its messages go to the
                        // main-looper handler, which skips any that arrive while progressDialog is
                        // null or not showing.
                        saveImages(urlList);
                        showDownloadDialog();
                    }
                }

                @Override
                public void onDenied(String permission) {
                    showToast(context.getString(R.string.store_permissions));
                }

                @Override
                public void onNeverAskAgain(String permission) {
                    showToast(context.getString(R.string.store_permissions_tip));
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    //微信、朋友圈分享
    public void showShareDialog(String entryCode) {
        // 块样式分享弹框
        PermissionManager.requestPermissionsStrict(activity, new PermissionManager.PermissionListener() {
            @Override
            public void onGranted(String permission) {
                // Card-style dialog: both share rows go through shareCard with targets 0 and 1,
                // and the more row is hidden.
                Dialog dialog = new Dialog(context, R.style.BottomDialog);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_zone_share_bom, null);
                dialog.setContentView(dialogView);
                LinearLayout llWechat = (LinearLayout) dialogView.findViewById(R.id.ll_wechat);
                LinearLayout llZone = (LinearLayout) dialogView.findViewById(R.id.ll_zone);
                LinearLayout llSave = (LinearLayout) dialogView.findViewById(R.id.ll_save);
                LinearLayout llMore = (LinearLayout) dialogView.findViewById(R.id.ll_more);
                LinearLayout llVideo = (LinearLayout) dialogView.findViewById(R.id.ll_save_video);
                TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);

                // The video row shows only when a video url is present.
                llVideo.setVisibility(TextUtils.isEmpty(shareEntity.getVideoUrl()) ? View.GONE : View.VISIBLE);
                llSave.setVisibility(shareEntity.getShareImages() == null || shareEntity.getShareImages().size() <= 0 ? View.GONE : View.VISIBLE);
                llMore.setVisibility(View.GONE);

                tvCancel.setOnClickListener(v -> dialog.dismiss());
                llWechat.setOnClickListener(v -> {
                    shareCard(0);
                    dialog.dismiss();
                    // Both share rows record the same event name and from value, so tracking does
                    // not tell the two targets apart.
                    EventTracker.putSingleParam(context, "zone_share_wechat_click", "from", entryCode);
                });

                llZone.setOnClickListener(v -> {
                    shareCard(1);
                    dialog.dismiss();
                    EventTracker.putSingleParam(context, "zone_share_wechat_click", "from", entryCode);
                });

                llSave.setOnClickListener(v -> {
                    saveImages(shareEntity.getShareImages());
                    dialog.dismiss();
                });

                // Saving the video reuses saveImages with a one-item list; no progress dialog is
                // shown for it, only the activity's progress indicator.
                llVideo.setOnClickListener(v -> {
                    List<String> urlList = new ArrayList<>();
                    urlList.add(shareEntity.getVideoUrl());
                    saveImages(urlList);
                    dialog.dismiss();
                });

                // This runs after the row's visibility was set from the image list, so this dialog
                // never offers saving images.
                llSave.setVisibility(View.GONE);

                ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
                // The content is stretched to the full display width and docked at the bottom with
                // the dialog's window animation.
                layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
                dialogView.setLayoutParams(layoutParams);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                dialog.show();
            }

            @Override
            public void onDenied(String permission) {
                showToast(context.getString(R.string.store_permissions));
            }

            @Override
            public void onNeverAskAgain(String permission) {
                showToast(context.getString(R.string.store_permissions_tip));
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * 微信图片分享拦截
     */
    public void showShareDialogWithMore(String entryCode) {
        // 块样式分享弹框
        PermissionManager.requestPermissionsStrict(activity, new PermissionManager.PermissionListener() {
            @Override
            public void onGranted(String permission) {
                // Same layout as the card dialog, but every share row goes through
                // prepareShareImages, and the save and more rows are wired up.
                Dialog dialog = new Dialog(context, R.style.BottomDialog);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_zone_share_bom, null);
                dialog.setContentView(dialogView);
                LinearLayout llWechat = (LinearLayout) dialogView.findViewById(R.id.ll_wechat);
                LinearLayout llZone = (LinearLayout) dialogView.findViewById(R.id.ll_zone);
                LinearLayout llSave = (LinearLayout) dialogView.findViewById(R.id.ll_save);
                LinearLayout llMore = (LinearLayout) dialogView.findViewById(R.id.ll_more);
                LinearLayout llVideo = (LinearLayout) dialogView.findViewById(R.id.ll_save_video);
                TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);

                llVideo.setVisibility(TextUtils.isEmpty(shareEntity.getVideoUrl()) ? View.GONE : View.VISIBLE);
                llSave.setVisibility(shareEntity.getShareImages() == null || shareEntity.getShareImages().size() <= 0 ? View.GONE : View.VISIBLE);

                tvCancel.setOnClickListener(v -> dialog.dismiss());

                llWechat.setOnClickListener(v -> {
                    // In shareToTarget, target 1 maps to ShareImgUI and 2 maps to
                    // ShareToTimeLineUI; the more row uses 3, which opens the system chooser with
                    // no fixed component.
                    prepareShareImages(1);
                    dialog.dismiss();
                    EventTracker.putSingleParam(context, "zone_share_wechat_click", "from", entryCode);
                });

                llZone.setOnClickListener(v -> {
                    prepareShareImages(2);
                    dialog.dismiss();
                    EventTracker.putSingleParam(context, "zone_share_wechat_click", "from", entryCode);
                });

                llSave.setOnClickListener(v -> {
                    // The image list is passed without a null check because the row is hidden when
                    // the list is null or empty.
                    saveImages(shareEntity.getShareImages());
                    dialog.dismiss();
                });

                llVideo.setOnClickListener(v -> {
                    List<String> urlList = new ArrayList<>();
                    urlList.add(shareEntity.getVideoUrl());
                    saveImages(urlList);
                    dialog.dismiss();
                });

                llMore.setOnClickListener(v -> {
                    prepareShareImages(3);
                    dialog.dismiss();
                });

                ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
                layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
                dialogView.setLayoutParams(layoutParams);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                dialog.show();
            }

            @Override
            public void onDenied(String permission) {
                showToast(context.getString(R.string.store_permissions));
            }

            @Override
            public void onNeverAskAgain(String permission) {
                showToast(context.getString(R.string.store_permissions_tip));
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 显示下载弹框
     */
    private void showDownloadDialog() {
        // Builds the progress dialog that the handler advances; back presses and outside touches
        // cannot close it, so only the cancel text and the timer dismiss it.
        progressDialog = new Dialog(context, R.style.pop_style_01);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_download_progress, null);
        progressDialog.setContentView(dialogView);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        processText = (TextView) dialogView.findViewById(R.id.tv_process);
        percentageText = (TextView) dialogView.findViewById(R.id.tv_percentage);
        statusText = (TextView) dialogView.findViewById(R.id.tv_status);
        // Starts at 0 of imageCount; the handler later rewrites the count with a plain slash.
        processText.setText("0\t/\t" + imageCount);

        progressBar = (ProgressBar) dialogView.findViewById(R.id.progress_bar);
        // The bar runs from 0 to the url count, one step per reported url.
        progressBar.setMax(imageCount);


        statusText.setText("取消下载");
        progressDialog.show();
        // Cancelling only sets the flag and closes the dialog; a download already in progress
        // finishes, and the loop stops before the next url.
        statusText.setOnClickListener(v -> {
            downloadCancelled = true;
            progressDialog.dismiss();
            hideLoading();
        });

        Window dialogWindow = progressDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Target width is the screen width less the pixel size of 95dp.
            lp.width = ScreenUtils.getInstance(context).getScreenWidth() - ScreenUtils.getInstance(context).dpToPx(95);
            dialogWindow.setGravity(Gravity.CENTER);
        }
        // Cancelling the countdown on dismiss stops a running timer from ticking or dismissing
        // again after the user has closed the dialog.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissTimer != null) {
                    dismissTimer.cancel();
                    dismissTimer = null;
                }
            }
        });

    }

    /**
     * 分享卡片模式
     */
    private void shareCard(final int shareTarget) {
        // Without card data nothing happens.
        if (shareEntity.getCardShareEntity() != null) {
            String img = shareEntity.getCardShareEntity().getImg();
            final String title = shareEntity.getCardShareEntity().getTitle();
            final String url = shareEntity.getCardShareEntity().getUrl();
            final String desc = shareEntity.getCardShareEntity().getDesc();

            if (!TextUtils.isEmpty(img)) {
                // Fresco decodes the card image resized toward 150 by 150 as the link thumbnail;
                // FULL_FETCH lets it come from the network as well as from caches.
                final ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(img))
                        .setAutoRotateEnabled(true)
                        .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                        .setResizeOptions(new ResizeOptions(150, 150))
                        .build();
                final DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
                final String imgUrl = img;

                // The share text is copied only on this branch; the branch without an image shares
                // the link without copying it.
                copyShareText();
                // Success and failure both share the link, with or without the thumbnail, and
                // close the data source in finally to release the decoded image;
                // CallerThreadExecutor runs these callbacks on whatever thread delivers the
                // result.
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap s) {
                        try {
                            WechatShareUtils.shareWebpage(activity, shareTarget, title, desc, url, imgUrl, s, null);
                        } catch (Throwable th) {
                            AppLog.logException(th);
                        } finally {
                            dataSource.close();
                        }
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                        try {
                            WechatShareUtils.shareWebpage(activity, shareTarget, title, desc, url, imgUrl, null, null);
                        } catch (Throwable th) {
                            AppLog.logException(th);
                        } finally {
                            source.close();
                        }

                    }
                }, CallerThreadExecutor.getInstance());
            } else {
                // With no image url, the link is shared with no thumbnail bitmap.
                try {
                    WechatShareUtils.shareWebpage(activity, shareTarget, title, desc, url, img, null, null);
                } catch (Throwable th) {
                    AppLog.logException(th);
                }
            }
        }
    }

    /**
     * 准备好拟分享的图片
     *
     * @param shareTarget 分享的目标
     */
    private void prepareShareImages(int shareTarget) {

        // Clears the share directory on the calling thread before the background task saves this
        // batch's bitmaps.
        FileUtils.clearShareDirectory();

        RxTaskScheduler.runCommon(new CommonRxTask<ShareMediaBundle>() {

            @Override
            public void doInBackground() {
                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                ArrayList<Uri> uris = new ArrayList<>();
                Bitmap bitmap;

                File imageFile;

                // Each url is downloaded, kept as a bitmap for direct sharing, and saved to a file
                // for uri-based sharing.
                for (String imgUrl : shareEntity.getShareImages()) {
                    bitmap = BitmapUtils.loadNetworkBitmap(imgUrl, context.getApplicationContext());
                    bitmaps.add(bitmap);
                    imageFile = BitmapUtils.saveBitmapToDirectory(bitmap, "com.belrilin.share");
                    if (Build.VERSION.SDK_INT >= 24) {
                        try {
                            uris.add(Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), System.currentTimeMillis() + ".jpg", null)));
                        } catch (Exception e) {

                        }
                    } else {
                        uris.add(Uri.fromFile(imageFile));
                    }
                }

                // onPostExecute reads the bundle back through getValue and passes it to
                // shareToTarget.
                this.setValue(new ShareMediaBundle(bitmaps, uris));
            }

            @Override
            public void onPostExecute() {
                shareToTarget(shareTarget, getValue());
            }
        });
    }

    /**
     * 根据分享的目标分享
     *
     * @param shareMediaBundle 分享的资源
     */
    public void shareToTarget(int shareTarget, ShareMediaBundle shareMediaBundle) {
        // Target 0 and any unknown value share nothing.
        switch (shareTarget) {
            case 0:
                break;

            // 分享到微信
            case 1:
                // Passing true lets launchShareIntent try the direct image share before it falls
                // back to an explicit intent for this activity class.
                launchShareIntent(shareMediaBundle, "com.tencent.mm.ui.tools.ShareImgUI", true);
                break;

            // 分享到朋友圈
            case 2:
                launchShareIntent(shareMediaBundle, "com.tencent.mm.ui.tools.ShareToTimeLineUI", true);
                break;

            // 分享到更多
            case 3:
                // An empty class and false skip the component, so the system chooser lists the
                // apps that accept images.
                launchShareIntent(shareMediaBundle, "", false);
                break;
            default:
                break;
        }
    }

    private void launchShareIntent(ShareMediaBundle shareMediaBundle, String className, boolean isWeChat) {
        ArrayList<Bitmap> bitmaps = shareMediaBundle.getBitmaps();
        ArrayList<Uri> uris = shareMediaBundle.getUris();
        Intent intent = new Intent(Intent.ACTION_SEND);

        // The direct bitmap share is used only when the matching switch in the app's config equals
        // 1 and bitmaps exist; otherwise the intent is pinned to the class inside package
        // com.tencent.mm.
        if (isWeChat) {
            if (className.equals("com.tencent.mm.ui.tools.ShareImgUI")
                    && XsjApp.getInstance().getWxSwitchConf().getWxShare() == 1 && bitmaps != null) {  // 图片分享
                // The chat share takes exactly one image: with 1 bitmap it shares it, and with 0
                // or 2 or more it only shows a toast.
                if (bitmaps.size() == 1) {
                    WechatShareUtils.shareImage(bitmaps.get(0), 0);
                    copyShareText();
                } else {
                    showToast(context.getString(R.string.wx_share_imgs_toast));
                }
                return;
            } else if (className.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")
                    && XsjApp.getInstance().getWxSwitchConf().getWxZoneShare() == 1 && bitmaps != null) { // 朋友圈分享
                // The timeline share sends only the first bitmap; with none it returns without
                // sharing.
                if (bitmaps.size() > 0) {
                    WechatShareUtils.shareImage(bitmaps.get(0), 1);
                    copyShareText();
                }
                return;
            } else {
                intent.setComponent(new ComponentName("com.tencent.mm", className));
            }
        }

        // An empty uri list, for example when every MediaStore insert failed, ends here and
        // nothing is launched.
        if (uris.isEmpty()) {
            return;
        }
        copyShareText();
        intent.setType("image/*");
        // Two or more uris need ACTION_SEND_MULTIPLE with an ArrayList extra; a single uri goes as
        // one EXTRA_STREAM on ACTION_SEND.
        if (uris.size() > 1) {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        }
        // NEW_TASK is required when the context is not an activity; the grant flags let the
        // receiving app open the shared uris.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The intent is wrapped in a chooser with an empty title.
        context.startActivity(Intent.createChooser(intent, ""));

    }

    private void saveImages(final List<String> imageUrls) {
        // Shows the activity's progress indicator, which onPostExecute hides after the loop.
        showLoading();
        RxTaskScheduler.runCommon(new CommonRxTask<List<File>>() {
            @Override
            public void doInBackground() {
                final List<File> fileList = new ArrayList<>();
                File temp;
                for (int i = 0; i < imageUrls.size(); ++i) {
                    // Checked before each url, so a cancel ends the loop before the file list is
                    // stored.
                    if (downloadCancelled) {
                        return;
                    }
                    // Files go to com.belrilin.save under the external storage root; a null result
                    // means the download of that url failed, and it is skipped.
                    temp = FileUtils.downloadFile(imageUrls.get(i), Environment.getExternalStorageDirectory() + "/com.belrilin.save");
                    if (temp != null) {
                        fileList.add(temp);
                        // The scan broadcast lets the gallery index the saved file right away.
                        scanMediaFile(Uri.fromFile(temp));
                    }

                    // A message is sent for every url, failed ones included, and what holds the
                    // count done so far: the third url sends 3.
                    Message message = Message.obtain(handler);
                    message.what = i + 1;
                    message.sendToTarget();
                }
                this.setValue(fileList);
            }

            @Override
            public void onPostExecute() {
                hideLoading();
            }
        });
    }

    private void scanMediaFile(Uri uri) {
        // Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for one file uri so that the media store picks
        // the file up.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
    }


    private void showLoading() {
        if (activity != null) {
            activity.showProgress();
        }
    }


    private void hideLoading() {
        if (activity != null) {
            activity.hideProgress();
        }
    }

    private void showToast(String msg) {
        if (activity != null) {
            activity.showToast(msg);
        }
    }

    /**
     * Pairs the decoded bitmaps, used by the direct image share, with the uris, used by the
     * intent; both lists are filled in one loop, but they can differ in length.
     */
    class ShareMediaBundle {
        ArrayList<Bitmap> bitmaps;
        ArrayList<Uri> uris;

        public ShareMediaBundle(ArrayList<Bitmap> bitmaps, ArrayList<Uri> uris) {
            this.bitmaps = bitmaps;
            this.uris = uris;
        }

        public ArrayList<Bitmap> getBitmaps() {
            return bitmaps;
        }

        public void setBitmaps(ArrayList<Bitmap> bitmaps) {
            this.bitmaps = bitmaps;
        }

        public ArrayList<Uri> getUris() {
            return uris;
        }

        public void setUris(ArrayList<Uri> uris) {
            this.uris = uris;
        }
    }

    private class DownloadProgressHandler extends Handler {
        public DownloadProgressHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Progress is ignored when no download dialog is showing, as happens for saves started
            // from the share dialogs.
            if (progressDialog != null && progressDialog.isShowing()) {
                processText.setText(msg.what + "/" + imageCount);
                try {
                    // For 2 of 4 urls, the ratio 0.5 goes through UrlUtils.toRatio, is scaled by
                    // 100 and truncated by the int cast; any exception leaves the previous
                    // percentage on screen.
                    int percentage = (int) (UrlUtils.toRatio(msg.what / (double) imageCount) * 100);
                    percentageText.setText(String.format("%d%%", percentage));
                } catch (Exception e) {

                }

                // When the last url is reported, a 3000 ms timer ticking every 1000 ms shows the
                // remaining seconds and then dismisses the dialog when it finishes.
                if (msg.what == imageCount) {
                    // 图片下载完了
                    dismissTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (null != statusText)
                                statusText.setText(String.format(context.getString(R.string.download_over_format), millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    };
                    dismissTimer.start();
                    statusText.setText("下载完成");
                }
                progressBar.setProgress(msg.what);
            }
        }
    }


    /**
     * Puts the entity's share content on the clipboard; the share paths call it next to their
     * share calls.
     */
    private void copyShareText() {
        TradeUtils.copyToClipboard(context, shareEntity.getShareContent());
    }
}
