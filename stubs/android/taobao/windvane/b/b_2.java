// Stand-in for WindVane's UC-core-ready listener (the UC web core can't be had): a() is the "core
// ready" call, which never comes here.
package android.taobao.windvane.b;

public abstract class b_2 {
    protected void a() {
    }
}
