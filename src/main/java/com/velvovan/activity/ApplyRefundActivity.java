/*
 * Lets the user apply for a refund on an order, or edit an existing after-sales request, with a
 * reason, amount, optional note, received state and proof images. onCreate chooses the mode: a
 * RefundOrderDetailResp extra under "refund" prefills everything, otherwise goods and amount come
 * from loadOrderDetail. bindGoodsInfo adapts the amount field and reason picker to refundType 1, 2
 * or 3, and the two bottom dialogs fill reason and receivedState. Each picked image is uploaded
 * into uploadedImages, and submitRefund posts everything to one of three endpoints. The requesting
 * flag keeps the order-detail load and the submit from overlapping.
 */
package com.velvovan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.belrilin.modules.zy.entity.OrderItemBeanRemark;
import com.belrilin.modules.zy.entity.ZyShopOrderDetailEntity;
import com.velvovan.adapter.ImageUploadAdapter;
import com.velvovan.adapter.ReasonAdapter;
import com.velvovan.bean.ImageBean;
import com.velvovan.bean.OrderDetailResp;
import com.velvovan.bean.OrderGoodsBean;
import com.velvovan.bean.ReasonResp;
import com.velvovan.bean.RefundOrderDetailResp;
import com.velvovan.bean.UploadResBean;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.activity.SelectPicActivity;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.network.bean.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends VelvovanBaseActivity implements ImageUploadAdapter.OnItemBtnClick, ReasonAdapter.ItemClickListener {

    @BindView(R.id.sdv_cover_image)
    SimpleDraweeView sdvCoverImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_max_money)
    TextView tvMaxMoney;
    @BindView(R.id.edit_ins)
    EditText editIns;
    @BindView(R.id.tv_btn_save)
    TextView tvBtnSave;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.ll_shouhuo_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    private ImageUploadAdapter imageAdapter;
    private List<String> pendingImages;
    /**
     * Upload keys gathered by submitRefund to build the images JSON; replaced with an empty list
     * after every save click.
     */
    private List<String> imageKeys;
    /**
     * Images shown in the grid and sent on submit. They come from the edit extra's images and from
     * each finished upload; the adapter is handed this same list after every change.
     */
    private List<UploadResBean> uploadedImages;
    /**
     * Path of the last picked image, set in onActivityResult and read by uploadCertificationImage.
     */
    private String photoPath;

    private boolean requesting;
    private Dialog reasonDialog;
    private ReasonAdapter reasonAdapter;
    /**
     * Chosen refund reason; an empty value or the "请选择" placeholder blocks submit.
     */
    public String reason = "";
    public String orderNo;

    private OrderGoodsBean goodsBean;
    /**
     * Amount sent to the server. It starts as the order's real amount or the edit extra's value
     * and is replaced by the field text on submit.
     */
    private String refundMoney;
    private String realAmount;
    /**
     * Identifies an existing after-sales request; only sent to the update endpoint.
     */
    private String workOrderNo;
    private RefundOrderDetailResp refundDetail;

    /**
     * Drives the amount field and reason rules in bindGoodsInfo; -1 when the intent carries no
     * type.
     */
    private int refundType;
    @BindView(R.id.tv_status_choose)
    TextView tvStatusChoose;
    private static final int RECEIVED = 1;
    private static final int NOT_RECEIVED = 0;
    /**
     * -1 until the user picks a state (or the edit extra supplies one); sent as is, so an unchosen
     * state goes out as -1.
     */
    private int receivedState = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("申请退款");
        if (getIntent() != null) {
            refundType = getIntent().getIntExtra("bundle_refund_type", -1);
            orderNo = getIntent().getStringExtra("orderNo");
            realAmount = getIntent().getStringExtra("amount");
            // When the "refund" extra is present, its values override the type and order number
            // read just above.
            refundDetail = (RefundOrderDetailResp) getIntent().getSerializableExtra("refund");
            if (refundDetail != null) {
                refundType = refundDetail.getRefundType();
                orderNo = refundDetail.getOrderNo();
                workOrderNo = refundDetail.getWorkOrderNo();
                receivedState = refundDetail.getReceivedState();
                if (receivedState == NOT_RECEIVED) {
                    tvStatusChoose.setText("未收到货");
                } else if (receivedState == RECEIVED) {
                    tvStatusChoose.setText("已收到货");
                }
                reason = refundDetail.getRefundReason();
                tvSelect.setText(reason);
                workOrderNo = refundDetail.getWorkOrderNo();
                goodsBean = refundDetail.getGoodsBean();
                realAmount = refundDetail.getRealAmount();
                refundMoney = refundDetail.getRefundMoney();
                // In edit mode the goods are bound at once; otherwise binding waits for the
                // order-detail response.
                bindGoodsInfo();
            } else {
                loadOrderDetail();
            }
            initViews();
            // This loop must come after initViews, which creates uploadedImages and imageAdapter;
            // each existing image is shown by its small-image URL and keeps its key for
            // resubmission.
            if (refundDetail != null && refundDetail.getImageBean() != null && refundDetail.getImageBean().size() > 0) {
                for (ImageBean imageBean : refundDetail.getImageBean()) {
                    UploadResBean bean = new UploadResBean();
                    bean.setKey(imageBean.getKey());
                    bean.setSrc(imageBean.getSmallImage());
                    uploadedImages.add(bean);
                    imageAdapter.setImages(uploadedImages);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void initReqAction() {
        // Base-class retry hook; reloads the order detail.
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        if (!requesting) {
            showProgress();
            requesting = true;
            NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ORDER_DETAILS, OrderDetailResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object data) {
                    if (mIsDestroy) return;
                    if (success) {
                        hideNetErrorCover();
                        OrderDetailResp resp = (OrderDetailResp) data;
                        // The goods shown are taken from the first item of the first order group,
                        // and only when every level on that path is non-null.
                        if (resp != null && resp.getList() != null && resp.getList().get(0) != null && resp.getList().get(0).getList() != null && resp.getList().get(0).getList().get(0) != null && resp.getList().get(0).getList().get(0).getGoods() != null) {
                            OrderItemBeanRemark orderItemBeanRemark = resp.getList().get(0).getList().get(0);
                            goodsBean = orderItemBeanRemark.getGoods();
                            // The maximum and the default refund are both the order's real amount,
                            // so the field starts at the maximum.
                            refundMoney = realAmount = resp.getRealAmount();
                            bindGoodsInfo();
                        }
                    } else {
                        showNetErrorCover();
                        showToast(data.toString());
                    }
                    hideProgress();
                    requesting = false;
                }
            }, new ParamPair("orderNo", orderNo));
        }
    }

    private void bindGoodsInfo() {
        FrescoUtils.loadImage(sdvCoverImage, goodsBean.getImg());
        tvTitle.setText(goodsBean.getTitle());
        tvSpec.setText(goodsBean.getSku());
        // refundType sets how the amount field behaves. Type 1 shows it read-only in a muted
        // colour. Type 2 reveals the received-state row and leaves it editable. Type 3 leaves it
        // editable. Any other value leaves the field empty.
        switch (refundType) {
            case 1:
                tvPrice.setText(refundMoney);
                tvPrice.setTextColor(getResources().getColor(R.color.color_FFA8B1));
                tvPrice.setCursorVisible(false);
                tvPrice.setFocusable(false);
                tvPrice.setFocusableInTouchMode(false);
                tvMaxMoney.setText("最大退款金额¥" + realAmount + "，不可修改");
                break;
            case 2:
                llStatus.setVisibility(View.VISIBLE);
                llStatus.setOnClickListener(view -> {
                    showReceivedStateDialog();
                });
                tvPrice.setText(refundMoney);
                // Puts the cursor after the prefilled amount, e.g. "99.00" places it at position
                // 5; refundMoney must be non-null here.
                tvPrice.setSelection(refundMoney.length());
                tvMaxMoney.setText("最大退款金额¥" + realAmount);
                break;
            case 3:
                tvPrice.setText(refundMoney);
                tvPrice.setSelection(refundMoney.length());
                tvMaxMoney.setText("最大退款金额¥" + realAmount + "，点击修改");
                break;
        }
        llReason.setOnClickListener(view -> {
            // For type 2 the reason list depends on the received state, so the state must be
            // chosen first; while it is still -1 only a toast appears.
            if (refundType == 2) {
                if (receivedState >= 0) {
                    loadRefundReasons();
                } else {
                    showToast("请先选择收货状态");
                }
            } else {
                loadRefundReasons();
            }
        });
    }

    private void initViews() {
        pendingImages = new ArrayList<>();
        imageKeys = new ArrayList<>();
        uploadedImages = new ArrayList<>();
        // Three image tiles per row.
        GridLayoutManager manager = new GridLayoutManager(getBaseContext(), 3);
        imageAdapter = new ImageUploadAdapter(getBaseContext(), this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(imageAdapter);

        List<NameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new ParamPair("type", refundType + ""));
        // Tracking event recording which refund type this page was opened with.
        EventTracker.reportPairs(XsjApp.getAppContext(), "ziying_rollback_page", paramPairs);

        tvBtnSave.setOnClickListener(view -> {
            // An existing request goes to the update endpoint; a new one goes to the order-refund
            // endpoint for type 1 and to the after-sales apply endpoint otherwise.
            if (refundDetail != null) {
                submitRefund(ApiUrls.API_V1_SQB_AFTERSALES_UPDATE);
            } else {
                if (refundType == 1) {
                    submitRefund(ApiUrls.API_V1_SQB_ORDER_REFUND);
                } else {
                    submitRefund(ApiUrls.API_V1_SQB_AFTERSALES_APPLY);
                }
            }
            // submitRefund appends to imageKeys, so a fresh list keeps a retry from sending
            // duplicates: with two images, a failed submit followed by another tap would otherwise
            // send four keys.
            imageKeys = new ArrayList<>();
        });
    }

    @Override
    public void onRemove(UploadResBean item) {
        // The removed image leaves the shared list, so it is neither shown nor sent on submit.
        uploadedImages.remove(item);
        imageAdapter.setImages(uploadedImages);
        imageAdapter.notifyDataSetChanged();
    }

    private void submitRefund(final int action) {
        if (!requesting) {
            // Checked before the requesting flag is set, so a failed check leaves the screen free
            // for another try.
            if (TextUtils.isEmpty(reason) || reason.equals("请选择")) {
                showToast("请选择退款原因");
                return;
            }
            // For type 1 the read-only field still holds the fixed amount, so reading it here
            // works for every type.
            refundMoney = tvPrice.getText().toString();
            // Only the editable types can end up with an empty amount, so only they are checked.
            if (refundType != 1) {
                if (TextUtils.isEmpty(tvPrice.getText().toString())) {
                    showToast("退款金额不能为空");
                    return;
                }
            }
            requesting = true;
            showProgress();
            String images = "";
            // Images go as a JSON array of upload keys, e.g. keys a and b give ["a","b"]; with no
            // images the value is an empty string.
            if (uploadedImages != null && uploadedImages.size() > 0) {
                for (UploadResBean bean : uploadedImages) {
                    imageKeys.add(bean.getKey());
                }
                images = new Gson().toJson(imageKeys);
            }
            RequestParams params = new RequestParams();
            // An update is addressed by workOrderNo; a new application needs orderNo and
            // refundType instead.
            if (action == ApiUrls.API_V1_SQB_AFTERSALES_UPDATE) {
                params.put("workOrderNo", workOrderNo);
            } else {
                params.put("orderNo", orderNo);
                params.put("refundType", refundType + "");
            }
            String description = editIns.getText().toString();
            if (!TextUtils.isEmpty(description)) {
                params.put("description", description);
            }
            params.put("receivedState", receivedState + "");
            params.put("refundAmount", refundMoney);
            params.put("reason", reason);
            params.put("images", images);
            NetworkManager.getInstance().requestAsync(action, HttpType.POST, BaseResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object data) {
                    if (mIsDestroy) return;
                    if (success) {
                        Intent intent;
                        // After an update, the refund detail screen is told to refresh; after a
                        // new application, the refund-type chooser is told to close. Either way
                        // this screen finishes.
                        if (action == ApiUrls.API_V1_SQB_AFTERSALES_UPDATE) {
                            intent = new Intent("refresh_refund_detail_action");
                        } else {
                            intent = new Intent("close_choose_refund_type_action");
                        }
                        sendBroadcast(intent);
                        finish();
                    } else {
                        showToast(data.toString());
                    }
                    requesting = false;
                    hideProgress();
                }
            }, params.toList());
        }
    }

    @Override
    public void onAdd() {
        Intent intent = new Intent(this, SelectPicActivity.class);
        // The picker gets isFromSale and request code 12289, which onActivityResult matches.
        intent.putExtra("isFromSale", true);
        startActivityForResult(intent, 12289);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 12289) {
                // The picker returns the chosen file under "photo_path"; data is only read when
                // the result is RESULT_OK.
                photoPath = data.getStringExtra("photo_path");
                AppLog.logNotice(getTag(), "最终选择的图片=" + photoPath);
                uploadCertificationImage();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads one image per pick, with no requesting guard, so it can run alongside other
     * requests.
     */
    private void uploadCertificationImage() {
        showProgress();
        RequestParams params = new RequestParams();
        // The imageKey form field carries the same name as the upload field.
        params.put("imageKey", "certificationImage");
        NetworkManager.getInstance().uploadImage("certificationImage", photoPath, UploadResBean.class, "http://upload.example/service/image/upload", new NetworkCallback() {
            @Override
            public void onResponse(boolean success, final Object response) {
                if (mIsDestroy) return;
                if (success) {
                    // The list and adapter changes are posted to the main thread through
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UploadResBean bean = (UploadResBean) response;
                            uploadedImages.add(bean);
                            imageAdapter.setImages(uploadedImages);
                            imageAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    showToast(response.toString());
                }
                hideProgress();
            }
        }, params.toList());
    }

    private void loadRefundReasons() {
        showProgress();
        // Reasons are fetched for the current refundType and receivedState. No dialog opens when
        // the list comes back empty.
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_AFTERSALES_REFUNDREASON, ReasonResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object data) {
                if (mIsDestroy) return;
                if (success) {
                    ReasonResp response = (ReasonResp) data;
                    if (response != null && response.getList() != null && response.getList().size() > 0) {
                        // The current reason is passed in so it appears preselected.
                        showReasonDialog(response.getList(), reason);
                    }
                } else {
                    showToast(data.toString());
                }
                hideProgress();
            }
        }, new ParamPair("refundType", refundType + ""), new ParamPair("receivedState", receivedState + ""));
    }

    private void showReasonDialog(List<String> data, String reason) {
        // A new dialog is built on every call; the field keeps the latest one so onItemClick can
        // dismiss it.
        reasonDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.velvovan_view_dialog_reason, null);
        reasonDialog.setContentView(contentView);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        reasonAdapter = new ReasonAdapter(getBaseContext(), data);
        reasonAdapter.setSelected(reason);
        reasonAdapter.setItemClickListener(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(reasonAdapter);
        reasonAdapter.notifyDataSetChanged();
        ivClose.setOnClickListener(view -> {
            reasonDialog.dismiss();
        });
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the dialog content to the full screen width before it is shown at the bottom.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        reasonDialog.getWindow().setGravity(Gravity.BOTTOM);
        reasonDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        reasonDialog.show();
    }

    private void showReceivedStateDialog() {
        Dialog tipDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.velvovan_view_refund_tip_dialog_item, null);
        tipDialog.setContentView(contentView);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        RelativeLayout rlMainNor = (RelativeLayout) contentView.findViewById(R.id.rl_main_nor);
        RelativeLayout rlMainPro = (RelativeLayout) contentView.findViewById(R.id.rl_main_pro);
        ImageView ivCheckNor = (ImageView) contentView.findViewById(R.id.iv_check_nor);
        ImageView ivCheckPro = (ImageView) contentView.findViewById(R.id.iv_check_pro);
        // The check icons mirror the current state; with -1 neither option is checked.
        if (receivedState == NOT_RECEIVED) {
            ivCheckNor.setImageResource(R.drawable.ic_check_pay_way_pro);
        } else {
            ivCheckNor.setImageResource(R.drawable.ic_check_pay_way_nor);
        }
        if (receivedState == RECEIVED) {
            ivCheckPro.setImageResource(R.drawable.ic_check_pay_way_pro);
        } else {
            ivCheckPro.setImageResource(R.drawable.ic_check_pay_way_nor);
        }
        // Choosing an option stores the state, swaps the icons, updates the label and closes the
        // dialog. Tapping the option that is already chosen only refreshes the label.
        rlMainNor.setOnClickListener(v -> {
            if (receivedState != NOT_RECEIVED) {
                receivedState = NOT_RECEIVED;
                ivCheckNor.setImageResource(R.drawable.ic_check_pay_way_pro);
                ivCheckPro.setImageResource(R.drawable.ic_check_pay_way_nor);
            }
            tvStatusChoose.setText("未收到货");
            tvStatusChoose.setTextColor(getResources().getColor(R.color.text_color_1));
            tipDialog.dismiss();
        });
        rlMainPro.setOnClickListener(v -> {
            if (receivedState != RECEIVED) {
                receivedState = RECEIVED;
                ivCheckPro.setImageResource(R.drawable.ic_check_pay_way_pro);
                ivCheckNor.setImageResource(R.drawable.ic_check_pay_way_nor);
            }
            tvStatusChoose.setText("已收到货");
            tvStatusChoose.setTextColor(getResources().getColor(R.color.text_color_1));
            tipDialog.dismiss();
        });
        ivClose.setOnClickListener(v -> {
            tipDialog.dismiss();
        });
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        tipDialog.getWindow().setGravity(Gravity.BOTTOM);
        tipDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        tipDialog.show();
    }

    @Override
    public void onItemClick(String item) {
        // Acts only after a reason dialog and the image adapter exist. The tapped reason is
        // stored, marked in the list and shown in the reason row in the normal text colour.
        if (reasonDialog != null) {
            if (imageAdapter != null) {
                reason = item;
                reasonAdapter.setSelected(reason);
                reasonAdapter.notifyDataSetChanged();
                reasonDialog.dismiss();
                tvSelect.setText(reason);
                tvSelect.setTextColor(getResources().getColor(R.color.text_color_1));
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.velvovan_activity_apply_refound;
    }
}
