/*
 * Plain value object with a search key and a flag and no Gson annotations; it has no no-argument
 * constructor, so each instance is built through one of the two constructors below.
 */
package com.belrilin.modules.coupon.entity;

public class EventHotSearch {
    /**
     * 传过来的searchKey
     */
    private String searchKey;

    /**
     * 是否调取搜索
     */
    private boolean isSearch;


    /**
     * This form leaves isSearch at its default false.
     */
    public EventHotSearch(String searchKey) {
        this.searchKey = searchKey;
    }

    public EventHotSearch(String searchKey, boolean isSearch) {
        this.searchKey = searchKey;
        this.isSearch = isSearch;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }
}
