/*
 * Shows a waiting screen with optional tip text after a call request and closes itself when the
 * phone starts ringing. onCreate registers a phone-state receiver, which stays active until
 * onDestroy unregisters it. It also reads the tip from the bundle_call_phone_tips extra that
 * CallMeActivity sets. The receiver reads the current state from TelephonyManager and finishes the
 * screen on ringing, while idle and off-hook are only logged.
 */
package com.belrilin.modules.app.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.lorridor.R;

public class CallPhoneStateActivity extends MVPBaseActivity {
    /**
     * Same value as the platform's TelephonyManager.ACTION_PHONE_STATE_CHANGED.
     */
    public static final String PHONE_STATE_ACTION = "android.intent.action.PHONE_STATE";

    BroadcastReceiverMgr receiver;


    @BindView(R.id.tv_state_tip)
    TextView mTvTip;

    @BindView(R.id.img_huang_up)
    ImageView mImgHungUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new BroadcastReceiverMgr();
        IntentFilter filter = new IntentFilter();
        filter.addAction(PHONE_STATE_ACTION);
        filter.setPriority(Integer.MAX_VALUE);
        // Registered before the tip is read, so state changes are heard from the moment the screen
        // is created; onDestroy holds the matching unregister.
        registerReceiver(receiver, filter);


        if (getIntent() != null) {
            String tips = getIntent().getStringExtra("bundle_call_phone_tips");
            if (!TextUtils.isEmpty(tips)) {
                mTvTip.setVisibility(View.VISIBLE);
                mTvTip.setText(tips);
            } else {
                mTvTip.setVisibility(View.GONE);
            }
        }

        // The hang-up button only closes this screen and does nothing to the call itself.
        mImgHungUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

    }


    @Override
    protected void initReqAction() {


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_call_phone_state;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * A non-static inner class, so finish() in handleCallState closes the enclosing activity.
     */
    public class BroadcastReceiverMgr extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(PHONE_STATE_ACTION)) {
                handleCallState(context, intent);
            }
        }

        public void handleCallState(Context context, Intent intent) {
            // The incoming number is used only in log lines; when the extra is absent, "null" is
            // logged.
            String extraState = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);


            // The state comes from TelephonyManager.getCallState at delivery time, not from the
            // state carried in the intent.
            switch (telephonyManager.getCallState()) {
                case TelephonyManager.CALL_STATE_IDLE: {
                    Log.i("qqqqqqq", "[Broadcast]电话挂断=" + extraState);
                    break;
                }
                case TelephonyManager.CALL_STATE_RINGING: {
                    // Ringing is the only state that closes the screen.
                    finish();
                    Log.i("qqqqqqq", "[Broadcast]等待接电话=" + extraState);
                    break;
                }
                case TelephonyManager.CALL_STATE_OFFHOOK: {
                    Log.i("qqqqqqq", "[Broadcast]通话中=" + extraState);
                    break;
                }
            }
        }
    }
}
