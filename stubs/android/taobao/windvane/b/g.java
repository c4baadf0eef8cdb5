// Stand-in for WindVane's UC-core registry (the UC web core can't be had): the core never becomes
// ready, so a registered listener is never called.
package android.taobao.windvane.b;

public class g {
    private static final g INSTANCE = new g();

    public static g a() {
        return INSTANCE;
    }

    public void a(b_2 listener) {
    }
}
