// Stand-in for the mini-app container's app-info request client (the app-info server can't be
// had): the host registers one through RVProxy; none is registered here.
package com.alibaba.triver.center;

import com.alibaba.ariver.kernel.common.Proxiable;
import com.alibaba.triver.request.appinfo.TriverAppModel;

import java.util.List;

public interface AppInfoClient extends Proxiable {
    List<TriverAppModel> requestAppInfo(AppRequestParams params);
}
