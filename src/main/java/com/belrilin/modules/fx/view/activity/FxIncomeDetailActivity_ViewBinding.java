/*
 * ButterKnife view binding for FxIncomeDetailActivity: the constructor resolves each view id under
 * the given root and stores it in the matching activity field, and unbind nulls those fields
 * again. No click listeners are bound here, so unbind has only field references to clear.
 */
package com.belrilin.modules.fx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class FxIncomeDetailActivity_ViewBinding implements Unbinder {
    private FxIncomeDetailActivity activity;

    @UiThread
    public FxIncomeDetailActivity_ViewBinding(FxIncomeDetailActivity activity) {
        // Binds against the decor view, which covers the activity's whole content view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FxIncomeDetailActivity_ViewBinding(FxIncomeDetailActivity activity, View source) {
        this.activity = activity;

        // Each lookup fails with the quoted field name if the id is missing from the layout or the
        // view has another type, so the layout must contain all fifteen ids.
        activity.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        activity.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        activity.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        activity.tvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", TextView.class);
        activity.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        activity.tvTaobaoTotal = Utils.findRequiredViewAsType(source, R.id.tv_taobao_total, "field 'tvTaobaoTotal'", TextView.class);
        activity.tvTaobaoIncome = Utils.findRequiredViewAsType(source, R.id.tv_taobao_income, "field 'tvTaobaoIncome'", TextView.class);
        activity.tvTaobaoBack = Utils.findRequiredViewAsType(source, R.id.tv_taobao_back, "field 'tvTaobaoBack'", TextView.class);
        activity.tvTaobaoReward = Utils.findRequiredViewAsType(source, R.id.tv_taobao_reward, "field 'tvTaobaoReward'", TextView.class);
        activity.llTaobao = Utils.findRequiredViewAsType(source, R.id.ll_taobao, "field 'llTaobao'", LinearLayout.class);
        activity.tvSelfTotal = Utils.findRequiredViewAsType(source, R.id.tv_self_total, "field 'tvSelfTotal'", TextView.class);
        activity.tvSelfIncome = Utils.findRequiredViewAsType(source, R.id.tv_self_income, "field 'tvSelfIncome'", TextView.class);
        activity.tvSelfBack = Utils.findRequiredViewAsType(source, R.id.tv_self_back, "field 'tvSelfBack'", TextView.class);
        activity.tvSelfReward = Utils.findRequiredViewAsType(source, R.id.tv_self_reward, "field 'tvSelfReward'", TextView.class);
        activity.llSelf = Utils.findRequiredViewAsType(source, R.id.ll_self, "field 'llSelf'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FxIncomeDetailActivity activity = this.activity;
        // Null means unbind already ran; the reference is cleared before the fields, so a second
        // call throws here.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Nulling the view fields lets the view tree be collected even while the activity object
        // is still referenced.
        activity.llTop = null;
        activity.tvYear = null;
        activity.tvMonth = null;
        activity.tvCashNum = null;
        activity.tvStatus = null;
        activity.tvTaobaoTotal = null;
        activity.tvTaobaoIncome = null;
        activity.tvTaobaoBack = null;
        activity.tvTaobaoReward = null;
        activity.llTaobao = null;
        activity.tvSelfTotal = null;
        activity.tvSelfIncome = null;
        activity.tvSelfBack = null;
        activity.tvSelfReward = null;
        activity.llSelf = null;

    }
}
