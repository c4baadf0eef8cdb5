package com.velvovan.Sku;

public interface onViewChange {
    /**
     * 规格选择变化回调
     * @param pendingSku 临时选中SKU
     * @param leftTxt 选择提示文本
     * @param rightTxt 已选规格描述
     */
    void onSelectionChanged(BaseSkuModel pendingSku, String leftTxt, String rightTxt);
}
