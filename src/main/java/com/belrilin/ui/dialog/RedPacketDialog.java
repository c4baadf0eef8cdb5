/*
 * Shows a red packet dialog with an amount and a tappable image that routes to the packet's link.
 * onCreate sizes the root to the screen width minus 80 and blocks outside taps. show is overridden
 * to gate display: it needs non-null redInfo and activity, a stored show date different from
 * today, and isShow equal to 1. It then records the packet code and today's date in preferences
 * before calling super.show.
 */
package com.belrilin.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.bean.RedDialogResp;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.utils.UIHelper;

public class RedPacketDialog extends Dialog {

    private RedDialogResp redInfo;
    private Activity activity;
    private ImageView closeButton;
    LinearLayout redImageLayout;
    private TextView amountText;

    public RedPacketDialog(@NonNull Activity activity, RedDialogResp redDialogResp) {
        super(activity, R.style.pop_style_01);
        this.activity = activity;
        this.redInfo = redDialogResp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zy_red);
        setCanceledOnTouchOutside(false);
        LinearLayout linearLayout = findViewById(R.id.ll_main);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // 80 is subtracted as raw pixels, not dp, so a 1080px-wide screen gives a 1000px dialog.
        layoutParams.width = ScreenUtils.getInstance(activity).getScreenWidth() - 80;
        setCanceledOnTouchOutside(false);
        bindViews();
    }


    private void bindViews() {
        amountText = findViewById(R.id.tv_amount);
        closeButton = findViewById(R.id.iv_close);
        redImageLayout = findViewById(R.id.ll_red_image);

        if (redInfo != null && !TextUtils.isEmpty(redInfo.getAmount())) {
            amountText.setText(redInfo.getAmount());
        }

        closeButton.setOnClickListener(v -> {
            dismiss();
        });

        redImageLayout.setOnClickListener(v -> {
            // Routing runs before dismiss, and the link is passed to UIHelper.routeAny unchanged.
            UIHelper.routeAny(activity, redInfo.getLink());
            dismiss();
        });
    }

    @Override
    public void show() {
        // shown at most once per day
        if (redInfo != null) {
            if (activity != null) {
                String showTime = PrefsUtils.getString("sp_zy_dialog_show_time", "");
                String currentTime = TimeUtils.formatDate(System.currentTimeMillis());
                // The check compares formatted date strings. Once today's text is saved, later
                // calls that produce the same text skip super.show, while the empty default or an
                // older date lets the dialog through.
                if (!showTime.equals(currentTime)) {
                    // When isShow is not 1 nothing is saved, so a later call on the same day can
                    // still show the dialog.
                    if (redInfo.getIsShow() == 1) {
                        PrefsUtils.putString("sp_zy_dialog_tip", redInfo.getCode());
                        PrefsUtils.putString("sp_zy_dialog_show_time", TimeUtils.formatDate(System.currentTimeMillis()));
                        super.show();
                    }
                }
            }
        }
    }
}
