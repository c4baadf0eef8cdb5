/*
 * Shows a modal dialog that invites the user to add a tutor on WeChat, filled from an InitResp.
 * The constructor only stores the context and response. onCreate inflates the layout and then
 * calls bindViews, which wires the clicks and fills in the text, so the views exist only once the
 * dialog is created. When WeChat is installed, the copy tap dismisses the dialog, copies the
 * tutor's WeChat id and opens WeChat. Both the copy tap and the tip tap set the copied flag.
 */
package com.belrilin.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.network.bean.InitResp;
import com.lorridor.utils.UIHelper;

public class MentorWechatDialog extends Dialog {

    private TextView tvName;
    private TextView tvTip;
    private TextView copyWechatText;
    private TextView tipText;
    private Context context;
    private InitResp tutorInfo;
    private SimpleDraweeView userIcon;
    /**
     * Becomes true once the copy action or the tip link closes the dialog, and starts false for
     * each new instance.
     */
    private boolean copied = false;

    public MentorWechatDialog(@NonNull Context context, InitResp tutorInfo) {
        super(context, R.style.GroupSelectDialog);
        this.context = context;
        this.tutorInfo = tutorInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mentor_wechat);
        // Tapping outside dismisses the dialog without setting copied.
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    private void bindViews() {
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        copyWechatText = (TextView) findViewById(R.id.tv_copy_wechat);
        userIcon = (SimpleDraweeView) findViewById(R.id.iv_user_icon);
        tipText = (TextView) findViewById(R.id.tv_tip_text);
        copyWechatText.setOnClickListener(v -> {
            if (UIHelper.isWeChatInstalled(context)) {
                // Dismiss runs first, so the dialog is already closed before the clipboard copy
                // and the WeChat launch.
                dismiss();
                if (context instanceof BaseActivity) {
                    // Only a non-empty id is copied, and only from a BaseActivity context; WeChat
                    // is launched either way.
                    if (!TextUtils.isEmpty(tutorInfo.getWechat())) {
                        TradeUtils.copyToClipboardWithMessage(context, tutorInfo.getWechat(), "微信号已复制");
                    }
                }

                UIHelper.launchWeChat(context);
                copied = true;
            } else {
                ((BaseActivity) context).showToast("请先安装微信");
            }
        });

        tvTip.setOnClickListener(v -> {
            dismiss();
            copied = true;
        });

        if (tutorInfo.getUserInfo() != null) {
            // The greeting prefers the user's name, then the mobile number. With neither, or with
            // no user info, tvName keeps its layout text.
            if (!TextUtils.isEmpty(tutorInfo.getUserInfo().getName())) {
                tvName.setText("Hi，" + tutorInfo.getUserInfo().getName());
            } else if (!TextUtils.isEmpty(tutorInfo.getUserInfo().getMobile())) {
                tvName.setText("Hi，" + tutorInfo.getUserInfo().getMobile());
            }
        }

        if (!TextUtils.isEmpty(tutorInfo.getTutorAvatar())) {
            FrescoUtils.loadImage(userIcon, tutorInfo.getTutorAvatar());
        } else {
            FrescoUtils.loadImage(userIcon, "res://app.example/2130838448");
        }

        setOnDismissListener(dialog -> {
            if (!copied) {
            }
        });


        String format = context.getString(R.string.guid_add_tutor_wechat);
        // The nick and the WeChat id fill the string's two format slots in that order. Missing
        // values become empty strings, because String.format would print a null as the text
        // "null".
        String s = String.format(format, TextUtils.isEmpty(tutorInfo.getTutorNick()) ? "" : tutorInfo.getTutorNick(),
                TextUtils.isEmpty(tutorInfo.getWechat()) ? "" : tutorInfo.getWechat());
        tipText.setText(s);
    }
}
