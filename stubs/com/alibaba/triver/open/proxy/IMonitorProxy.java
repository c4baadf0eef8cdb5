// Stand-in for the mini-app container's monitor sampling hook (the container can't be had).
package com.alibaba.triver.open.proxy;

public interface IMonitorProxy {
    boolean hitSampling(String module, String point, String action, String group);
}
