/*
 * Runs a real-name verification form. The presenter is filled in by viewComponent.inject in
 * initializeInjector, so that step must have run before initActView calls setView. Once
 * loadCertificate finishes, the presenter calls back showCertificateDetail, which prefills the
 * fields and locks some of them. Sex is picked in a single-choice dialog, the expiry date in a
 * DatePickerDialog seeded from year/month/day, and the region in a bottom popup with a shade view
 * behind it. submit checks every field in a fixed order, copies the values into certificateDetail
 * and routes to the upload screen with the entity in a Bundle.
 */
package com.belrilin.modules.app.view.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.entity.CertificateDetailEntity;
import com.belrilin.modules.app.interactor.CertificateView;
import com.belrilin.modules.app.presenter.CertificatePresenter;
import com.belrilin.utils.IdCardUtils;
import com.lorridor.R;
import com.lorridor.ui.widget.adresspickview.AddressPickerView;
import com.lorridor.utils.UIHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 好省实名认证
 */

public class CertificationActivity extends MVPBaseActivity implements HasComponent, CertificateView {

    /**
     * Set by viewComponent.inject; results of loadCertificate come back through
     * showCertificateDetail.
     */
    @Inject
    CertificatePresenter presenter;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.et_realname)
    EditText mEtRealName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.et_id_number)
    EditText mEtIdNumber;
    @BindView(R.id.tv_validity)
    TextView mTvValidity;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_address_detial)
    EditText mEtAddressDetial;
    @BindView(R.id.shd_view)
    View shdView;
    @BindView(R.id.tv_next_step)
    TextView mTvNextStep;

    /**
     * Current date in the CHINA locale. It is the fallback expiry when the loaded detail has none,
     * and the shadowing local in showCertificateDetail never changes it.
     */
    Calendar calendar;
    /**
     * Last loaded or picked expiry date, used to seed the date picker. month is zero-based as in
     * Calendar, which is why every displayed string adds 1.
     */
    private int year;
    private int month;
    private int day;

    /**
     * sexIndex is the committed index into sexOptions. tempSexIndex holds the dialog's pending
     * choice and only replaces sexIndex on confirm, so cancelling keeps the old value.
     */
    private int sexIndex = 0;
    private int tempSexIndex = 0;
    /**
     * Starts empty in initActView, is replaced by a loaded entity, then is filled by submit and
     * forwarded as a Serializable.
     */
    private CertificateDetailEntity certificateDetail;
    private AlertDialog sexDialog;
    private String[] sexOptions = {"男", "女"};
    private PopupWindow popWindow;
    private AddressPickerView addressPicker;

    /**
     * Built in initializeInjector and handed out through getComponent/getViewComponent.
     */
    private ViewComponent viewComponent;

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Combines the app-level component with the view and api modules. inject then populates
        // the @Inject presenter field.
        viewComponent =
                ViewComponentImpl.builder().
                        appComponent(getAppComponent()).
                        viewModule(getViewModule()).
                        apiModule(getApiModule()).
                        build();
        viewComponent.inject(this);
    }

    public ViewComponent getViewComponent() {
        return viewComponent;
    }

    @Override
    protected void initActView() {
        super.initActView();
        setTextTitle("好省实名认证");
        // Registers this activity as the callback target so showCertificateDetail is reached.
        presenter.setView(this);

        calendar = Calendar.getInstance(Locale.CHINA);
        // An empty entity gives submit something to fill even if no detail is ever loaded.
        certificateDetail = new CertificateDetailEntity();

        // Builds the popup and picker once; showpop and hidepop both depend on them.
        initAddressPicker();
    }

    @Override
    protected void initReqAction() {
        loadActData();
    }

    @Override
    protected void loadActData() {
        // Guards against an injector that has not populated the presenter.
        if (presenter != null) {
            presenter.loadCertificate();
        }
    }

    /**
     * Prefills the form from a loaded entity. A null entity leaves the form and certificateDetail
     * untouched. Most text fields are only overwritten when the incoming value is non-empty.
     */
    @Override
    public void showCertificateDetail(CertificateDetailEntity certificateDetailEntity) {
        if (certificateDetailEntity != null) {
            certificateDetail = certificateDetailEntity;
            // The reject reason box is shown only when there is text, and hidden otherwise.
            if (!TextUtils.isEmpty(certificateDetailEntity.getRejectReason())) {
                mTvReason.setText(certificateDetailEntity.getRejectReason());
                mTvReason.setVisibility(View.VISIBLE);
            } else {
                mTvReason.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(certificateDetailEntity.getRealName())) {
                mEtRealName.setText(certificateDetailEntity.getRealName());
            }

            if (!TextUtils.isEmpty(certificateDetailEntity.getSex())) {
                mTvSex.setText(certificateDetailEntity.getSex());
                // A value equal to this literal maps to index 0 and any other non-empty value to
                // 1, so the dialog preselects the matching option.
                if ("\u7537".equals(certificateDetailEntity.getSex())) {
                    sexIndex = 0;
                } else {
                    sexIndex = 1;
                }
            } else {
                // With no loaded sex, the default sexOptions[sexIndex] (index 0 at first) is
                // shown, so the sex check in submit normally passes.
                if (sexOptions != null && sexOptions.length > 0) {
                    mTvSex.setText(sexOptions[sexIndex]);
                }
            }

            if (!TextUtils.isEmpty(certificateDetailEntity.getIdCard())) {
                mEtIdNumber.setText(certificateDetailEntity.getIdCard());
            }

            // The expiry is parsed as yyyy-MM-dd: "2030-06-15" gives year 2030, month 5, day 15.
            // On ParseException the text is still shown, but year/month/day keep their previous
            // values.
            if (!TextUtils.isEmpty(certificateDetailEntity.getExpire())) {
                mTvValidity.setText(certificateDetailEntity.getExpire());
                try {
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(certificateDetailEntity.getExpire());
                    // This local calendar shadows the field, so the field keeps holding the
                    // current date.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // With no expiry, today's date is used and shown without zero padding; month index
                // 2 and day 5 render as "-3-5".
                if (calendar != null) {
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    mTvValidity.setText(year + "-" + (month + 1) + "-" + day);
                }
            }

            // Region codes are taken as they are, even when null, and forwarded by submit. If
            // province, city and area are all null the text becomes "" and submit stops at the
            // region check.
            provinceCode = certificateDetailEntity.getProvinceCode();
            cityCode = certificateDetailEntity.getCityCode();
            areaCode = certificateDetailEntity.getAreaCode();
            mTvAddress.setText(emptyIfNull(certificateDetailEntity.getProvince()) + emptyIfNull(certificateDetailEntity.getCity()) + emptyIfNull(certificateDetailEntity.getArea()));
            if (!TextUtils.isEmpty(certificateDetailEntity.getStreet())) {
                mEtAddressDetial.setText(certificateDetailEntity.getStreet());
            }

            //是否可以编辑
            CertificateDetailEntity.EditBean edit = certificateDetailEntity.getEdit();
            if (edit != null) {
                if (edit.isRealName()) {
                    mEtRealName.setEnabled(true);
                } else {
                    mEtRealName.setEnabled(false);
                }
                if (edit.isIdCard()) {
                    mEtIdNumber.setEnabled(true);
                } else {
                    mEtIdNumber.setEnabled(false);
                }
            }

        }
    }

    /**
     * Click listeners are attached by the generated binding class; a tap on the shade view closes
     * the region popup.
     */
    @OnClick({R.id.ll_sex, R.id.ll_validity, R.id.ll_address, R.id.tv_next_step, R.id.shd_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shd_view:
                hidepop(null);
                break;
            case R.id.ll_sex:
                showSexDialog();
                break;
            case R.id.ll_validity:
                // The picker opens on the stored year/month/day. onDateSet overwrites them, so
                // reopening starts from the last pick.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                        year = selectedYear;
                        month = selectedMonth;
                        day = selectedDay;
                        mTvValidity.setText(year + "-" + (month + 1) + "-" + day);
                    }
                }, year, month, day).show();
                break;
            case R.id.ll_address:
                showpop(view);
                break;
            case R.id.tv_next_step:
                submit();
                break;
        }
    }

    /**
     * Region codes come either from a loaded detail or from the picker's onSure, whichever ran
     * last.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;

    /**
     * Validates in a fixed order: name, sex, ID number (non-empty, then IdCardUtils), date,
     * region, street. The first failure shows a toast and returns without routing.
     */
    private void submit() {
        String realName = mEtRealName.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            showToast("请填写真实姓名");
            return;
        }

        String sex = mTvSex.getText().toString();
        if (TextUtils.isEmpty(sex)) {
            showToast("请选择性别");
            return;
        }

        String idNumber = mEtIdNumber.getText().toString();
        if (TextUtils.isEmpty(idNumber)) {
            showToast("请填写证件信息");
            return;
        }
        if (!IdCardUtils.isValidIdCard(idNumber)) {
            showToast("请填写正确的证件号码");
            return;
        }
        String validity = mTvValidity.getText().toString();
        if (TextUtils.isEmpty(validity)) {
            showToast("请选择日期");
            return;
        }

        String address = mTvAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            showToast("请选择常住地区");
            return;
        }

        String addressDetial = mEtAddressDetial.getText().toString();
        if (TextUtils.isEmpty(addressDetial)) {
            showToast("请填写详细地址");
            return;
        }

        // Changes the button background before routing; it is not reset anywhere in this class.
        mTvNextStep.setBackgroundResource(R.drawable.gradient_fb366e_r21);
        // Only these fields are overwritten; other values from a loaded entity, such as the reject
        // reason, travel on unchanged.
        certificateDetail.setRealName(realName);
        certificateDetail.setIdCard(idNumber);
        certificateDetail.setSex(sex);
        certificateDetail.setProvinceCode(provinceCode);
        certificateDetail.setCityCode(cityCode);
        certificateDetail.setAreaCode(areaCode);
        certificateDetail.setStreet(addressDetial);
        certificateDetail.setExpire(validity);

        //跳转至 证件上传页
        Bundle bundle = new Bundle();
        // The next screen reads the entity under this key.
        bundle.putSerializable("bundle_certificate_detail_entity", certificateDetail);
        UIHelper.routeWithBundle(getBaseContext(), "xsj://app/upload/idcard", bundle);
    }

    /**
     * A new dialog is built on each call. tempSexIndex is reset to sexIndex first, so an earlier
     * cancelled choice does not carry over.
     */
    public void showSexDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//获取Builder对象
        builder.setTitle("请选择性别");//设置Builder对象的标题
        tempSexIndex = sexIndex;
        //设置单选列表项
        builder.setSingleChoiceItems(sexOptions, sexIndex, (dialog, which) -> tempSexIndex = which);

        //设置确定（OK）按钮
        builder.setPositiveButton("确定", (dialog, which) -> {
            // Confirm commits the pending index and updates the text; the cancel button only
            // dismisses.
            sexDialog.dismiss();
            sexIndex = tempSexIndex;
            mTvSex.setText(sexOptions[sexIndex]);
        });
        //设置取消（Cancel）按钮
        builder.setNegativeButton("取消", (dialog, which) -> sexDialog.dismiss());

        // Kept in a field so the button lambdas can dismiss it.
        sexDialog = builder.create();
        sexDialog.show();
    }

    /**
     * Inflates the picker layout into a full-width popup. Its sure and cancel callbacks both close
     * the popup through hidepop.
     */
    private void initAddressPicker() {
        View view = View.inflate(this, R.layout.view_pop_area, null);
        addressPicker = (AddressPickerView) view.findViewById(R.id.apvAddress);

        popWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setTouchable(true);
        // Outside touches do not dismiss the popup; the visible shade view handles taps and calls
        // hidepop.
        popWindow.setOutsideTouchable(false);
        popWindow.setAnimationStyle(R.style.BottomDialog_Animation);

        addressPicker.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSure(String address, String provinceId, String cityId, String areaId) {
                // Stores the picked ids as the region codes and shows the address string the
                // picker supplies.
                hidepop(null);
                provinceCode = provinceId;
                cityCode = cityId;
                areaCode = areaId;
                mTvAddress.setText(address);
            }

            @Override
            public void onCancel() {
                hidepop(null);
            }
        });

    }

    /**
     * Reloads picker data on every open and fades in the shade. mTvReason only supplies the window
     * to attach to, because Gravity.BOTTOM positions the popup.
     */
    public void showpop(View target) {
        addressPicker.initData();
        shdView.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in_300));
        shdView.setVisibility(View.VISIBLE);
        popWindow.showAtLocation(mTvReason, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The target argument is ignored; callers pass null.
     */
    public void hidepop(View target) {
        shdView.setVisibility(View.GONE);
        popWindow.dismiss();
    }

    /**
     * Keeps null name parts from printing as the text "null" in the region field.
     */
    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Dismisses a showing popup before the superclass teardown, then releases the presenter.
     */
    @Override
    protected void onDestroy() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_certification;
    }
}
