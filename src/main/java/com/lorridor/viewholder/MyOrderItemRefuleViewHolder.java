/*
 * Shows one refuel order and, when its question text is tapped, a one-button dialog with the
 * order's message. bindData writes every text view from the item, using empty text for any missing
 * value. It then replaces the question listener with one that reads the item captured at bind
 * time.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.entity.NormalEntity;
import com.belrilin.modules.app.view.ui.NormalDialog;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.refuel.MyOrderRefuleBean;

import java.util.ArrayList;
import java.util.List;

/**我的加油订单
 */
public class MyOrderItemRefuleViewHolder extends BaseViewHolder {
  @BindView(R.id.tv_sourceName)
  TextView tvSourceName;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_price)
  DemiTextView tvPrice;
  @BindView(R.id.tv_bargain_price)
  DemiTextView tvBargainPrice;
  @BindView(R.id.tv_orderNum)
  TextView tvOrderNum;
  @BindView(R.id.tv_bargainTime)
  TextView tvBargainTime;
  @BindView(R.id.tv_statusName)
  TextView tvStatusName;
  @BindView(R.id.tv_tips)
  TextView tvTips;
  @BindView(R.id.tv_question)
  TextView tvQuestion;

  public MyOrderItemRefuleViewHolder(Context context, ViewGroup parent) {
    super(context, parent, R.layout.coupon_vh_my_order_item_refuel);
    ButterKnife.bind(this, itemView);
  }

  /**
   * A null item returns before touching any view, so a recycled row keeps the previous order's
   * text and click listener.
   */
  public void bindData(final MyOrderRefuleBean.ItemsBean item) {
    if (item == null)
      return;

    // Each view gets "" when its value is null or empty, which clears text left over from a
    // recycled row.
    tvSourceName.setText(!TextUtils.isEmpty(item.getSourceName()) ? item.getSourceName() : "");
    tvTitle.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "");
    tvPrice.setText(!TextUtils.isEmpty(item.getIncome()) ? item.getIncome() : "");
    tvBargainPrice.setText(!TextUtils.isEmpty(item.getBargainPrice()) ? item.getBargainPrice() : "");
    // The order number and time get their label prefix only when a value is present, so an absent
    // value shows nothing rather than a bare label.
    tvOrderNum.setText(!TextUtils.isEmpty(item.getOrderNum()) ? "订单编号：" + item.getOrderNum() : "");
    tvBargainTime.setText(!TextUtils.isEmpty(item.getBargainTime()) ? "下单时间：" + item.getBargainTime() : "");
    tvStatusName.setText(!TextUtils.isEmpty(item.getStatusName()) ? item.getStatusName() : "");
    tvTips.setText(!TextUtils.isEmpty(item.getTips()) ? item.getTips() : "");
    tvQuestion.setText(!TextUtils.isEmpty(item.getQuestion()) ? item.getQuestion() : "");
    // setOnClickListener replaces the listener from the last bind, so a tap always uses the item
    // from the most recent bindData call.
    tvQuestion.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MyOrderRefuleBean.ItemsBean.MessageBean message = item.getMessage();
        // The tap does nothing unless the message exists and has both a non-empty title and a
        // non-empty subtitle.
        if (message == null || TextUtils.isEmpty(message.getTitle()) || TextUtils.isEmpty(message.getSubtitle()))
          return;

        // A single entry gives the dialog one confirm button. Tapping it dismisses the dialog; a
        // long press does nothing.
        List<NormalEntity> entityList = new ArrayList<>();
        entityList.add(new NormalEntity("确定"));
        // A new dialog is built on every tap. It is declared final so the inner listener can
        // reference it and dismiss it.
        final NormalDialog dialog = new NormalDialog(context, entityList,
                0, message.getTitle(), message.getSubtitle());
        dialog.setDialogType(5);
        dialog.setHtmlEnabled(true);
        dialog.setOnNormalItemClickListener(new NormalDialog.OnNormalItemClickListener() {
          @Override
          public void onItemClick(View view, int position, String entry) {
            dialog.dismiss();
          }

          @Override
          public void onItemLongClick(View view, int position, String entry) {

          }
        });
        dialog.show();
      }
    });

  }
}
