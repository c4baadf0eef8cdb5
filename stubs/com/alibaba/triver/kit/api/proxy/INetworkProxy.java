// Stand-in for the mini-app container's network hook (the mtop gateway can't be had): the host
// registers one through RVProxy.
package com.alibaba.triver.kit.api.proxy;

import com.alibaba.ariver.kernel.common.Proxiable;
import com.alibaba.triver.kit.api.model.RequestParams;
import com.alibaba.triver.kit.api.model.ResponseDO;

public interface INetworkProxy extends Proxiable {
    interface RequestListener {
        void onSuccess(ResponseDO response);

        void onFailure(ResponseDO response);
    }

    ResponseDO execute(RequestParams params);

    void executeAsync(RequestParams params, RequestListener listener);
}
