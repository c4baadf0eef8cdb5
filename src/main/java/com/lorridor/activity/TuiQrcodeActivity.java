/*
 * Shows a pager of promotional QR images fetched from the server and saves or shares the one on
 * screen. fetchQrcodeUrls fills qrcodeUrls and only then builds the pager, and onPageSelected
 * keeps currentPage in step with the visible page. Each button passes a type code to saveOrShare,
 * which downloads the current image in the background and hands the bitmap to processBitmap. Type
 * 1 saves it and asks the media scanner to index it. Types 2 to 5 write a share image and open a
 * send chooser, aimed at a fixed component for 3, 4 and 5.
 */
package com.lorridor.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.BaseUrl;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.widget.ZoomOutPageTransformer;
import com.lorridor.utils.rxjava.CommonRxTask;
import com.lorridor.utils.rxjava.RxTaskScheduler;

import java.io.File;
import java.util.List;

public class TuiQrcodeActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.sdv_qrcode)
    SimpleDraweeView sdvQrcode;
    private String shareText;
    private String shareUrl;
    /**
     * Null until a fetch returns a non-empty list; onClick checks it before any save or share.
     */
    private List<String> qrcodeUrls;
    /**
     * Index into qrcodeUrls that saveOrShare uses to pick the image; it starts at 0 to match
     * setCurrentItem(0).
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTextTitle("APP推广");
        sdvQrcode.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        fetchQrcodeUrls();
    }

    @Override
    protected void initReqAction() {
        // Performs the same request as onCreate. Each successful response replaces qrcodeUrls and
        // installs a new adapter.
        fetchQrcodeUrls();
    }

    private void setupViewPager(){
        viewPager.setPageMargin(20);
        // Keeps up to three pages on each side of the current one instantiated.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return qrcodeUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page inflates a fresh layout and loads the URL at its position. destroyItem
                // removes that same view, which isViewFromObject matches by identity.
                View view = mInflater.inflate(R.layout.viewpager_pic,null);
                SimpleDraweeView sdvPic = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
                FrescoUtils.loadImage(sdvPic,qrcodeUrls.get(position));
                container.addView(view);
                return view;
            }
        });
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.more, R.id.qq, R.id.wechat, R.id.wechat_quan, R.id.ll_save})
    public void onClick(View v) {
        if (qrcodeUrls == null || qrcodeUrls.size() < 1){
            showToast("获取二维码失败");
            return;
        }
        // Maps buttons to type codes: more 2, wechat 3, wechat_quan 4, qq 5, ll_save 1.
        switch (v.getId()){
            case R.id.more:
                saveOrShare(2);
                break;
            case R.id.wechat:
                saveOrShare(3);
                break;
            case R.id.wechat_quan:
                saveOrShare(4);
                break;
            case R.id.qq:
                saveOrShare(5);
                break;
            case R.id.ll_save:
                saveOrShare(1);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the base class's scrollToFinishActivity instead of the default
        // handling.
        scrollToFinishActivity();
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qrcode;
    }

    private void clearShareCache() {
        // Deletes a fixed directory under external storage, if it exists, together with its
        // contents.
        File cacheDir = new File(Environment.getExternalStorageDirectory(), "com.belrilin.share");
        if (cacheDir.exists()) {
            BitmapUtils.deleteRecursively(cacheDir);
        }
    }

    private void fetchQrcodeUrls() {
        NetworkManager.getInstance().get(ApiUrls.API_1_USER_GETMULTIAPPQRCODE, BaseUrl.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object obj) {
                if (isSuccess){
                   hideNetErrorCover();
                    BaseUrl urls = (BaseUrl) obj;
                    // On a null body or empty list only a toast is shown; the pager is not built
                    // and qrcodeUrls keeps its earlier value.
                    if (urls == null || urls.getUrls().size() <= 0){
                        showToast("获取二维码失败");
                        return;
                    }
                    qrcodeUrls = urls.getUrls();
                    setupViewPager();
                }else {
                    showNetErrorCover();
                    showToast(obj.toString());
                }
            }
        });
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void processBitmap(int type, Bitmap result) {
        hideProgress();
        switch (type) {
            case 1:
                // The saved file is turned into a file Uri and broadcast to the media scanner so
                // it appears in galleries.
                File saveFile = BitmapUtils.saveBitmapToDirectory(result, "qrcode");
                Uri saveUri = Uri.fromFile(saveFile);
                scanMediaFile(saveUri);
                showToast("图片保存成功");
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                // Type 2 sets no component in shareToApp, so the chooser offers every app that
                // accepts the image.
                Uri shareUri = Uri.fromFile(BitmapUtils.saveShareImage(result, 1));
                shareToApp(shareUri, type);
                break;
        }
        hideProgress();
    }

    private void scanMediaFile(Uri uri) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(uri);
        sendBroadcast(scanIntent);
    }

    private void shareToApp(Uri imageUrl, int type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (type == 3)
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));//微信好友
        if (type == 4)
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));//朋友圈
        if (type == 5)
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));//QQ
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUrl);
        // NEW_TASK lets the share target start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "推广二维码"));
    }

    private void shareToChooser(Uri imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM,imageUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "推广二维码"));
    }
    private void saveOrShare(int type) {
        showProgress();
                // The cache is cleared only for share types, before the background task writes a
                // new share image.
                if (type != 1)
                    clearShareCache();//清理图片缓存目录
                RxTaskScheduler.runCommon(new CommonRxTask<Object>() {
                    @Override
                    public void doInBackground() {
                        // Runs in the background and uses currentPage as it is when the task runs.
                        Bitmap bitmap = BitmapUtils.loadNetworkBitmap(qrcodeUrls.get(currentPage), getApplicationContext());
                        setValue(bitmap);
                    }

                    @Override
                    public void onPostExecute() {
                        // A null bitmap only hides the progress indicator; no message is shown.
                        if (getValue() != null) {
                            processBitmap(type, (Bitmap) getValue());
                        } else {
                            hideProgress();
                        }
                    }
                });

    }

    @Override
    protected boolean getScrollToFinish() {
        return false;
    }
}
