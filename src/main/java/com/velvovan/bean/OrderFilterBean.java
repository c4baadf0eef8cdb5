/*
 * Holds the order filter entries read from the "items" array, each entry carrying a status role, a
 * source and a sort name as strings.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderFilterBean implements Serializable {


    @Expose
    @SerializedName("items")
    private List<ItemEntity> items;

    /**
     * Setter for the items field despite its singular name; it replaces the whole list reference.
     */
    public void setItem(List<ItemEntity> items) {
        this.items = items;
    }

    public List<ItemEntity> getItems() {
        return items;
    }

    /**
     * Non-static inner class, so every entry references its enclosing bean, and serializing one
     * entry writes that bean too.
     */
    public class ItemEntity implements Serializable {
        @Expose
        @SerializedName("statusRole")
        private String statusRole;
        @Expose
        @SerializedName("source")
        private String source;
        @Expose
        @SerializedName("sortName")
        private String sortName;

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setStatusRole(String statusRole) {
            this.statusRole = statusRole;
        }

        public String getSortName() {
            return sortName;
        }

        public String getSource() {
            return source;
        }

        public String getStatusRole() {
            return statusRole;
        }
    }


}
