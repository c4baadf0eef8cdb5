/*
 * Shows a full-screen sign-upload result dialog. The constructor inflates the layout and binds the
 * views straight away, so showSignInfo can be called before show. showSignInfo fills in the
 * subtitle and amount and wires the jump button to dismiss the dialog.
 */
package com.belrilin.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrilin.modules.coupon.entity.UploadSignEntity;
import com.lorridor.R;
import com.lorridor.common.utils.ScreenUtils;

public class UploadSignDialog extends Dialog {

    private Context context;
    private TextView subtitleText;
    private TextView amountText;
    private ImageView jumpButton;

    public UploadSignDialog(@NonNull Context context) {
        super(context, R.style.ComponentNoramlDialog);
        this.context = context;
        bindViews();
    }

    private void bindViews() {
        setContentView(R.layout.dialog_upload_sign);
        LinearLayout linearLayout = findViewById(R.id.ll_main);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // Screen width and height are written into the existing root params, so the root fills the
        // screen when it is laid out.
        layoutParams.width = ScreenUtils.getInstance(context).getScreenWidth();
        layoutParams.height = ScreenUtils.getInstance(context).getScreenHeight();

        setCanceledOnTouchOutside(false);

        jumpButton = findViewById(R.id.iv_jump);
        subtitleText = findViewById(R.id.tv_subtitle);
        amountText = findViewById(R.id.tv_amount);
    }


    /**
     * Null input leaves the views as inflated and attaches no listener to the jump button. Empty
     * message or amount fields keep their layout text.
     */
    public void showSignInfo(UploadSignEntity uploadSignEntity) {
        if (uploadSignEntity != null) {
            if (!TextUtils.isEmpty(uploadSignEntity.getMsg())) {
                subtitleText.setText(uploadSignEntity.getMsg());
            }

            if (!TextUtils.isEmpty(uploadSignEntity.getAmount())) {
                amountText.setText(uploadSignEntity.getAmount());
            }

            jumpButton.setOnClickListener(v -> {
                dismiss();
            });
        }
    }



}
