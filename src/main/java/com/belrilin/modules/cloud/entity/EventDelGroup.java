package com.belrilin.modules.cloud.entity;

/**
 * Posted when a group is long-pressed for deletion.
 */
public class EventDelGroup {
    private final String groupId;

    public EventDelGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
