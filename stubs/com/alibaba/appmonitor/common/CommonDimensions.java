// Replacement for AppMonitor's common dimensions: the device fields every event carries.
package com.alibaba.appmonitor.common;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class CommonDimensions {
    public static Map<String, String> getDimensions() {
        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("brand", Build.BRAND);
        dimensions.put("model", Build.MODEL);
        return dimensions;
    }
}
