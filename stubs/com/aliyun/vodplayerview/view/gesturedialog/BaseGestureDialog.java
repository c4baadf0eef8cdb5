// Replacement for the Aliyun player view's BaseGestureDialog, the gesture popups' base: a small popup
// with an icon (mImageView) above a text (mTextView), shown over the player.
package com.aliyun.vodplayerview.view.gesturedialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class BaseGestureDialog extends PopupWindow {
    protected TextView mTextView;
    protected ImageView mImageView;

    public BaseGestureDialog(Activity context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(0x99000000);
        mImageView = new ImageView(context);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        layout.addView(mImageView);
        layout.addView(mTextView);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
