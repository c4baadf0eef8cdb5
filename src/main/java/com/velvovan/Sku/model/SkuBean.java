package com.velvovan.Sku.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Sku list of one goods (NM 509): attribute groups (info), combinations keyed by their joined
 * title (total), the separator of those titles, base price, head image and buy limit.
 */
public class SkuBean implements Serializable {
    @Expose
    private String basePrice;
    @Expose
    private String headImage;
    @Expose
    private List<Map<String, List<String>>> info;
    @Expose
    private String maxBuyCount;
    @Expose
    private String separator;
    @Expose
    private String supplyGoodsId;
    @Expose
    private Map<String, GoodsModel> total;

    public String getBasePrice() {
        return basePrice;
    }

    public String getHeadImage() {
        return headImage;
    }

    public List<Map<String, List<String>>> getInfo() {
        return info;
    }

    public String getMaxBuyCount() {
        return maxBuyCount;
    }

    public String getSeparator() {
        return separator;
    }

    public String getSupplyGoodsId() {
        return supplyGoodsId;
    }

    public Map<String, GoodsModel> getTotal() {
        return total;
    }
}
