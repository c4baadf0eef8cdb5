package com.belrilin.modules.zy.entity;

import java.util.List;
import java.io.Serializable;

/**
 * Page of brands (activities) of one category.
 */
public class ActCatListEntity implements Serializable {
    private List<ActItemEntity> list;
    private String wp;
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

    public static class ActItemEntity implements Serializable {
        private String activityId;
        private String title;
        private String logo;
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
