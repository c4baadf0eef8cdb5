// Replacement for the mini-app device utilities: dp to pixels.
package com.alibaba.ariver.commonability.device.utils;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
