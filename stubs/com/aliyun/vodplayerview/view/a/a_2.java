// Replacement for the Aliyun player view's gesture popup base (the SDK keeps it under this
// obfuscated name): a small popup with an icon (b) above a text (a), shown over the player.
package com.aliyun.vodplayerview.view.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class a_2 extends PopupWindow {
    protected TextView a;
    protected ImageView b;

    public a_2(Activity context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(0x99000000);
        b = new ImageView(context);
        a = new TextView(context);
        a.setTextColor(Color.WHITE);
        layout.addView(b);
        layout.addView(a);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
