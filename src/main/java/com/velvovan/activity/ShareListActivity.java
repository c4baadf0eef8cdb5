/*
 * Lets the user pick goods of one activity, plus the activity entry itself, and either share their
 * images to WeChat friends, WeChat moments or any app, or save them to the gallery. Goods already
 * shared are remembered per activityId as a JSON array in CacheManager, and the default selection
 * skips them. Sharing runs in a fixed order: share button, storage permission, share dialog
 * choosing a type code, fetchShareInfo for image URLs and text, a ShareHandler message carrying
 * the type, background download in prepareShareImages, then saveOrShare and launchShareIntent.
 * List loads and the info fetch check the shared loading flag, and image preparation sets it as
 * well.
 */
package com.velvovan.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.belrilin.modules.app.entity.SingShareEntity;
import com.belrilin.modules.app.view.adapter.SingleShareAdapter;
import com.belrilin.modules.app.view.ui.SingleShareDialog;
import com.belrilin.utils.TradeUtils;
import com.velvovan.adapter.ShareItemsAdapter;
import com.velvovan.bean.IndexItemBean;
import com.velvovan.bean.ShareListResp;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.bean.CouponDetailInfo;
import com.lorridor.bean.ShareInfo;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.common.utils.PermissionManager;
import com.lorridor.utils.WechatShareUtils;
import com.lorridor.utils.rxjava.CommonRxTask;
import com.lorridor.utils.rxjava.RxTaskScheduler;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 批量分享
 */
