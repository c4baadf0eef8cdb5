// Replacement for the mini-app template configuration value class.
package com.alibaba.ariver.resource.api.models;

import java.io.Serializable;

public class TemplateConfigModel implements Serializable {
    private String templateId;
    private String templateVersion;
    private String appKey;

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public String getAppKey() {
        return appKey;
    }
}
