/*
 * Runs a checkout screen for grouped cart items handed over in the launching Intent. The user
 * picks a delivery address, a coupon and a payment method, then pays. initActView reads a
 * MultiCheckSku extra, fills the item list and price views, and asks the address presenter for the
 * default address. EventBus delivers per-item remarks into cartRemarks, keyed by cart id.
 * submitOrder combines those remarks with the coupon, address and pay type into a create-order
 * request. The presenter replies through showChargeOrder, which starts a Pingpp payment.
 * onActivityResult tells the payment, address-picker and coupon-picker results apart by request
 * code.
 */
package com.velvovan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.zy.entity.CartEventEntity;
import com.belrilin.modules.zy.entity.CartGoodItemEntity;
import com.belrilin.modules.zy.entity.MultiCheckListBean;
import com.belrilin.modules.zy.entity.MultiCheckSku;
import com.belrilin.modules.zy.entity.ZyRedItemEntity;
import com.belrilin.modules.zy.interactor.ZyAddressView;
import com.belrilin.modules.zy.interactor.ZyCartOrderView;
import com.belrilin.modules.zy.presenter.CartPresenter;
import com.belrilin.modules.zy.presenter.ZyAddressPresenter;
import com.belrilin.modules.zy.view.activity.ZyUseListActivity;
import com.belrilin.modules.zy.view.adapter.ZyPayShopAdapter;
import com.belrilin.ui.DemiTextView;
import com.velvovan.bean.AddressBean;
import com.velvovan.bean.ChargeOrderBean;
import com.velvovan.bean.DefAddressBean;
import com.velvovan.bean.RedInfoBean;
import com.pingplusplus.android.Pingpp;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ZyAddressView and ZyCartOrderView so the two injected presenters can call back into
 * setDefaultAddress, updateDefaultAddress and showChargeOrder.
 */
