/*
 * Lets a prize winner enter or edit a shipping address and submit it, then waits for the server to
 * confirm before closing. initData fills the header from intent extras, wires the apply button,
 * preloads any saved address and creates a SubmitHandler. A successful submit starts a pool thread
 * that polls the address endpoint up to three times, two seconds apart. Both a confirmed poll and
 * the end of polling post message 1 to SubmitHandler, which runs its completion steps only once
 * because of the finished flag. Network callbacks return early once mIsDestroy is set, and
 * onDestroy drops any pending handler messages.
 */
package com.lorridor.activity.win;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.AddressResp;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.threadpool.ThreadPoolManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.BaseResp;

import java.lang.ref.WeakReference;

public class InputAdressActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_win_code)
    TextView tvWinCode;
    @BindView(R.id.et_adress)
    EditText etAds;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_detail_adress)
    EditText etDetail;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    private String title;
    private String receiver;
    private String phone;
    private String address;
    private String remark;
    private int code;
    private int activityId;
    /**
     * Blocks a second submit while one is in flight; it is set in doSubmit and cleared on failure
     * or on completion in SubmitHandler.
     */
    private boolean applying = false;

    /**
     * Created in initData, so it exists before the apply button can start polling.
     */
    private SubmitHandler handler;
    /**
     * Volatile because the polling thread reads it while SubmitHandler writes it on the thread
     * that created the handler.
     */
    private volatile boolean finished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        setTextTitle("添加收货地址");
        title = getIntent().getStringExtra("title");
        code = getIntent().getIntExtra("code", 0);
        activityId = getIntent().getIntExtra("activityId", 0);
        tvTitle.setText("恭喜获得" + title);
        tvWinCode.setText("中奖码  " + code);
        // The check here skips the click while applying is true; doSubmit checks again.
        tvApply.setOnClickListener((view) -> {
            if (!applying) {
                submit();
            }
        });
        loadAddress();
        // The handler is created on the thread running initData, so its messages are handled on
        // that thread's looper even when they are sent from the polling thread.
        handler = new SubmitHandler(this);
    }

    private void loadAddress() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_GETADDRESS, AddressResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object o) {
                // Skips updating views after the activity reports itself destroyed.
                if (mIsDestroy) {
                    return;
                }
                if (success) {
                    AddressResp addressResp = (AddressResp) o;
                    if (addressResp != null && addressResp.getInfo() != null) {
                        etAds.setText(addressResp.getInfo().getReceiver());
                        etPhone.setText(addressResp.getInfo().getPhone());
                        etDetail.setText(addressResp.getInfo().getAddress());
                        // Unlike the read-only screen, the remark is copied even when it is empty,
                        // and etArea is not filled.
                        etRemark.setText(addressResp.getInfo().getRemark());
                    }
                } else {
                    showToast(o.toString());
                }
                hideProgress();
            }
        }, new ParamPair("activityId", "" + activityId));
    }


    /**
     * Receiver, phone and detailed address are required, and remark may be empty; for example, an
     * empty phone shows the "incomplete" toast and sends nothing.
     */
    private void submit() {
        receiver = etAds.getText().toString();
        phone = etPhone.getText().toString();
        address = etDetail.getText().toString();
        remark = etRemark.getText().toString();
        if (!TextUtils.isEmpty(receiver) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(address)) {
            doSubmit();
        } else {
            showToast("请输入完整信息");
        }
    }

    /**
     * Sends all five fields as parameters; progress stays visible on success until SubmitHandler
     * hides it.
     */
    private void doSubmit() {
        if (!applying) {
            applying = true;
            showProgress();
            ParamPair[] params = new ParamPair[5];
            params[0] = new ParamPair("receiver", receiver);
            params[1] = new ParamPair("phone", phone);
            params[2] = new ParamPair("address", address);
            params[3] = new ParamPair("remark", remark);
            params[4] = new ParamPair("activityId", "" + activityId);
            NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_ADDADDRESS, BaseResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object o) {
                    if (mIsDestroy) {
                        return;
                    }
                    if (success) {
                        // The request succeeding does not finish the screen; completion waits for
                        // polling.
                        pollConfirmation();
                    } else {
                        showToast(o.toString());
                        hideProgress();
                        // Resetting the flag on failure lets the user submit again.
                        applying = false;
                    }
                }
            }, params);
        }
    }

    @Override
    protected boolean topGray() {
        return true;
    }

    /**
     * Re-reads the address for this activityId and posts message 1 only when getIsConfirm()
     * returns 1 and info is present; any other result leaves polling to continue.
     */
    private void checkConfirm() {
        NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_GETADDRESS, AddressResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object o) {
                if (mIsDestroy) {
                    return;
                }
                if (success) {
                    AddressResp addressResp = (AddressResp) o;
                    if (addressResp != null && addressResp.getInfo() != null && addressResp.getIsConfirm() == 1) {
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    showToast(o.toString());
                }
            }
        }, new ParamPair("activityId", "" + activityId));
    }

    // polls up to three times for the confirmation, then finishes anyway
    private void pollConfirmation() {
        ThreadPoolManager.getInstance().getPrimaryPool().execute(new Runnable() {
            @Override
            public void run() {
                // Each pass sleeps 2000 ms, then fires an asynchronous check; three passes mean
                // about 6 seconds before the fallback message.
                for (int i = 0; i < 3; i++) {
                    // Once finished is true, the remaining passes neither sleep nor check.
                    if (!finished) {
                        try {
                            Thread.sleep(2000);
                            checkConfirm();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The fallback message is sent only if no confirmation has finished the flow; a
                // late confirmation after this is ignored by the handler.
                if (!finished) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_input_address;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks and messages stops completion steps from running after
        // destruction; handleMessage also checks mIsDestroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static, holding only a WeakReference, so posted messages do not keep the activity alive.
     */
    private static class SubmitHandler extends Handler {
        WeakReference<InputAdressActivity> activityRef;

        public SubmitHandler(InputAdressActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            InputAdressActivity activity = activityRef.get();
            // Acts only on the first message while the activity is still alive, so a confirmation
            // and the fallback together finish the screen once.
            if (activity != null && !activity.mIsDestroy && !activity.finished) {
                activity.finished = true;
                activity.applying = false;
                // If tvApply has already been cleared, the flags are still set but no toast or
                // close happens.
                if (activity.tvApply != null) {
                    activity.hideProgress();
                    activity.tvApply.setClickable(true);
                    activity.showToast("提交成功");
                    activity.scrollToFinishActivity();
                }
            }
        }
    }


}
