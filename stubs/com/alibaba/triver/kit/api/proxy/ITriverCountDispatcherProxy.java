// Stand-in for the mini-app container's request-count hook (the container can't be had).
package com.alibaba.triver.kit.api.proxy;

import com.alibaba.ariver.kernel.common.Proxiable;

public interface ITriverCountDispatcherProxy extends Proxiable {
    /** One mtop request event: subtype 1 sent, 2 failed, 3 finished with its duration. */
    class MtopEvent {
        public int subtype;
        public long duration;
    }

    void dispatch(MtopEvent event);
}
