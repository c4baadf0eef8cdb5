/*
 * Models a welfare page parsed by Gson: page-level strings for colour, top image, header and
 * title, a footer button in FootItemEntity, and a list of rows in ItemsEntity, each row pairing a
 * LeftEntity with a RightEntity. The int fields isShow and isNewUser carry flags as numbers rather
 * than booleans. Every nested type is a non-static inner class of its enclosing class and only
 * holds data behind getters and setters.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 福利优惠券
 *
 */

public class WelfareBean implements Serializable {

    /**
     * backColor and the other page strings are stored as sent; no colour or URL parsing happens
     * here.
     */
    @SerializedName(value = "backColor")
    @Expose
    private String backColor;
    @SerializedName(value = "footItem")
    @Expose
    private FootItemEntity footItem;
    @SerializedName(value = "topImg")
    @Expose
    private String topImg;
    @SerializedName(value = "wxHead")
    @Expose
    private String wxHead;
    @SerializedName(value = "title")
    @Expose
    private String title;
    /**
     * items is null when the key is absent, and an entry has a null left or right when its row
     * lacks that object.
     */
    @SerializedName(value = "items")
    @Expose
    private List<ItemsEntity> items;
    /**
     * 是否展示底部按钮
     */
    @SerializedName(value = "isShow")
    @Expose
    private int isShow;

    /**
     * isNewUser
     * 是否是新用户
     */

    @SerializedName(value = "isNewUser")
    @Expose
    int isNewUser;

    /**
     * isNewUser and isShow are ints that read 0 when their keys are missing; this class gives no
     * meaning to any of their values.
     */
    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public void setFootItem(FootItemEntity footItem) {
        this.footItem = footItem;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public void setWxHead(String wxHead) {
        this.wxHead = wxHead;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getBackColor() {
        return backColor;
    }

    public FootItemEntity getFootItem() {
        return footItem;
    }

    public String getTopImg() {
        return topImg;
    }

    public String getWxHead() {
        return wxHead;
    }

    public String getTitle() {
        return title;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }


    public int getIsShow() {
        return isShow;
    }

    /**
     * A non-static inner class, so each FootItemEntity refers to an enclosing WelfareBean, and
     * Java serialization of one also writes the enclosing object it refers to.
     */
    public class FootItemEntity implements Serializable {
        /**
         * buttonText, buttonLink, textColor and tips describe the footer button; all four are
         * plain strings that stay null when absent.
         */
        @SerializedName(value = "buttonText")
        @Expose
        private String buttonText;
        @SerializedName(value = "buttonLink")
        @Expose
        private String buttonLink;
        @SerializedName(value = "textColor")
        @Expose
        private String textColor;
        @SerializedName(value = "tips")
        @Expose
        private String tips;

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setButtonLink(String buttonLink) {
            this.buttonLink = buttonLink;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getButtonLink() {
            return buttonLink;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getTips() {
            return tips;
        }
    }

    /**
     * One row of the items list, split into a left part and a right part; Gson keeps the rows in
     * the order of the JSON array.
     */
    public class ItemsEntity implements Serializable {
        @SerializedName(value = "left")
        @Expose
        private LeftEntity left;
        @SerializedName(value = "right")
        @Expose
        private RightEntity right;

        public void setLeft(LeftEntity left) {
            this.left = left;
        }

        public void setRight(RightEntity right) {
            this.right = right;
        }

        public LeftEntity getLeft() {
            return left;
        }

        public RightEntity getRight() {
            return right;
        }

        /**
         * Left part of a row: an int type plus title and subTitle strings; type reads 0 when its
         * key is missing, and this class gives its values no meaning.
         */
        public class LeftEntity implements Serializable {
            @SerializedName(value = "type")
            @Expose
            private int type;
            @SerializedName(value = "subTitle")
            @Expose
            private String subTitle;
            @SerializedName(value = "title")
            @Expose
            private String title;

            public void setType(int type) {
                this.type = type;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Right part of a row: a title, a subTitle, a button label, a link and a list of tag
         * strings.
         */
        public class RightEntity implements Serializable {
            @SerializedName(value = "buttonText")
            @Expose
            private String buttonText;
            @SerializedName(value = "subTitle")
            @Expose
            private String subTitle;
            @SerializedName(value = "link")
            @Expose
            private String link;
            @SerializedName(value = "title")
            @Expose
            private String title;
            /**
             * tags is null when the key is absent and otherwise keeps the JSON array's order; code
             * iterating it needs a null check.
             */
            @SerializedName(value = "tags")
            @Expose
            private List<String> tags;

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setButtonText(String buttonText) {
                this.buttonText = buttonText;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getButtonText() {
                return buttonText;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getLink() {
                return link;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getTags() {
                return tags;
            }
        }
    }
}
