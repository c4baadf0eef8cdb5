// Stand-in for the Ping++ payment SDK (a payment service that can't be had here). createPayment asks for
// the payment screen with REQUEST_CODE_PAYMENT; no such screen exists here, so nothing is ever paid and
// no result comes back unless a test delivers one itself (pay_result / error_msg extras).
package com.pingplusplus.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 241;
    public static final String ACTION_PAY = "com.pingplusplus.android.PAY";
    public static final String EXTRA_CHARGE = "charge";
    private static final String TAG = "Pingpp";

    public static void createPayment(Activity activity, String charge) {
        try {
            activity.startActivityForResult(payIntent(charge), REQUEST_CODE_PAYMENT);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no payment screen: " + e.getMessage());
        }
    }

    public static void createPayment(Fragment fragment, String charge) {
        try {
            fragment.startActivityForResult(payIntent(charge), REQUEST_CODE_PAYMENT);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no payment screen: " + e.getMessage());
        }
    }

    private static Intent payIntent(String charge) {
        return new Intent(ACTION_PAY).putExtra(EXTRA_CHARGE, charge);
    }
}
