// Replacement for the mini-app container's synchronous request client: sends the request through
// the host's network proxy (RVProxy) and lets the subclass turn the body into its answer. Without
// a network proxy the request fails. (configFailureResponse is the subclass's reading of a failed
// body, which no caller asks for.)
package com.alibaba.triver.kit.api.network;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.triver.kit.api.model.RequestParams;
import com.alibaba.triver.kit.api.model.ResponseDO;
import com.alibaba.triver.kit.api.proxy.INetworkProxy;

public abstract class SyncRequestClient {
    public CommonResponse execute(RequestParams params) {
        CommonResponse response = new CommonResponse();
        INetworkProxy network = RVProxy.get(INetworkProxy.class);
        ResponseDO result = network == null ? null : network.execute(params);
        if (result == null) {
            return response;
        }
        response.success = result.success;
        if (result.success) {
            response.successData = configSuccessResponse(result.data);
        }
        return response;
    }

    protected abstract Object configSuccessResponse(byte[] contents);

    protected abstract Object configFailureResponse(byte[] contents);
}
