// Replacement for the Baichuan SDK's route-chain node interface: each node resolves the request
// and passes it to the next.
package com.alibaba.alibcprotocol.route.node;

import com.alibaba.alibcprotocol.callback.RouteRequestCallback;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.route.RouteRequest;

public interface RouteNode {
    void setNext(RouteNode next);

    RouteRequest resolve(RouteRequest request, AlibcBizParams bizParams, RouteRequestCallback callback);
}
