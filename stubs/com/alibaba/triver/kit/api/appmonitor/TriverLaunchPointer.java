// Stand-in for the mini-app container's launch monitor point (plain data).
package com.alibaba.triver.kit.api.appmonitor;

import java.util.Map;

public class TriverLaunchPointer {
    public String appId;
    public String page;
    public String stage;
    public String status;
    public String errorCode;
    public String errorMsg;
    public boolean isFirstPage;
    public String version;
    public String developerVersion;
    public String templateId;
    public Map<String, Object> extra;
}
