/*
 * Screen for applying for, or editing, a personal code through ApplyCodePresenter. On start it
 * asks the presenter for the initial data, and showApplyCodeInit fills the texts and uses the
 * eligibility flag to decide whether the input and button are usable. Submitting sends the code
 * through submitAlertCode. The message passed to showApplyCodeResult appears in a dialog, and only
 * its confirm button sends the final submitCode call, after which showSubmitSuccess routes away.
 * The code typed at submission is kept in a field between those two steps.
 */
package com.belrilin.modules.app.view.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.presenter.ApplyCodePresenter;
import com.belrilin.modules.app.entity.ApplyCodeInitEntity;
import com.belrilin.modules.app.interactor.AppSelfCodeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;
import com.lorridor.uicomoponent.dialog.HsAlertDialog;
import com.lorridor.utils.UIHelper;

import javax.inject.Inject;

public class ApplySelfCodeActivity extends MVPBaseActivity implements AppSelfCodeView {

    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_apply)
    HsButton tvApply;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_people)
    LinearLayout llPeople;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @Inject
    ApplyCodePresenter presenter;


    /**
     * Holds the trimmed code from the last valid submitCode call, so the confirm dialog submits
     * that value even if the input changes while the dialog is open.
     */
    private String submittedCode = "";

    /**
     * Set only when the launch URI's type parameter is "2"; here it only picks which title string
     * is shown.
     */
    boolean isEditMode = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_apply_encode;
    }

    @Override
    protected void initActView() {
        super.initActView();
        if (mUriParams != null) {
            String type = mUriParams.get("type");
            if ("2".equals(type)) {
                isEditMode = true;
            }
        }
        setPageId("1053");
        setTextTitle(getString(isEditMode ? R.string.edit_code_apply : R.string.add_code_apply));
        // Registers this activity as the presenter's view before the first request is made.
        presenter.setView(this);
        presenter.initApplyCode();
    }

    @Override
    protected void initReqAction() {
        if (presenter != null) {
            presenter.initApplyCode();
        }
    }

    @Override
    public void showApplyCodeInit(ApplyCodeInitEntity entity) {
        if (entity != null) {
            // Tip and notice arrive as HTML markup and are rendered as styled text.
            tvInviteNum.setText(Html.fromHtml(entity.getTipText()));
            tvNotice.setText(Html.fromHtml(entity.getNotice()));
            // Any non-zero flag counts as eligible. For example, 0 shows the people section, hides
            // the input and tip and disables the button, while 1 does the reverse.
            boolean canApply = entity.getIsCanApply() != 0;
            llPeople.setVisibility(canApply?View.GONE:View.VISIBLE);
            etCode.setVisibility(canApply?View.VISIBLE:View.GONE);
            tvTip.setVisibility(canApply?View.VISIBLE:View.GONE);
            tvApply.setClickEnable(canApply);
            tvApply.setText(entity.getBtnText());
            // The listener is replaced on each call, so clicks follow the eligibility of the
            // latest data, and the check keeps an ineligible button from submitting.
            tvApply.setOnClickListener(v -> {
                if (canApply)
                    submitCode();
            });
            // Content is made visible only once data is non-null; a null entity changes nothing on
            // screen.
            llContent.setVisibility(View.VISIBLE);
        }
    }

    private void submitCode() {
        String code = etCode.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected with a toast before any request.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入口令");
            return;
        }
        submittedCode = code;
        presenter.submitAlertCode(code);
    }

    @Override
    public void showApplyCodeResult(String string) {
        new HsAlertDialog
                .Builder(this)
                .setMessage(Html.fromHtml(string))
                .setLeftBottomButton("我再想想", new HsAlertDialog.OnLeftBottomButtonClickListener() {
                    @Override
                    public void onClick(HsAlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                })
                .setRightTopButton("确定", new HsAlertDialog.OnRightTopButtonClickListener() {
                    @Override
                    public void onClick(HsAlertDialog alertDialog) {
                        // The final submission uses the stored code, not the current text of the
                        // input.
                        presenter.submitCode(submittedCode);
                        alertDialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showSubmitSuccess() {
        UIHelper.routeAny(this, "xsj://action_mine");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the component from the base activity's modules and injects the presenter field.
        ViewComponentImpl.builder().apiModule(getApiModule()).appComponent(getAppComponent()).viewModule(getViewModule()).build().inject(this);
    }
}
