/*
 * Shows one order item and lets the user pick one of two after-sales types. onCreate reads a
 * serializable "goods" and an "orderNo" string from the intent. It fills the header and wires the
 * two choices only when goods is present and orderNo is non-empty. A broadcast receiver,
 * registered in onCreate and unregistered in onDestroy, closes the screen when another part of the
 * app sends the close action.
 */
package com.velvovan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.OrderGoodsBean;
import com.lorridor.R;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

public class ChooseRefundTypeActivity extends VelvovanBaseActivity {
   @BindView(R.id.sdv_cover_image)
   SimpleDraweeView sdvCoverImage;
   @BindView(R.id.tv_title)
   TextView tvTitle;
   @BindView(R.id.tv_spec)
   TextView tvSpec;
   @BindView(R.id.rl_refund_all)
   RelativeLayout rlRefundAll;
   @BindView(R.id.rl_refund_part)
   RelativeLayout rlRefundPart;

   private OrderGoodsBean goods;
   private String orderNo;
   /**
    * Kept as a field so onDestroy can unregister the same instance registered in onCreate.
    */
   private ChooseRefundReceiver receiver;

   @Override
   protected int getLayoutResId() {
      return R.layout.velvovan_activity_refund_type;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setTextTitle("选择售后类型");

      receiver = new ChooseRefundReceiver();
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("close_choose_refund_type_action");
      // Registering before the intent is read means the close broadcast is handled even when the
      // goods view is never bound.
      registerReceiver(receiver, intentFilter);

      if (getIntent() != null) {
         goods = (OrderGoodsBean) getIntent().getSerializableExtra("goods");
         orderNo = getIntent().getStringExtra("orderNo");

         // With missing goods or an empty orderNo the header stays blank and neither option gets a
         // click listener, so taps do nothing.
         if (goods != null && !TextUtils.isEmpty(orderNo)) {
            bindGoodsView();
         }
      }
   }

   @Override
   protected void initReqAction() {

   }

   private void bindGoodsView() {
      FrescoUtils.loadImage(sdvCoverImage, goods.getImg());
      tvTitle.setText(goods.getTitle());
      tvSpec.setText(goods.getSku());

      // Both listeners share this one bundle; each click overwrites "bundle_refund_type" before
      // opening the next screen, so the value sent is always the option just tapped.
      final Bundle bundle = new Bundle();
      bundle.putSerializable("goods", goods);
      bundle.putString("orderNo", orderNo);

      rlRefundAll.setOnClickListener(v -> {
         // Whole-item choice sends type 3; the partial choice below sends type 2.
         bundle.putInt("bundle_refund_type", 3);
         UIHelper.openSqbApplyRefund(getBaseContext(), bundle);
      });

      rlRefundPart.setOnClickListener(v -> {
         bundle.putInt("bundle_refund_type", 2);
         UIHelper.openSqbApplyRefund(getBaseContext(), bundle);
      });
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Paired with the registration in onCreate; without it the receiver would leak past the
      // activity.
      unregisterReceiver(receiver);
   }

   class ChooseRefundReceiver extends BroadcastReceiver {
      @Override
      public void onReceive(Context context, Intent intent) {
         if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            // The filter registers only this action, so this check mainly guards against intents
            // with an unexpected action.
            if (action.equals("close_choose_refund_type_action")) {
               finish();
            }
         }
      }
   }
}
