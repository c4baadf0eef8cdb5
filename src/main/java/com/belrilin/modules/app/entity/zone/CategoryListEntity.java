/*
 * Wraps the tab list of a category response so Gson can map the list key onto CategoryEntity
 * objects.
 */
package com.belrilin.modules.app.entity.zone;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class CategoryListEntity implements Serializable {

    @Expose
    private List<CategoryEntity> list;

    public List<CategoryEntity> getList() {
        return list;
    }

    public void setList(List<CategoryEntity> list) {
        this.list = list;
    }
}
