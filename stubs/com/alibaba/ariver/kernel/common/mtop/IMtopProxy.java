// Stand-in for the mini-app kernel's mtop hook (the gateway can't be had): the requests that the
// host's mtop proxy implements.
package com.alibaba.ariver.kernel.common.mtop;

import com.alibaba.ariver.kernel.common.Proxiable;

public interface IMtopProxy extends Proxiable {
    interface Callback {
        void onResult(SendMtopResponse response);
    }

    SendMtopResponse requestSync(SendMtopParams params);

    void requestAsync(SendMtopParams params, Callback callback);

    SendMtopResponse requestInnerSync(SendMtopParams params);

    void requestInnerAsync(SendMtopParams params, Callback callback);
}
