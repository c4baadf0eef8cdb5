/*
 * Handles a tap on a tag in one attribute row. It toggles that value, copies every row's choice
 * into the selector, then recomputes the state of each value in every row against the SKU map.
 * Last it redraws the rows and calls SkuUtils.refreshSelection. A value stays available only if a
 * stocked SKU exists for it combined with the choices in the other rows.
 */
package com.velvovan.Sku;

import android.view.View;

import com.velvovan.adapter.SkuTagAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TagClickListener implements TagFlowLayout.OnTagClickListener {
  SkuSelector selector;
  SkuTagAdapter adapter;

  private static final String TAG = "ItemClickListener";

  public TagClickListener(SkuSelector selector, SkuTagAdapter adapter) {
    this.selector = selector;
    this.adapter = adapter;

  }

  @Override
  public boolean onTagClick(View view, int position, FlowLayout parent) {
    // Taps on unavailable tags are ignored but still reported as handled.
    if (adapter.getItems().get(position).getState() != 2) {
      for (SkuStore.SkuAttributeGroup.SkuAttributeValue item : adapter.getItems()) {

        if (item.equals(adapter.getItems().get(position))) {
          // A second tap on the chosen value clears the row's choice; its state is reset by the
          // pass below.
          if (item.getState() == 0) {
            item.setState(1);
            adapter.setSelected(item);
          } else {
            adapter.setSelected((SkuStore.SkuAttributeGroup.SkuAttributeValue)null);
          }
        } else {
          // Other values lose their selection, but those at 2 keep it.
          item.setState(item.getState() == 2 ? 2 : 0);
        }
      }
      selector.getSelectedValues().clear();
      for (int i = 0;i<selector.getRows().size();i++){
        if (selector.getRows().get(i).getSelected() != null){
          selector.getSelectedValues().add(selector.getRows().get(i).getSelected());
        }
      }
      for (int i = 0;i<selector.getRows().size();i++)
      {
        SkuTagAdapter row = selector.getRows().get(i);
        for ( SkuStore.SkuAttributeGroup.SkuAttributeValue v : row.getItems()) {
          // First pass: a value whose position alone has no stocked SKU gets 2. This lookup
          // ignores the row, so positions must be unique across groups.
          if (selector.getSkuMap().get(""+v.getPosition()) != null && selector.getSkuMap().get(""+v.getPosition()).getStock() >  0L){
            if (v.equals(row.getSelected())){
              v.setState(1);
            }else {
              v.setState(0);
            }
          }else {
            v.setState(2);
          }
          // Second pass: the candidate key is v plus all choices. The bubble sort swaps only on a
          // strictly greater order, so v stays ahead of its own row's choice, which is then
          // removed as a same-order duplicate.
          List<SkuStore.SkuAttributeGroup.SkuAttributeValue> keyList = new ArrayList<>();
          keyList.add(v);
          keyList.addAll(selector.getSelectedValues());
          for (int m = 0;m<keyList.size() - 1;m++){
            for (int n = 0;n<keyList.size() - 1- m;n++){
              if ( keyList.get(n).getOrder() > keyList.get(n+1).getOrder()){
                SkuStore.SkuAttributeGroup.SkuAttributeValue v1 = keyList.get(n);
                keyList.set(n,keyList.get(n+1));
                keyList.set(n+1,v1);
              }
            }
          }
          for (int m1 = 0;m1<keyList.size() - 1;m1++){
            for (int n1 = 0;n1<keyList.size() - 1- m1;n1++){
              if ( keyList.get(n1).getOrder() == keyList.get(n1+1).getOrder()){
                keyList.remove(n1+1);
              }
            }
          }
          // Example: with color 5 chosen, size 8 gives "5;8". Color 6 gives [6, 5], still 6 first
          // after sorting, so 5 is removed and the key is "6".
          StringBuffer sb = new StringBuffer();
          for (SkuStore.SkuAttributeGroup.SkuAttributeValue v1 : keyList) {
            sb.append(v1.getPosition()+";");
          }
          if (selector.getSkuMap().get(sb.substring(0,sb.length() - 1)) != null && selector.getSkuMap().get(sb.substring(0,sb.length() - 1)).getStock() >  0L){
            // Keeps 1 for the row's choice and otherwise sets 0, even over a 2 from the first
            // pass.
            v.setState(v.getState() == 1 ? 1 : 0);
          }else {
            v.setState(2);
          }
        }

        row.notifyDataChanged();
      }
      // Runs after every row is updated, so the summary reads the final choices.
      SkuUtils.refreshSelection(selector);

    }

    return true;
  }
}
