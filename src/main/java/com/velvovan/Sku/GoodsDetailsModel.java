/*
 * Serializable data tree for one goods item, with a single RowsBean at the top. Each class is a
 * plain bean whose getters and setters do no checks, so any nested object or list may be null
 * until it is set. The whole tree can go through Java serialization, because every nested class
 * implements Serializable, as long as the List instances stored in it are serializable too.
 * BaseSkuModel builds one selectable sku from a SkuSpecDetail and reads several string fields
 * under meanings other than their names; the fields below record that pairing.
 */
package com.velvovan.Sku;

import java.io.Serializable;
import java.util.List;

/**
 * Goods with their sku groups (goods.skus), the priced combinations (specs) and flat parameters,
 * as the Sku classes read them.
 */
public class GoodsDetailsModel implements Serializable {
    /**
     * Null until setRowsBean is called, so callers check it before walking further down.
     */
    private RowsBean rowsBean;

    public RowsBean getRowsBean() {
        return rowsBean;
    }

    public void setRowsBean(RowsBean rowsBean) {
        this.rowsBean = rowsBean;
    }

    /**
     * The setters store the given lists themselves without copying, so later changes to those
     * lists show through the getters.
     */
    public static class RowsBean implements Serializable {
        private GoodsBean goods;
        private List<SkuSpec> specs;
        private List<GoodsParameterBean> parameters;

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public List<SkuSpec> getSpecs() {
            return specs;
        }

        public void setSpecs(List<SkuSpec> specs) {
            this.specs = specs;
        }

        public List<GoodsParameterBean> getParameters() {
            return parameters;
        }

        public void setParameters(List<GoodsParameterBean> parameters) {
            this.parameters = parameters;
        }

        public static class GoodsBean implements Serializable {
            private String shopId;
            private String categoryId;
            private String coverImage;
            /**
             * Attribute groups, each one a name with its list of value strings.
             */
            private List<ModelAliasSKUBean> skus;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public List<ModelAliasSKUBean> getSkus() {
                return skus;
            }

            public void setSkus(List<ModelAliasSKUBean> skus) {
                this.skus = skus;
            }

            /** One attribute group: its name and its values. */
            public static class ModelAliasSKUBean implements Serializable {
                private String skuName;
                private List<String> aliasList;

                public String getSkuName() {
                    return skuName;
                }

                public void setSkuName(String skuName) {
                    this.skuName = skuName;
                }

                public List<String> getAliasList() {
                    return aliasList;
                }

                public void setAliasList(List<String> aliasList) {
                    this.aliasList = aliasList;
                }
            }
        }

        /** One combination: its title (values joined by the separator) and its detail. */
        public static class SkuSpec implements Serializable {
            private String title;
            private SkuSpecDetail detail;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public SkuSpecDetail getDetail() {
                return detail;
            }

            public void setDetail(SkuSpecDetail detail) {
                this.detail = detail;
            }

            /**
             * The field names do not match how BaseSkuModel reads them, so renaming or repurposing
             * any field here changes what the sku popup shows.
             */
            public static class SkuSpecDetail implements Serializable {
                /**
                 * Read by BaseSkuModel as the stock count. It is parsed as a double and truncated
                 * to a long, so "12.7" gives 12, and null or non-numeric text gives 0.
                 */
                private String formatNum;
                /**
                 * Read by BaseSkuModel as the sku's picture and copied unchanged.
                 */
                private String colorName;
                private String price;
                /**
                 * Read by BaseSkuModel as the price through Double.parseDouble, so "19.90" gives
                 * 19.9, and null or non-numeric text gives 0.
                 */
                private String picture;
                private String specValue;
                /**
                 * Read by BaseSkuModel as the sku id, which it stores as its own specName, not as
                 * a quantity.
                 */
                private String stock;
                /**
                 * Read by BaseSkuModel as the buy limit string, which it stores as limitNum.
                 */
                private String specName;

                public String getFormatNum() {
                    return formatNum;
                }

                public void setFormatNum(String formatNum) {
                    this.formatNum = formatNum;
                }

                public String getColorName() {
                    return colorName;
                }

                public void setColorName(String colorName) {
                    this.colorName = colorName;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public String getSpecValue() {
                    return specValue;
                }

                public void setSpecValue(String specValue) {
                    this.specValue = specValue;
                }

                public String getStock() {
                    return stock;
                }

                public void setStock(String stock) {
                    this.stock = stock;
                }

                public String getSpecName() {
                    return specName;
                }

                public void setSpecName(String specName) {
                    this.specName = specName;
                }
            }
        }

        /**
         * A plain name/value pair with no link to any sku group or combination.
         */
        public static class GoodsParameterBean implements Serializable {
            private String paramName;
            private String paramValue;

            public String getParamName() {
                return paramName;
            }

            public void setParamName(String paramName) {
                this.paramName = paramName;
            }

            public String getParamValue() {
                return paramValue;
            }

            public void setParamValue(String paramValue) {
                this.paramValue = paramValue;
            }
        }
    }
}
