/*
 * Shows a list of notices as rotating lines in a ViewFlipper. bindNotices rebuilds the flipper's
 * children with one 12 sp TextView per notice, and tapping a line routes to that notice's link.
 * The flipper then runs only when there is more than one notice.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.NoticeItemBean;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class NewMineMsgViewHolder extends BaseViewHolder{

    private ViewFlipper viewFlipper;
    /**
     * The flipper is looked up once here and reused by every bindNotices call.
     */
    public NewMineMsgViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_mine_indactor);
        viewFlipper=(ViewFlipper)itemView.findViewById(R.id.view_flipper);
    }

    public void bindNotices(List<NoticeItemBean> noticeList){
        // A null or empty list returns before removeAllViews, so the flipper keeps the lines and
        // flipping state from the previous call.
        if(null==noticeList ||noticeList.size()<1){
            return;
        }
        // The old children are removed first so repeated calls don't pile up duplicate lines.
        viewFlipper.removeAllViews();
        for(NoticeItemBean itemBean:noticeList){
            TextView textView=new TextView(context);
            android.view.ViewGroup.LayoutParams params=new android.view.ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setText(itemBean.getTitle() );
            textView.setTextColor(ContextCompat.getColor(context,R.color.color_FFFFFF));

            textView.setOnClickListener(v-> UIHelper.routeAny(context,itemBean.getLink()));
            viewFlipper.addView(textView);
        }
        // A single notice stops flipping, so a flipper left running from an earlier, longer list
        // doesn't keep cycling one line.
        if(noticeList.size()>1){
            viewFlipper.startFlipping();
        }else{
            viewFlipper.stopFlipping();
        }
    }


}
