/*
 * Shows a set of images in a horizontal pager and saves or shares the page the user is on.
 * getNetInfo runs on first view creation and from initReqAction; a non-empty result is stored in
 * urls and rebuilds the pager, whose listener keeps currentItem in step with the selected page.
 * Each button first requests storage permissions and, once granted, calls saveImage with a type
 * code from 1 to 5. saveImage downloads the current image in the background and hands it to
 * dealShare, which either saves it or writes a share copy for doShare. For the two WeChat types,
 * doShare sends the bitmap through WechatShareUtils when the app's switch config is 1 and
 * otherwise opens a fixed activity by intent.
 */
package com.lorridor.fragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.BaseUrl;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.PermissionManager;
import com.lorridor.ui.widget.ZoomOutPageTransformer;
import com.lorridor.utils.WechatShareUtils;
import com.lorridor.utils.rxjava.CommonRxTask;
import com.lorridor.utils.rxjava.RxTaskScheduler;

import java.io.File;
import java.util.List;

public class ShareNormalFragment extends BaseFragment
{
    /**
     * Instance handed out by getInstance; onDestroy clears it only while it still refers to the
     * instance being destroyed.
     */
    public static ShareNormalFragment fragment;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Cached root view, reused so inflation and the first request happen once per instance.
     */
    private View view;

    /**
     * Null until the first successful response and replaced on each later one; onClick refuses to
     * act while it is null or empty.
     */
    private List<String> urls;
    /**
     * Index of the selected page, starting at 0; saveImage reads it to choose which URL to
     * download.
     */
    private int currentItem = 0;
    /**
     * Captured on first inflation so the adapter can inflate pages after onCreateView has
     * returned.
     */
    private LayoutInflater mInflater;

