/*
 * Turns SKU attribute values into tag views for a TagFlowLayout, styling each tag by its state.
 * The adapter also stores a selected value and a tag click listener for callers to read back, but
 * getView uses neither.
 */
package com.velvovan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvovan.Sku.SkuStore;
import com.lorridor.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SkuTagAdapter extends TagAdapter<SkuStore.SkuAttributeGroup.SkuAttributeValue> {

    private List<SkuStore.SkuAttributeGroup.SkuAttributeValue> items;
    TagFlowLayout.OnTagClickListener tagClickListener;
    private SkuStore.SkuAttributeGroup.SkuAttributeValue selected;


    /**
     * Keeps its own reference to the same list handed to TagAdapter, which getItems returns.
     */
    public SkuTagAdapter(List<SkuStore.SkuAttributeGroup.SkuAttributeValue> datas) {
        super(datas);
        items = datas;
    }


    public SkuStore.SkuAttributeGroup.SkuAttributeValue getSelected() {
        return selected;
    }

    public void setSelected(SkuStore.SkuAttributeGroup.SkuAttributeValue selected) {
        this.selected = selected;
    }

    public List<SkuStore.SkuAttributeGroup.SkuAttributeValue> getItems() {
        return items;
    }

    public TagFlowLayout.OnTagClickListener getTagClickListener() {
        return tagClickListener;
    }

    public void setOnClickListener(TagFlowLayout.OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    @Override
    public View getView(FlowLayout parent, int position, SkuStore.SkuAttributeGroup.SkuAttributeValue s) {

        // The tag layout is inflated against parent without being attached, and only its inner
        // TextView is styled and returned.
        View tagView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sku_item_layout, parent, false);
        TextView view = tagView.findViewById(R.id.tv);
        // The label is the value's getText().
        view.setText(s.getText());


        // state 0: normal, 1: selected, 2: unavailable
        switch (s.getState()){
            // Normal and unavailable states share one background and differ only in text color.
            case 0:
                view.setBackgroundResource(R.drawable.type_item_text_nor);
                view.setTextColor(parent.getContext().getResources().getColor(R.color.color_141414));
                break;
            // The selected state gets its own background and text color.
            case 1:
                view.setBackgroundResource(R.drawable.r2_skt_1_pop_bg);
                view.setTextColor(parent.getContext().getResources().getColor(R.color.color_FF0000));
                break;
            case 2:
                view.setBackgroundResource(R.drawable.type_item_text_nor);
                view.setTextColor(parent.getContext().getResources().getColor(R.color.color_BEBEBE));
                break;
            // Any other state keeps the layout's own background and text color.
            default:

                break;

        }

        return view;


    }
}
