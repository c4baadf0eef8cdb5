// Stand-in for the Baichuan SDK's callback of an app-link open (the link partner can't be had).
package com.alibaba.alibcprotocol.callback;

public interface AppLinkOpenCallback {
    void getLinkUrl(boolean success, String bizType, String errorMsg, int errorCode);

    void supportFail(String errorCode, String errorMsg);
}
