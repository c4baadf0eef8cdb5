// Replacement for AppMonitor's pooled JSON array.
package com.alibaba.appmonitor.pool;

import com.alibaba.fastjson.JSONArray;

public class ReuseJSONArray extends JSONArray implements Reusable {
    @Override
    public void clean() {
        clear();
    }
}