public class ShareListActivity extends VelvovanBaseActivity implements ShareItemsAdapter.OnCheckClickListener {

    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_btn_share)
    TextView tvBtnShare;

    @BindView(R.id.tv_spec_title)
    TextView tvSpecTitle;

    /**
     * Holds the ids of goods already shared, stored as a JSON array under the activityId key.
     */
    private CacheManager shareCache;

    private ShareItemsAdapter shareAdapter;

    /**
     * 活动id
     */
    private String activityId;

    /**
     * 分页游标
     */
    private String pageCursor;

    /**
     * 本地缓存的商品分享记录
     */
    private List<String> cachedGoodsIds;

    /**
     * 选中的分享商品列表
     */
    private List<String> selectedGoodsIds;

    /**
     * 是否选上活动信息
     */
    private boolean checkActivity;

    /**
     * Used by the refresh check, the load-more scroll listener and the scroll to the first
     * unshared item in bindShareList.
     */
    LinearLayoutManager linearLayoutManager;

    /**
     * Set while a list page, the share info or the share images are being prepared; cleared when
     * each of them finishes.
     */
    private boolean loading;
    /**
     * Taken from the last page response; while true, the scroll listener stops requesting more
     * pages.
     */
    private boolean isEnd;

    /**
     * Bound to the main looper; fetchShareInfo posts a message here, so prepareShareImages is
     * always started from the main thread.
     */
    private ShareHandler handler;

    /**
     * 用于分享的图片列表
     */
    private List<String> shareImages;

    /**
     * Share text from the last share info response; it is copied to the clipboard and also put
     * into the share intent.
     */
    private String shareContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.velvovan_activity_share_list;
    }

    /**
     * Activity entry passed in the launching intent under "bean"; it supplies the id, shop name,
     * logo and tags.
     */
    IndexItemBean indexItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("批量分享");
        handler = new ShareHandler(XsjApp.getAppContext().getMainLooper());
        shareCache = CacheManager.get(getBaseContext());
        if (getIntent() != null) {
            indexItemBean = (IndexItemBean) getIntent().getSerializableExtra("bean");
            if (indexItemBean != null) {
                // Concatenating with "" turns the id into a string; bindShareList later replaces
                // it with the id from the server response.
                activityId = indexItemBean.getActivityId() + "";
                setupList();
                loadShareList(indexItemBean);
            }
        }
    }

    @Override
    protected void initReqAction() {
        // Reloads the first page with the same bean, through the loading guard.
        loadShareList(indexItemBean);
    }

    private void bindShareList(ShareListResp shareListResp, IndexItemBean indexItemBean) {
        activityId = shareListResp.getActivityId();

        // Logo, tags and shop name are copied from the bean into the response, so the adapter
        // reads them all from one object.
        shareListResp.setLogo(indexItemBean.getLogo());
        shareListResp.setTags(indexItemBean.getTags());
        shareListResp.setTitle(indexItemBean.getShopName());

        // If nothing is cached for this activity, cachedGoodsIds keeps its previous value, which
        // is null on the first load. If reading fails partway through, the ids read so far are
        // kept.
        if (shareCache.getAsJSONArray(activityId) != null) {
            JSONArray jsonArray = shareCache.getAsJSONArray(activityId);
            cachedGoodsIds = new ArrayList<>();
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    cachedGoodsIds.add(jsonArray.getString(i));
                }
            } catch (Exception e) {
                AppLog.logInfo("cache error");
            }
        }

        // Default selection example: goods [a, b, c] with a cached as shared selects b and c, and
        // defaultSelectedPosition becomes 1. With no cache, the first eight goods are selected and
        // the position stays -1, so the list does not scroll.
        int defaultSelectedPosition = -1;
        selectedGoodsIds = new ArrayList<>();

        for (int i = 0; i < shareListResp.getList().size(); i++) {
            // At most eight goods are preselected, which with the activity entry makes the nine
            // counted on the share button.
            if (selectedGoodsIds.size() < 8) {
                if (cachedGoodsIds != null && cachedGoodsIds.size() > 0) {
                    if (!cachedGoodsIds.contains(shareListResp.getList().get(i).getGoodsId())) {
                        selectedGoodsIds.add(shareListResp.getList().get(i).getGoodsId());
                        if (defaultSelectedPosition < 0) {
                            defaultSelectedPosition = i;
                        }
                    }
                } else {
                    selectedGoodsIds.add(shareListResp.getList().get(i).getGoodsId());
                }
            }
        }

        shareAdapter = new ShareItemsAdapter(getBaseContext(), shareListResp);
        shareAdapter.setOnCheckClickListener(this);
        shareAdapter.setAllSelected(true);
        shareAdapter.setSelectedIds(selectedGoodsIds);
        shareAdapter.setSharedIds(cachedGoodsIds);
        // The first page sets the paging state; loadMoreShareList sends pageCursor back as "wp".
        isEnd = shareListResp.isEnd();
        pageCursor = shareListResp.getWp();
        shareAdapter.setEnd(isEnd);
        recyclerView.setAdapter(shareAdapter);
        shareAdapter.notifyDataSetChanged();
        if (defaultSelectedPosition >= 0) {
            // Scrolls to one row past the list index of the first unshared goods; for example,
            // index 3 scrolls to row 4.
            linearLayoutManager.scrollToPosition(defaultSelectedPosition + 1);
        }
        // Set again on every bind, replacing the previous listener.
        tvBtnShare.setOnClickListener(view -> {
            // selectedCount changes only in onCheckChanged; at 0, the user only gets a prompt to
            // choose content.
            if (selectedCount > 0) {
                // A count of 1 with the activity checked means no goods are selected, so the
                // shared-goods record is left unchanged.
                if (selectedCount == 1 && checkActivity) {
                    // only the activity itself is selected, no goods to record
                } else if (cachedGoodsIds != null) {
                    // The selected ids are added to the in-memory record before sharing, but they
                    // are written to the cache only when fetchShareInfo succeeds.
                    cachedGoodsIds.addAll(selectedGoodsIds);
                } else {
                    cachedGoodsIds = new ArrayList<>(selectedGoodsIds);
                }
                shareWithPermission();
            } else {
                showToast("请选择分享内容");
            }
        });
    }


    private void shareWithPermission() {
        // Shows the dialog at once if write storage access is already granted. Otherwise it
        // requests both write and read access and shows the dialog only on a grant: a plain denial
        // does nothing, and "never ask again" shows a hint to enable the permission in settings.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showShareDialog();
        } else {
            PermissionManager.requestPermissionsStrict(this, new PermissionManager.PermissionListener() {
                @Override
                public void onGranted(String permission) {
                    showShareDialog();
                }

                @Override
                public void onDenied(String permission) {

                }

                @Override
                public void onNeverAskAgain(String permission) {
                    showToast("请在设置中开启存储权限，才能分享哦");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * 获取分享内容
     */
    private void fetchShareInfo(final int type) {
        // Ignored while any list load, info fetch or image preparation is in progress.
        if (loading) {
            return;
        }
        loading = true;
        showProgressWithShadow();

        // Goods ids go to the server as a JSON array string, for example ["11","12"], or as an
        // empty string when none are selected.
        String goodsIds = selectedGoodsIds != null && selectedGoodsIds.size() > 0 ? new Gson().toJson(selectedGoodsIds) : "";
        ParamPair param1 = new ParamPair("activityId", activityId);
        ParamPair param2 = new ParamPair("goodsIds", goodsIds);
        // Tells the server whether the activity entry itself is included, as "1" or "0".
        ParamPair param3 = new ParamPair("bActivityCheck", checkActivity ? "1" : "0");

        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ACTIVITY_SHARE, CouponDetailInfo.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object result) {
                if (success) {
                    if (mIsDestroy) {
                        return;
                    }
                    // Saves the shared-goods record under activityId with a lifetime of 604800 (7
                    // × 24 × 3600, one week if counted in seconds).
                    shareCache.put(activityId, new JSONArray(cachedGoodsIds), 604800);

                    ShareInfo shareInfo = ((CouponDetailInfo) result).getShareInfo();
                    // At least one share image is required; otherwise the user is told that
                    // fetching the share info failed.
                    if (shareInfo != null && shareInfo.getShareImage() != null && shareInfo.getShareImage().size() > 0) {
                        shareImages = shareInfo.getShareImage();
                        shareContent = shareInfo.getShareContent();
                        // The type code travels in message.what, and ShareHandler hands it to
                        // prepareShareImages.
                        Message message = handler.obtainMessage();
                        message.what = type;
                        message.sendToTarget();
                    } else {
                        showToast("获取分享信息失败");
                    }
                } else {
                    showToast(result.toString());
                }
                hideProgressAndShadow();
                loading = false;
            }
        }, param1, param2, param3);
    }


    /**
     * 下载网络图片
     */
    private void prepareShareImages(final int type) {
        // Downloads every image URL in order on a background task. If any download returns null,
        // the UI is reset on the main thread and the task returns without calling setValue.
        showProgressWithShadow();
        loading = true;
        RxTaskScheduler.runCommon(new CommonRxTask<List<Bitmap>>() {
            @Override
            public void doInBackground() {
                List<Bitmap> bitmaps = new ArrayList<>();
                for (String url : shareImages) {
                    Bitmap bitmap = BitmapUtils.loadNetworkBitmap(url, XsjApp.getAppContext());
                    if (bitmap == null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressAndShadow();
                                showToast("分享失败");
                                loading = false;
                            }
                        });
                        return;
                    }
                    bitmaps.add(bitmap);
                }
                // The bitmap list goes to onPostExecute, which runs saveOrShare with the same type
                // code.
                setValue(bitmaps);
            }

            @Override
            public void onPostExecute() {
                saveOrShare(getValue(), type);
            }
        });
    }


    /**
     * Dialog positions map to type codes: 0 WeChat friend → 1, 1 moments → 2, 2 save to phone → 0,
     * 3 more → 3.
     */
    private void showShareDialog() {
        List<SingShareEntity> singShareEntities = new ArrayList<>();
        singShareEntities.add(new SingShareEntity("微信好友", R.drawable.share_wechat_sheet));
        singShareEntities.add(new SingShareEntity("朋友圈", R.drawable.share_wechat_zone_sheet));
        singShareEntities.add(new SingShareEntity("保存到手机", R.drawable.save_mulit_pic));
        singShareEntities.add(new SingShareEntity("更多", R.drawable.share_sheet_more));
        final SingleShareDialog dialog = new SingleShareDialog(this, singShareEntities);
        dialog.setOneItemClickListener(new SingleShareAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        // When the WeChat share switch is 1, only one goods item can be sent; with
                        // more selected, a toast is shown and the handler returns before
                        // dismissing the dialog.
                        if (XsjApp.getInstance().getWxSwitchConf().getWxShare() == 1 && selectedGoodsIds.size() > 1) {
                            showToast(getString(R.string.wx_share_imgs_toast));
                            return;
                        }
                        fetchShareInfo(1);
                        break;
                    case 1:
                        if (XsjApp.getInstance().getWxSwitchConf().getWxZoneShare() == 1 && selectedGoodsIds.size() > 1) {
                            showToast(getString(R.string.wx_share_imgs_toast));
                            return;
                        }
                        fetchShareInfo(2);
                        break;
                    case 2:
                        fetchShareInfo(0);
                        break;
                    case 3:
                        fetchShareInfo(3);
                        break;
                    default:
                        break;
                }

                // Reached for every position except the two blocked WeChat cases above.
                dialog.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        dialog.show();
    }

    private void scanMediaFile(Uri imageUri) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(imageUri);
        // Asks the media scanner to index the saved file, so it shows up in the gallery.
        this.sendBroadcast(scanIntent);
    }

    private void saveOrShare(List<Bitmap> bitmaps, int type) {
        // The background download can finish after the activity is gone; in that case nothing is
        // saved or shared.
        if (mIsDestroy) {
            AppLog.logDebug("activity is destroy");
            return;
        }
        ArrayList<Uri> imageUris = new ArrayList<>();

        // Type 0 saves each bitmap into the "com.belrilin.save" directory and scans each file.
        if (type == 0) {
            // 保存到手机
            for (Bitmap bitmap : bitmaps) {
                File saveFile = BitmapUtils.saveBitmapToDirectory(bitmap, "com.belrilin.save");
                Uri uri = Uri.fromFile(saveFile);
                scanMediaFile(uri);
            }

            hideProgress();
            showToast("图片已保存到相册");
            hideProgressAndShadow();
            loading = false;
        } else {
            // The sharing types first delete the previous share directory, then save new files
            // numbered from 1.
            File sharedDir = new File(Environment.getExternalStorageDirectory(), "com.belrilin.share");
            if (sharedDir.exists()) {
                BitmapUtils.deleteRecursively(sharedDir);
            }

            int index = 1;
            for (Bitmap bitmap : bitmaps) {
                File shareFile = BitmapUtils.saveShareImage(bitmap, index);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
                                shareFile.getAbsolutePath(),
                                System.currentTimeMillis() + ".jpg", null));
                    } catch (Exception e) {
                        hideProgress();
                        hideProgressAndShadow();
                        loading = false;
                        showToast("分享失败");
                        return;
                    }
                } else {
                    uri = Uri.fromFile(shareFile);
                }
                imageUris.add(uri);
                index++;
            }
            hideProgressAndShadow();
            // The flag is cleared before launching, so the user can start another share once the
            // target app returns.
            loading = false;
            // Type 1 targets WeChat's friend screen, type 2 its timeline screen, and type 3 goes
            // to the system chooser with no fixed component.
            switch (type) {
                case 1:
                    launchShareIntent(imageUris, bitmaps, "com.tencent.mm.ui.tools.ShareImgUI", true);
                    break;
                case 2:
                    launchShareIntent(imageUris, bitmaps, "com.tencent.mm.ui.tools.ShareToTimeLineUI", true);
                    break;
                case 3:
                    launchShareIntent(imageUris, bitmaps, "", false);
                    break;
                default:
                    break;
            }

        }

    }

    private void copyShareContent() {
        TradeUtils.copyToClipboardWithMessage(this, shareContent, "已复制文案到粘贴板");
    }


    /**
     * For WeChat targets whose share switch is 1, the first bitmap is sent through
     * WechatShareUtils (0 friend, 1 moments) and the text is copied; more than one bitmap only
     * shows a toast. Every other case builds an image send intent, pinned to the WeChat class when
     * isWeChat is true.
     */
    private void launchShareIntent(ArrayList<Uri> imageUris, List<Bitmap> bitmaps, String webClass, boolean isWeChat) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (isWeChat) {
            if (webClass.equals("com.tencent.mm.ui.tools.ShareImgUI") && XsjApp.getInstance().getWxSwitchConf().getWxShare() == 1
                    && bitmaps != null) {
                if (bitmaps.size() == 1) {
                    WechatShareUtils.shareImage(bitmaps.get(0), 0);
                    copyShareContent();
                } else {
                    showToast(getString(R.string.wx_share_imgs_toast));
                }
                return;
            } else if (webClass.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI") && XsjApp.getInstance().getWxSwitchConf().getWxZoneShare() == 1
                    && bitmaps != null) {
                if (bitmaps.size() == 1) {
                    WechatShareUtils.shareImage(bitmaps.get(0), 1);
                    copyShareContent();
                } else {
                    showToast(getString(R.string.wx_share_imgs_toast));
                }
                return;
            } else {
                shareIntent.setComponent(new ComponentName("com.tencent.mm", webClass));
            }
        }
        // The share text is copied to the clipboard on every path that launches an intent.
        copyShareContent();

        shareIntent.setType("image/*");
        // Several images switch the action to ACTION_SEND_MULTIPLE with a URI list; a single image
        // uses one EXTRA_STREAM URI. The list is never empty here, because fetchShareInfo requires
        // at least one share image.
        if (imageUris.size() > 1) {
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUris.get(0));
        }
        shareIntent.putExtra("Kdescription", shareContent);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser is titled with the shop name from the launching bean.
        startActivity(Intent.createChooser(shareIntent, indexItemBean.getShopName()));
    }

    /**
     * 加载批量分享列表
     */
    private void loadShareList(IndexItemBean indexItemBean) {
        // When a request is already running, the pull animation is ended at once, so the refresh
        // header does not stay open.
        if (loading) {
            ptrClassicFrameLayout.refreshComplete();
            return;
        }
        loading = true;
        showProgress();

        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ACTIVITY_SHARELIST, ShareListResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object result) {
                // After destroy, the flag and progress view are reset without binding anything.
                if (mIsDestroy) {
                    loading = false;
                    hideProgress();
                    return;
                }
                if (success) {
                    hideNetErrorCover();
                    ShareListResp shareListResp = (ShareListResp) result;
                    // A successful load rebuilds the adapter, which resets the selection, the
                    // shared marks and the paging state.
                    bindShareList(shareListResp, indexItemBean);
                } else {
                    showNetErrorCover();
                    showToast(result.toString());
                }
                loading = false;
                hideProgress();
                ptrClassicFrameLayout.refreshComplete();
            }
        }, new ParamPair("activityId", activityId));
    }

    /**
     * 加载下一页批量分享列表
     */
    private void loadMoreShareList() {
        if (loading) {
            return;
        }
        loading = true;
        showProgress();

        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ACTIVITY_SHARELIST, ShareListResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object result) {
                // On success, the new goods are appended and the cursor is advanced. A failure
                // only shows a toast and leaves isEnd unchanged, so scrolling near the end tries
                // again.
                if (success) {
                    if (mIsDestroy) {
                        loading = false;
                        hideProgress();
                        return;
                    }
                    ShareListResp shareListResp = (ShareListResp) result;
                    shareAdapter.addItems(shareListResp.getList());
                    isEnd = shareListResp.isEnd();
                    pageCursor = shareListResp.getWp();
                    shareAdapter.setEnd(isEnd);
                    shareAdapter.notifyDataSetChanged();
                } else {
                    showToast(result.toString());
                }
                loading = false;
                hideProgress();
            }
        }, new ParamPair("activityId", activityId), new ParamPair("wp", pageCursor));
    }

    /**
     * 初始化批量分享列表
     */
    private void setupList() {
        tvSpecTitle.setVisibility(View.VISIBLE);
        // The shop name is shown as a heading above the list.
        tvSpecTitle.setText(indexItemBean.getShopName());

        linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadShareList(indexItemBean);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Before the first page is bound, a pull is always allowed; after that, only when
                // the list is scrolled fully to the top.
                if (shareAdapter == null) {
                    return true;
                }

                return linearLayoutManager.findFirstVisibleItemPosition() == 0
                        && linearLayoutManager.getChildCount() > 0
                        && linearLayoutManager.getChildAt(0).getTop() == 0;
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads more when the last visible row is within the last two rows; for example,
                // with 20 rows, a last visible position of 18 triggers a load.
                if (!isEnd && shareAdapter != null && shareAdapter.getItemCount() > 2
                        && linearLayoutManager.findLastVisibleItemPosition() > linearLayoutManager.getItemCount() - 3) {
                    loadMoreShareList();
                }
            }
        });

    }


    /**
     * Counts the selected goods plus one for the activity entry when it is checked.
     */
    int selectedCount = 0;

    @Override
    public void onCheckChanged(List<String> selectedIds, boolean checked) {
        if (checked) {
            // For example, three goods with the activity checked gives 4, shown as "立即分享（4/9）".
            selectedCount = selectedIds.size() + 1;
        } else {
            selectedCount = selectedIds.size();
        }
        selectedGoodsIds = selectedIds;
        checkActivity = checked;
        tvBtnShare.setText("立即分享（" + selectedCount + "/9）");
        // The button label is always updated, but the adapter refresh is skipped while the list
        // scrolls or computes a layout, because RecyclerView rejects notifyDataSetChanged during
        // layout computation.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || recyclerView.isComputingLayout()) {
            return;
        }
        // Passes true once nine items are selected.
        shareAdapter.setShowCheckbox(selectedCount >= 9);
        shareAdapter.setAllSelected(checked);
        shareAdapter.setSelectedIds(selectedIds);
        shareAdapter.setSharedIds(cachedGoodsIds);
        shareAdapter.notifyDataSetChanged();
    }

    private class ShareHandler extends Handler {
        ShareHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            prepareShareImages(msg.what);
        }
    }

}
