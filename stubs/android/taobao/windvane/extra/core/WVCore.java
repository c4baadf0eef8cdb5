// Stand-in for WindVane's core (the UC web core can't be had): there is no core file, so V8 is
// never available.
package android.taobao.windvane.extra.core;

public class WVCore {
    private static final WVCore INSTANCE = new WVCore();

    public static WVCore c() {
        return INSTANCE;
    }

    /** The path of the core's build-time file; none here. */
    public String g() {
        return "";
    }
}
