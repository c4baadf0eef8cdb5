// Replacement for the mini-app engine's user-agent suffix.
package com.alibaba.ariver.engine.api;

public class EngineUtils {
    public static String getUserAgentSuffix() {
        return "AriverApp";
    }
}
