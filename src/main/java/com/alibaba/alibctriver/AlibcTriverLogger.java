/*
 * Forwards container log calls to TLog when that class is present at runtime and drops them
 * otherwise. The availability flag is set once at class load and read by every method, and debug
 * and d both go to the debug level.
 */
package com.alibaba.alibctriver;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.taobao.tao.log.TLog;

public class AlibcTriverLogger implements RVLogger.Proxy {
    private static final boolean debugEnabled = false;
    private static boolean tlogAvailable = false;

    static {
        // Probing by class name first keeps the methods from touching TLog when it is absent,
        // which would fail with NoClassDefFoundError.
        try {
            Class.forName("com.taobao.tao.log.TLog");
            tlogAvailable = true;
        } catch (ClassNotFoundException e) {
            tlogAvailable = false;
        }
    }

    @Override
    public void debug(String tag, String content) {
        if (tlogAvailable) {
            TLog.logd(tag, content);
        }
    }

    @Override
    public void e(String tag, String content, Throwable tr) {
        if (tlogAvailable) {
            TLog.loge(tag, content, tr);
        }
    }

    @Override
    public void w(String tag, String content, Throwable tr) {
        if (tlogAvailable) {
            TLog.logw(tag, content, tr);
        }
    }

    @Override
    public void d(String tag, String content) {
        if (tlogAvailable) {
            TLog.logd(tag, content);
        }
    }
}
