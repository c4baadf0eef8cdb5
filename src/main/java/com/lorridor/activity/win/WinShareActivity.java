/*
 * Shows a share image passed in as a ShareWInBean under the intent extra bundle_date. The user can
 * save it or send it to a WeChat chat or timeline. Each action downloads the image on a pool
 * thread and posts it to ShareHandler, where the message's what value (1 save, 2 chat, 3 timeline)
 * chooses the work done on the main thread. The handler holds the activity weakly, and onDestroy
 * drops its queued messages.
 */
package com.lorridor.activity.win;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.utils.TradeUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.ShareWInBean;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.threadpool.ThreadPoolManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.listener.OnWechatListener;

import java.io.File;
import java.lang.ref.WeakReference;

public class WinShareActivity extends BaseActivity implements OnWechatListener{

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.iv_win_result)
    ImageView ivWinResult;
    @BindView(R.id.iv_win_sub)
    ImageView ivWinSub;
    /**
     * Created at the end of onCreate on the main thread, so downloaded bitmaps are handled there.
     */
    private ShareHandler handler;

    private ShareWInBean shareInfo;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the extra, onCreate returns before views are bound or the handler is created;
        // the null checks in onDestroy cover this path.
        if (getIntent() == null || getIntent().getSerializableExtra("bundle_date") == null)
            return;

        unbinder = ButterKnife.bind(this);

        shareInfo = (ShareWInBean) getIntent().getSerializableExtra("bundle_date");
        FrescoUtils.loadImage(sdvImage, shareInfo.getImg());

        // Type 0 keeps the default result image and the sub image with the success title. Any
        // other type swaps in the coupon image and hides the sub image, and type 1 versus any
        // other value chooses between two titles.
        if(shareInfo.getType() != 0){
            ivWinResult.setImageResource(R.drawable.share_get_win_coupon);
            ivWinSub.setVisibility(View.GONE);

            if(shareInfo.getType() == 1){
                setTextTitle("无法0元抽大奖");
            }else {
                setTextTitle("分享");
            }

        }else {
            setTextTitle("0元抽大奖成功");
        }



        handler = new ShareHandler(this);
    }



    /**
     * Static, with a weak reference, so a pending download message does not keep a finished
     * activity reachable; messages that arrive after the activity is collected are ignored.
     */
    private static class ShareHandler extends Handler{

        WeakReference<WinShareActivity> activityRef;

        public ShareHandler(WinShareActivity shareActivity){
            activityRef = new WeakReference<>(shareActivity);
        }

        @Override
        public void handleMessage(Message msg) {

            WinShareActivity winShare = activityRef.get();
            if(winShare == null)
                return;

            winShare.hideProgress();

            // Runs before the switch, so the message text is copied for every action, even when
            // the download returned null.
            TradeUtils.copyToClipboardWithMessage(winShare, winShare.shareInfo.getMsg(), "省口令复制成功");

            Bitmap bitmap;
            switch (msg.what){
                case 1:
                    bitmap = (Bitmap) msg.obj;
                    // A failed download leaves nothing to save; for the chat cases the null check
                    // happens inside shareToWechat.
                    if (bitmap == null)
                        break;
                    // Saves into a directory named banner, then broadcasts a media scan so the
                    // file is indexed.
                    File file = BitmapUtils.saveBitmapToDirectory(bitmap, "banner");
                    winShare.notifyMediaScanner(Uri.fromFile(file));
                    winShare.showToast("图片保存成功");
                    break;
                case 2:
                    bitmap = (Bitmap) msg.obj;
                    winShare.shareToWechat(bitmap, 0);
                    break;
                case 3:
                    bitmap = (Bitmap) msg.obj;
                    winShare.shareToWechat(bitmap, 1);
                    break;
            }
            winShare.hideProgress();
        }
    }

    private void notifyMediaScanner(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        sendBroadcast(intent);
    }

    /**
     *
     * @param msg
     * 1 save
     * 2 wechat
     * 3 wechatZone
     */
    private void prepareShare(final int msg){
        showProgress();
        // Actions 2 and 3 first delete the share folder on external storage; saving leaves it in
        // place.
        if(msg != 1){
            clearShareCache();
        }

        // The download runs off the main thread. The result, possibly null, goes back through the
        // handler with what set to the action code.
        ThreadPoolManager.getInstance().getPrimaryPool().execute(new Runnable() {
            @Override
            public void run() {
                if (shareInfo != null) {
                    Message message = new Message();
                    Bitmap bitmap = BitmapUtils.downloadBitmap(shareInfo.getImg());
                    message.what = msg;
                    message.obj = bitmap;
                    handler.sendMessage(message);
                }
            }
        });
    }


    private void clearShareCache(){
        // Deletes the folder and all its contents at the external storage root, if it exists.
        File file = new File(Environment.getExternalStorageDirectory(), "com.belrilin.share");
        if(file.exists())
            BitmapUtils.deleteRecursively(file);
    }


    /**
     * Does nothing when the bitmap or the share data is missing. The image is sent with the bean's
     * title and message, and a bitmap made from it by Bitmap.createBitmap becomes the thumbnail
     * before the source is recycled. The activity registers as the app-wide WeChat listener before
     * sending, and the channel is logged as wechat or wechat_zone.
     */
    public void shareToWechat(Bitmap bitmap, int type){
        if (bitmap != null && shareInfo != null){
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage mediaMessage = new WXMediaMessage();
            mediaMessage.mediaObject = imageObject;
            mediaMessage.description = shareInfo.getMsg();
            mediaMessage.title = shareInfo.getTitle();
            Bitmap headImage = Bitmap.createBitmap(bitmap);
            mediaMessage.setThumbImage(headImage);
            bitmap.recycle();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = mediaMessage;
            // Type 0 goes to a chat session; any other value goes to the timeline.
            req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            XsjApp.getInstance().setWechatListener(this);
            XsjApp.getInstance().getWxApi().sendReq(req);
            EventTracker.putSingleParam(getBaseContext(), "share_win_click", "channel", (type == 0 ? "wechat" : "wechat_zone"));
        }
    }


    @Override
    protected void initReqAction() {

    }

    @OnClick({R.id.ll_wechat, R.id.tv_cancel, R.id.ll_zone, R.id.ll_save})
    public void onViewClicked(View view) {
        // Cancel closes the screen through scrollToFinishActivity; the other three views map to
        // action codes 2, 3 and 1 for prepareShare.
        switch (view.getId()) {
            case R.id.ll_wechat:
                prepareShare(2);
                break;
            case R.id.tv_cancel:
                scrollToFinishActivity();
                break;
            case R.id.ll_zone:
                prepareShare(3);
                break;
            case R.id.ll_save:
                prepareShare(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        // Dropping queued messages keeps a download already delivered to the queue from being
        // handled after destruction.
        if(handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.actvity_win_share;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected boolean topGray() {
        return true;
    }

    @Override
    public void callback(boolean success) {

    }

}
