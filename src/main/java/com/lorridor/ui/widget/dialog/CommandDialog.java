/*
 * Shows a card built from a CommodityResp.CommandInfoBean, with an image, title and description,
 * plus a red detail button. Tapping the button closes the dialog and then chooses a path from the
 * bean's flags. The login flag may stop everything through TradeUtils.ensureLoggedIn. A pending
 * authorization opens PhoneVerifyDialog. Otherwise the code may log the click (channel "1" only),
 * then always hands off to CpsJumpHelper and clears the clipboard. Cancelling the dialog instead
 * of tapping the button writes source back to XsjApp.
 */
package com.lorridor.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.StateListUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.CommodityResp;
import com.lorridor.utils.CpsJumpHelper;

public class CommandDialog extends Dialog {
    private SimpleDraweeView imageView;
    private TextView titleView;
    private TextView tipView;
    private TextView detailView;
    private CommodityResp.CommandInfoBean command;
    Context context;
    /**
     * Text passed in by the caller; it is used only when the dialog is cancelled.
     */
    String source;

    public CommandDialog(Context context, CommodityResp.CommandInfoBean command, String source) {
        super(context, R.style.pop_style_01);
        this.context = context;
        this.command = command;
        this.source = source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before initViews, because initViews looks up every child
        // by id on the dialog.
        setContentView(R.layout.dialog_save_password);
        initViews();
    }

    private void initViews() {
        imageView = (SimpleDraweeView) findViewById(R.id.sdv_image);
        titleView = (TextView) findViewById(R.id.tv_title);
        tipView = (TextView) findViewById(R.id.tv_tip);
        detailView = (TextView) findViewById(R.id.tv_detail);
        // This fires only on cancel, from back or an outside touch, and not on the dismiss() in
        // the click handler, so a button tap never records source.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                XsjApp.getInstance().setSelfCopyContent(source);
            }
        });

        // Two solid rounded shapes with a radius of 22 in two reds, one for normal and one for
        // pressed. The selector swaps between them while the button is pressed.
        Drawable bgNormal = ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, R.color.color_FF0000), 22);
        Drawable bgPressed = ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, R.color.color_E60000), 22);
        StateListDrawable background = StateListUtils.createPressedSelector(bgNormal, bgPressed);
        detailView.setBackground(background);
        // With a null bean, or with empty fields, the views keep whatever the layout defines; each
        // field is applied only when it is non-empty.
        if (command != null) {
            if (!TextUtils.isEmpty(command.getImage())) {
                FrescoUtils.loadImage(imageView, command.getImage());
            }
            if (!TextUtils.isEmpty(command.getTitle())) {
                titleView.setText(command.getTitle());
            }

            if (!TextUtils.isEmpty(command.getDes())) {
                tipView.setText(command.getDes());
            }
        }

        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before any check, so it is gone even when the login check
                // below aborts.
                if (CommandDialog.this.isShowing()) {
                    dismiss();
                }
                if (command != null) {
                    // When isLogin is 1, a false result from ensureLoggedIn ends the tap here,
                    // with no request, no jump and no clipboard clear.
                    if (command.getIsLogin() == 1) {
                        boolean result = TradeUtils.ensureLoggedIn(context);
                        if (!result) return;
                    }

                    // Both conditions must hold for this branch. It opens PhoneVerifyDialog with
                    // no title or content override and skips the jump and the clipboard clear
                    // entirely.
                    if (command.getIsOauth() == 1 && XsjApp.getInstance().isTaobaoAuthPending()) {
                        PhoneVerifyDialog.create(context).show();
                    } else {
                        // Only channel "1" posts channel, link and ownerId to the link-click
                        // endpoint. The callback ignores the result, and the jump below runs at
                        // once without waiting for it.
                        if ("1".equals(command.getChannel())) {
                            RequestParams requestParams = new RequestParams();
                            requestParams.put("channel", command.getChannel());
                            requestParams.put("link", command.getLink());
                            requestParams.put("ownerId", command.getOwnerId());
                            NetworkManager.getInstance().requestAsync(ApiUrls.API_5_SQBCOMMAND_LINKCLICK, HttpType.POST, BaseResp.class, new NetworkCallback() {
                                @Override
                                public void onResponse(boolean success, Object data) {

                                }
                            }, requestParams.toList());
                        }
                        // This runs for every channel once the authorization branch is skipped,
                        // passing the bean's flags, ids, share data and link straight through.
                        CpsJumpHelper.handleCpsJump(command.getIsOauth(), command.getIsLogin(), command.getCpsId(),
                                command.getLinkParams(), command.getShareImage(), command.getShareText(),
                                command.getShareRequest(), command.getLink(), command.getIsAddParamrter(), context);
                        TradeUtils.clearClipboard(context);
                    }

                }
            }
        });

    }

}
