// Stand-in for the link-partner SDK's link description (plain data).
package com.alibaba.alibclinkpartner.smartlink.config;

import java.util.HashMap;
import java.util.Map;

public class ALSLUri {
    public enum ALSLdegradeType {H5, Download, NONE}

    public String url;
    public String backUrl;
    public String degradeH5Url;
    public ALSLdegradeType degradeType = ALSLdegradeType.NONE;
    public String module;
    public String target;
    public String packageName;
    public String action;
    public String bcFlSrc;
    public Map<String, String> extraParam = new HashMap<>();
}
