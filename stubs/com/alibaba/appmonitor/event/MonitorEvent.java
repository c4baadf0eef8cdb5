// Replacement for AppMonitor's pooled event, with the fields that callers fill.
package com.alibaba.appmonitor.event;

import com.alibaba.appmonitor.pool.Reusable;

import java.util.HashMap;
import java.util.Map;

public class MonitorEvent implements Reusable {
    public int eventId;
    public String page;
    public String arg1;
    public String arg2;
    public String arg3;
    public Map<String, String> args = new HashMap<>();

    @Override
    public void clean() {
        eventId = 0;
        page = arg1 = arg2 = arg3 = null;
        args.clear();
    }
}
