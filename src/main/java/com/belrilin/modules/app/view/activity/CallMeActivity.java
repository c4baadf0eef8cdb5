/*
 * Runs a dial-pad screen that takes an 11-character phone number, checks the balance shown on
 * screen, and asks the presenter to place a call with the device's last network location. onCreate
 * builds the presenter and requests banners and call info. showBanners, showCallInfo and
 * openCallState are the contract callbacks that fill the screen or move on from it. Digit keys,
 * paste and delete all edit one EditText at its cursor while the system keyboard is suppressed.
 * The call key runs the length and balance checks, then the permission check, then startCall, and
 * openCallState passes the entity's desc to CallPhoneStateActivity under the extra key that screen
 * reads.
 */
package com.belrilin.modules.app.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.model.CallMeModel;
import com.belrilin.modules.app.presenter.CallMePresenter;
import com.belrilin.modules.app.contract.CallMeContract;
import com.belrilin.modules.app.entity.CallMeEntity;
import com.belrilin.modules.app.entity.SuningCategoryEntity;
import com.belrilin.utils.TradeUtils;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.common.utils.PermissionManager;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.utils.ZoneJumpUtils;

import java.lang.reflect.Method;
import java.util.List;

public class CallMeActivity extends MVPBaseActivity implements CallMeContract.View {
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.et_phone)
    EditText etPhome;
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    private double balance = 0f;
    private double minBalance = 0f;

    /**
     * Created in onCreate; every request, including the call submission in startCall, goes through
     * it.
     */
    private CallMePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("1111");
        setTextTitle("好省电话");

        presenter = new CallMePresenter(new CallMeModel(), this);

        if (presenter != null) {
            presenter.loadCategories();
            presenter.loadCallMe();
        }

        // Digits come only from the on-screen keypad, so the system keyboard is kept from opening
        // on focus; the field still keeps a cursor, which insertText and deleteText rely on.
        disableSoftInput(etPhome);


        etPhome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the delete icon only while there is text; INVISIBLE rather than GONE keeps
                // the icon's space, so the layout does not shift when the first digit appears or
                // the last is removed.
                if (!TextUtils.isEmpty(s) && s.length()!=0){
                    imgDelete.setVisibility(View.VISIBLE);
                }else{
                    imgDelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A long press clears the whole number, while a short press on the same icon reaches
        // onClick and removes one character; returning true consumes the long press so no click
        // follows it.
        imgDelete.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                etPhome.setText("");
                return true;
            }
        });

    }

    /**
     * Every keypad key is routed here and told apart by id; digit keys insert at the cursor rather
     * than append, so a number can be corrected in the middle.
     */
    @OnClick({R.id.img_delete, R.id.ll_number_one, R.id.ll_number_two,
            R.id.ll_number_three, R.id.ll_number_four, R.id.ll_number_five, R.id.ll_number_six,
            R.id.ll_number_seven, R.id.ll_number_eight, R.id.ll_number_nine,
            R.id.ll_number_zero, R.id.img_paste, R.id.img_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                deleteText();
                break;
            case R.id.ll_number_one:
                insertText("1");
                break;
            case R.id.ll_number_two:
                insertText("2");
                break;
            case R.id.ll_number_three:
                insertText("3");
                break;
            case R.id.ll_number_four:
                insertText("4");
                break;
            case R.id.ll_number_five:
                insertText("5");
                break;
            case R.id.ll_number_six:
                insertText("6");
                break;
            case R.id.ll_number_seven:
                insertText("7");
                break;
            case R.id.ll_number_eight:
                insertText("8");
                break;
            case R.id.ll_number_nine:
                insertText("9");
                break;
            case R.id.ll_number_zero:
                insertText("0");
                break;
            case R.id.img_paste:
                if (etPhome != null) {
                    // Pasted text replaces the whole field and the cursor moves to its end; an
                    // empty clipboard leaves the field as it was, and no filtering is applied to
                    // the pasted characters.
                    CharSequence charSequence = TradeUtils.getClipboardText(this);
                    if (!TextUtils.isEmpty(charSequence)) {
                        etPhome.setText(charSequence);
                        etPhome.setSelection(etPhome.getText().length());
                    }
                }
                break;
            case R.id.img_call:
                if (etPhome != null && !TextUtils.isEmpty(etPhome.getText())) {
                    // Only the length is checked, not the characters: '13800138000' passes, while
                    // a 10-digit entry shows the wrong-number message.
                    if (etPhome.length() == 11) {
                        // The balance is read from the label text. Non-numeric text, including
                        // the layout's default before showCallInfo fills it, counts as no balance.
                        double money;
                        try {
                            money = Double.parseDouble(mTvMoney.getText().toString());
                        } catch (NumberFormatException e) {
                            money = 0;
                        }
                        // Example: a label of '12.50' parses to 12.5 and goes on to the permission
                        // check; '0.00' or a negative amount shows the low-balance message
                        // instead.
                        if (money>0){
                            checkPermissionsAndCall();
                        }else {
                            showToast("当前话费余额不足");
                        }
                    } else {
                        showToast("请输入正确的手机号");
                    }
                } else {
                    showToast("请输入手机号");
                }
                break;
            default:
                break;
        }
    }


    /**
     * On API 10 and below the input type becomes TYPE_NULL, so no keyboard is attached at all;
     * above that, the reflective calls only turn off showing the keyboard on focus, and if both
     * fail the field keeps its default behaviour.
     */
    public void disableSoftInput(EditText editText) {
        if (Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            // Hidden API; its name differs between platform versions, so both are tried.
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
            }

            try {
                Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
            }
        }

    }

    private void insertText(String text) {
        if (etPhome != null && !TextUtils.isEmpty(text)) {
            // Inserts at the selection start: with '138' and the cursor after '1', tapping 5 gives
            // '1538'. With a range selected, the digit goes before the range and the selected text
            // stays.
            int index = etPhome.getSelectionStart();
            Editable editable = etPhome.getText();
            editable.insert(index, text);
        }
    }

    private void deleteText() {
        if (etPhome != null) {
            // Removes the one character before the selection start: '138' with the cursor at 2
            // becomes '18'. At index 0 or on an empty field nothing happens, which keeps delete
            // from getting a negative start.
            int index = etPhome.getSelectionStart();
            Editable editable = etPhome.getText();
            if (index > 0 && !TextUtils.isEmpty(etPhome.getText())) {
                editable.delete(index - 1, index);
            }
        }
    }


    /**
     * Issues the same two requests as onCreate.
     */
    @Override
    protected void initReqAction() {
        if (presenter != null) {
            presenter.loadCategories();
            presenter.loadCallMe();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_call_me;
    }


    @Override
    public void showBanners(SuningCategoryEntity suningHomeBean) {
        if (suningHomeBean != null && suningHomeBean.getBanners()!= null && suningHomeBean.getBanners().size()>0) {
            List<MiddleDetialResp> banners = suningHomeBean.getBanners();
            bannerView.setVisibility(View.VISIBLE);
            // A first banner whose whRate is 0 is given 20/8 = 2.5 before display; later banners
            // are passed on unchanged, and a null or empty list hides the banner view.
            if (banners.get(0).getWhRate() == 0) {
                banners.get(0).setWhRate(20f / 8f);
            }
            ZoneJumpUtils.showBannerView(this, bannerView,7, banners);
        }else{
            bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCallInfo(CallMeEntity callInfoEntity) {
        if (callInfoEntity!=null){

            // An empty amount or notice leaves the previous label text, so the balance check in
            // onClick keeps using the last non-empty amount or the layout default.
            if (!TextUtils.isEmpty(callInfoEntity.getAmount())){
                mTvMoney.setText(callInfoEntity.getAmount());
            }
            if (!TextUtils.isEmpty(callInfoEntity.getNotice())){
                mTvNotice.setText(callInfoEntity.getNotice());
            }
        }
    }

    @Override
    public void openCallState(CallMeEntity callInfoEntity) {
        if (callInfoEntity!=null){
            // The entity's desc becomes the tip text; CallPhoneStateActivity hides its tip view
            // when this is empty.
            Intent intent = new Intent(this, CallPhoneStateActivity.class);
            intent.putExtra("bundle_call_phone_tips", callInfoEntity.getDesc());
            startActivity(intent);
        }
    }


    private void checkPermissionsAndCall() {
        // Only fine location and phone state are checked here, while the request below also asks
        // for coarse location. Denial and never-ask-again show the same message, and no call is
        // submitted in either case.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            startCall();
        } else {
            PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                @Override
                public void onGranted(String permissionName) {
                    startCall();
                }

                @Override
                public void onDenied(String permissionName) {
                    showToast("根据公安部要求，请开放地理位置信息及电话权限才可正常拨打电话");
                }

                @Override
                public void onNeverAskAgain(String permissionName) {
                    showToast("根据公安部要求，请开放地理位置信息及电话权限才可正常拨打电话");
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE);
        }

    }

    @SuppressLint("MissingPermission")
    private void startCall(){
        // Sends the number with the last known position (empty when there is none).
        String lat = "";
        String lng = "";
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only the network provider's cached fix is read and no new location is requested, so the
        // position can be an old one.
        Location location = locationManager == null ? null : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            lat = String.valueOf(location.getLatitude());
            lng = String.valueOf(location.getLongitude());
        }
        // The field text is sent exactly as it stands, after onClick's length and balance checks.
        presenter.submitCallMe(etPhome.getText().toString(), lat, lng);
    }
}
