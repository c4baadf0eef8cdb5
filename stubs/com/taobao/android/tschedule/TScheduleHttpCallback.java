// Stand-in for the TSchedule prefetch callback (the SDK keeps its obfuscated names): a(Object) on
// data, a() on failure.
package com.taobao.android.tschedule;

public abstract class TScheduleHttpCallback {
    public abstract void a(Object data);

    public abstract void a();
}
