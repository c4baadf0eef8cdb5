/*
 * Shows and edits a public-account rebate setup: server address, token, pid, three credential
 * fields, a check switch, a status line and a rebate countdown. The presenter delivers data to
 * setInitData, which stores the copyable values, chooses edit mode from getIsConfig, fills the
 * fields and starts the countdown. onClick handles copying, the FAQ dialog, the edit/save button
 * and starting or stopping rebates. The save button works in two steps: the first click unlocks
 * the fields and the second validates and saves. After a save or a switch succeeds, the fragment
 * asks the presenter to load the page again instead of changing its own state.
 */
package com.belrilin.modules.cloud.view.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.modules.cloud.entity.PublicRebateEntity;
import com.belrilin.modules.cloud.interactor.PublicRebateView;
import com.belrilin.modules.cloud.presenter.PublicRebatePresenter;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PublicRebateFragment extends BaseFragment implements PublicRebateView {
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_copy_ip)
    TextView tvCopyIp;
    @BindView(R.id.tv_save_conf)
    TextView tvSaveConf;
    @BindView(R.id.et_app_id)
    EditText etAppId;
    @BindView(R.id.et_app_secret)
    EditText etAppSecret;
    @BindView(R.id.et_token)
    TextView etToken;
    @BindView(R.id.et_decode_secret)
    EditText etDecodeSecret;
    @BindView(R.id.tv_rebate_countdown)
    TextView tvRebateCountdown;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_rebate_switch)
    TextView tvRebateSwitch;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_pid)
    TextView tvPid;
    @BindView(R.id.ll_pid)
    LinearLayout llPid;
    @BindView(R.id.et_url)
    TextView tvUrl;
    @BindView(R.id.tv_copy_token)
    TextView tvCopyToken;
    @BindView(R.id.tv_copy_url)
    TextView tvCopyUrl;
    @BindView(R.id.switch_rebate_view)
    Switch aSwitch;
    @Inject
    PublicRebatePresenter present;
    Unbinder unbinder;
    private View rootView;
    private String ip;
    private String serverHost;
    private String token;
    private String checkTip;

    /**
     * 1 means rebating is running; setBomView and the switch click treat any other value as
     * stopped.
     */
    private int status = 0; //返利状态

    /**
     * True while the credential fields can be edited. It is set from getIsConfig() == 0 on load or
     * by the first click on the save button, and it blocks the rebate switch.
     */
    private boolean isEdit;

    private CountDownTimer countDownTimer;

    /**
     * 0 or 1, mirroring aSwitch; it is sent both with saveConfig and with switchRebate.
     */
    private int isCheck = 0;

    /**
     * Reused across saves; each save overwrites its four keys, and onDestroy sets it to null.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.cloud_fragment_public_rebate, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            tvCopyUrl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvCopyToken.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            // The switch only updates isCheck locally; the value reaches the presenter on the next
            // save or rebate switch.
            aSwitch.setOnCheckedChangeListener((compoundButton, b) -> isCheck = b ? 1 : 0);
            present.loadPublicRebate();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    protected void initReqAction() {
        present.loadPublicRebate();
    }


    @OnClick({R.id.tv_copy_ip, R.id.tv_save_conf, R.id.tv_copy_token, R.id.tv_copy_url, R.id.tv_faq,
            R.id.tv_rebate_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_ip:
                if (!TextUtils.isEmpty(ip) && getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).copyContents(ip);
                }
                break;
            case R.id.tv_save_conf:
                // Config changes are refused while rebating runs (status 1).
                if (status == 1) {
                    showToast("请先停止返利");
                    break;
                }

                // In edit mode the click validates and saves. Otherwise it only unlocks the three
                // fields, relabels the button and enters edit mode, without calling the presenter.
                if (isEdit) {
                    String appId = etAppId.getText().toString().trim();
                    String appSecret = etAppSecret.getText().toString().trim();
                    String decodeSecret = etDecodeSecret.getText().toString().trim();
                    // Fields are checked in order: id, secret, then decryption key, and the first
                    // empty one stops the save with its own toast. Text is trimmed first, so input
                    // made only of spaces counts as empty.
                    if (TextUtils.isEmpty(appId)) {
                        showToast("请输入开发者ID");
                        break;
                    }
                    if (TextUtils.isEmpty(appSecret)) {
                        showToast("请输入开发者密码");
                        break;
                    }
                    if (TextUtils.isEmpty(decodeSecret)) {
                        showToast("请输入解密密钥");
                        break;
                    }
                    params.put("wxAppId", appId);
                    params.put("appSecret", appSecret);
                    params.put("decryptSecret", decodeSecret);
                    // The switch state is sent as the string "0" or "1".
                    params.put("isChecked", String.valueOf(isCheck));
                    present.saveConfig(params);
                } else {
                    etAppId.setFocusable(true);
                    etAppId.setFocusableInTouchMode(true);
                    etAppSecret.setFocusable(true);
                    etAppSecret.setFocusableInTouchMode(true);
                    etDecodeSecret.setFocusable(true);
                    etDecodeSecret.setFocusableInTouchMode(true);
                    tvSaveConf.setText("保存");
                    isEdit = true;
                    setBomView(isEdit);
                }
                break;
            case R.id.tv_faq:
                // The dialog opens only when the loaded data supplied a check note.
                if (!TextUtils.isEmpty(checkTip)) {
                    baseActivity.showFaqDialog("", checkTip, "");
                }
                break;
            case R.id.tv_copy_url:
                baseActivity.copyContents(serverHost);
                break;
            case R.id.tv_copy_token:
                baseActivity.copyContents(token);
                break;
            case R.id.tv_rebate_switch:
                // Ignored while editing. It requests the opposite of the current status: status 1
                // sends 0 to stop, and any other status sends 1 to start, along with the switch
                // value.
                if (!isEdit) {
                    present.switchRebate(status == 1 ? 0 : 1, isCheck);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setInitData(PublicRebateEntity entity) {
        if (entity != null) {
            checkTip = entity.getCheckNote();
            if (TextUtils.isEmpty(entity.getPid())) {
                llPid.setVisibility(View.GONE);
            } else {
                llPid.setVisibility(View.VISIBLE);
                tvPid.setText(entity.getPid());
            }

            ip = entity.getIp();
            serverHost = entity.getServerHost();
            token = entity.getToken();

            // A getIsConfig() of 0 puts the page straight into edit mode with the save label.
            isEdit = entity.getIsConfig() == 0;
            if (isEdit) {
                tvSaveConf.setText("保存");
            } else {
                tvSaveConf.setText("编辑");
            }

            // When the entity has no config, the fields and the switch keep what they showed
            // before.
            if (entity.getConfig() != null) {
                etAppId.setText(entity.getConfig().getAppId());
                etAppSecret.setText(entity.getConfig().getAppSecret());
                etDecodeSecret.setText(entity.getConfig().getUnlockSecret());
                isCheck = entity.getConfig().getIsChecked();
                aSwitch.setChecked(isCheck == 1);
            }

            // Focusability follows isEdit, so the fields accept typing only in edit mode.
            etAppId.setFocusable(isEdit);
            etAppId.setFocusableInTouchMode(isEdit);
            etAppSecret.setFocusable(isEdit);
            etAppSecret.setFocusableInTouchMode(isEdit);
            etDecodeSecret.setFocusable(isEdit);
            etDecodeSecret.setFocusableInTouchMode(isEdit);

            etToken.setText(token);
            tvUrl.setText(serverHost);
            // status is set before setBomView, which reads it to choose the running or stopped
            // look.
            status = entity.getStatus();

            setBomView(isEdit);

            setRebateCountDownView(entity.getCountdown());
        }
    }

    /**
     * Edit mode shows the configure prompt and a start button on the grey background whatever the
     * status is. Outside edit mode, status picks the running look (icon, stop label, switch
     * locked) or the idle look (empty status, start label).
     */
    private void setBomView(boolean isEdit) {
        if (isEdit) {
            ivStatus.setVisibility(View.GONE);
            tvStatus.setText("请配置公众号参数");
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
            tvRebateSwitch.setBackground(ContextCompat.getDrawable(context, R.drawable.r30_dcdcdc));
            tvRebateSwitch.setText("开始返利");
            aSwitch.setEnabled(true);
        } else {
            tvRebateSwitch.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.gradient_btn_sol_act_theme));
            if (status == 1) {
                ivStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("返利中");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
                tvRebateSwitch.setText("停止返利");
                aSwitch.setEnabled(false);
            } else {
                ivStatus.setVisibility(View.GONE);
                tvStatus.setText("");
                tvRebateSwitch.setText("开始返利");
                aSwitch.setEnabled(true);
            }
        }
    }

    private void setRebateCountDownView(long counDown) {
        // Any earlier timer is cancelled first, so a reload does not leave two timers writing the
        // label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (counDown > 0) {
            tvRebateCountdown.setVisibility(View.VISIBLE);
            // counDown is in seconds: 90 becomes a 90000 ms timer that ticks every second.
            countDownTimer = new CountDownTimer(counDown * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // isAdded guards getString, which needs the fragment to be attached to an
                    // activity.
                    if (isAdded()) {
                        // Integer division gives whole seconds left, so 89500 ms becomes 89.
                        // TimeUtils then splits this into the day, hour, minute and second values
                        // for the format string.
                        TimeBean timeBean = TimeUtils.createTimeBean(millisUntilFinished / 1000);

                        tvRebateCountdown.setText(String.format(PublicRebateFragment.this.getString(R.string.free_to_use_time), timeBean.getDay(),
                                timeBean.getHour(), timeBean.getMin(), timeBean.getSec()));
                    }

                }

                @Override
                public void onFinish() {
                    tvRebateCountdown.setVisibility(View.GONE);

                }
            }.start();


        } else {
            // A countdown of zero or less hides the label and starts no timer.
            tvRebateCountdown.setVisibility(View.GONE);
        }
    }

    @Override
    public void saveConfigSuccess() {
        // Reloading resets isEdit, status and the button texts from fresh data.
        present.loadPublicRebate();
    }

    @Override
    public void switchRebateSuccess() {
        present.loadPublicRebate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (params != null) {
            params.clear();
            params = null;
        }
    }

}