    /**
     * One instance is kept until it is destroyed; a later host then gets a new instance with its own
     * view.
     */
    public static ShareNormalFragment getInstance()
    {
        if (null == fragment)
        {
            fragment = new ShareNormalFragment();
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Only the first call inflates, binds and starts the request.
        if (view == null) {
            mInflater = inflater;
            view = inflater.inflate(R.layout.fragment_share_normal, container, false);
            ButterKnife.bind(this, view);
            initView();
        }
        // Detaches the reused view from any previous parent, since a view can only have one
        // parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
        {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Prevents an older instance's destruction from clearing a newer instance that getInstance
        // has already returned.
        if (fragment == this)
        {
            fragment = null;
        }
    }

    private void initView()
    {
        viewPager.setVisibility(View.VISIBLE);
        getNetInfo();
    }

    @Override
    protected void initReqAction()
    {
        getNetInfo();
    }

    /**
     * Runs on each successful load and installs a fresh adapter that reads urls at call time.
     */
    private void setViewPager()
    {
        // 20 px separate the pages, and up to 3 pages on each side of the current one stay
        // instantiated, so with 5 images the middle page keeps all of them alive.
        viewPager.setPageMargin(20);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                // Never zero while in use, because getNetInfo installs the adapter only after
                // checking that the list is non-empty.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(final View view, final Object object)
            {
                // Each page's key object is its own view, so identity comparison is enough.
                return view == object;
            }

            @Override
            public void destroyItem(final ViewGroup container, final int position, final Object object)
            {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(final ViewGroup container, final int position)
            {
                // Inflated without a parent because the page is added to the container by hand
                // below.
                View view = mInflater.inflate(R.layout.viewpager_pic, null);
                final SimpleDraweeView imageView = ((SimpleDraweeView) view.findViewById(R.id.sdv_pic));
                // load after layout so the view size is known
                view.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The position captured here selects the URL, and the size is read only
                        // when the posted runnable runs.
                        FrescoUtils.loadResized(imageView, urls.get(position), imageView.getWidth(), imageView.getHeight());
                    }
                });
                container.addView(view);
                return view;
            }
        });
        // true draws pages in reverse order, which lets the transformer's scaled pages overlap
        // correctly.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(final int position)
            {
                // Keeps the index that saveImage uses to pick the image to download.
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(final int state)
            {

            }
        });
    }

    @OnClick({R.id.wechat, R.id.wechat_quan, R.id.qq, R.id.ll_save, R.id.more})
    public void onClick(final View clickedView)
    {
        // Stops the action before the list has loaded, or when a load returned nothing.
        if (urls == null || urls.size() < 1)
        {
            showToast("获取二维码失败");
            return;
        }
        // Write and read storage permissions are requested together. Only onGranted dispatches the
        // action, mapping the chat button to type 3, the timeline button to 4, R.id.qq to 5, save
        // to 1 and the generic share to 2.
        PermissionManager.requestPermissionsStrict(getActivity(), new PermissionManager.PermissionListener()
        {
            @Override
            public void onGranted(final String permission)
            {
                switch (clickedView.getId())
                {
                    case R.id.wechat: //微信
                        saveImage(3);
                        break;
                    case R.id.wechat_quan: //朋友圈
                        saveImage(4);
                        break;
                    case R.id.qq: //QQ
                        saveImage(5);
                        break;
                    case R.id.ll_save: //保存图片
                        saveImage(1);
                        break;
                    case R.id.more: //其他
                        saveImage(2);
                        break;
                }
            }

            @Override
            public void onDenied(final String permission)
            {
                showToast(getString(R.string.store_permissions));
            }

            @Override
            public void onNeverAskAgain(final String permission)
            {
                showToast(getString(R.string.store_permissions_text));
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 删除存在的图片文件
     */
    private void delExistImg()
    {
        // Removes the fixed share directory under external storage, including its contents.
        File file = new File(Environment.getExternalStorageDirectory(), "com.belrilin.share");
        if (file.exists())
        {
            BitmapUtils.deleteRecursively(file);
        }
    }

    /**
     * 获取分享图片
     */
    private void getNetInfo()
    {
        // No progress indicator is shown for this request. A successful response must contain at
        // least one URL before the pager is built.
        NetworkManager.getInstance().get(ApiUrls.API_1_USER_GETMULTIAPPQRCODE, BaseUrl.class, new NetworkCallback()
        {
            @Override
            public void onResponse(boolean success, Object response)
            {
                if (getActivity() == null) return;
                if (success)
                {
                    hideNetErrorCover();
                    BaseUrl url = (BaseUrl) response;
                    // An empty list counts as a failure even when the request itself succeeded,
                    // and the previous urls are kept.
                    if (url != null && url.getUrls().size() > 0)
                    {
                        urls = url.getUrls();
                        setViewPager();
                    }
                    else
                    {
                        showToast("获取二维码失败");
                    }
                }
                else
                {
                    showNetErrorCover();
                    showToast(response.toString());
                }
            }
        });
    }

    /**
     * 处理分享或图片保存
     */
    private void dealShare(int type, Bitmap bitmap)
    {
        // Progress is hidden at entry and exit, so the early return in the catch also leaves it
        // cleared.
        hideProgress();
        switch (type)
        {
            case 1: //保存图片
                // Saves into the qrcode directory and broadcasts a media scan so the image appears
                // in the gallery.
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
                // The bitmap is passed along so doShare can send it straight through the SDK
                // instead of by intent.
                doShare(uri, type, bitmap);
                break;
        }
        hideProgress();
    }

    /**
     * 广播更新保存图片
     */
    private void updateMedia(Uri imgUri)
    {
        // Asks the media scanner to index the saved file.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(imgUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * 分享图片
     */
    private void doShare(Uri uri, int type, Bitmap bitmap)
    {

        // For types 3 and 4 the config switch decides the path: a value of 1 with a bitmap present
        // sends through WechatShareUtils and returns, and any other value falls through to the
        // fixed-component intent.
        Intent intent = new Intent(Intent.ACTION_SEND);
        //微信朋友
        if (type == 3)
        {
            // Scene 0 sends to a chat; the content URI created in dealShare goes unused on this
            // path.
            if (XsjApp.getInstance().getWxSwitchConf().getWxShare() == 1 && bitmap != null)
            {
                WechatShareUtils.shareImage(bitmap, 0);
                return;
            }
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(componentName);
        }
        if (type == 4)
        {
            // Scene 1 posts to the timeline.
            if (XsjApp.getInstance().getWxSwitchConf().getWxZoneShare() == 1 && bitmap != null)
            {
                WechatShareUtils.shareImage(bitmap, 1);
                return;
            }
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
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser intent is started from the fragment with the new-task flag set on the inner
        // intent.
        startActivity(Intent.createChooser(intent, "推广二维码"));
    }

    /**
     * 图片保存
     */
    private void saveImage(final int type)
    {
        // Progress is hidden on both outcomes: in dealShare on success, or in the else branch
        // below.
        showProgress();

        if (type != 1)
        {
            delExistImg();
        }

        RxTaskScheduler.runCommon(new CommonRxTask<Object>()
        {
            @Override
            public void doInBackground()
            {
                // Reads urls and currentItem when the background task runs, so a page change made
                // after the tap is already reflected in which image is downloaded.
                setValue(BitmapUtils.loadNetworkBitmap(urls.get(currentItem), ShareNormalFragment.this.context.getApplicationContext()));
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
                    // A failed download shows a toast and does not call dealShare.
                    showToast("获取二维码失败");
                }
            }
        });
    }
}
