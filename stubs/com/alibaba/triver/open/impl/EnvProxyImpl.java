// Stand-in for the mini-app container's environment values (the container can't be had): holds
// no values or app group of its own.
package com.alibaba.triver.open.impl;

import com.alibaba.triver.kit.api.proxy.IEnvProxy;

public class EnvProxyImpl implements IEnvProxy {
    @Override
    public String getAppGroup() {
        return null;
    }

    @Override
    public String getEnvValue(String key) {
        return null;
    }
}
