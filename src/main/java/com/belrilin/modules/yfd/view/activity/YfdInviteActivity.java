/*
 * Shows invite information: the presenter loads it and calls back showInviteInfo, which fills the
 * texts and sets up the confirm button. Confirm submits the invite only when isExchange is 1;
 * otherwise the button is disabled with the given colours. refreshInviteView and initReqAction
 * both reload the same information.
 */
package com.belrilin.modules.yfd.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.yfd.presenter.InvitePresenter;
import com.belrilin.modules.yfd.model.InviteModel;
import com.belrilin.modules.yfd.bean.entity.YfdInviteEntity;
import com.belrilin.modules.yfd.contract.InviteContract;
import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;

public class YfdInviteActivity extends MVPBaseActivity implements InviteContract.View {
    private InviteContract.Presenter presenter;
    @BindView(R.id.tv_status_text)
    TextView tvStatusText;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_confirm)
    HsButton tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("拉新得时长");
        presenter = new InvitePresenter(new InviteModel(), this);
        // Loaded on creation; initReqAction issues the same request again whenever it is called.
        presenter.loadInviteInfo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.yfd_activity_invite_new;
    }

    @Override
    protected void initReqAction() {
        presenter.loadInviteInfo();
    }

    @Override
    public void showInviteInfo(YfdInviteEntity inviteEntity) {
        // Null info leaves every view as it was.
        if (inviteEntity == null) return;
        tvStatusText.setText(inviteEntity.getStatusText());
        tvActivityTime.setText(inviteEntity.getActivityTime());
        tvNotice.setText(inviteEntity.getNotice());
        tvConfirm.setText(inviteEntity.getButtonText());
        tvNum.setText(String.valueOf(inviteEntity.getInviteNum()));
        // Only 1 enables the button; any other value disables it and sets no click handler here.
        if (inviteEntity.getIsExchange() == 1) {
            tvConfirm.setClickEnable(true);
            tvConfirm.setOnClickListener(v -> presenter.submitInvite());
        } else {
            tvConfirm.setClickEnable(false, R.color.color_FF9899, R.color.white);
        }
    }

    @Override
    public void refreshInviteView() {
        presenter.loadInviteInfo();
    }
}
