// Replacement for AppMonitor's event types: each has an event id and the args key its
// aggregated payload goes under.
package com.alibaba.appmonitor.event;

public enum EventType {
    ALARM(65501, "alarmData"), COUNTER(65502, "counterData"), OFFLINE_COUNTER(65133, "offlineCounterData"),
    STAT(65503, "statData");

    private final int eventId;
    private final String aggregateEventArgsKey;

    EventType(int eventId, String aggregateEventArgsKey) {
        this.eventId = eventId;
        this.aggregateEventArgsKey = aggregateEventArgsKey;
    }

    public static EventType getEventType(int eventId) {
        for (EventType type : values()) {
            if (type.eventId == eventId) {
                return type;
            }
        }
        return null;
    }

    public String getAggregateEventArgsKey() {
        return aggregateEventArgsKey;
    }
}
