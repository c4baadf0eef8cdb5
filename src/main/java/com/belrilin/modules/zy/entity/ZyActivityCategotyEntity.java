package com.belrilin.modules.zy.entity;

import java.util.List;
import java.io.Serializable;

/**
 * Activity categories: id, title and number of brands of each.
 */
public class ZyActivityCategotyEntity implements Serializable {
    private List<CategoryItem> list;

    public List<CategoryItem> getList() {
        return list;
    }

    public static class CategoryItem implements Serializable {
        private String id;
        private String title;
        private String count;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCount() {
            return count;
        }
    }
}
