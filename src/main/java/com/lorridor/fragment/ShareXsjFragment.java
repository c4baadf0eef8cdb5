/*
 * Shows a swipeable set of invitation images fetched from the server along with the user's
 * invitation code. The user can copy an image's text, copy the code, or share an image built by
 * the server. getNetInfo fills smallShareImgs and builds the pager adapter, and the pager's
 * listener keeps currentItem, which every copy and share action uses as the index into that list.
 * Sharing runs in order: storage permission, a request that stores the real image URL in
 * currentRealImage, a five-target dialog, a bitmap download in saveImage, then dealShare and
 * doShare. A static instance and a cached root view let this state survive re-display.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.app.entity.SingShareEntity;
import com.belrilin.modules.app.view.adapter.SingleShareAdapter;
import com.belrilin.modules.app.view.ui.SingleShareDialog;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.ImageDoc;
import com.lorridor.bean.InvitationShareImage;
import com.lorridor.bean.MiniBaseUrl;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.PermissionManager;
import com.lorridor.ui.widget.ZoomOutPageTransformer;
import com.lorridor.utils.WechatShareUtils;
import com.lorridor.utils.rxjava.CommonRxTask;
import com.lorridor.utils.rxjava.RxTaskScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareXsjFragment extends BaseFragment {
    private String url;
    private String newUrl;
    /**
     * Index of the selected pager page; it starts at 0 to match the first page shown after
     * setViewPager, and copyContent and the share request read it.
     */
    private int currentItem = 0;
    /**
     * Set by getInstance and cleared in onDestroy only while it still points at the instance being
     * destroyed, so an old instance cannot clear a newer one.
     */
    public static ShareXsjFragment fragment;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.my_invitation_code)
    TextView tvMyInvitationCode;
    /**
     * Null until the first successful fetch; each successful fetch with a non-empty list replaces
     * it with a fresh list.
     */
    private List<ImageDoc> smallShareImgs;
    /**
     * Image URL returned by the share request for the selected entry; saveImage does nothing while
     * it is empty.
     */
    private String currentRealImage;
    private LayoutInflater mInflater;
    /**
     * Root view kept across onCreateView calls, so inflating, binding and the first fetch happen
     * once per instance.
     */
    private View view;

    /**
     * Returns the same static instance until it is destroyed, so view, smallShareImgs and
     * currentItem carry over between displays; a later host gets a new instance.
     */
    public static ShareXsjFragment getInstance() {
        if (fragment == null) {
            fragment = new ShareXsjFragment();
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /**
         * 防止碎片 frgment 重复绘制
         */
        if (view == null) {
            mInflater = inflater;
            view = inflater.inflate(R.layout.fragment_share_xsj, container, false);
            ButterKnife.bind(this, view);
            initView();
        }
        // A view still attached to a container from an earlier display cannot be added to a new
        // one (the framework throws), so it is detached before being returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the instance held in the static field clears it; a newer instance already stored
        // there is left alone.
        if (fragment == this) {
            fragment = null;
        }
    }

    private void initView() {
        // Starts the first fetch. initReqAction runs the same fetch again, and each run rebuilds
        // the adapter.
        viewPager.setVisibility(View.VISIBLE);
        getNetInfo();
    }

    @Override
    protected void initReqAction() {
        getNetInfo();
    }

    private void setViewPager() {
        // 15-pixel gap between pages. The offscreen limit of 3 keeps up to three pages on each
        // side of the current one alive, so nearby images are not re-inflated and reloaded on
        // every swipe.
        viewPager.setPageMargin(15);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Same as size(); an empty list gives no pages.
                return smallShareImgs.size() > 0 ? smallShareImgs.size() : 0;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }


            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Inflated without a parent; addView below attaches it, destroyItem removes it,
                // and isViewFromObject works because the returned key is this same view.
                View view = mInflater.inflate(R.layout.viewpager_pic_xsj, null);
                final SimpleDraweeView picView = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
                // Posting delays the load until after layout, when the view has a real width and
                // height to request a resized image; before layout both are 0.
                picView.post(new Runnable() {
                    @Override
                    public void run() {
                        FrescoUtils.loadResized(picView, smallShareImgs.get(position).getImg(),
                                picView.getWidth(), picView.getHeight());
                    }
                });
                container.addView(view);
                return view;
            }
        });
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        //设置当前为第一页
        viewPager.setCurrentItem(0);
        // Replaces any earlier single listener, so rebuilding the adapter after a re-fetch does
        // not stack listeners.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_share_invitation_img, R.id.tv_copy_invitation_link, R.id.tv_copy_invitation_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_invitation_code:
                // Copies only when the invitation code text view is non-empty.
                copyInvitationCode();
                break;
            case R.id.tv_copy_invitation_link:
                // Copies the doc text of the selected entry, and only once the list has been
                // loaded.
                if (smallShareImgs != null && smallShareImgs.get(currentItem) != null) {
                    copyContent();
                }
                break;
            case R.id.tv_share_invitation_img:
                /**
                 * 生成分享的图片
                 */
                PermissionManager.requestPermissionsStrict(getActivity(), new PermissionManager.PermissionListener() {
                    @Override
                    public void onGranted(String permission) {
                        // Runs after storage permission is granted. Without a selected entry that
                        // has a non-empty id, nothing happens and no progress is shown.
                        if (smallShareImgs != null && smallShareImgs.get(currentItem) != null && !TextUtils.isEmpty(smallShareImgs.get(currentItem).getId())) {
                            showProgress();
                            String id = smallShareImgs.get(currentItem).getId();
                            // Asks the server for the share image of the selected entry's id; on
                            // success the image URL is stored and the target dialog opens.
                            NetworkManager.getInstance().get(ApiUrls.API_2_USER_GETQRSHAREIMAGE, InvitationShareImage.class, new NetworkCallback() {
                                @Override
                                public void onResponse(boolean success, Object data) {
                                    hideProgress();
                                    // The response can arrive after the fragment is detached;
                                    // progress is hidden either way, but no dialog or toast is
                                    // shown then.
                                    if (isAdded()) {
                                        if (success) {
                                            InvitationShareImage invitationShareImage = (InvitationShareImage) data;
                                            if (invitationShareImage != null) {
                                                currentRealImage = invitationShareImage.getImage();
                                                showShareDialog();
                                            }
                                        } else {
                                            // On failure the callback's data is shown as the error
                                            // message.
                                            showToast(data.toString());
                                        }
                                    }
                                }
                            }, new ParamPair("id", id));
                        }
                    }

                    @Override
                    public void onDenied(String permission) {
                        // Denied this time: explains why storage access is needed.
                        showToast(getString(R.string.store_permissions));
                    }

                    @Override
                    public void onNeverAskAgain(String permission) {
                        showToast(getString(R.string.store_permissions_text));
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
        }
    }

    private void delExistImg() {
        // Deletes the whole share directory tree if it exists, so only files written after this
        // call remain there.
        File file = new File(Environment.getExternalStorageDirectory(), "com.belrilin.share");
        if (file.exists()) {
            BitmapUtils.deleteRecursively(file);
        }
    }

    /**
     * 获取网络信息 URLS  邀请码
     */
    private void getNetInfo() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_2_USER_GETMINIAPPQRCODE, MiniBaseUrl.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object data) {
                // With no activity the callback does nothing, so progress stays as it was.
                if (getActivity() != null) {
                    if (success) {
                        hideNetErrorCover();
                        MiniBaseUrl miniBaseUrl = (MiniBaseUrl) data;
                        // An empty or missing URL list keeps the previous list and adapter and
                        // shows an error toast, but the invitation code below is still applied
                        // when present.
                        if (miniBaseUrl != null && miniBaseUrl.getUrls().size() > 0) {
                            smallShareImgs = new ArrayList<>();
                            // Copies into a new list rather than keeping the response's own list.
                            for (ImageDoc imageDoc : miniBaseUrl.getUrls()) {
                                smallShareImgs.add(imageDoc);
                            }
                            setViewPager();
                        } else {
                            showToast("获取二维码失败");
                        }
                        if (miniBaseUrl != null && !TextUtils.isEmpty(miniBaseUrl.getCode())) {
                            tvMyInvitationCode.setText(miniBaseUrl.getCode());
                        }
                    } else {
                        // A failed fetch shows the error cover and the message carried in data.
                        showNetErrorCover();
                        showToast(data.toString());
                    }
                    hideProgress();
                }
            }
        });
    }

    private void showShareDialog() {
        // Order here fixes the dialog positions that onItemClick maps to share types.
        List<SingShareEntity> singleShareEntityList = new ArrayList<>();
        singleShareEntityList.add(new SingShareEntity("微信好友", R.drawable.share_wechat_sheet));
        singleShareEntityList.add(new SingShareEntity("朋友圈", R.drawable.share_wechat_zone_sheet));
        singleShareEntityList.add(new SingShareEntity("QQ", R.drawable.share_qq_sheet));
        singleShareEntityList.add(new SingShareEntity("保存到手机", R.drawable.save_share_sheet));
        singleShareEntityList.add(new SingShareEntity("更多", R.drawable.share_sheet_more));
        final SingleShareDialog dialog = new SingleShareDialog(context, singleShareEntityList);
        dialog.setOneItemClickListener(new SingleShareAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position maps to share type: 0→3, 1→4, 2→5, 3→1 (save), 4→2 (more). For example,
                // tapping the fourth entry calls saveImage(1), which keeps the share directory,
                // and dealShare then saves the bitmap and broadcasts a media scan.
                switch (position) {
                    case 0:
                        saveImage(3);
                        break;
                    case 1:
                        saveImage(4);
                        break;
                    case 2:
                        saveImage(5);
                        break;
                    case 3:
                        saveImage(1);
                        break;
                    case 4:
                        saveImage(2);
                        break;
                }
                // The dialog closes after any tap, including positions outside the mapped five.
                dialog.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        dialog.show();
    }


    private void dealShare(int shareType, Bitmap bitmap) {
        hideProgress();
        // Type 1 saves to the device; types 2–5 fall through to one path that writes a share file
        // and sends it.
        switch (shareType) {
            case 1://保存到手机
                // The scan broadcast makes the saved file show up in gallery apps.
                updateMedia(Uri.fromFile(BitmapUtils.saveBitmapToDirectory(bitmap, "qrcode")));
                showToast("图片保存成功");
                break;
            case 5://QQ
            case 4://WX 朋友圈
            case 3://微信好友
            case 2://更多
                File file = BitmapUtils.saveShareImage(bitmap, 1);
                Uri uri = null;
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                file.getAbsolutePath(), System.currentTimeMillis() + ".jpg", null));
                    } catch (Exception exception) {
                        hideProgress();
                        showToast("分享失败");
                        return;
                    }
                } else {
                    uri = Uri.fromFile(file);
                }
                doShare(uri, shareType, bitmap);
                break;
        }
        hideProgress();
    }

    private void updateMedia(Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * 点击分享
     *
     * @param uri
     */
    private void doShare(Uri uri, int shareType, Bitmap bitmap) {

        // Every send path copies the selected entry's text to the clipboard first, so it can be
        // pasted alongside the image.
        copyContent();

        Intent intent = new Intent(Intent.ACTION_SEND);
        // For types 3 and 4, the app share config can switch to sending the bitmap through
        // WechatShareUtils (argument 0 for type 3, 1 for type 4), which skips the intent.
        // Otherwise the intent is pinned to a fixed activity of another app package.
        if (shareType == 3) {
            if (XsjApp.getInstance().getShareConfig().getWxShare() == 1 && bitmap != null) {
                WechatShareUtils.shareImage(bitmap, 0);
                return;
            }
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
        }
        if (shareType == 4) {
            if (XsjApp.getInstance().getShareConfig().getWxZoneShare() == 1 && bitmap != null) {
                WechatShareUtils.shareImage(bitmap, 1);
                return;
            }
            ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(cop);
        }
        if (shareType == 5) {
            ComponentName componentName = new ComponentName("com.tencent.mobileqq",
                    "com.tencent.mobileqq.activity.JumpActivity");
            intent.setComponent(componentName);
        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving activity run in a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Even a pinned intent is wrapped in a chooser, titled with the fixed label.
        startActivity(Intent.createChooser(intent, "推广二维码"));
    }

    /**
     * 加载图片至bitmap ，更多分享
     */
    private void saveImage(final int type) {
        // Without an image URL, no download starts and no progress is shown.
        if (!TextUtils.isEmpty(currentRealImage)) {
            showProgress();
            // Save-to-phone (type 1) keeps the share directory; every other type clears it first.
            if (type != 1) {
                delExistImg();
            }
            RxTaskScheduler.runCommon(new CommonRxTask<Object>() {
                @Override
                public void doInBackground() {
                    // The download runs in doInBackground, and its bitmap reaches onPostExecute
                    // through setValue and getValue.
                    setValue(BitmapUtils.loadNetworkBitmap(currentRealImage, context.getApplicationContext()));
                }

                @Override
                public void onPostExecute() {
                    // A failed download (null bitmap) only hides progress, with no message.
                    if (getValue() != null)
                        dealShare(type, (Bitmap) getValue());
                    else
                        hideProgress();
                }
            });

        }
    }

    private void copyContent() {
        // Uses currentItem as the list index, so the list must be loaded and the index in range.
        TradeUtils.copyToClipboardWithMessage(context, smallShareImgs.get(currentItem).getDoc(), getString(R.string.copy_text_success));
    }

    private void copyInvitationCode() {
        // Reads the code back from the text view, which stays empty until a fetch returns a
        // non-empty code.
        String content = tvMyInvitationCode.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            TradeUtils.copyToClipboardWithMessage(context, content, getString(R.string.copy_my_invitation_code_success));
        }
    }
}
