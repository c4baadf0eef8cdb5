// Replacement for the mini-app info value class.
package com.alibaba.ariver.resource.api.models;

import java.io.Serializable;

public class AppInfoModel implements Serializable {
    private TemplateConfigModel templateConfig;

    public TemplateConfigModel getTemplateConfig() {
        return templateConfig;
    }
}
