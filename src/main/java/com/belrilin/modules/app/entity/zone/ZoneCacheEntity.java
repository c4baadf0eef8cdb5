/*
 * Root object of the zone cache: one UnreadUpdateEntity per college course type, read and written
 * with Gson; the list stays null until something sets it.
 */
package com.belrilin.modules.app.entity.zone;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class ZoneCacheEntity implements Serializable {

    @Expose
    private List<UnreadUpdateEntity> collegeList;

    public List<UnreadUpdateEntity> getCollegeList() {
        return collegeList;
    }

    public void setCollegeList(List<UnreadUpdateEntity> collegeList) {
        this.collegeList = collegeList;
    }
}
