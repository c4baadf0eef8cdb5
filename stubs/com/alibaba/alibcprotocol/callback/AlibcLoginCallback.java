// Stand-in for the Baichuan SDK's AlibcLoginCallback (Taobao sign-in, a service that can't be had here):
// the answer to a sign-in or sign-out.
package com.alibaba.alibcprotocol.callback;

public interface AlibcLoginCallback {
    void onSuccess(String userId, String nick);

    void onFailure(int code, String msg);
}
