/*
 * Image popup that reuses the Double11Dialog layout at screen width minus 80. A tap on the image
 * routes the tab's link through UIHelper.routeAny and dismisses, with no login check, and the
 * close button just dismisses.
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
import com.lorridor.R;
import com.lorridor.bean.Double11Tab;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.UIHelper;

public class Double11PopupDialog extends Dialog {

    private Activity activity;
    private SimpleDraweeView sdvImage;
    private ImageView ivClose;
    private Double11Tab tab;

    /**
     * The tab must not be null, since initViews reads it without a check.
     */
    public Double11PopupDialog(@NonNull Activity context, Double11Tab tab) {
        super(context, R.style.pop_style_01);
        this.activity = context;
        this.tab = tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double11_in);
        LinearLayout rootView = (LinearLayout) findViewById(R.id.ll_main);
        // For example, a reported width of 1080 gives the root a width of 1000.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // 80 is taken from the screen width as ScreenUtils reports it, with no dp conversion.
        params.width = ScreenUtils.getInstance(activity).getScreenWidth() - 80;
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        sdvImage = (SimpleDraweeView) findViewById(R.id.sdv_image);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        // An empty image URL leaves the view blank, but tapping it still routes the link.
        if (!TextUtils.isEmpty(tab.getImg())) {
            FrescoUtils.loadImage(sdvImage, tab.getImg());
        }
        sdvImage.setOnClickListener(v -> {
            UIHelper.routeAny(activity, tab.getLink());
            dismiss();
        });
        ivClose.setOnClickListener(v -> dismiss());
    }

}
