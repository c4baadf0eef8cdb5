/*
 * Decides whether a monitoring point is sampled by handing the choice to the user tracker.
 */
package com.alibaba.alibctriver;

import android.text.TextUtils;

import com.alibaba.baichuan.trade.common.ut.AlibcUserTracker;
import com.alibaba.triver.open.proxy.IMonitorProxy;

public class AlibcMonitorProxy implements IMonitorProxy {

    @Override
    public boolean hitSampling(String module, String point, String action,
                           String group) {
        // Only the Triver Launch point in Page_TRVMonitor uses the key-point decision; every other
        // combination, including null arguments, uses the normal one.
        if (TextUtils.equals(module, "Page_TRVMonitor")
                &&  TextUtils.equals(point, "Triver")
                &&  TextUtils.equals(action, "Launch")) {
            return AlibcUserTracker.getInstance().keyPointHit();
        }
        return AlibcUserTracker.getInstance().normalPointHit();
    }
}
