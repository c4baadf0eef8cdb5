// Stand-in for the mini-app container's environment hook (the container can't be had).
package com.alibaba.triver.kit.api.proxy;

import com.alibaba.ariver.kernel.common.Proxiable;

public interface IEnvProxy extends Proxiable {
    String getAppGroup();

    String getEnvValue(String key);
}
