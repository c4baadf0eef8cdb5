/*
 * Holds a product's SKU payload as plain mutable beans. It has one named property group whose
 * values carry display text and string keys, and a list of named items whose info carries a code,
 * color and size names and values, a price and an image. Every leaf is a String or a list, so
 * prices stay text until a caller parses them. Getters return the stored list instances, so edits
 * made through them change this object.
 */
package com.velvovan.Sku;

import java.util.List;

public class SkuResponse {

    /**
     * Root of the payload; it stays null until setData is called.
     */
    private SkuData data;

    public SkuData getData() {
        return data;
    }

    public void setData(SkuData data) {
        this.data = data;
    }

    /**
     * Pairs the single property group with the SKU items; both start null.
     */
    public static class SkuData {

        private PropertyGroup group;
        private List<SkuItem> items;

        public PropertyGroup getGroup() {
            return group;
        }

        public void setGroup(PropertyGroup group) {
            this.group = group;
        }

        public List<SkuItem> getItems() {
            return items;
        }

        public void setItems(List<SkuItem> items) {
            this.items = items;
        }

        /**
         * One selectable property, with its values kept in list order.
         */
        public static class PropertyGroup {

            private String name;
            private List<PropertyValue> values;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<PropertyValue> getValues() {
                return values;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list show through
             * getValues.
             */
            public void setValues(List<PropertyValue> values) {
                this.values = values;
            }

            /**
             * One choice of the group: text is what is shown and keys holds the strings attached
             * to it, with no checks or deduplication.
             */
            public static class PropertyValue {

                private String text;
                private List<String> keys;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public List<String> getKeys() {
                    return keys;
                }

                public void setKeys(List<String> keys) {
                    this.keys = keys;
                }
            }
        }

        /**
         * A named SKU entry whose details sit in info, which may be null.
         */
        public static class SkuItem {

            private String name;
            private SkuInfo info;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public SkuInfo getInfo() {
                return info;
            }

            public void setInfo(SkuInfo info) {
                this.info = info;
            }

            /**
             * Per-SKU details stored as raw strings. Nothing checks price, so it must be parsed
             * before arithmetic. formatFloatString, for example, throws on non-numeric text.
             */
            public static class SkuInfo {

                private String code;
                private String colorName;
                private String colorValue;
                private String sizeName;
                private String sizeValue;
                private String price;
                private String image;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getColorName() {
                    return colorName;
                }

                public void setColorName(String colorName) {
                    this.colorName = colorName;
                }

                public String getColorValue() {
                    return colorValue;
                }

                public void setColorValue(String colorValue) {
                    this.colorValue = colorValue;
                }

                public String getSizeName() {
                    return sizeName;
                }

                public void setSizeName(String sizeName) {
                    this.sizeName = sizeName;
                }

                public String getSizeValue() {
                    return sizeValue;
                }

                public void setSizeValue(String sizeValue) {
                    this.sizeValue = sizeValue;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }
}
