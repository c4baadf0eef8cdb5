// Stand-in for the Baichuan SDK's component manager: the ad and app-link components need the
// Baichuan host, which can't be had, so none is supported unless a component was enabled.
package com.alibaba.alibcprotocol.manager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AlibcSdkManager {
    private static final AlibcSdkManager INSTANCE = new AlibcSdkManager();
    private final Set<String> components = new CopyOnWriteArraySet<>();

    public static AlibcSdkManager getInstance() {
        return INSTANCE;
    }

    public void registerComponent(String name) {
        components.add(name);
    }

    public boolean supportComponent(String name) {
        return components.contains(name);
    }
}
