/*
 * Plain data holder with no logic: Gson fills both fields from JSON through reflection, and
 * Serializable lets the whole object go into a Bundle or Intent extra.
 */
package com.belrilin.modules.app.entity.nrw;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

/**
 * Barrage lines of the red-packet page (api/3/red/barrage); stayTime in milliseconds.
 */
public class BarrageEntity implements Serializable {

    @Expose
    private int stayTime;
    @Expose
    private List<String> list;

    public int getStayTime() {
        return stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
