/*
 * Shows a swipeable set of share images fetched from the server, with the caption of the selected
 * page below them, and saves or sends the selected image. loadShareData fills two parallel lists,
 * imageUrls and shareDocs, and then setupViewPager builds the pager over them. The page listener
 * keeps currentPosition in step with the visible page. A button click passes a request code to
 * prepareAndShare, which downloads the bitmap at currentPosition in a background task. It hands
 * the bitmap to onShareResult, which either saves it to the gallery or writes a share file and
 * opens the send flow.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.ImageDoc;
import com.lorridor.bean.MiniBaseUrl;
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
import java.util.ArrayList;
import java.util.List;

/**
 * 分享好友页面
 */
public class ShareXsjActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_share_content)
    TextView tvShareContent;
    private String shareUrl;
    private String shareTitle;
    /**
     * Index of the selected pager page. The downloaded image and the copied caption are both taken
     * from this index, so it must stay within the bounds of imageUrls and shareDocs.
     */
    private int currentPosition = 0;
    /**
     * Filled together in loadShareData with one entry per server item, so index i of imageUrls and
     * index i of shareDocs belong to the same item.
     */
    private List<String> imageUrls;
    private List<String> shareDocs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTextTitle("分享好友");
        viewPager.setVisibility(View.VISIBLE);
        // Requests the data right away; the pager is set up only once a non-empty response
        // arrives.
        loadShareData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xsj_qrcode;
    }


    @Override
    protected void initReqAction() {
        loadShareData();
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    private void setupViewPager() {
        // Puts a 20 pixel gap between pages and keeps up to three pages on each side of the
        // current one attached.
        viewPager.setPageMargin(20);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Page count follows imageUrls, which loadShareData has already checked to be
                // non-empty before this adapter is created.
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's root view doubles as the key returned from instantiateItem, so this
                // is an identity check and destroyItem removes that same view.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View rootView = mInflater.inflate(R.layout.viewpager_pic_xsj, null);

                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.sdv_pic);
                FrescoUtils.loadImageInto(imageUrls.get(position), simpleDraweeView);

                container.addView(rootView);
                return rootView;
            }
        });

        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setCurrentItem(0);

        // Index 0 exists because loadShareData only calls this method after finding at least one
        // item.
        tvShareContent.setText(shareDocs.get(0));

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: with three items, swiping to the third page sets currentPosition to 2,
                // shows shareDocs[2] here, and makes a later save or share use imageUrls[2].
                currentPosition = position;
                tvShareContent.setText(shareDocs.get(currentPosition));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.more, R.id.ll_save, R.id.wechat, R.id.qq, R.id.wechat_quan})
    public void onClick(View view) {
        // Request codes: 1 saves to the gallery, 2 opens the general chooser, and 3, 4 and 5 each
        // aim at a fixed component of another app. With no loaded images, every button only shows
        // the failure toast.
        if ((imageUrls != null) && (imageUrls.size() >= 1)) {
            switch (view.getId()) {
                case R.id.more://更多
                    prepareAndShare(2);
                    break;
                case R.id.ll_save://保存图片
                    prepareAndShare(1);
                    break;
                case R.id.wechat://微信好友
                    prepareAndShare(3);
                    break;
                case R.id.qq://qq
                    prepareAndShare(5);
                    break;
                case R.id.wechat_quan:
                    prepareAndShare(4);
                    break;
                default:
                    break;
            }
        } else {
            showToast("获取二维码失败");
        }
    }


    /**
     * 清理缓存
     */
    private void clearShareCache() {
        // Directory at the external storage root that is deleted with all its contents before any
        // send.
        File file = new File(Environment.getExternalStorageDirectory(), "com.belrilin.share");
        if (file.exists()) {
            BitmapUtils.deleteRecursively(file);
        }
    }

    /**
     * 加载分享数据
     */
    private void loadShareData() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_2_USER_GETMINIAPPQRCODE, MiniBaseUrl.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean successFlg, Object data) {
                if (successFlg) {
                    hideNetErrorCover();
                    MiniBaseUrl miniBaseUrl = (MiniBaseUrl) data;
                    // A null response or an empty item list leaves imageUrls as it was, so clicks
                    // keep reaching the failure toast in onClick unless an earlier load succeeded.
                    if ((miniBaseUrl == null) || (miniBaseUrl.getUrls().size() <= 0)) {
                        showToast("获取二维码失败");
                    } else {
                        //分享图片地址
                        imageUrls = new ArrayList<>();
                        shareDocs = new ArrayList<>();
                        // Fresh lists are built on every successful load and replace any earlier
                        // ones before the pager adapter is recreated over them.
                        for (ImageDoc imageDoc : miniBaseUrl.getUrls()) {
                            imageUrls.add(imageDoc.getImg());
                            shareDocs.add(imageDoc.getDoc());
                        }
                        setupViewPager();
                    }
                } else {
                    // On failure, the error cover is shown and the callback's data object is shown
                    // as the toast text.
                    showNetErrorCover();
                    showToast(data.toString());
                }
                // Runs on every branch and closes the progress shown when the request started.
                hideProgress();
            }
        });
    }

    /**
     * 分享回调
     */
    private void onShareResult(int requestCode, Bitmap bitmap) {
        hideProgress();
        switch (requestCode) {
            case 1:
                // Request code 1 writes the bitmap into the qrcode directory and asks the media
                // scanner to index the file so it appears in the gallery.
                final Uri imageFileUri = Uri.fromFile(BitmapUtils.saveBitmapToDirectory(bitmap, "qrcode"));
                notifyMediaScanner(imageFileUri);
                showToast("图片保存成功");
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                // Codes 2 to 5 write a separate share file and hand its file Uri to the send
                // intent.
                Uri fileUri = Uri.fromFile(BitmapUtils.saveShareImage(bitmap, 1));
                shareToPlatform(fileUri, requestCode);
                break;
            default:
                break;
        }
        hideProgress();
    }

    /**
     * 通知相册刷新新图片
     */
    private void notifyMediaScanner(Uri imageFileUri) {
        final Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScannerIntent.setData(imageFileUri);
        sendBroadcast(mediaScannerIntent);
    }

    /**
     * 分享至各平台
     */
    private void shareToPlatform(Uri fileUri, int requestCode) {
        // The caption goes to the clipboard first, because the send intent carries only the image
        // stream and no text.
        copyDocToClipboard();
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Codes 3, 4 and 5 pin the intent to an explicit activity of another app. Code 2 sets no
        // component, so any app that accepts an image send can handle it.
        if (requestCode == 3) {
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        }

        if (requestCode == 4) {
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        }

        if (requestCode == 5) {
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        }
        intent.setType("image/*");

        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "推广二维码"));
    }

    /**
     * Sends the file to any app that accepts an image, without copying the caption or fixing a
     * target.
     */
    private void shareGeneric(Uri fileUri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");

        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "推广二维码"));
    }

    /**
     * 准备分享
     */
    private void prepareAndShare(final int requestCode) {
        showProgress();
        //分享前先清理缓存
        if (requestCode != 1) {
            clearShareCache();
        }
        CommonRxTask commonRxTask = new CommonRxTask<Object>() {

            @Override
            public void doInBackground() {
                // Reads currentPosition when the task runs, so the image is the one selected at
                // that moment.
                setValue(BitmapUtils.loadNetworkBitmap(imageUrls.get(currentPosition), getApplicationContext()));
            }

            @Override
            public void onPostExecute() {
                // A failed download only closes the progress, and no message is shown.
                if (getValue() != null) {
                    onShareResult(requestCode, (Bitmap) getValue());
                } else {
                    hideProgress();
                }
            }
        };
        RxTaskScheduler.runCommon(commonRxTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void copyDocToClipboard() {
        // Copies the caption of the selected page, so it matches the image being sent.
        TradeUtils.copyToClipboardWithMessage(this, shareDocs.get(currentPosition), "已复制文案到粘贴板");
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean getScrollToFinish() {
        return false;
    }
}
