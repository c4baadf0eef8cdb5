/*
 * Runs the account top-up screen. It loads the balance and the list of amounts, then shows the
 * amounts in a grid. Tapping an amount opens a bottom dialog, and confirming asks the presenter to
 * create a charge. The presenter's order comes back through showChargeOrder and is handed to
 * Pingpp, whose result arrives in onActivityResult. On success the amounts are reloaded. The
 * activity registers with EventBus in initActView and unregisters in onDestroy, and it posts an
 * EventChangeBalance every time the amounts load.
 */
package com.belrilin.modules.cloud.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.cloud.entity.EventChangeBalance;
import com.belrilin.modules.cloud.interactor.ChargeView;
import com.belrilin.modules.cloud.presenter.ChargePresenter;
import com.belrilin.modules.cloud.view.adapter.ChareAmountAdapter;
import com.belrilin.ui.DemiTextView;
import com.velvovan.bean.ChargeOrderBean;
import com.pingplusplus.android.Pingpp;
import com.lorridor.R;
import com.lorridor.bean.cloud.AmountBean;
import com.lorridor.network.bean.cloud.GetAmountResp;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CloudChargeActivity extends MVPBaseActivity implements ChargeView {

    @Inject
    ChargePresenter presenter;

    private DemiTextView balanceView;
    private RecyclerView amountList;

    /**
     * A map shared by every dialog confirmation. Only the "amount" key is written, so each
     * confirmation overwrites the last one. It is cleared and set to null on destroy.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.cloud_activity_charge;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }

    @Override
    protected void initActView() {
        super.initActView();
        // greenrobot EventBus rejects registering an object that has no @Subscribe method.
        // onReceive supplies one.
        EventBus.getDefault().register(this);
        setTextTitle("账户充值");
        presenter.setView(this);

        balanceView = (DemiTextView) findViewById(R.id.tv_balance);
        amountList = (RecyclerView) findViewById(R.id.recycler_view);
        presenter.loadAmount();
    }

    @Override
    protected void initReqAction() {
        presenter.loadAmount();
    }

    @Override
    public void showAmount(GetAmountResp resp) {
        if (resp != null) {
            balanceView.setText(resp.getBalance());
            // Publishes the new balance to other subscribers. This happens on every load,
            // including the reload after a payment.
            EventBus.getDefault().post(new EventChangeBalance(resp.getBalance()));
            // A three-column grid. The layout manager and adapter are replaced on each response.
            amountList.setLayoutManager(new GridLayoutManager(this, 3));
            amountList.setAdapter(new ChareAmountAdapter(this, resp.getList(), new ChareAmountAdapter.OnChargeClick() {
                @Override
                public void onCharge(AmountBean amount) {
                    showPayDialog(amount.getAmount());
                }
            }));
        }
    }

    @Override
    public void showChargeOrder(ChargeOrderBean order) {
        Gson gson = new Gson();
        // The order's charge id is serialized with Gson before Pingpp starts the payment flow,
        // which reports back through onActivityResult.
        Pingpp.createPayment(this, gson.toJson(order.getChargeId()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // When the payment screen returns no data, nothing happens.
            if (data == null) return;
            String result = data.getExtras().getString("pay_result");
            // Any result other than "success" shows the failure toast.
            if (result.equals("success")) {
                // Waits 1000 ms before reloading the balance. The presenter is checked because the
                // activity may have been destroyed during the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            presenter.loadAmount();
                            showToast("充值成功");
                        }
                    }
                }, 1000);
            } else {
                showToast("充值失败");
            }
        }
    }

    private void showPayDialog(final String amount) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.cloud_dialog_select_pay, null);
        TextView amountView = (TextView) dialogView.findViewById(R.id.tv_amount);
        LinearLayout payView = (LinearLayout) dialogView.findViewById(R.id.ll_pay);
        TextView cancelView = (TextView) dialogView.findViewById(R.id.tv_cancel);
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);

        amountView.setText(amount);
        // Puts the chosen amount into the shared params and requests a charge. The dialog closes
        // right away, and the order arrives later through showChargeOrder.
        payView.setOnClickListener(v -> {
            params.put("amount", amount);
            presenter.createCharge(params);
            dialog.dismiss();
        });
        cancelView.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setContentView(dialogView);
        // Read after setContentView, because a view inflated with a null parent has no layout
        // params until it is attached. The width is then set to the full screen width.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);

        // getWindow can return null, so the bottom gravity and animation are set only when a
        // window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }

        dialog.show();
    }

    @Subscribe
    public void onReceive(Object msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is checked before dispose. params and the EventBus registration are
        // cleaned up after it.
        if (presenter != null) {
            presenter.dispose();
        }
        if (params != null) {
            params.clear();
            params = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
