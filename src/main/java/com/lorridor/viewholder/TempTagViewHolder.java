/*
 * Renders one tag chip and reports taps on it. bindTag picks the style from the tag text. Two
 * fixed label values get a flat bkg_a background with text_color_1. Any other value gets the
 * tip_view drawable, or a plain color on older API levels, and tag_text_color. The row's click
 * listener hands the bound TagBean to the given OnItemClick callback.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.adapter.TemplateEditAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.TagBean;

public class TempTagViewHolder extends BaseViewHolder {

    public TextView tvTag;

    public TempTagViewHolder(Context context, ViewGroup parent) {
        super(context, parent,R.layout.vh_tip_view );
        tvTag = (TextView)itemView.findViewById(R.id.tv_tag);
    }


    public void bindTag(TagBean tagBean, TemplateEditAdapter.OnItemClick onItemClick){
        // Exact string comparison; getValues must not return null, or equals throws.
        if (tagBean.getValues().equals("通用标签") || tagBean.getValues().equals("链接标签")){
            tvTag.setBackgroundColor(context.getResources().getColor(R.color.bkg_a));
            tvTag.setTextColor(context.getResources().getColor(R.color.text_color_1));
        }else {
            // View.setBackground exists only from API 16, hence the check against 15.
            if (Build.VERSION.SDK_INT>15){
                tvTag.setBackground(context.getResources().getDrawable(R.drawable.tip_view));
            }else{
                tvTag.setBackgroundColor(context.getResources().getColor(R.color.tag_color_15));
            }
            tvTag.setTextColor(context.getResources().getColor(R.color.tag_text_color));
        }
        tvTag.setText(tagBean.getValues());
        itemView.setOnClickListener(v -> {
            onItemClick.onTagClick(tagBean);
        });
    }

}
