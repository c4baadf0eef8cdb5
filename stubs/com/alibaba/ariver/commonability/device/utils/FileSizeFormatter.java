// Replacement for the mini-app device utilities: a byte count as B, KB, MB or GB.
package com.alibaba.ariver.commonability.device.utils;

import java.util.Locale;

public class FileSizeFormatter {
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + units[0] : String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
