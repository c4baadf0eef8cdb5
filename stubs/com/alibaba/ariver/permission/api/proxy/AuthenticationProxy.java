// Stand-in for the mini-app container's local authorization store (the container can't be had):
// the permissions a user gave a mini-app, by scope.
package com.alibaba.ariver.permission.api.proxy;

import com.alibaba.ariver.kernel.common.Proxiable;
import com.alibaba.ariver.resource.api.models.AppModel;

import java.util.Map;

public interface AuthenticationProxy extends Proxiable {
    Map<String, Boolean> getAllPermissions(String userId, String appId, AppModel appModel);
}
