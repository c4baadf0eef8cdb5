// Stand-in for the mini-app container's remote config hook (the container can't be had).
package com.alibaba.triver.kit.api.proxy;

import java.util.Map;

public interface IConfigProxy {
    Map<String, String> getConfigsByGroup(String group);

    String getConfigsByGroupAndName(String group, String name);
}
