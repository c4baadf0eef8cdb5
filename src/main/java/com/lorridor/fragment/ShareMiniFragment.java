/*
 * Shows a share card fetched from the server, made of optional text and an image, and offers five
 * actions: launch a mini program, send the image to a WeChat chat or the timeline, save it, or
 * pass it to the system share chooser. loadData runs when the view is first built and again from
 * initReqAction. Its callback fills url, mMiniProgramAppId and mMiniProgramPath, and the click
 * handlers read those fields later. Save and the generic share go through saveImage, which
 * downloads the bitmap on a background task and hands it to dealShare. The WeChat buttons instead
 * decode the image through the Fresco pipeline and pass the bitmap to shareImageToWX.
 */
package com.lorridor.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrilin.utils.TradeUtils;
import com.velvovan.bean.ShareMiniResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.rxjava.CommonRxTask;
import com.lorridor.utils.rxjava.RxTaskScheduler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ShareMiniFragment extends BaseFragment
{

    /**
     * Holds the instance handed out by getInstance; onDestroy clears it only while it still points
     * at the instance being destroyed.
     */
    public static ShareMiniFragment fragment;

    @BindView(R.id.sdv)
    SimpleDraweeView sdv;

    @BindView(R.id.tv_share_content)
    TextView tvShareContent;

    /**
     * Assigned only from a non-empty response value, so a blank field in a later response keeps
     * the earlier id; it is null until the first successful load.
     */
    private String mMiniProgramAppId; // 小程序id

    /**
     * Stored already URL-decoded by setDataView; a blank value in a response leaves the previous
     * path in place.
     */
    private String mMiniProgramPath; // 小程序路径

    /**
     * One instance is kept until it is destroyed; a later host then gets a new instance with its own
     * inflated layout and loaded data.
     */
    public static ShareMiniFragment getInstance()
    {
        if (fragment == null)
        {
            fragment = new ShareMiniFragment();
        }
        return fragment;
    }

    /**
     * Kept across onCreateView calls, so inflation, view binding and the first loadData happen
     * once per instance.
     */
    private View mRootView;

    /**
     * Image URL from the last successful response and null before one arrives; shareImage does
     * nothing while it is empty, and saveImage receives it as is.
     */
    String url;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Only the first call inflates, binds and starts loading; later calls reuse the same view
        // tree.
        if (mRootView == null)
        {
            mRootView = inflater.inflate(R.layout.fragment_mini_share, container, false);
            ButterKnife.bind(this, mRootView);
            initView();
        }

        // The cached view can still be attached to the container from an earlier call, and Android
        // rejects adding a view that already has a parent, so it is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null)
        {
            parent.removeView(mRootView);
        }

        return mRootView;
    }

    private void initView()
    {
        loadData();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Without this check, destroying an older instance would wipe out a newer one that
        // getInstance has already handed out.
        if (fragment == this)
        {
            fragment = null;
        }
    }

    /**
     * Reached from the Fresco subscriber, whose callbacks run on the thread that delivers the
     * result, so the progress and toast updates are posted to the UI thread; nothing is shown once
     * the fragment is detached.
     */
    private void onShareImageFailed()
    {
        final Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() ->
        {
            hideProgress();
            showToast("分享失败");
        });
    }

    /**
     * Repeats the same request as the first view creation and refreshes the text, image and mini
     * program fields.
     */
    @Override
    protected void initReqAction()
    {
        loadData();
    }

    @OnClick({R.id.ll_mini_program, R.id.ll_wechat, R.id.ll_zone, R.id.ll_save, R.id.ll_more})
    public void onClick(View view)
    {
        // Scene 0 sends to a WeChat chat and scene 1 to the timeline. Save passes type 1 and the
        // generic share passes type 2, which are the codes dealShare switches on.
        switch (view.getId())
        {
            case R.id.ll_mini_program:
                jumpMiniProgram();
                break;
            case R.id.ll_wechat:
                shareImage(url, 0);
                break;
            case R.id.ll_zone:
                shareImage(url, 1);
                break;
            case R.id.ll_save:
                saveImage(1, url);
                break;
            case R.id.ll_more: //其他
                saveImage(2, url);
                break;
            default:
                break;
        }
    }

    private void jumpMiniProgram()
    {
        // Builds an API object from the fixed id string and sends a launch request with the id and
        // path from the last response; both are null if no response has supplied them.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mMiniProgramAppId;  // 填小程序原始id
        req.path = mMiniProgramPath;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // In the SDK's numbering, 0 selects the release build of the mini program.
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 图片保存
     */
    private void saveImage(final int type, final String imageUrl)
    {
        // The progress shown here is hidden either in the failure branch below or inside
        // dealShare.
        showProgress();

        // Share types clear the share directory before a new share copy is written, while a plain
        // save (type 1) leaves earlier files in place.
        if (type != 1)
        {
            delExistImg();
        }


        RxTaskScheduler.runCommon(new CommonRxTask<Object>()
        {
            @Override
            public void doInBackground()
            {
                // Runs off the UI thread; the value stored here is read in onPostExecute, and a
                // null bitmap counts as a failed download.
                setValue(BitmapUtils.loadNetworkBitmap(imageUrl, ShareMiniFragment.this.context.getApplicationContext()));
            }

            @Override
            public void onPostExecute()
            {
                if (getValue() != null)
                {
                    dealShare(type, (Bitmap) getValue());
                }
                else
                {
                    hideProgress();
                    showToast(type == 1 ? "图片保存失败" : "分享失败");
                }
            }
        });
    }

    /**
     * 删除存在的图片文件
     */
    private void delExistImg()
    {
        // Fixed directory directly under external storage, removed together with everything inside
        // it.
        File file = new File(Environment.getExternalStorageDirectory(), "com.belrilin.share");
        if (file.exists())
        {
            BitmapUtils.deleteRecursively(file);
        }
    }

    /**
     * 处理分享或图片保存
     */
    private void dealShare(int type, Bitmap bitmap)
    {
        // Progress is hidden at entry and again at exit, so each branch, including the early
        // return, leaves it cleared.
        hideProgress();
        switch (type)
        {
            case 1: //保存图片
                // Writes the bitmap into a directory named qrcode and broadcasts a media scan so
                // the file shows up in the gallery.
                updateMedia(Uri.fromFile(BitmapUtils.saveBitmapToDirectory(bitmap, "qrcode")));
                showToast("图片保存成功");
                break;
            case 2: //其他
            case 3: //微信
            case 4: //朋友圈
            case 5: //QQ
                File imgFile = BitmapUtils.saveShareImage(bitmap, 1);
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24)
                {
                    try
                    {
                        // The display name is the current time in milliseconds, e.g.
                        // 1234567890123.jpg. A null result from insertImage also lands in the
                        // catch, because Uri.parse rejects null.
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), imgFile.getAbsolutePath(), System.currentTimeMillis() + ".jpg", null));
                    }
                    catch (Exception e)
                    {
                        hideProgress();
                        showToast("分享失败");
                        return;
                    }
                }
                else
                {
                    uri = Uri.fromFile(imgFile);
                }
                // Types 2 to 5 all reach this call; only the component that doShare sets differs
                // between them.
                doShare(uri, type);
                break;
        }
        hideProgress();
    }

    /**
     * 广播更新保存图片
     */
    private void updateMedia(Uri imgUri)
    {
        // Asks the media scanner to index the saved file so gallery apps list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(imgUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * 分享图片
     */
    private void doShare(Uri uri, int type)
    {

        // Types 3, 4 and 5 pin the intent to a fixed activity in another package, and type 2
        // leaves it open to any app that accepts images.
        Intent intent = new Intent(Intent.ACTION_SEND);
        //微信朋友
        if (type == 3)
        {
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(componentName);
        }
        if (type == 4)
        {
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(componentName);
        }
        if (type == 5)
        {
            ComponentName cn = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent.setComponent(cn);
        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Needed when the intent is started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "推广二维码"));
    }

    /**
     * 加载
     */
    private void loadData()
    {
        // Progress is hidden in the callback for both outcomes; the callback returns early once
        // the fragment is detached, before it touches any view.
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ACTIVITY_SHAREHOMEPAGE, ShareMiniResp.class, new NetworkCallback()
        {
            @Override
            public void onResponse(boolean success, Object response)
            {
                if (getActivity() == null) return;
                if (success)
                {
                    hideNetErrorCover();
                    ShareMiniResp resp = (ShareMiniResp) response;
                    setDataView(resp);
                }
                else
                {
                    showNetErrorCover();
                    // On failure the response object's string form is shown directly as the toast
                    // text.
                    showToast(response.toString());
                }
                hideProgress();
            }
        });
    }

    /**
     * A null or empty URL does nothing and shows no progress. FULL_FETCH allows the request to go
     * to the network instead of being limited to cache.
     */
    private void shareImage(String url1, final int scene)
    {
        if (!TextUtils.isEmpty(url1))
        {
            showProgress();
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url1))
                    .setAutoRotateEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .build();
            // The data source stays open until one of the two callbacks below closes it.
            final DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, getContext());
            dataSource.subscribe(new BaseBitmapDataSubscriber()
            {
                @Override
                protected void onNewResultImpl(@Nullable Bitmap bitmap)
                {
                    // Fresco only guarantees the bitmap while onNewResultImpl runs, so it is
                    // handed to the WeChat object here synchronously; any Throwable is logged and
                    // reported through onShareImageFailed.
                    try
                    {
                        shareImageToWX(bitmap, scene);
                    }
                    catch (Throwable ex)
                    {
                        AppLog.logException(ex);
                        onShareImageFailed();
                    }
                    finally
                    {
                        // Closing releases the decoded image reference whether the share succeeded
                        // or threw.
                        dataSource.close();
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource)
                {
                    onShareImageFailed();
                    dataSource.close();
                }
            }, CallerThreadExecutor.getInstance());
        }
    }

    /**
     * Scene is 0 for a chat and 1 for the timeline, as passed from onClick; the request goes
     * through the app-wide API object rather than the one created in jumpMiniProgram.
     */
    private void shareImageToWX(Bitmap bitmap, int scene)
    {
        // 初始化 WXImageObject 和 WXMediaMessage 对象
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string labels this request so a reply can be matched to it; the current
        // millisecond value is used.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        // 调用api接口，发送数据到微信
        XsjApp.getInstance().getWxApi().sendReq(req);

        hideProgress();
    }

    /**
     * A null response leaves every view and field unchanged.
     */
    private void setDataView(ShareMiniResp resp)
    {
        if (resp != null)
        {

            if (!TextUtils.isEmpty(resp.getShareText()))
            {
                tvShareContent.setVisibility(View.VISIBLE);
                tvShareContent.setText(resp.getShareText());
                // A long press copies the shown text to the clipboard; returning true consumes the
                // event.
                tvShareContent.setOnLongClickListener(v ->
                {
                    TradeUtils.copyToClipboard(getActivity(), tvShareContent.getText().toString());
                    return true;
                });
            }
            else
            {
                tvShareContent.setVisibility(View.GONE);
            }

            // The same URL is displayed and kept for the share and save buttons.
            FrescoUtils.loadImage(sdv, resp.getUrl());
            url = resp.getUrl();

            if (!TextUtils.isEmpty(resp.getMiniProgramAppId()))
            {
                mMiniProgramAppId = resp.getMiniProgramAppId();
            }
            if (!TextUtils.isEmpty(resp.getMiniProgramPath()))
            {
                try
                {
                    // The path arrives percent-encoded, e.g. pages%2Findex%3Fid%3D5 becomes
                    // pages/index?id=5. UTF-8 is a charset every JVM must support, and if decoding
                    // throws anyway the previous path is kept.
                    mMiniProgramPath = URLDecoder.decode(resp.getMiniProgramPath(), "UTF-8");
                } catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

}
