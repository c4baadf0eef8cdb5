/*
 * Wraps a list of CategoryItem, the static nested type that Gson fills for each category, with
 * read-only getters at both levels.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * Activity categories: id, title and number of brands of each.
 */
public class ZyActivityCategotyEntity implements Serializable {
    @Expose
    private List<CategoryItem> list;

    public List<CategoryItem> getList() {
        return list;
    }

    public static class CategoryItem implements Serializable {
        @Expose
        private String id;
        @Expose
        private String title;
        /**
         * count is a string, so adding or comparing counts needs parsing, and a missing key gives
         * null, not zero.
         */
        @Expose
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
