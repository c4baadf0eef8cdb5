/*
 * Holds the shared state of a SKU picker: one SkuTagAdapter per attribute row, a label per row at
 * the same index, the SKU map, the confirmed and pending SKU, and the chosen values.
 * TagClickListener rebuilds selectedValues on each click. SkuUtils.refreshSelection reads rows,
 * labels and skuMap to set pendingSku and notify popWindow.
 */
package com.velvovan.Sku;

import com.velvovan.Sku.view.BabyPopWindow;
import com.velvovan.adapter.SkuTagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkuSelector {
  BabyPopWindow popWindow;
  /**
   * Looked up with positions joined by ';' in row order, so it has to hold partial combinations
   * too, as the map from expandKeys does.
   */
  Map<String,BaseSkuModel> skuMap;
  private BaseSkuModel selectedSku;
  /**
   * Set by refreshSelection, which falls back to selectedSku when no row has a choice.
   */
  private BaseSkuModel pendingSku;
  private boolean loading;
  List<SkuTagAdapter> rows = new ArrayList<>();
  List<SkuStore.SkuAttributeGroup.SkuAttributeValue> selectedValues = new ArrayList<>();


  /**
   * Needs an entry for each row, since refreshSelection reads labels.get(i) for every row index i.
   */
  private List<String> labels = new ArrayList<>();
  public BabyPopWindow getPopWindow() {
    return popWindow;
  }

  public void setPopWindow(BabyPopWindow popWindow) {
    this.popWindow = popWindow;
  }

  public BaseSkuModel getSelectedSku() {
    return selectedSku;
  }

  public void setSelectedSku(BaseSkuModel selectedSku) {
    this.selectedSku = selectedSku;
  }

  public BaseSkuModel getPendingSku() {
    return pendingSku;
  }

  public void setPendingSku(BaseSkuModel pendingSku) {
    this.pendingSku = pendingSku;
  }

  public boolean isLoading() {
    return loading;
  }

  public void setLoading(boolean loading) {
    this.loading = loading;
  }

  public List<String> getLabels() {
    return labels;
  }

  public void setLabels(ArrayList<String> labels) {
    this.labels = labels;
  }

  public List<SkuTagAdapter> getRows() {
    return rows;
  }

  public void setRows(List<SkuTagAdapter> rows) {
    this.rows = rows;
  }


  public Map<String, BaseSkuModel> getSkuMap() {
    return skuMap;
  }

  public void setSkuMap(Map<String, BaseSkuModel> skuMap) {
    this.skuMap = skuMap;
  }

  public List<SkuStore.SkuAttributeGroup.SkuAttributeValue> getSelectedValues() {
    return selectedValues;
  }

  public void setSelectedValues(List<SkuStore.SkuAttributeGroup.SkuAttributeValue> selectedValues) {
    this.selectedValues = selectedValues;
  }
}
