// Replacement for the mini-app container's app-info load strategy: use the cache (NONE), load
// before starting (SYNC_LOAD) or start from the cache and refresh it (ASYNC_LOAD).
package com.alibaba.triver.center;

public enum AppInfoStrategy {
    NONE("none"), SYNC_LOAD("syncLoad"), ASYNC_LOAD("asyncLoad");

    private final String value;

    AppInfoStrategy(String value) {
        this.value = value;
    }

    /** The strategy named by a config value (its name or its value, any case); NONE otherwise. */
    public static AppInfoStrategy getStrategy(String value) {
        for (AppInfoStrategy strategy : values()) {
            if (strategy.value.equalsIgnoreCase(value) || strategy.name().equalsIgnoreCase(value)) {
                return strategy;
            }
        }
        return NONE;
    }
}