public class MultiPayOrderActivity extends MVPBaseActivity implements ZyAddressView, ZyCartOrderView {

    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.tv_amount)
    DemiTextView tvAmount;
    @BindView(R.id.tv_reduce_num)
    TextView tvReduceNum;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_change_address)
    RelativeLayout tvChangeAddress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_red_status)
    TextView tvRedStatus;
    @BindView(R.id.rl_select_list)
    RelativeLayout rlSelectList;

    @Inject
    ZyAddressPresenter addressPresenter;
    @Inject
    CartPresenter cartOrderPresenter;

    private List<MultiCheckListBean> checkList;
    private RedInfoBean redInfo;
    /**
     * Total taken from the MultiCheckSku extra; it is never changed by coupon choice, unlike
     * payAmount.
     */
    private String amount;
    private AddressBean address;

    private ZyPayShopAdapter shopAdapter;


    /**
     * Price shown in the pay dialog: amount when no coupon is applied, otherwise the coupon's
     * after-discount amount, as set by updateAmountView.
     */
    private String payAmount;
    /**
     * Starts false, so the pay dialog first shows the "alipay" option selected.
     */
    private boolean payWithWechat;
    private String orderNo;

    private Map<String, String> payParams;
    private List<CartIdsBean> cartIds;

    /**
     * waitTime and orderNo come from the charge response and are forwarded to the pay-result or
     * order-detail screen in onActivityResult.
     */
    private int waitTime;
    /**
     * A couponId of 0 means no coupon; the 0 is still sent as "couponId" in submitOrder.
     */
    private int couponId = 0;
    private int couponType = 0;

    /**
     * Maps cart id to remark text. initRecyclerView seeds every cart id with "", so each item is
     * sent even without a remark. EventBus events then overwrite entries.
     */
    private SparseArray<String> cartRemarks = new SparseArray<>();

    @Override
    protected void initActView() {
        super.initActView();
        // Registered here and unregistered in onDestroy, so remark events are received only while
        // the screen exists.
        EventBus.getDefault().register(this);
        // Presenter views are set before any request below, so their callbacks have a target.
        addressPresenter.setView(this);
        cartOrderPresenter.setOrderView(this);

        // Without a MultiCheckSku extra, nothing is filled in and no address request is made.
        if (getIntent() != null && getIntent().getSerializableExtra("bundle_multi_check_sku") != null) {
            MultiCheckSku sku = (MultiCheckSku) getIntent().getSerializableExtra("bundle_multi_check_sku");
            if (sku != null) {
                checkList = sku.getList();
                redInfo = sku.getRedInfo();
                amount = sku.getAmount();
                // With no coupon data, the coupon row is hidden and cannot be tapped to open the
                // picker.
                if (redInfo == null) {
                    rlSelectList.setVisibility(View.GONE);
                }
                if (checkList != null) {
                    initRecyclerView();
                }
                if (TextUtils.isEmpty(sku.getTips())) {
                    tvWarn.setVisibility(View.GONE);
                } else {
                    tvWarn.setVisibility(View.VISIBLE);
                    tvWarn.setText(sku.getTips());
                }

                // updateRedInfo reads amount and redInfo, so it must follow their assignment
                // above.
                updateRedInfo();
                initReqAction();
            }
        }
    }

    @Override
    protected void initReqAction() {
        addressPresenter.loadAddresses(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_ADDRESS_GETDEFAULTADDRESS));
    }

    /**
     * When an address exists, it is shown and stored, which lets the submit button pass its
     * address check. Otherwise the add button opens ManagerAddressActivity with request code 101,
     * which onActivityResult handles.
     */
    @Override
    public void setDefaultAddress(DefAddressBean addressBean) {
        if (addressBean.isHaveAddress()) {
            tvAddAddress.setVisibility(View.GONE);
            tvChangeAddress.setVisibility(View.VISIBLE);
            showAddress(addressBean.getAddress());
            address = addressBean.getAddress();
        } else {
            tvAddAddress.setVisibility(View.VISIBLE);
            tvChangeAddress.setVisibility(View.GONE);
            tvAddAddress.setOnClickListener(view -> {
                Intent intent = new Intent(MultiPayOrderActivity.this, ManagerAddressActivity.class);
                intent.putExtra("from", "order");
                startActivityForResult(intent, 101);
            });
        }
    }

    /**
     * Acts only when no address remains. It clears the stored address so submit is blocked again
     * and shows the add button. If an address still exists, the current one is kept as is.
     */
    @Override
    public void updateDefaultAddress(DefAddressBean addressBean) {
        if (!addressBean.isHaveAddress()) {
            address = null;
            tvAddAddress.setVisibility(View.VISIBLE);
            tvChangeAddress.setVisibility(View.GONE);
            tvAddAddress.setOnClickListener(view -> {
                Intent intent = new Intent(MultiPayOrderActivity.this, ManagerAddressActivity.class);
                intent.putExtra("from", "order");
                startActivityForResult(intent, 101);
            });
        }
    }

    /**
     * The charge id is serialized to JSON with Gson and handed to Pingpp, whose outcome comes back
     * in onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
     */
    @Override
    public void showChargeOrder(ChargeOrderBean orderBean) {
        waitTime = orderBean.getTime();
        orderNo = orderBean.getOrderNo();
        String data = new Gson().toJson(orderBean.getChargeId());
        Pingpp.createPayment(this, data);
    }

    /**
     * Rebuilds the request from scratch on each submit. For example, remarks {12:"", 7:"gift"}
     * become cartIds JSON [{"cartId":7,"remark":"gift"},{"cartId":12,"remark":""}], because
     * SparseArray iterates keys in ascending order.
     */
    private void submitOrder() {
        payParams = new HashMap<>();
        cartIds = new ArrayList<>();
        for (int index = 0; index < cartRemarks.size(); index++) {
            CartIdsBean idsBean = new CartIdsBean(cartRemarks.keyAt(index), cartRemarks.valueAt(index));
            cartIds.add(idsBean);
        }

        payParams.put("cartIds", new Gson().toJson(cartIds));
        payParams.put("couponId", String.valueOf(couponId));
        payParams.put("couponType", String.valueOf(couponType));
        payParams.put("address", new Gson().toJson(address));
        // The server receives "wx" or "alipay", while the failure report in onActivityResult uses
        // "wechat" or "alipay".
        payParams.put("payType", payWithWechat ? "wx" : "alipay");
        cartOrderPresenter.createOrder(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_CART_ORDER), payParams);

    }

    /**
     * Builds a bottom sheet showing payAmount and the two pay methods, with icons preset from
     * payWithWechat. Tapping pay dismisses it and submits the order, and the dialog is rebuilt on
     * every submit tap.
     */
    private void showPayDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);

        LayoutInflater inflater = LayoutInflater.from(getBaseContext());
        View view = inflater.inflate(R.layout.pop_pay_view, null);
        dialog.setContentView(view);

        LinearLayout llTime = view.findViewById(R.id.ll_time);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ImageView tvCheckWechat = view.findViewById(R.id.tv_check_wechat);
        ImageView tvCheckAli = view.findViewById(R.id.tv_check_ali);
        RelativeLayout rlCheckWeChat = view.findViewById(R.id.rl_check_wechat);
        RelativeLayout rlCheckAli = view.findViewById(R.id.rl_check_ali);
        LinearLayout llPay = view.findViewById(R.id.ll_pay);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        tvTitle.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.GONE);
        tvPrice.setText(payAmount);

        if (payWithWechat) {
            tvCheckAli.setImageResource(R.drawable.ic_check_pay_way_nor);
            tvCheckWechat.setImageResource(R.drawable.ic_check_pay_way_pro);
        } else {
            tvCheckAli.setImageResource(R.drawable.ic_check_pay_way_pro);
            tvCheckWechat.setImageResource(R.drawable.ic_check_pay_way_nor);
        }

        ivClose.setOnClickListener(v -> dialog.dismiss());
        rlCheckAli.setOnClickListener(v -> selectPayWay(false, tvCheckWechat, tvCheckAli));
        rlCheckWeChat.setOnClickListener(v -> selectPayWay(true, tvCheckWechat, tvCheckAli));
        llPay.setOnClickListener(v -> {
            dialog.dismiss();
            submitOrder();
        });
        // The layout params are only available after setContentView. Setting their width to the
        // screen width stretches the sheet edge to edge.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * Changes icons and the flag only when the choice differs from the current one, so tapping the
     * already selected method does nothing.
     */
    private void selectPayWay(boolean isWechat, ImageView tvCheckWechat, ImageView tvCheckAli) {
        if (isWechat && !payWithWechat) {
            tvCheckWechat.setImageResource(R.drawable.ic_check_pay_way_pro);
            tvCheckAli.setImageResource(R.drawable.ic_check_pay_way_nor);
            payWithWechat = true;
        }

        if (!isWechat && payWithWechat) {
            tvCheckWechat.setImageResource(R.drawable.ic_check_pay_way_nor);
            tvCheckAli.setImageResource(R.drawable.ic_check_pay_way_pro);
            payWithWechat = false;
        }
    }

    /**
     * Clicks reach here through the view binding's listeners for these three ids.
     */
    @OnClick({R.id.tv_submit, R.id.tv_change_address, R.id.rl_select_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Submit is refused with a toast until an address has been set by a callback or
                // picker result.
                if (address == null) {
                    showToast("请先添加收货地址");
                    return;
                }
                showPayDialog();
                break;
            case R.id.tv_change_address:
                Intent intent1 = new Intent(this, AddressListActivity.class);
                intent1.putExtra("code_select_address_list", 10001);
                startActivityForResult(intent1, 102);
                break;
            case R.id.rl_select_list:
                // Passes redInfo and the current couponId so the picker can show the options and
                // the one in use. Its answer comes back under request code 103.
                Intent intent2 = new Intent(MultiPayOrderActivity.this, ZyUseListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_red_info", redInfo);
                intent2.putExtra("bundle", bundle);
                intent2.putExtra("bundle_id", couponId);
                startActivityForResult(intent2, 103);
                break;
            default:
                break;
        }
    }

    /**
     * With no coupon data, or isHaveRed other than 1, no coupon is used. Otherwise the first list
     * entry is applied automatically, recording its id and type. If that list is empty, none of
     * the amount views are updated here.
     */
    private void updateRedInfo() {
        setTextTitle(getString(R.string.title_pay_order));
        setTextTitleColor(ContextCompat.getColor(this, R.color.text_color_1));
        if (redInfo == null || redInfo.getIsHaveRed() != 1) {
            updateAmountView("", "");
            tvReduceNum.setVisibility(View.GONE);
            couponId = 0;
        } else {
            List<ZyRedItemEntity> list = redInfo.getList();
            if (list != null && list.size() > 0) {
                ZyRedItemEntity entity = list.get(0);
                updateAmountView(String.format(getString(R.string.red_reduce_amount), entity.getAmount()), entity.getAmountAfter());
                tvReduceNum.setVisibility(View.VISIBLE);
                tvReduceNum.setText(String.format(getString(R.string.red_reduce_num_format), entity.getAmount()));
                couponId = entity.getId();
                couponType = entity.getType();
            }
        }
    }

    /**
     * Picks one of three coupon-status styles. A non-empty reduceInfo shows the reduction and
     * makes amountAfter the price. An empty one with isHaveRed == 1 shows redInfo's value on the
     * drawable background. Anything else shows the no-coupon text in grey.
     */
    private void updateAmountView(String reduceInfo, String amountAfter) {
        // payAmount falls back to the original amount and is replaced only in the applied-coupon
        // branch below.
        payAmount = amount;
        if (redInfo == null) {
            tvAmount.setText(amount);
        } else {
            if (!TextUtils.isEmpty(reduceInfo)) {
                tvRedStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tvRedStatus.setText(reduceInfo);
                tvRedStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF0000));
                tvRedStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvAmount.setText(amountAfter);
                payAmount = amountAfter;
            } else {
                if (redInfo.getIsHaveRed() == 1) {
                    tvRedStatus.setText(redInfo.getValue());
                    tvRedStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.zy_pay_red_normal));
                    tvRedStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF0000));
                    tvRedStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tvAmount.setText(amount);
                } else {
                    tvRedStatus.setText(getString(R.string.no_red_can_use));
                    tvRedStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    tvRedStatus.setTextColor(ContextCompat.getColor(this, R.color.color_BEBEBE));
                    tvRedStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tvAmount.setText(amount);
                }
            }
        }
    }

    /**
     * Seeds cartRemarks with an empty remark for every cart id in every group, then shows the
     * groups through ZyPayShopAdapter.
     */
    private void initRecyclerView() {
        for (MultiCheckListBean checkListBean : checkList) {
           if (checkListBean.getList() != null && checkListBean.getList().size() > 0) {
               List<CartGoodItemEntity> list = checkListBean.getList();
               for (CartGoodItemEntity itemEntity : list) {
                   cartRemarks.put(itemEntity.getCartId(), "");
               }
           }
        }

        // The layout manager refuses to scroll in either direction, and nested scrolling is turned
        // off, so the list does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        shopAdapter = new ZyPayShopAdapter(this);
        shopAdapter.setItems(checkList);
        shopAdapter.setUseFooter(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理支付结果
         */
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (data != null) {
                String result = data.getExtras().getString("pay_result");
                if (!result.equals("success")) {
                    String payType = payWithWechat ? "wechat" : "alipay";
                    EventTracker.reportZiyingFailure(XsjApp.getAppContext(), "ziying_pay_fail", payType, data.getExtras().getString("error_msg"));
                }
                if (TextUtils.isEmpty(data.getExtras().getString("error_msg"))) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("waitTime", waitTime);
                    bundle.putString("orderNo", orderNo);
                    // The pay-result screen gets the original amount, not the coupon-adjusted
                    // payAmount.
                    bundle.putString("totalPrice", amount);
                    UIHelper.openSqbPayResult(getBaseContext(), bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderNo);
                    bundle.putBoolean("isShowPop", true);
                    UIHelper.openSqbOrderDetail(getBaseContext(), bundle);
                }

                scrollToFinishActivity();

            }
        } else if (requestCode == 101 || requestCode == 102) {
            if (data != null) {
                AddressBean addressBean = (AddressBean) data.getSerializableExtra("address");
                tvAddAddress.setVisibility(View.GONE);
                tvChangeAddress.setVisibility(View.VISIBLE);
                address = addressBean;
                tvChangeAddress.setOnClickListener(view -> {
                    Intent intent1 = new Intent(MultiPayOrderActivity.this, AddressListActivity.class);
                    intent1.putExtra("code_select_address_list", 10001);
                    startActivityForResult(intent1, 102);
                });
                showAddress(addressBean);
            }

            // Runs even when data is null, such as after the picker was cancelled, so the default
            // address is always reloaded after these pickers.
            requestOrderInfo();
        } else if (requestCode == 103) {
            if (resultCode == 105) {
                couponId = 0;
                tvReduceNum.setVisibility(View.GONE);
                updateAmountView("", "");
            } else {
                if (data != null && data.getSerializableExtra("bundle_red_item") != null) {
                    ZyRedItemEntity entity = (ZyRedItemEntity) data.getSerializableExtra("bundle_red_item");
                    couponType = entity.getType();
                    tvReduceNum.setVisibility(View.VISIBLE);
                    tvReduceNum.setText(String.format(getString(R.string.red_reduce_num_format), entity.getAmount()));
                    updateAmountView(String.format(getString(R.string.red_reduce_amount), entity.getAmount()), entity.getAmountAfter());
                    couponId = entity.getId();
                }

            }
        }
    }

    private void requestOrderInfo() {
        addressPresenter.loadDefaultAddress(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_ADDRESS_GETDEFAULTADDRESS));
    }

    /**
     * The four address parts are joined with no separator.
     */
    private void showAddress(AddressBean address) {
        tvName.setText(address.getName());
        tvPhone.setText(address.getPhone());
        tvAddress.setText(address.getProvince() + address.getCity() + address.getArea() + address.getAddress());
    }

    /**
     * Subscribes to every posted object and keeps only CartEventEntity. A cart id missing from the
     * seeded map is added and will be sent by submitOrder.
     */
    @Subscribe
    public void onReceiveData(Object object) {
        if (object instanceof CartEventEntity) {
            CartEventEntity entity = (CartEventEntity) object;
            int cartId = entity.getCartId();
            String remark = entity.getRemark();
            cartRemarks.put(cartId, remark);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zy_activity_multi_pay_order;
    }

    /**
     * Gson serializes this as an object with "cartId" and "remark" keys, so renaming the fields
     * changes the request JSON.
     */
    class CartIdsBean implements Serializable{
        int cartId;
        String remark;

        public CartIdsBean(int cartId, String remark) {
            this.cartId = cartId;
            this.remark = remark;
        }
    }
}
