/*
 * Shows one ranked income entry: a rank marker, the account and the amount. The marker is an image
 * for ids 2 and 3 and the numeric id as text for every other id.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.InComeBean;

/**收益排行
 */
public class IncomeItemViewHolder extends BaseViewHolder {
  @BindView(R.id.iv_pre_img)
  ImageView ivPreImg;
  @BindView(R.id.tv_pre_text)
  TextView tvPreText;
  @BindView(R.id.tv_account)
  TextView tvAccount;
  @BindView(R.id.tv_money)
  TextView tvMoney;
  @BindView(R.id.item)
  LinearLayout ll;

  public IncomeItemViewHolder(Context context, ViewGroup parent) {
    super(context, parent, R.layout.vh_income);
    ButterKnife.bind(this, itemView);
  }

  public void bindData(InComeBean bean) {
    if (bean != null) {
      // Each branch sets the visibility of both marker views, so a recycled row never keeps its
      // previous item's marker. Example: id 3 shows ic_three with the text hidden, id 7 hides the
      // image and shows "7", and id 1 also falls through to the text branch.
      if (bean.getId() == 2) {
        ivPreImg.setVisibility(View.VISIBLE);
        tvPreText.setVisibility(View.GONE);
        ivPreImg.setImageResource(R.drawable.icon_two);
      } else if (bean.getId() == 3) {
        ivPreImg.setVisibility(View.VISIBLE);
        tvPreText.setVisibility(View.GONE);
        ivPreImg.setImageResource(R.drawable.ic_three);
      } else {
        ivPreImg.setVisibility(View.GONE);
        tvPreText.setVisibility(View.VISIBLE);
        // Appending "" turns the numeric id into its decimal text.
        tvPreText.setText(bean.getId() + "");
      }
      tvAccount.setText(bean.getAccount());
      tvMoney.setText("¥" + bean.getMoney());
    }
  }

}
