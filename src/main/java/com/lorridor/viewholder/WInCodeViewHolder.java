/*
 * Shows one code and its status in a list row. bindCode writes the code as text and maps statuses
 * 1, 2 and 3 to a fixed label and color each. Statuses 1 and 2 share the color_B1AEAE color, while
 * 3 uses color_FF332C.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.MyWInCodeBean;

public class WInCodeViewHolder extends BaseViewHolder{
    public TextView tvCode;
    public TextView tvStatus;
    public WInCodeViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_win_code);
        tvCode = (TextView)itemView.findViewById(R.id.tv_code);
        tvStatus = (TextView)itemView.findViewById(R.id.tv_status);
    }

    public void bindCode(MyWInCodeBean myWInCodeBean){
        // Concatenating with an empty string turns the code into text whatever its type.
        tvCode.setText(myWInCodeBean.getCode()+"");
        // Any other status leaves the status view untouched, so a recycled row keeps its previous
        // label and color.
        if (myWInCodeBean.getStatus() == 1){
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_B1AEAE));
            tvStatus.setText("抽奖中");
        }else if (myWInCodeBean.getStatus() == 2){
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_B1AEAE));
            tvStatus.setText("未中奖");
        }else if (myWInCodeBean.getStatus() == 3){
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_FF332C));
            tvStatus.setText("中奖码");
        }
    }

}
