/*
 * Renders the new-user earnings overview. bind fills three amounts, two of them through the
 * rmb_num format string, and attaches click handlers that either route to app links or open
 * explanation dialogs. The three explanation labels share one AlertDialog, which showDialog
 * creates lazily and then retitles and refills on each click. ButterKnife injects the views in the
 * constructor. A null entity sets no text and attaches no listeners.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.entity.nrw.NewUserOverViewEntity;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.utils.UIHelper;

public class NewUserOverviewViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_have_amount)
    DemiTextView tvHaveAmount;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_wait_amount)
    DemiTextView tvWaitAmount;
    @BindView(R.id.tv_ing_amount)
    DemiTextView tvIngAmount;
    @BindView(R.id.tv_back_main)
    TextView tvBackMain;
    @BindView(R.id.tv_have_red_text)
    TextView tvHaveRedText;
    @BindView(R.id.tv_wait_red_text)
    TextView tvWaitRedText;
    @BindView(R.id.tv_ing_red_text)
    TextView tvIngRedText;

    /**
     * Created on the first showDialog call and reused afterwards, so only one explanation dialog
     * exists per holder.
     */
    private AlertDialog dialog;

    public NewUserOverviewViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.nrw_vh_new_overoview);
        ButterKnife.bind(this, itemView);
    }

    public void bind(NewUserOverViewEntity entity) {
        if (entity != null) {
            tvHaveAmount.setText(entity.getHaveAmount());
            // rmb_num serves as a format pattern with the amount as its single argument.
            // tvHaveAmount, by contrast, receives the raw value unformatted.
            tvWaitAmount.setText(String.format(context.getString(R.string.rmb_num), entity.getWaitAmount()));
            tvIngAmount.setText(String.format(context.getString(R.string.rmb_num), entity.getIngAmount()));
            // The listeners are set again on each bind, replacing the earlier ones. Their routes
            // and dialog texts do not depend on the entity.
            tvCash.setOnClickListener(v -> UIHelper.routeAny(context, "xsj://cash_detail"));
            // setPaintFlags replaces the view's paint flags with UNDERLINE_TEXT_FLAG alone, rather
            // than adding that flag to the existing ones.
            tvBackMain.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvBackMain.setOnClickListener(v -> UIHelper.routeAny(context, "xsj://action_main"));
            tvHaveRedText.setOnClickListener(v ->
                    showDialog("已入账红包", "指已结算入账至可提现金额的总红包收益"));
            tvWaitRedText.setOnClickListener(v ->
                    showDialog("待使用红包", "指已领取但未使用的红包，自购下单即可使用红包"));
            tvIngRedText.setOnClickListener(v ->
                    showDialog("入账中红包", "指未结算至可提现金额的红包收益；\n订单确认收货后，与订单关联的红包收益会自动结算至可提现金额；若可预支额度为0，红包收益需25号月结入账"));
        }
    }

    private void showDialog(String title, String content) {
        if (dialog == null) {
            // The lambda's dialog parameter shadows the field. It is the DialogInterface that the
            // button passes in, and dismissing it closes the shared dialog.
            dialog = new AlertDialog.Builder(context).setPositiveButton(context.getString(R.string.i_know), (dialog, which) -> {
                dialog.dismiss();
            }).create();
        }
        // The title and message are reset on every call because the one dialog instance serves all
        // three labels.
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.show();
    }
}
