/*
 * Installs a process-wide handler for uncaught exceptions that writes the crash as JSON to a file
 * on external storage and then ends the process. The first getInstance call builds the singleton,
 * and its constructor registers the handler. Later calls return that instance and ignore the
 * context they pass.
 */
package com.lorridor.crash;

import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lorridor.common.bean.aliyunlog.CrashInfoBean;
import com.lorridor.common.utils.FileUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 功能描述：捕获崩溃异常类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    private Context context;

    private CrashHandler(Context context) {
        this.context = context;
        // Replaces the current default handler without keeping a reference to it, so the handler
        // installed before no longer sees crashes.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    synchronized public static CrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new CrashHandler(context);
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        handleException(ex);
    }

    private void handleException(Throwable ex) {
        // A null throwable is ignored, and in that case the process is not killed here.
        if (ex != null) {

            StringBuilder builder = new StringBuilder();
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);

            // After the top-level trace, the trace of each cause in the chain is printed into the
            // same writer.
            Throwable cause = ex.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }

            String callStack = builder.append(sw.toString()).toString();

            CrashInfoBean crashInfoBean = new CrashInfoBean();
            crashInfoBean.setName(ex.getClass().getName());
            crashInfoBean.setCallStack(callStack);
            // Uses the direct cause's text when there is one. For example, an
            // IllegalStateException wrapping an IOException records the IOException's toString as
            // the reason, while name still holds IllegalStateException.
            crashInfoBean.setReason(ex.getCause() != null ? ex.getCause().toString() : ex.toString());
            String crashContent = JSON.toJSONString(crashInfoBean);
            // The JSON is appended to crash_info.text in an hs_alilog folder under the external
            // storage root, so earlier crashes stay in the file.
            if (!TextUtils.isEmpty(crashContent))
                FileUtils.appendToFile(crashContent, Environment.getExternalStorageDirectory().getPath() + File.separator + "hs_alilog", "crash_info.text");

            // The process is killed and exits right after the write, so no other crash handling
            // runs for this exception.
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }
}
