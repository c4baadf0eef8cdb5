/*
 * Screen-wide image popup built from a Double11Tab. A tap on the image needs a logged-in user. It
 * then shows a phone verification dialog, opens the link as a trade URL, or passes the tab's link
 * and share fields to CpsJumpHelper. The close button dismisses it, and outside touches do not.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.Double11Tab;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.CpsJumpHelper;

public class Double11Dialog extends Dialog {

    private SimpleDraweeView sdvImage;
    private ImageView ivClose;
    private Activity activity;
    private Double11Tab tab;

    /**
     * The style is always pop_style_01; the tab may be null and is checked before use.
     */
    public Double11Dialog(@NonNull Activity context, int theme, Double11Tab tab) {
        super(context, R.style.pop_style_01);
        this.activity = context;
        this.tab = tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double11_in);
        LinearLayout rootView = (LinearLayout) findViewById(R.id.ll_main);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // Only the width is set to the screen width; the height stays as the layout defines it.
        params.width = ScreenUtils.getInstance(activity).getScreenWidth();
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        sdvImage = (SimpleDraweeView) findViewById(R.id.sdv_image);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        // With no tab or an empty image URL, the image view is left without content.
        if (tab != null && !TextUtils.isEmpty(tab.getImg())) {
            FrescoUtils.loadImage(sdvImage, tab.getImg());
        }

        ivClose.setOnClickListener(v -> dismiss());
        sdvImage.setOnClickListener(v -> onImageClick());
    }

    private void onImageClick() {
        // With no tab, a tap just closes the dialog.
        if (tab == null) {
            dismiss();
        } else {
            // If the user is not logged in, the dialog stays open and nothing else happens.
            if (TradeUtils.ensureLoggedIn(activity)) {
                // When the tab needs auth and it is still pending, the verify dialog opens and
                // this dialog stays open.
                if (tab.getNeedAuth() == 1 && XsjApp.getInstance().isTaobaoAuthPending()) {
                    PhoneVerifyDialog.create(activity).show();
                } else {
                    if (UrlUtils.isTradeUrl(tab.getLink())) {
                        // A trade URL is opened only from a BaseActivity; from any other Activity
                        // nothing opens, but the dialog still dismisses below.
                        if (activity instanceof BaseActivity) {
                            TradeUtils.openTradeUrl(activity, tab.getLink());
                        }
                    } else {
                        // Every tab field is passed through unchanged, with a fixed 1 as the
                        // second argument.
                        CpsJumpHelper.handleCpsJump(
                                tab.getNeedAuth(), 1, tab.getCpsId(),
                                tab.getLinkParams(), tab.getShareImage(),
                                tab.getShareText(), tab.getShareRequest(), tab.getLink(),
                                tab.getIsAddParamrter(), activity);
                    }
                    // Dismissal happens after either navigation branch, but not on the verify
                    // path.
                    dismiss();
                }
            }
        }

    }

}
