/*
 * Screen where the user enters an amount to withdraw and submits it through TopCashNumPresenter,
 * which reports back through the TopCashNumView callbacks. initActView registers this activity
 * with the presenter and adds a text watcher that keeps the amount to at most two decimals and
 * stops a leading zero from being followed by another digit. It then asks for the bound account
 * and balance. The onPayInfoLoaded callback shows these values and stores the balance as the "all"
 * amount. The cash button sends the trimmed field text to the presenter, and the presenter then
 * calls onWithdrawStart or onWithdrawError.
 */
package com.belrilin.modules.fx.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.fx.entity.TopBindResp;
import com.belrilin.modules.fx.interactor.TopCashNumView;
import com.belrilin.modules.fx.presenter.TopCashNumPresenter;
import com.lorridor.R;
import com.lorridor.utils.UIHelper;

import javax.inject.Inject;

public class TopCashNumActivity extends MVPBaseActivity implements TopCashNumView {

    @Inject
    TopCashNumPresenter presenter;
    @BindView(R.id.tv_ali_name)
    TextView tvAliName;
    @BindView(R.id.tv_ali_account)
    TextView tvAliAccount;
    @BindView(R.id.tv_all_cash)
    TextView tvAllCash;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_wrong_tip)
    TextView tvWrongTip;
    @BindView(R.id.tv_can_cash_num)
    TextView tvCanCashNum;
    @BindView(R.id.tv_cash)
    TextView tvCash;

    /**
     * Trimmed text of etNum, refreshed after every edit and again when the cash button is pressed.
     */
    private String cashNum;
    /**
     * Starts at "0" until onPayInfoLoaded replaces it with the loaded money string; the all-cash
     * button copies it into the field.
     */
    private String maxCashNum = "0";
    /**
     * Account and name from the last load, kept so the error path can forward them in a bundle.
     */
    private String alipayAccount;
    private String alipayName;
    /**
     * Becomes true on the first text change, including the setText done by onPayInfoLoaded.
     */
    private boolean cashEdited;

    @Override
    protected void initActView() {
        super.initActView();
        // Must run before loadTopBind so the presenter's callbacks reach this activity.
        presenter.setView(this);
        setTextTitle("立即提现");
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Any edit resets the tip colour to grey, undoing the red set by onWithdrawError.
                tvWrongTip.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.color_969696));
                cashEdited = true;
                tvWrongTip.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.color_969696));
                if (cs.toString().contains(".")) {
                    //输入小数后面两位
                    if (cs.length() - 1 - cs.toString().indexOf(".") > 2) {
                        cs = cs.toString().subSequence(0,
                                cs.toString().indexOf(".") + 3);
                        etNum.setText(cs);
                        etNum.setSelection(cs.length());
                    }
                }
                //有圆点主动加0
                if (cs.toString().trim().equals(".")) {
                    cs = "0" + cs;
                    etNum.setText(cs);
                    etNum.setSelection(2);
                }

                //第一位为0 点后必须为小数
                if (cs.toString().startsWith("0")
                        && cs.toString().trim().length() > 1) {
                    if (!cs.toString().substring(1, 2).equals(".")) {
                        etNum.setText(cs.subSequence(0, 1));
                        etNum.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the trimmed text is non-empty.
                if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                }
                cashNum = etNum.getText().toString().trim();
            }
        });
        presenter.loadTopBind();
    }

    @Override
    protected void initReqAction() {
        // Issues the same request that ends initActView.
        presenter.loadTopBind();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fx_activity_top_cash_num;
    }

    /**
     * setText(money) triggers the watcher, so a loaded value is trimmed to two decimals in the
     * field. maxCashNum still keeps the raw string, and the watcher trims it again when the
     * all-cash button writes it back.
     */
    @Override
    public void onPayInfoLoaded(TopBindResp respTop) {
        String money = respTop.getMoney();
        String aliPayAccount = respTop.getAliPayAccount();
        String alipayName = respTop.getAlipayName();
        // maskAccount returns an empty string for accounts of four characters or fewer.
        tvAliAccount.setText(maskAccount(aliPayAccount));
        tvAliName.setText(alipayName);
        etNum.setText(money);
        alipayAccount = aliPayAccount;
        this.alipayName = alipayName;
        if (!TextUtils.isEmpty(money)) {
            etNum.setSelection(money.length());
        }
        tvCanCashNum.setText("");
        maxCashNum = respTop.getMoney();
    }

    @Override
    public void onWithdrawStart() {
        Bundle bundle = new Bundle();
        // Sends the field text untrimmed, under the same key that TopCashResultActivity reads.
        bundle.putString("bundle_can_cash_num", etNum.getText().toString());
        UIHelper.routeWithBundle(this, "xsj://fx/topcash/result",
                bundle);
        finish();
    }

    @Override
    public void onWithdrawError(int code, String msg) {
        // The error message stays red until the next edit turns the tip grey again.
        tvWrongTip.setTextColor(ContextCompat.getColor(getBaseContext(),
                R.color.color_FF0000));
        tvWrongTip.setText(msg);
        // For code 102601 only, it opens another page and passes it the stored name and account.
        if (code==102601){
            Bundle bundle = new Bundle();
            bundle.putString("bundle_ali_name", alipayName);
            bundle.putString("bundle_alipay_account", alipayAccount);
            UIHelper.openBlankPage6(getBaseContext(), bundle);
        }

    }

    @OnClick({R.id.tv_all_cash, R.id.iv_close, R.id.tv_cash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_cash:
                // Setting the text runs the watcher, which updates cashNum and the clear icon.
                etNum.setText(maxCashNum);
                if (!TextUtils.isEmpty(maxCashNum)) {
                    etNum.setSelection(maxCashNum.length());
                }
                break;
            case R.id.iv_close:
                // Emptying the field hides the clear icon and leaves cashNum empty through
                // afterTextChanged.
                etNum.setText("");
                break;
            case R.id.tv_cash:
                // Either branch yields the trimmed field text, or "" when it is blank, and a blank
                // amount is stopped by the toast below.
                if (cashEdited) {
                    cashNum = etNum.getText().toString().trim();
                } else {
                    if (!TextUtils.isEmpty(etNum.getText().toString().trim())) {
                        cashNum = etNum.getText().toString().trim();
                    }else {
                        cashNum = "";
                    }
                }
                if (TextUtils.isEmpty(cashNum)) {
                    showToast(getString(R.string.please_inpit_cash_num));
                    return;
                }
                presenter.loadTopCashNum(cashNum);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the first three characters and replaces each remaining one with '*', so the length
     * stays the same. For example, "abcdefgh" (8 characters) gives "abc" plus 5 stars, "abc*****".
     * Null, empty or input of up to four characters gives "".
     */
    private String maskAccount(String text) {
        String prefix = "";
        String suffix = "";
        String mask = "";
        if (TextUtils.isEmpty(text) || text.length() <= 4) {
            return "";
        }
        for (int i = 0; i < text.length() - 3; i++) {
            mask += "*";
        }
        prefix = text.substring(0, 3);
        suffix = mask;
        return prefix + suffix;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter on destroy, skipping the call when injection never set it.
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Assigns presenter. It must run before initActView, which calls presenter.setView without
        // checking for null.
        getViewComponent().inject(this);
    }
}
