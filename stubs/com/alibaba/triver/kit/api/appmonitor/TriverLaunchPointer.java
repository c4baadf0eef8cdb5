// Replacement for the mini-app container's launch monitor point: plain data, filled through its
// builder from the app or page it is about.
package com.alibaba.triver.kit.api.appmonitor;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;

import java.util.Map;

public class TriverLaunchPointer {
    public String appId;
    public String page;
    public String stage;
    public Double status;
    public String errorCode;
    public String errorMsg;
    public boolean isFirstPage;
    public String version;
    public String developerVersion;
    public String templateId;
    public Map<String, Object> extra;

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private final TriverLaunchPointer pointer = new TriverLaunchPointer();

        public Builder setAppId(String appId) {
            pointer.appId = appId;
            return this;
        }

        public Builder setVersion(String version) {
            pointer.version = version;
            return this;
        }

        public Builder setStage(String stage) {
            pointer.stage = stage;
            return this;
        }

        public Builder setStatus(double status) {
            pointer.status = status;
            return this;
        }

        public Builder setErrorCode(String errorCode) {
            pointer.errorCode = errorCode;
            return this;
        }

        public Builder setErrorMsg(String errorMsg) {
            pointer.errorMsg = errorMsg;
            return this;
        }

        public Builder setApp(App app) {
            if (app != null) {
                pointer.appId = app.getAppId();
            }
            return this;
        }

        public Builder setPage(Page page) {
            if (page != null) {
                pointer.page = page.getPageURI();
                setApp(page.getApp());
            }
            return this;
        }

        public TriverLaunchPointer create() {
            return pointer;
        }
    }
}
