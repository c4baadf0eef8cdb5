/*
 * Binds PublicRebateFragment's view fields to views found by id in the source view, and sends
 * clicks on six views to the fragment's single onClick. Each required lookup throws if the id is
 * missing or the view has the wrong type. Clickable views are also kept in fields of this class so
 * unbind can remove their listeners. unbind nulls the fragment's fields and forgets the target, so
 * a second call throws IllegalStateException.
 */
package com.belrilin.modules.cloud.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lany.banner.BannerView;
import com.lorridor.R;

public class PublicRebateFragment_ViewBinding implements Unbinder {

    private PublicRebateFragment target;

    /**
     * These six views are held only so unbind can detach their click listeners.
     */
    private View viewCopyIp;
    private View viewCopyToken;
    private View viewRebateSwitch;
    private View viewCopyUrl;
    private View viewSaveConf;
    private View viewFaq;

    @UiThread
    public PublicRebateFragment_ViewBinding(final PublicRebateFragment target, View source) {
        this.target = target;

        // Lookups run in order, so the first missing id throws and leaves the later fields unset.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        View view;
        // A view that is both a field and a click source is found once as a plain View, cast to
        // the field's type, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_copy_ip, "field 'tvCopyIp' and method 'onClick'");
        target.tvCopyIp = Utils.castView(view, R.id.tv_copy_ip, "field 'tvCopyIp'", TextView.class);
        viewCopyIp = view;
        // DebouncingOnClickListener drops a click that comes right after another one before it
        // reaches doClick. Each of these listeners forwards to the same onClick, which tells the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_conf, "field 'tvSaveConf' and method 'onClick'");
        target.tvSaveConf = Utils.castView(view, R.id.tv_save_conf, "field 'tvSaveConf'", TextView.class);
        viewSaveConf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // etToken and tvUrl are bound as TextView to match their field types in the fragment,
        // unlike the three EditText credential fields.
        target.etAppId = Utils.findRequiredViewAsType(source, R.id.et_app_id, "field 'etAppId'", EditText.class);
        target.etAppSecret = Utils.findRequiredViewAsType(source, R.id.et_app_secret, "field 'etAppSecret'", EditText.class);
        target.etToken = Utils.findRequiredViewAsType(source, R.id.et_token, "field 'etToken'", TextView.class);
        target.etDecodeSecret = Utils.findRequiredViewAsType(source, R.id.et_decode_secret, "field 'etDecodeSecret'", EditText.class);
        target.tvRebateCountdown = Utils.findRequiredViewAsType(source, R.id.tv_rebate_countdown, "field 'tvRebateCountdown'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_rebate_switch, "field 'tvRebateSwitch' and method 'onClick'");
        target.tvRebateSwitch = Utils.castView(view, R.id.tv_rebate_switch, "field 'tvRebateSwitch'", TextView.class);
        viewRebateSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvPid = Utils.findRequiredViewAsType(source, R.id.tv_pid, "field 'tvPid'", TextView.class);
        target.llPid = Utils.findRequiredViewAsType(source, R.id.ll_pid, "field 'llPid'", LinearLayout.class);
        target.tvUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'tvUrl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy_token, "field 'tvCopyToken' and method 'onClick'");
        target.tvCopyToken = Utils.castView(view, R.id.tv_copy_token, "field 'tvCopyToken'", TextView.class);
        viewCopyToken = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_url, "field 'tvCopyUrl' and method 'onClick'");
        target.tvCopyUrl = Utils.castView(view, R.id.tv_copy_url, "field 'tvCopyUrl'", TextView.class);
        viewCopyUrl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_rebate_view, "field 'aSwitch'", Switch.class);
        // tv_faq has no field in the fragment, so only its click is bound and the view is held in
        // viewFaq alone.
        view = Utils.findRequiredView(source, R.id.tv_faq, "method 'onClick'");
        viewFaq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicRebateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound view field in the fragment is null.
        target.bannerView = null;
        target.tvAddress = null;
        target.tvCopyIp = null;
        target.tvSaveConf = null;
        target.etAppId = null;
        target.etAppSecret = null;
        target.etToken = null;
        target.etDecodeSecret = null;
        target.tvRebateCountdown = null;
        target.ivStatus = null;
        target.tvRebateSwitch = null;
        target.tvStatus = null;
        target.tvPid = null;
        target.llPid = null;
        target.tvUrl = null;
        target.tvCopyToken = null;
        target.tvCopyUrl = null;
        target.aSwitch = null;

        // Removing the listeners stops these views from calling onClick on a fragment being torn
        // down.
        viewCopyIp.setOnClickListener(null);
        viewCopyIp = null;
        viewSaveConf.setOnClickListener(null);
        viewSaveConf = null;
        viewRebateSwitch.setOnClickListener(null);
        viewRebateSwitch = null;
        viewCopyToken.setOnClickListener(null);
        viewCopyToken = null;
        viewCopyUrl.setOnClickListener(null);
        viewCopyUrl = null;
        viewFaq.setOnClickListener(null);
        viewFaq = null;
    }
}
