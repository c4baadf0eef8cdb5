package com.velvovan.Sku;

public interface onViewChange {
    /**
     * 规格选择变化回调
     * @param temSKU 临时选中SKU
     * @param leftTxt 选择提示文本
     * @param rightTxt 已选规格描述
     */
    void onSelectionChanged(BaseSkuModel temSKU, String leftTxt, String rightTxt);
}
