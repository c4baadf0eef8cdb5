// Stand-in for the mini-app container's environment values (the container can't be had): holds
// no values of its own.
package com.alibaba.triver.open.impl;

public class EnvProxyImpl {
    public String getEnvValue(String key) {
        return null;
    }
}
