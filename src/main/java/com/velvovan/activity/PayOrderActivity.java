/*
 * Drives an order payment screen: it reads item, price, promotion and red-packet data from the
 * launching Intent, shows them, loads the default shipping address, then creates an order and
 * hands the returned charge to Pingpp. onCreate must read the CheckSkuBean before initViews,
 * because initViews and updateRedStatus use redInfo and amount to fill the payable price.
 * onActivityResult handles four kinds of result: address picks (101, 102), coupon picks (103) and
 * the Pingpp payment result, which opens a result or order-detail screen. addressBean, couponId,
 * couponType and payByWechat hold the choices that submitOrder sends.
 */
package com.velvovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.belrilin.modules.zy.entity.ZyRedItemEntity;
import com.belrilin.modules.zy.view.activity.ZyUseListActivity;
import com.velvovan.bean.AddressBean;
import com.velvovan.bean.ChargeOrderBean;
import com.velvovan.bean.CheckSkuBean;
import com.velvovan.bean.DefAddressBean;
import com.velvovan.bean.PromotionBean;
import com.velvovan.bean.RedInfoBean;
import com.pingplusplus.android.Pingpp;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

import java.util.List;

import rx.Subscription;

public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.sdv_cover_image)
    SimpleDraweeView sdvCoverImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_params)
    TextView tvParams;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_check_wechat)
    ImageView tvCheckWechat;
    @BindView(R.id.rl_check_wechat)
    RelativeLayout rlCheckWechat;
    @BindView(R.id.tv_check_ali)
    ImageView tvCheckAli;
    @BindView(R.id.rl_check_ali)
    RelativeLayout rlCheckAli;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_change_address)
    RelativeLayout tvChangeAddress;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.shd_view)
    View shadView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ed_buy_remark)
    EditText etRemak; // 留言

    @BindView(R.id.rl_select_list)
    RelativeLayout rlSelectList;
    @BindView(R.id.tv_red_status)
    TextView tvRedStatus;

    /**
     * Only selectPayWay changes this flag, so a user who never taps a pay-way row orders with the
     * alipay pay type; submitOrder and the failure report both read it.
     */
    private boolean payByWechat = false; // false代表用支付宝进行支付，true代表用微信进行支付

    private long timeoutMillis = 10000;

    private String coverImage; // 封面图
    private String title; // 物品标题
    private String price; // 物品单价
    private String num; // 购买的数量
    private String spec; // 物品规格
    private String skuId; // 规格ID
    private String activityId; // 活动ID
    private String goodsId; // 物品ID
    /**
     * Payable total from the CheckSkuBean, shown by updateRedStatus whenever no red-packet
     * reduction is applied; it stays null when the Intent has no bundle_promotion extra.
     */
    private String amount; // 物品总价
    private String tips; // 提示语

    private AddressBean addressBean;
    private Subscription subscription;

    /**
     * Copied from the payable-price text when the order is created, so it holds whatever
     * updateRedStatus last displayed, and is passed on to the payment result screen.
     */
    private String totalPrice;

    private String orderNo; // 后台生成的唯一订单号  进入详情界面的时候需要用到
    /**
     * Filled from the order response and forwarded to the payment result screen.
     */
    private int waitTime = 0; // 等待时间

    /**
     * 0 means no coupon; it is sent as a string in the order request and handed to the coupon list
     * as bundle_id.
     */
    private int couponId = 0; // 代金券id
    private int couponType = 0; // 代金券type

    private List<PromotionBean> promotions;

    /**
     * Set before the order request and cleared in its callback, so a second tap on pay while a
     * request is in flight is ignored.
     */
    private boolean paying;
    private String addressId;
    private PopupWindow popupWindow;
    private RedInfoBean redInfo;
    /**
     * Read only when bundle_promotion is present; otherwise it stays null when put into the order
     * parameters.
     */
    private String fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        // Binding must happen before any view field is used; showPromotions and the visibility
        // change below touch bound views.
        unbinder = ButterKnife.bind(this);
        if (getIntent() != null) {
            // Without this extra, amount and redInfo stay null and the red-packet row is left
            // visible.
            if (getIntent().getSerializableExtra("bundle_promotion") != null) {
                CheckSkuBean checkSkuBean = (CheckSkuBean) getIntent().getSerializableExtra("bundle_promotion");
                fromType = getIntent().getStringExtra("fromType");
                if (checkSkuBean != null){
                    promotions = checkSkuBean.getPromotion();
                    if (promotions != null && promotions.size() > 0) {
                        showPromotions(promotions);
                    }
                    amount = checkSkuBean.getAmount();
                    redInfo = checkSkuBean.getRedInfo();
                    // With no red-packet info there is nothing to choose, so the picker row is
                    // hidden.
                    if (redInfo == null){
                        rlSelectList.setVisibility(View.GONE);
                    }
                }
            }
        }
        // initViews reads redInfo and amount set above, so it must run after them; the address
        // load comes last and manages its own progress indicator.
        initViews();
        initBundleData();
        loadDefaultAddress();
    }

    @Override
    protected void initReqAction() {
        loadDefaultAddress();
    }

    private Unbinder unbinder;

    /**
     * Renders the red-packet row and the payable price. A non-empty status means a packet is
     * applied, so amountAfter is shown; an empty status shows the base amount with either the
     * packet hint (isHaveRed is 1) or a no-packet label. Without redInfo only the amount is set.
     * Example: status "reduced 5" with amountAfter "95.00" shows 95.00, while status "" shows
     * amount.
     */
    private void updateRedStatus(String status, String amountAfter){
        if (redInfo == null){
            tvPayPrice.setText(amount);
        }else {
            if (!TextUtils.isEmpty(status)) {
                tvRedStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tvRedStatus.setText(status);
                tvRedStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF0000));
                tvRedStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvPayPrice.setText(amountAfter);
            } else {
                if (redInfo.getIsHaveRed() == 1){
                    tvRedStatus.setText(redInfo.getValue());
                    tvRedStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.zy_pay_red_normal));
                    tvRedStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF0000));
                    tvRedStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tvPayPrice.setText(amount);
                }else {
                    tvRedStatus.setText(getString(R.string.no_red_can_use));
                    tvRedStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    tvRedStatus.setTextColor(ContextCompat.getColor(this, R.color.color_BEBEBE));
                    tvRedStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tvPayPrice.setText(amount);
                }
            }
        }
    }

    /**
     * Called only with a non-empty list, so the list view is made visible only when there is
     * something to show.
     */
    private void showPromotions(List<PromotionBean> promotions) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVisibility(View.VISIBLE);
        PayActivityAdapter activityAdapter = new PayActivityAdapter(getBaseContext(), promotions);
        recyclerView.setAdapter(activityAdapter);

    }

    /**
     * Fetches the default address. With one, it is shown and stored in addressBean, which
     * submitOrder requires; without one, the add-address label opens the address manager with
     * request code 101. On failure the network-error cover and the message are shown. Progress is
     * hidden on every path.
     */
    private void loadDefaultAddress() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ADDRESS_GETDEFAULTADDRESS, DefAddressBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object response) {
                if (success) {
                    hideNetErrorCover();
                    DefAddressBean addressBean = (DefAddressBean) response;
                    if (addressBean.isHaveAddress()) {
                        tvAddAddress.setVisibility(View.GONE);
                        tvChangeAddress.setVisibility(View.VISIBLE);
                        showAddress(addressBean.getAddress());
                        addressId = addressBean.getAddress().getAddressId();
                        PayOrderActivity.this.addressBean = addressBean.getAddress();
                    } else {
                        tvAddAddress.setVisibility(View.VISIBLE);
                        tvChangeAddress.setVisibility(View.GONE);
                        tvAddAddress.setOnClickListener(view -> {
                            Intent intent2 = new Intent(PayOrderActivity.this, ManagerAddressActivity.class);
                            intent2.putExtra("from", "order");
                            startActivityForResult(intent2, 101);
                        });
                    }
                } else {
                    showNetErrorCover();
                    showToast(response.toString());
                }
                hideProgress();
            }
        });
    }

    private void showAddress(AddressBean addressBean) {
        tvName.setText(addressBean.getName());
        tvPhone.setText(addressBean.getPhone());
        // Province, city, area and street are joined with no separator.
        tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
    }

    /**
     * Reads item details from the Intent and fills the item card. bundle_price is parsed as a
     * double and reformatted with UrlUtils.formatPrice before display, so it must be a numeric
     * string; the tips banner is hidden when bundle_tips is empty.
     */
    private void initBundleData() {
        if (getIntent() != null) {
            coverImage = getIntent().getStringExtra("bundle_cover_image");
            title = getIntent().getStringExtra("bundle_title");
            price = getIntent().getStringExtra("bundle_price");
            num = getIntent().getStringExtra("bundle_num");
            spec = getIntent().getStringExtra("bundle_spec");
            skuId = getIntent().getStringExtra("bundle_sku_id");
            activityId = getIntent().getStringExtra("bundle_activity_id");
            goodsId = getIntent().getStringExtra("bundle_goods_id");

            FrescoUtils.loadImage(sdvCoverImage, coverImage);
            tvTitle.setText(title);
            tvParams.setText(spec);
            price = UrlUtils.formatPrice(Double.parseDouble(price));
            tvPrice.setText(String.format(getString(R.string.rmb_num), price));
            // A num of "2" displays as "x2".
            tvBuyNum.setText("x" + num);

            tips = getIntent().getStringExtra("bundle_tips");
            if (TextUtils.isEmpty(tips)) {
                tvWarn.setVisibility(View.GONE);
            } else {
                tvWarn.setVisibility(View.VISIBLE);
                tvWarn.setText(tips);
            }
        }
    }

    /**
     * Change-address opens the address list for request 102; the red-packet row sends redInfo
     * inside a nested Bundle plus the current couponId as bundle_id, for request 103.
     */
    @OnClick({R.id.tv_pay, R.id.tv_change_address,R.id.rl_select_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                submitOrder(payByWechat);
                break;
            case R.id.tv_change_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("code_select_address_list", 10001);
                startActivityForResult(intent, 102);
                break;
            case R.id.rl_select_list:
                Intent list = new Intent(this, ZyUseListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_red_info", redInfo);
                list.putExtra("bundle", bundle);

                list.putExtra("bundle_id", couponId);
                startActivityForResult(list, 103);
                break;
        }
    }

    /**
     * Sets the title and pay-way row listeners, then preselects the first red packet when redInfo
     * reports one: its id and type become couponId and couponType and its amountAfter is shown. In
     * every other case the base amount is shown.
     */
    private void initViews() {
        setTextTitle("订单支付");
        setTextTitleColor(getResources().getColor(R.color.text_color_1));
        rlCheckAli.setOnClickListener(v -> selectPayWay(false));
        rlCheckWechat.setOnClickListener(v -> selectPayWay(true));

        if (redInfo != null && redInfo.getIsHaveRed() == 1) {
            List<ZyRedItemEntity> list = redInfo.getList();
            if (list != null && list.size() > 0){
                ZyRedItemEntity entity = list.get(0);
                updateRedStatus(String.format(getString(R.string.red_reduce_amount), entity.getAmount()), entity.getAmountAfter());
                couponId = entity.getId();
                couponType = entity.getType();
            } else {
                updateRedStatus("", "");
            }
        } else {
            updateRedStatus("", "");
            couponId = 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pingpp result: any pay_result other than success is reported with the chosen channel and
        // error_msg.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (data != null) {
                if (!data.getExtras().getString("pay_result").equals("success")) {
                    EventTracker.reportZiyingFailure(XsjApp.getAppContext(), "ziying_pay_fail", payByWechat ? "wechat" : "alipay", data.getExtras().getString("error_msg"));
                }
                // An empty error_msg goes to the result screen with waitTime, orderNo and
                // totalPrice; otherwise the order detail opens with its popup flag, since the
                // order was already created.
                if (TextUtils.isEmpty(data.getExtras().getString("error_msg"))) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("waitTime", waitTime);
                    bundle.putString("orderNo", orderNo);
                    bundle.putString("totalPrice", totalPrice);
                    UIHelper.openSqbPayResult(getBaseContext(), bundle);
                } else { // 支付失败,进入订单详情界面
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderNo);
                    bundle.putBoolean("isShowPop", true);
                    UIHelper.openSqbOrderDetail(getBaseContext(), bundle);
                }
                scrollToFinishActivity();
            }
        } else if (requestCode == 101 || requestCode == 102) {//地址列表选择地址
            if (data != null) {
                AddressBean addressBean = (AddressBean) data.getSerializableExtra("address");

                tvAddAddress.setVisibility(View.GONE);
                tvChangeAddress.setVisibility(View.VISIBLE);
                addressId = addressBean.getAddressId();
                this.addressBean = addressBean;
                // Replaces the listener bound on tvChangeAddress with one that opens the same list
                // under the same request code.
                tvChangeAddress.setOnClickListener(v -> {
                    Intent intent2 = new Intent(this, AddressListActivity.class);
                    intent2.putExtra("code_select_address_list", 10001);
                    startActivityForResult(intent2, 102);
                });

                showAddress(addressBean);
            }
            reloadDefaultAddress();
        } else if (requestCode == 103){
            if (resultCode == 105) {
                couponId = 0;
                updateRedStatus("", "");
            }else {
                if (data != null && data.getSerializableExtra("bundle_red_item") != null) {
                    ZyRedItemEntity entity = (ZyRedItemEntity) data.getSerializableExtra("bundle_red_item");
                    updateRedStatus(String.format(getString(R.string.red_reduce_amount), entity.getAmount()), entity.getAmountAfter());
                    couponId = entity.getId();
                    couponType = entity.getType();
                }
            }
        }
    }

    /**
     * Recheck after returning from an address screen: it acts only when the server reports no
     * default address, clearing addressBean so submitOrder refuses to proceed and restoring the
     * add-address label. A present address leaves the selection just made untouched, and a failure
     * shows only a toast.
     */
    private void reloadDefaultAddress() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ADDRESS_GETDEFAULTADDRESS, DefAddressBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object response) {
                if (success) {
                    DefAddressBean addressBean = (DefAddressBean) response;
                    if (!addressBean.isHaveAddress()) {
                        PayOrderActivity.this.addressBean = null;
                        tvAddAddress.setVisibility(View.VISIBLE);
                        tvChangeAddress.setVisibility(View.GONE);
                        tvAddAddress.setOnClickListener(view -> {
                            Intent intent2 = new Intent(PayOrderActivity.this, ManagerAddressActivity.class);
                            intent2.putExtra("from", "order");
                            startActivityForResult(intent2, 101);
                        });
                    }
                } else {
                    showToast(response.toString());
                }
                hideProgress();
            }
        });
    }


    /**
     * Creates the order on the server and starts payment, returning early while a request is in
     * flight or when no address is chosen. The full address goes as JSON alongside the receiver
     * name, item, sku, count, remark, coupon and source. On success waitTime and orderNo are kept
     * for onActivityResult, the displayed payable price is saved as totalPrice, and the charge id
     * serialized by Gson goes to Pingpp, whose answer arrives under REQUEST_CODE_PAYMENT.
     */
    private void submitOrder(boolean usePingxx) {
        if (paying) {
            return;
        }
        if (addressBean == null) {
            showToast("请先添加收货地址");
            return;
        }
        ParamPair[] params = new ParamPair[]{
                new ParamPair("receiver", addressBean.getName()),
                new ParamPair("address", new Gson().toJson(addressBean)),
                new ParamPair("goodsId", goodsId),
                new ParamPair("goodsName", title),
                new ParamPair("skuId", skuId),
                new ParamPair("count", num),
                new ParamPair("payType", usePingxx ? "wx" : "alipay"),
                new ParamPair("activityId", activityId),
                new ParamPair("remark", etRemak.getText().toString()),
                new ParamPair("couponId", String.valueOf(couponId)),
                new ParamPair("couponType", String.valueOf(couponType)),
                new ParamPair("fromType", fromType),
        };
        // Set only after validation, so an early return never leaves the flag stuck.
        paying = true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_GOODS_NEWORDER, ChargeOrderBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object response) {
                if (success) {
                    ChargeOrderBean bean = (ChargeOrderBean) response;
                    waitTime = bean.getTime();
                    orderNo = bean.getOrderNo();
                    totalPrice = tvPayPrice.getText().toString();
                    Pingpp.createPayment(PayOrderActivity.this, new Gson().toJson(bean.getChargeId()));
                } else {
                    showToast(response.toString());
                }
                // Reset on both outcomes so the user can tap pay again after an error.
                paying = false;
                hideProgress();
            }
        }, params);

        // Tracked as soon as the request is sent, regardless of its outcome.
        EventTracker.putSingleParam(XsjApp.getAppContext(), "ziying_pay_click", "activitiy_title", title);
    }

    /**
     * 选择支付方式
     *
     * @param payByWeChat
     */
    private void selectPayWay(boolean payByWeChat) {
        // Each branch runs only when the choice actually changes, swapping the two check icons and
        // the flag; tapping the already selected row does nothing.
        if (payByWeChat && !payByWechat) {
            tvCheckWechat.setImageResource(R.drawable.ic_check_pay_way_pro);
            tvCheckAli.setImageResource(R.drawable.ic_check_pay_way_nor);
            payByWechat = true;
        }

        if (!payByWeChat && payByWechat) {
            tvCheckWechat.setImageResource(R.drawable.ic_check_pay_way_nor);
            tvCheckAli.setImageResource(R.drawable.ic_check_pay_way_pro);
            payByWechat = false;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.velvovan_activity_order_pay;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

}
