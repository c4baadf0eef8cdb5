/*
 * Shows a product's share material (share text, a comment and a horizontal row of checkable
 * images) and lets the user copy the text or save or share the checked images. onCreate reads
 * request parameters from the intent extras and, when an api code other than 512 is given, calls
 * loadShareInfo. Its callback fills the text fields and imageUrls, then bindShareData builds the
 * image adapter. A share click runs onClick, then checkPermissionAndShare, then
 * shareSelectedImages, which may first fetch a fresh cover through fetchShareImage.
 * prepareAndShare then downloads bitmaps off the main thread, and shareBitmaps writes them to
 * files and either scans them into the gallery or hands them to sendShareIntent. The fields
 * selectedImages, previewImages, latestShareImage and allImagesChecked carry state between these
 * steps.
 */
package com.lorridor.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrilin.utils.TradeUtils;
import com.velvovan.activity.VelvovanBaseActivity;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.CheckImageAdapter;
import com.lorridor.bean.CouponDetailInfo;
import com.lorridor.bean.ImageCheckBean;
import com.lorridor.bean.ShareInfo;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.PermissionManager;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.listener.SoftKeyBoardListener;
import com.lorridor.ui.widget.ScrollEditText;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.WechatShareUtils;
import com.lorridor.utils.rxjava.CommonRxTask;
import com.lorridor.utils.rxjava.RxTaskScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareSqbActivity extends VelvovanBaseActivity {
    private String itemId;
    private String activityId;
    private String goodsId;
    private String source;
    /**
     * Request code passed to NetworkManager.get by both requests; while it stays at the default
     * 512, onCreate starts no load.
     */
    private int api = 512;
    @BindView(R.id.rcl_select_pic)
    RecyclerView recyclerView;
    @BindView(R.id.tv_share_content)
    ScrollEditText tvContent;
    @BindView(R.id.tv_share_comment)
    ScrollEditText tvComment;
    @BindView(R.id.ll_tip_join)
    LinearLayout llTipJoin;
    @BindView(R.id.iv_tip_close)
    ImageView ivTipClose;
    @BindView(R.id.tv_join_money)
    TextView tvJoinMoney;
    @BindView(R.id.tv_jump_join)
    TextView tvJumpJoin;
    @BindView(R.id.view_empty)
    View emptyView;
    @BindView(R.id.ll_share_more)
    LinearLayout llShareMore;
    @BindView(R.id.ck_fee)
    CheckBox ckFee;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_share_select_image_num)
    TextView tvShareSelectImageNum;
    private String shareContent;
    private String comment;
    private String commentFee;
    private String predict;
    private String shareTitle;
    /**
     * Candidate image URLs, with newShareImage at index 0 when present; null until a load delivers
     * a shareInfo, and updateSelectedCount calls isEmpty on it, so bindShareData must run first.
     */
    List<String> imageUrls;
    private String isPromoteItem;
    private String positionId;
    /**
     * Number of times the join tip has been closed, read from the "join_agent_tip_share"
     * preference; the close handler stores this value plus one.
     */
    private int joinTipCount;
    private String newShareImage;
    private String shopId;
    private String pddSourceId;
    private String pddSearchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTextTitle("分享商品");
        if (getIntent() != null && getIntent().getExtras() != null) {
            itemId = getIntent().getStringExtra("itemId");
            activityId = getIntent().getStringExtra("activityId");
            goodsId = getIntent().getStringExtra("goodsId");
            api = getIntent().getIntExtra("api", 512);
            source = getIntent().getStringExtra("source");
            shopId = getIntent().getStringExtra("shopId");
            pddSourceId = getIntent().getStringExtra("pddSourceId");
            positionId = getIntent().getStringExtra("positionId");
            isPromoteItem = getIntent().getStringExtra("isPromoteItem");
            pddSearchId = getIntent().getStringExtra("bundle_pdd_search_id");
            // Codes below ApiUrls.CODE_RANGE_BOUNDARY also hide the comment section; the load
            // itself runs for any code other than 512.
            if (api != 512) {
                if (api < ApiUrls.CODE_RANGE_BOUNDARY) {
                    llComment.setVisibility(View.GONE);
                }
                loadShareInfo();
            }
        }
        // The share bar is hidden while the soft keyboard is up and shown again when it goes down;
        // the mIsDestroy checks keep late callbacks from touching views after destroy.
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                if (!mIsDestroy)
                    llShareMore.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden(int height) {
                if (!mIsDestroy)
                    llShareMore.setVisibility(View.VISIBLE);
            }
        });
        // Toggling the fee box replaces the comment text with commentFee or comment, discarding
        // whatever the user typed into tvComment.
        ckFee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    tvComment.setText(commentFee);
                else
                    tvComment.setText(comment);
            }
        });
    }

    /**
     * Hook from VelvovanBaseActivity that reruns the same share-info request.
     */
    @Override
    protected void initReqAction() {
        loadShareInfo();
    }

    /**
     * Sends the share-info GET with isNoShareImage set to "1", which fetchShareImage omits.
     * Results that arrive after destroy are ignored entirely, including hideProgress.
     */
    private void loadShareInfo() {
        showProgress();
        NetworkManager.getInstance().get(api, CouponDetailInfo.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object data) {
                if (!mIsDestroy) {
                    if (isSuccess) {
                        hideNetErrorCover();
                        ShareInfo shareInfo = ((CouponDetailInfo) data).getShareInfo();
                        if (shareInfo != null) {
                            shareContent = shareInfo.getShareContent();
                            comment = shareInfo.getComment();
                            commentFee = shareInfo.getCommentFee();
                            shareTitle = shareInfo.getShareTitle();
                            imageUrls = shareInfo.getShareImage();
                            newShareImage=shareInfo.getNewShareImage();
                            predict = shareInfo.getPredict();

                            // A null list is replaced so that the add below and the later size and
                            // isEmpty calls work.
                            if (imageUrls==null){
                                imageUrls = new ArrayList<>();
                            }
                            // The new share image goes first, so it becomes the cover: the only
                            // item checked by default and the one fetchShareImage later replaces.
                            if (!TextUtils.isEmpty(newShareImage)){
                                imageUrls.add(0,newShareImage);
                            }
                            // previewImages refers to the same list object as imageUrls, so a
                            // later set(0, ...) on previewImages changes imageUrls too.
                            previewImages=imageUrls;
                            bindShareData();
                        }
                    } else {
                        showNetErrorCover();
                        // On failure the callback's data is shown as the error text through
                        // toString.
                        showToast(data.toString());
                    }
                    hideProgress();
                }
            }
        }, new ParamPair("itemId", itemId),
                new ParamPair("activityId", activityId),
                new ParamPair("goodsId", goodsId),
                new ParamPair("source", source),
                new ParamPair("isPromoteItem", isPromoteItem),
                new ParamPair("isNoShareImage", "1"),
                new ParamPair("positionId", positionId),
                new ParamPair("pddSearchId", pddSearchId),
                new ParamPair("pddSourceId", pddSourceId),
                new ParamPair("shopId", shopId));
    }

    // 通知相册更新（发送广播）
    private void scanMediaFile(Uri contentUri) {
        // The media scanner broadcast lets the gallery pick up the saved file.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Deletes the whole com.belrilin.share directory on external storage, if it exists.
     */
    private void clearShareCache() {
        File imageDir = new File(Environment.getExternalStorageDirectory(), "com.belrilin.share");
        if (imageDir.exists()) {
            BitmapUtils.deleteRecursively(imageDir);
        }
    }

    /**
     * 分享或者保存文件到本地
     *
     * @param shareType 0: 保存文件；1：分享微信好友，2：分享微信朋友圈，3：分享其他应用；
     * @param bitmaps   需要分享或者保存的图片对应的bitmap
     */
    private void shareBitmaps(int shareType, List<Bitmap> bitmaps) {
        // Type 0 saves every bitmap to "com.belrilin.save" and scans it, then returns without
        // building URIs. The other types save to "com.belrilin.share", which clearShareCache
        // empties on the next click.
        ArrayList<Uri> uris = new ArrayList<>();
        int order = 1;
        // 保存图片
        if (shareType == 0) {
            for (Bitmap bitmap : bitmaps) {
                File file = BitmapUtils.saveBitmapToDirectory(bitmap, "com.belrilin.save");
                scanMediaFile(Uri.fromFile(file));
            }
            hideProgress();
            showToast("图片已保存到相册");
            return;
        }
        for (Bitmap bitmap : bitmaps) {
            File file = BitmapUtils.saveBitmapToDirectory(bitmap, "com.belrilin.share");
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), System.currentTimeMillis() + ".jpg", null);
                    uri = Uri.parse(path);
                } catch (Exception e) {
                    hideProgress();
                    showToast("分享失败");
                    return;
                }
            } else {
                uri = Uri.fromFile(file);
            }
            uris.add(uri);
            order++;
        }
        hideProgress();
        // A shareType other than 1 to 3 gets no intent, only the hidden progress.
        switch (shareType) {
            case 1:
                sendShareIntent(uris, bitmaps,"com.tencent.mm.ui.tools.ShareImgUI", true);
                break;
            case 2:
                sendShareIntent(uris, bitmaps, "com.tencent.mm.ui.tools.ShareToTimeLineUI", true);
                break;
            case 3:
                sendShareIntent(uris, bitmaps,"", false);
                break;
        }
    }

    /**
     * Returns the URLs of checked beans in adapter order; a null list gives an empty result.
     */
    private List<String> getCheckedImageUrls(List<ImageCheckBean> imageBeans) {
        List<String> checkedImageUrls = new ArrayList<>();
        if (imageBeans != null) {
            for (ImageCheckBean imageBean : imageBeans) {
                if (imageBean.isCheck()) {
                    checkedImageUrls.add(imageBean.getImageUrl());
                }
            }
        }
        return checkedImageUrls;
    }

    LinearLayoutManager layoutManager;
    CheckImageAdapter imageAdapter;
    List<String> selectedImages;
    List<String> previewImages;

    private void bindShareData() {
        emptyView.setVisibility(View.GONE);
        llShareMore.setVisibility(View.VISIBLE);
        // Example: a non-agent user whose tip has been closed twice (count 2 < 3), with predict
        // "5" and init not completed, sees the tip with 5 formatted into R.string.save_money.
        joinTipCount = PrefsUtils.getInt("join_agent_tip_share", 0);
        // The join tip needs all of these: a lorridor user who isn't an agent, a non-empty
        // predict, fewer than 3 closes, and isInitCompleted false.
        if (XsjApp.getInstance().isLorridorUser() && !XsjApp.getInstance().isAgent() && joinTipCount < 3 && !TextUtils.isEmpty(predict) && !XsjApp.getInstance().isInitCompleted()) {
            llTipJoin.setVisibility(View.VISIBLE);
            tvJoinMoney.setText(String.format(getString(R.string.save_money), predict));
        } else {
            llTipJoin.setVisibility(View.GONE);
        }
        // Only the first bean is created checked (i == 0 below), so the initial count is 1
        // whenever any image exists.
        updateSelectedCount(imageUrls.isEmpty() ? 0 : 1);
        tvContent.setText(shareContent);
        tvComment.setText(comment);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        List<ImageCheckBean> imageBeans = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            imageBeans.add(new ImageCheckBean(imageUrls.get(i), i == 0));
        }
        imageAdapter = new CheckImageAdapter(this, imageBeans);
        // selectedImages starts as just the cover URL.
        selectedImages = getCheckedImageUrls(imageAdapter.getImages());
        imageAdapter.setListener(new CheckImageAdapter.SetCheckListener() {
            @Override
            public void onImagesChanged(List<ImageCheckBean> images) {
                // Each check change replaces selectedImages with a fresh list of the checked URLs.
                selectedImages = new ArrayList<>();
                selectedImages = getCheckedImageUrls(images);
                updateSelectedCount(selectedImages.size());
            }

            @Override
            public void onImageClick(int position) {
                if (imageUrls != null && imageUrls.size() >= 1) {
                    // The cover preview is loaded lazily: without latestShareImage,
                    // fetchShareImage(false, 0) fetches it and opens the gallery when the callback
                    // runs.
                    if (position == 0) {
                        if (TextUtils.isEmpty(latestShareImage))
                            fetchShareImage(false, position);
                        else {
                            previewImages.set(0, latestShareImage);
                            UIHelper.openGalleryGroup(ShareSqbActivity.this, position, previewImages, recyclerView);
                        }
                    } else
                        UIHelper.openGalleryGroup(ShareSqbActivity.this, position, previewImages, recyclerView);
                }
            }

            @Override
            public void onCoverCheckChanged(boolean isChecked) {
                // allImagesChecked follows the cover's check state; shareSelectedImages uses it to
                // decide whether index 0 gets the fresh cover.
                allImagesChecked = isChecked;
            }
        });
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_wechat, R.id.ll_save, R.id.ll_zone, R.id.ll_more, R.id.iv_tip_close, R.id.tv_jump_join, R.id.tv_select_all_image,R.id.tv_copy_share_content,R.id.tv_copy_share_comment})
    public void onClick(View view) {
        // The share cache directory is deleted on every bound click, including the copy and tip
        // buttons, before the click is dispatched.
        clearShareCache();
        switch (view.getId()) {
            case R.id.ll_wechat:
                // When getWxShare is 1, a multi-image selection is refused here before any
                // download; sendShareIntent applies the same limit to the bitmaps.
                if (XsjApp.getInstance().getWxSwitchConf().getWxShare() == 1 && selectedImages != null && selectedImages.size() > 1) {
                    showToast(getString(R.string.wx_share_imgs_toast));
                    return;
                }
                checkPermissionAndShare(1);
                break;

            case R.id.ll_save:
                checkPermissionAndShare(0);
                break;

            case R.id.ll_zone:
                if (XsjApp.getInstance().getWxSwitchConf().getWxZoneShare() == 1 && selectedImages != null && selectedImages.size() > 1) {
                    showToast(getString(R.string.wx_share_imgs_toast));
                    return;
                }
                checkPermissionAndShare(2);
                break;

            case R.id.ll_more:
                checkPermissionAndShare(3);
                break;
            case R.id.iv_tip_close:
                llTipJoin.setVisibility(View.GONE);
                // Each close adds one to the stored count, so from the third close on the tip
                // stays hidden. setInitCompleted(true) also fails the isInitCompleted check in
                // bindShareData.
                PrefsUtils.putInt("join_agent_tip_share", joinTipCount + 1);
                XsjApp.getInstance().setInitCompleted(true);
                break;

            case R.id.tv_jump_join:
                UIHelper.routeAny(getBaseContext(), "xsj://sqb_income");
                break;

            case R.id.tv_select_all_image:
                // Checks every bean, redraws, and recomputes the selection and the count from the
                // adapter.
                if (imageUrls != null && !imageUrls.isEmpty() && imageAdapter.getImages() != null && imageAdapter.getImages().size() > 0) {
                    for (ImageCheckBean imageCheckBean : imageAdapter.getImages()) {
                        imageCheckBean.setCheck(true);
                    }
                    imageAdapter.notifyDataSetChanged();
                    selectedImages = getCheckedImageUrls(imageAdapter.getImages());
                    updateSelectedCount(selectedImages.size());
                }
                break;
            case R.id.tv_copy_share_content:
                copyShareContent();
                break;
            case R.id.tv_copy_share_comment:
                copyContents(tvComment.getText().toString());
                break;
        }
    }

    /**
     * With write storage already granted, the share runs at once. Otherwise write and read are
     * requested, and the share runs only from onGranted; denial shows one of two toasts.
     */
    private void checkPermissionAndShare(int type) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            shareSelectedImages(type);
        } else
            PermissionManager.requestPermissionsStrict(this, new PermissionManager.PermissionListener() {
                        @Override
                        public void onGranted(String permission) {
                            shareSelectedImages(type);
                        }

                        @Override
                        public void onDenied(String permission) {
                            showToast(getString(R.string.store_permissions));
                        }

                        @Override
                        public void onNeverAskAgain(String permission) {
                            showToast(getString(R.string.store_permissions_text));
                        }
                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    private void copyShareContent(){
        TradeUtils.copyToClipboardWithMessage(this, tvContent.getText().toString(), "已复制文案到粘贴板");
    }

        /**
         * Starts true because the cover is checked by default; only onCoverCheckChanged changes
         * it.
         */
        boolean allImagesChecked = true;
        /**
         * Cover URL from the last successful fetchShareImage; once set, it is reused instead of
         * being fetched again.
         */
        private String latestShareImage;
        /**
         * Blocks overlapping cover fetches; it is cleared only in the callback, and only when the
         * activity is not destroyed.
         */
        private boolean isRequestingShareImage;

    /**
     * type is the share type when firstCover is true, and the gallery position when it is false.
     * This request omits isNoShareImage, positionId and the pdd parameters that loadShareInfo
     * sends.
     */
    private void fetchShareImage(boolean firstCover, int type) {
        if (!isRequestingShareImage) {
            isRequestingShareImage = true;
            showLoading();
            NetworkManager.getInstance().get(api, CouponDetailInfo.class, ( isSuccess, data) -> {
                if (!mIsDestroy) {
                    if (isSuccess) {
                        CouponDetailInfo info = (CouponDetailInfo) data;
                        if (info.getShareInfo() != null && !TextUtils.isEmpty(info.getShareInfo().getNewShareImage())) {
                            latestShareImage = info.getShareInfo().getNewShareImage();
                            // On the share path, index 0 of the selection becomes the fresh cover
                            // before sharing; on the preview path, the gallery opens with it.
                            if (firstCover) {
                                selectedImages.set(0, latestShareImage);
                                prepareAndShare(type);
                            } else {
                                previewImages.set(0, latestShareImage);
                                UIHelper.openGalleryGroup(ShareSqbActivity.this, type, previewImages, recyclerView);
                            }
                        } else if (firstCover) {
                            showToast("分享失败");
                        }
                    } else {
                        showToast(data.toString());
                    }
                    isRequestingShareImage = false;
                    hideProgress();
                }
            }, new ParamPair("itemId", itemId),
                    new ParamPair("activityId", activityId),
                    new ParamPair("goodsId", goodsId),
                    new ParamPair("source", source),
                    new ParamPair("isPromoteItem", isPromoteItem),
                    new ParamPair("shopId", shopId));
        }
    }

    /**
     * An empty selection only shows a toast. With the cover checked, index 0 becomes
     * latestShareImage, which is fetched first if it is missing. Without the cover checked, a
     * latestShareImage left at index 0 by an earlier share is removed before the rest are shared.
     */
    private void shareSelectedImages(int userKey) {
        if (selectedImages == null || selectedImages.size() < 1) {
            showToast("请选择图片");
        } else {
            if (allImagesChecked) {
                if (TextUtils.isEmpty(latestShareImage)) {
                    fetchShareImage(true, userKey);
                } else {
                    selectedImages.set(0, latestShareImage);
                    prepareAndShare(userKey);
                }
            } else {
                if (!TextUtils.isEmpty(latestShareImage)&&latestShareImage.equals(selectedImages.get(0)))
                    selectedImages.remove(0);
                prepareAndShare(userKey);
            }
        }
    }

    /**
     * doInBackground downloads the selected URLs one after another in selection order.
     * onPostExecute passes the list, in the same order, to shareBitmaps.
     */
    private void prepareAndShare(int type) {
        showProgress();
        RxTaskScheduler.runCommon(new CommonRxTask<List<Bitmap>>() {
            @Override
            public void doInBackground() {
                List<Bitmap> bitmaps = new ArrayList<>();
                for (String imageUrl : selectedImages) {
                    Bitmap bitmap = BitmapUtils.loadNetworkBitmap(imageUrl, getApplicationContext());
                    bitmaps.add(bitmap);
                }
                setValue(bitmaps);
            }

            @Override
            public void onPostExecute() {
                shareBitmaps(type, getValue());
            }
        });
    }

    private void sendShareIntent(ArrayList<Uri> uri, List<Bitmap> bitmaps,String nameSpace, boolean isSendToWX) {
        String companyName = "com.tencent.mm";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (isSendToWX) {
            // For the friend target with getWxShare equal to 1, a single bitmap goes through
            // WechatShareUtils.shareImage with scene 0 and the text is copied, with no intent. Two
            // or more bitmaps are refused. The timeline branch does the same with scene 1.
            if (nameSpace.equals("com.tencent.mm.ui.tools.ShareImgUI") && XsjApp.getInstance().getWxSwitchConf().getWxShare() == 1&&bitmaps!=null) {
                if (bitmaps.size()==1) {
                    WechatShareUtils.shareImage(bitmaps.get(0),0);
                    copyShareContent();
                    return;
                }
                else {
                    showToast(getString(R.string.wx_share_imgs_toast));
                    return;
                }
            }
            else if (nameSpace.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI") && XsjApp.getInstance().getWxSwitchConf().getWxZoneShare() == 1&&bitmaps!=null) {
                if (bitmaps.size()==1) {
                    WechatShareUtils.shareImage(bitmaps.get(0),1);
                    copyShareContent();
                    return;
                }
                else {
                    showToast(getString(R.string.wx_share_imgs_toast));
                    return;
                }
            }
            else {
                // Without the switch, the intent is sent straight to the named activity inside the
                // companyName package. Type 3 passes an empty name and false, so it reaches the
                // plain chooser instead.
                shareIntent.setComponent(new ComponentName(companyName, nameSpace));
            }
        }
        // The share text goes to the clipboard on every path that ends in a share.
        copyShareContent();
        shareIntent.setType("image/*");
        // Several URIs need ACTION_SEND_MULTIPLE with a list extra; a single URI goes in
        // EXTRA_STREAM on the plain ACTION_SEND.
        if (uri.size() > 1) {
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uri);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri.get(0));
        }
        // The content text also travels in the "Kdescription" extra.
        shareIntent.putExtra("Kdescription", tvContent.getText().toString());
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The grant flags let the receiving app open the content URIs produced on API 24 and
        // above.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, shareTitle));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share_sqb;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * Renders "count/total" as HTML, with the count in red and the total in dark grey. Example: 2
     * checked out of 5 URLs gives "2" followed by "/5". Nothing changes when imageUrls is empty.
     */
    private void updateSelectedCount(int count) {
        if (!imageUrls.isEmpty()) {
            String selectedCount = String.format("<font color=\"#FF131B\">%d</font>", count);
            String size = String.format("<font color=\"#141414\">/%d</font>", imageUrls.size());
            // From API 24 on, the flag-taking fromHtml overload is used; older versions use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= 24)
                tvShareSelectImageNum.setText(Html.fromHtml(selectedCount + size, Html.FROM_HTML_MODE_LEGACY));
            else
                tvShareSelectImageNum.setText(Html.fromHtml(selectedCount + size));
        }
    }
}
