// Replacement for the Baichuan SDK's route-chain callback: told when a chain of route nodes ends.
package com.alibaba.alibcprotocol.callback;

public interface RouteRequestCallback {
    void onBuildComplete(String nodeName);

    void onBuildFail(int code, String msg);
}
