/*
 * Lets the user add a new delivery address, or edit or delete one passed in through the intent
 * extra "bundle_address". onCreate binds the views, reads that extra and calls fillFields.
 * fillFields picks edit or add mode, fills in the form, builds the region picker popup and wires
 * the region row, save and delete clicks. The region codes come either from the passed bean or
 * from the picker's confirm callback, and saveAddress sends them with the form text through
 * NetworkManager. A shared requesting flag ignores a second save or delete while one is pending,
 * and onDestroy dismisses the popup before unbinding the views.
 */
package com.velvovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvovan.bean.AddressBean;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.ui.widget.adresspickview.AddressPickerView;

public class ManagerAddressActivity extends BaseActivity {

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy to clear the bound view
     * fields.
     */
    Unbinder unbinder;
    private PopupWindow popupWindow;
    private AddressPickerView addressPickerView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_place)
    TextView etPlace;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.shd_view)
    View shdView;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.iv_more_tip)
    ImageView ivMoreTip;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.rl_address_place)
    RelativeLayout rlAddressPlace;
    @BindView(R.id.tv_del_add)
    TextView tvDelAdd;
    @BindView(R.id.ll_save)
    LinearLayout llSave;

    private AddressBean addressBean;
    /**
     * Region codes sent with a save; they are filled from addressBean in edit mode or from the
     * picker's onSure, and an empty provinceCode blocks saving.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    /**
     * Set only in edit mode; sent as the update key and as the delete parameter.
     */
    private String addressId;


    /**
     * Set true before a save or delete request and reset in its callback, so repeated taps while a
     * request is pending are ignored.
     */
    private boolean requesting;

    // 501: edit an existing address, 502: add a new one
    private int submitAction;

    @Override
    protected int getLayoutResId() {
        return R.layout.velvovan_activity_add_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before fillFields, which uses the annotated view fields.
        unbinder = ButterKnife.bind(this);
        setTextTitle("添加收货地址");
        // When the extra is absent or cannot be cast to AddressBean, addressBean stays null and
        // the screen opens in add mode.
        if (getIntent() != null && getIntent().getSerializableExtra("bundle_address")!= null) {
            try {
                addressBean = (AddressBean) getIntent().getSerializableExtra("bundle_address");
            }catch (Exception e){
            }

        }
        fillFields();
    }

    private void fillFields() {
        // In edit mode the place label joins the province, city and area names with no separator,
        // so "A", "B" and "C" show as "ABC". The stored codes are reused, so saving without
        // reopening the picker still passes validation.
        if (addressBean!= null){
            setTextTitle("编辑收货地址");
            etName.setText(addressBean.getName());
            etPlace.setText( addressBean.getProvince()+ addressBean.getCity() + addressBean.getArea());
            tvChoose.setVisibility(View.GONE);
            etPhone.setText(addressBean.getPhone());
            etDetailAddress.setText(addressBean.getAddress());
            tvDelAdd.setVisibility(View.VISIBLE);
            provinceCode = addressBean.getProvinceCode();
            cityCode = addressBean.getCityCode();
            areaCode = addressBean.getAreaCode();
            addressId = addressBean.getAddressId();
            // submitAction is both the endpoint passed to NetworkManager and the flag saveAddress
            // checks to decide whether to add addressId.
            submitAction = ApiUrls.API_V1_SQB_ADDRESS_UPDATEADDRESS;
        }else{
            tvDelAdd.setVisibility(View.GONE);
            submitAction = ApiUrls.API_V1_SQB_ADDRESS_ADDADDRESS;
        }
        // The popup is built once here and reused by every showpop call.
        initPopup();
        rlAddressPlace.setOnClickListener(view -> showpop(view));
        llSave.setOnClickListener(v -> saveAddress());
        tvDelAdd.setOnClickListener(v -> deleteAddress(addressId));
    }

    /**
     * Sends a GET to the delete endpoint with the addressId. On success the screen closes through
     * scrollToFinishActivity; otherwise the response object's text is shown as a toast.
     */
    private void deleteAddress(String addressId) {
        if (!requesting){
            requesting = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ADDRESS_DELETEADDRESS, BaseResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object obj) {
                    if (success) {
                        scrollToFinishActivity();
                    } else {
                        showToast(obj.toString());
                    }
                    // Reset in both branches so a failed request does not block later taps.
                    requesting =false;
                    hideProgress();
                }
            }, new ParamPair("addressId", addressId));
        }
    }

    private void saveAddress() {
        // Checks the name, phone, region and detail fields in that order and shows a toast only
        // for the first one missing. The text is not trimmed, so a single space passes.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showToast("请输入姓名");
        }else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入手机号");
        }else if (TextUtils.isEmpty(provinceCode)) {
            showToast("请选择所在地");
        }else if (TextUtils.isEmpty(etDetailAddress.getText().toString())) {
            showToast("请输入详细地址");
        }else{
            if (!requesting){
                requesting = true;
                showProgress();
                // Both arrays carry the same seven fields with isDefault fixed to "0"; the update
                // array adds addressId as an eighth.
                ParamPair[] params = submitAction == ApiUrls.API_V1_SQB_ADDRESS_UPDATEADDRESS ?
                        new ParamPair[]{
                    new ParamPair("receiver", etName.getText().toString()),
                    new ParamPair("phone", etPhone.getText().toString()),
                    new ParamPair("provinceCode", provinceCode),
                    new ParamPair("cityCode", cityCode),
                    new ParamPair("areaCode", areaCode),
                    new ParamPair("address", etDetailAddress.getText().toString()),
                    new ParamPair("isDefault","0"),
                    new ParamPair("addressId", addressId)
                } : new ParamPair[]{
                                new ParamPair("receiver", etName.getText().toString()),
                                new ParamPair("phone", etPhone.getText().toString()),
                                new ParamPair("provinceCode", provinceCode),
                                new ParamPair("cityCode", cityCode),
                                new ParamPair("areaCode", areaCode),
                                new ParamPair("address", etDetailAddress.getText().toString()),
                                new ParamPair("isDefault","0"),
                        };
                NetworkManager.getInstance().get(submitAction, AddressBean.class, new NetworkCallback() {
                    @Override
                    public void onResponse(boolean success, Object obj) {
                        if (success) {
                            // On success the response is cast to AddressBean and returned to the
                            // caller under the "address" key with result code 101, then the screen
                            // finishes.
                            AddressBean bean = ((AddressBean)obj);
                            Intent intent = new Intent();
                            intent.putExtra("address",bean);
                            setResult(101,intent);
                            finish();
                        } else {
                            showToast(obj.toString());
                        }
                        requesting =false;
                        hideProgress();
                    }
                },params);
            }
        }
    }

    /**
     * The picker view is inflated once at full width and wrap-content height. Outside touches do
     * not dismiss it, so it closes only through the picker's buttons or the shade view.
     */
    private void initPopup() {
        View view = View.inflate(this, R.layout.view_pop_area, null);
        addressPickerView = view.findViewById(R.id.apvAddress);
        popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.BottomDialog_Animation);

        addressPickerView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSure(String address,String provinceCode,String cityCode,String areaCode) {
                hidepop(null);
                tvChoose.setVisibility(View.GONE);
                etPlace.setText(address);
                ManagerAddressActivity.this.provinceCode = provinceCode;
                ManagerAddressActivity.this.cityCode = cityCode;
                ManagerAddressActivity.this.areaCode = areaCode;
            }

            @Override
            public void onCancel() {
                hidepop(null);
            }
        });
        // Tapping the dimmed shade behind the popup closes it, since outside touches are not
        // enabled on the popup.
        shdView.setOnClickListener(v -> hidepop(null));
    }


    public void showpop(View view) {
        // Reinitialises the picker data before every display.
        addressPickerView.initData();
        // Fades the shade view in and makes it visible before the popup is anchored at the bottom
        // of rlMain.
        shdView.startAnimation(AnimationUtils.loadAnimation(
                getBaseContext(), R.anim.fade_in_300));
        shdView.setVisibility(View.VISIBLE);
        //第一个参数是要依赖的控件，第二个参数是弹窗口在控件的位置（底部），第三第四是相对于依赖控件的XY轴偏移量
        popupWindow.showAtLocation(rlMain, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The view argument is ignored and callers pass null; this hides the shade and dismisses the
     * popup.
     */
    public void hidepop(View view) {
        shdView.setVisibility(View.GONE);
        popupWindow.dismiss();//收起pop
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onDestroy() {
        // Dismissing a popup that is still showing before teardown keeps its window from outliving
        // the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        // Unbinding after super.onDestroy clears the view references the activity holds.
        if (unbinder!= null){
            unbinder.unbind();
        }
    }
}
