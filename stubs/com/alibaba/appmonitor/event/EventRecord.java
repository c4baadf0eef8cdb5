// Replacement for AppMonitor's event record: module, monitor point and the values it carries.
package com.alibaba.appmonitor.event;

import com.alibaba.appmonitor.pool.Reusable;

import java.util.HashMap;
import java.util.Map;

public class EventRecord implements Reusable {
    public String module;
    public String monitorPoint;
    public final Map<String, Object> values = new HashMap<>();

    public Map<String, Object> dumpToMap() {
        Map<String, Object> map = new HashMap<>(values);
        map.put("module", module);
        map.put("monitorPoint", monitorPoint);
        return map;
    }

    @Override
    public void clean() {
        module = monitorPoint = null;
        values.clear();
    }
}
