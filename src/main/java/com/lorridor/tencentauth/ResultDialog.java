package com.lorridor.tencentauth;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows the response of a QQ open-API request in a plain dialog. show() opens the new result;
 * dismiss() then closes the result shown before it, so one result stays on screen.
 */
public class ResultDialog {

    private static AlertDialog current;
    private static AlertDialog previous;

    public static void show(Context context, String response, String title) {
        previous = current;
        current = new AlertDialog.Builder(context).setTitle(title).setMessage(response)
                .setPositiveButton(android.R.string.ok, null).create();
        current.show();
    }

    public static void dismiss() {
        if (previous != null && previous.isShowing()) {
            previous.dismiss();
        }
        previous = null;
    }
}
