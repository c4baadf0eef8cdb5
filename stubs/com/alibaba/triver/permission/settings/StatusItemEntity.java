// Replacement for the mini-app container's authorization-status row.
package com.alibaba.triver.permission.settings;

public class StatusItemEntity {
    public String appId;
    public String scopeName;
    public String displayName;
    public boolean hasAccess;
    public boolean isLocalApi;
}
