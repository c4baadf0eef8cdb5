/*
 * Shows a full-width dialog at the bottom of the screen with an optional title and one tappable
 * row per LoginOutEntity. Set the title and click listener before the dialog is first shown:
 * onCreate reads both once while building the rows, and later calls do not change rows already
 * built. Taps and long taps report the row's index in the list.
 */
package com.belrilin.modules.app.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrilin.modules.app.entity.LoginOutEntity;
import com.lorridor.R;
import com.lorridor.common.utils.ScreenUtils;

import java.util.List;

public class LoginOutDialog extends Dialog {
    private OnLoginOutItemClickListener itemClickListener;
    private String title;
    private TextView titleView;
    private LinearLayout contentLayout;

    private Context context;
    private List<LoginOutEntity> entities;

    public interface OnLoginOutItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

    public LoginOutDialog(@NonNull Context context,  List<LoginOutEntity> entities) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.entities = entities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_out);
        Window dialogWindow = getWindow();
        int width = ScreenUtils.getInstance(context).getScreenWidth();
        // Setting the width to the screen width makes the dialog span edge to edge.
        dialogWindow.getAttributes().width = width;
        dialogWindow.setGravity(Gravity.BOTTOM);
        populateViews();
    }

    private void populateViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);

        // A null or empty title removes the title view from layout rather than leaving blank
        // space.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // A null or empty list leaves the layout file's children in place; otherwise they are
        // removed before one row per entity is added.
        if (entities != null && entities.size() > 0) {
            contentLayout.removeAllViews();
            for (int i = 0; i < entities.size(); i++) {
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getInstance(context).dpToPx(44));
                textView.setLayoutParams(lp);
                textView.setBackgroundResource(R.drawable.selector_ffffff_e6e6e6_r22);
                textView.setText(entities.get(i).getTitle());
                // getColor holds a color resource id, not a color value; 0 means none was given,
                // so the default dark color is used.
                if (entities.get(i).getColor() != 0) {
                    textView.setTextColor(ContextCompat.getColor(context, entities.get(i).getColor()));
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
                }

                // Listeners attach only if one was set before onCreate. finalI copies the loop
                // index so each lambda reports its own row, and the long-click handler returns
                // true so no click follows a long press.
                if (null != itemClickListener) {
                    final int finalI = i;
                    textView.setOnClickListener(v -> itemClickListener.onItemClick(v, finalI));
                    textView.setOnLongClickListener(v -> {
                        itemClickListener.onItemLongClick(v, finalI);
                        return true;
                    });
                }
                textView.setTextSize(16);
                textView.setGravity(Gravity.CENTER);
                ((LinearLayout.LayoutParams) textView.getLayoutParams()).setMargins(0, ScreenUtils.getInstance(context).dpToPx(12), 0, 0);
                contentLayout.addView(textView);
            }
        }
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public void setOnLoginOutItemClickListener(OnLoginOutItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
