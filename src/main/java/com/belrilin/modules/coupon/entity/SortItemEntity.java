/*
 * Pairs two strings, sort and sortText, given to its single constructor; with no no-argument
 * constructor, every instance is built in code with both values and can be changed later through
 * the setters.
 */
package com.belrilin.modules.coupon.entity;

public class SortItemEntity {
    String sort;
    String sortText;

    public SortItemEntity(String sort, String sortText) {
        this.sort = sort;
        this.sortText = sortText;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSortText() {
        return sortText;
    }

    public void setSortText(String sortText) {
        this.sortText = sortText;
    }
}
