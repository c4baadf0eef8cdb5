// Replacement for AppMonitor's dimension value set: an event id and the dimension values.
package com.alibaba.appmonitor.model;

import com.alibaba.appmonitor.pool.Reusable;

import java.util.HashMap;
import java.util.Map;

public class UTDimensionValueSet implements Reusable {
    private Integer eventId;
    private final Map<String, String> map = new HashMap<>();

    public Integer getEventId() {
        return eventId;
    }

    public Map<String, String> getMap() {
        return map;
    }

    @Override
    public void clean() {
        eventId = null;
        map.clear();
    }
}
