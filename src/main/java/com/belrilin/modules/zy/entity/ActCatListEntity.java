/*
 * Gson fills a page of brands, the wp string and the isEnd flag through @Expose fields, which take
 * effect only when the Gson instance is built to skip unmarked fields.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * Page of brands (activities) of one category.
 */
public class ActCatListEntity implements Serializable {
    @Expose
    private List<ActItemEntity> list;
    @Expose
    private String wp;
    @Expose
    private boolean isEnd;

    public List<ActItemEntity> getList() {
        return list;
    }

    public String getWp() {
        return wp;
    }

    public boolean isEnd() {
        return isEnd;
    }

    /**
     * Static, so Gson can create it without an enclosing instance.
     */
    public static class ActItemEntity implements Serializable {
        @Expose
        private String activityId;
        @Expose
        private String title;
        @Expose
        private String logo;
        /**
         * A single TextShapeEntity here, while FilterShopItemEntity keeps a list of them.
         */
        @Expose
        private TextShapeEntity shapeTags;

        public String getActivityId() {
            return activityId;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public TextShapeEntity getShapeTags() {
            return shapeTags;
        }
    }
}
