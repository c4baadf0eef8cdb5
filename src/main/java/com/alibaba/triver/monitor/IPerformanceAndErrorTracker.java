/*
 * Declares the proxiable tracker contract for reporting an error with its context and a named
 * performance entry with a URL.
 */
package com.alibaba.triver.monitor;

import android.content.Context;

import com.alibaba.ariver.kernel.common.Proxiable;

public interface IPerformanceAndErrorTracker extends Proxiable {
    public void sendErr(Context activityContext, ErrorInfo errMessage);
    
    public void sendPerf(String name, String url);
}
