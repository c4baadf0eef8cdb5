// Replacement for the UT analytics log record, written from its callers: a page, an event id,
// three arguments and the extra fields.
package com.alibaba.analytics.core.model;

import java.util.HashMap;
import java.util.Map;

public class LogEvent {
    public final String page;
    public final String eventId;
    public final String arg1;
    public final String arg2;
    public final String arg3;
    public final Map<String, String> args;

    public LogEvent(String page, String eventId, String arg1, String arg2, String arg3, Map<String, String> args) {
        this.page = page;
        this.eventId = eventId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.args = args == null ? new HashMap<String, String>() : new HashMap<>(args);
    }

    @Override
    public String toString() {
        return page + "," + eventId + "," + arg1 + "," + arg2 + "," + arg3 + "," + args;
    }
}
