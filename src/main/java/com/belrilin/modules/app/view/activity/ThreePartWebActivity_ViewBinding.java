/*
 * Connects the activity's view fields to the views in its layout and releases them again. The
 * constructor looks up each id in the given root view and stores the typed result in the matching
 * field. unbind nulls every field and forgets the target, so it can run only once.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsds.tbsjsbridges.BridgeWebView;
import com.lorridor.R;

public class ThreePartWebActivity_ViewBinding implements Unbinder {
    private ThreePartWebActivity target;

    /**
     * Uses the activity window's decor view as the root, so the content view must already be set
     * when this is called.
     */
    @UiThread
    public ThreePartWebActivity_ViewBinding(ThreePartWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThreePartWebActivity_ViewBinding(ThreePartWebActivity target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field when the id is missing or its view has
        // another type, so no field is left null after construction.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BridgeWebView.class);
        target.sdvLogo = Utils.findRequiredViewAsType(source, R.id.sdv_logo, "field 'sdvLogo'", SimpleDraweeView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
        target.includeWebView = Utils.findRequiredViewAsType(source, R.id.include_web_view, "field 'includeWebView'", BridgeWebView.class);
        target.llInclude = Utils.findRequiredViewAsType(source, R.id.ll_include, "field 'llInclude'", LinearLayout.class);
        target.tvFeeBack = Utils.findRequiredViewAsType(source, R.id.tv_fee_back, "field 'tvFeeBack'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.ivIncludeClose = Utils.findRequiredViewAsType(source, R.id.iv_include_close, "field 'ivIncludeClose'", ImageView.class);
        target.llBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'llBom'", LinearLayout.class);
        target.llPopMain = Utils.findRequiredViewAsType(source, R.id.ll_pop_main, "field 'llPopMain'", LinearLayout.class);
        target.tvMaxRate = Utils.findRequiredViewAsType(source, R.id.tv_max_rate, "field 'tvMaxRate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThreePartWebActivity target = this.target;
        // A second unbind finds target null and throws, so the bindings cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any delayed callback that reads these fields sees null.
        target.webView = null;
        target.sdvLogo = null;
        target.tvNum = null;
        target.tvNotice = null;
        target.llPop = null;
        target.includeWebView = null;
        target.llInclude = null;
        target.tvFeeBack = null;
        target.ivArrow = null;
        target.ivIncludeClose = null;
        target.llBom = null;
        target.llPopMain = null;
        target.tvMaxRate = null;
    }
}
