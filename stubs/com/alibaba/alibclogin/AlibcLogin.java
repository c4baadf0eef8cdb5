// Stand-in for the Baichuan SDK's AlibcLogin (Taobao sign-in, a service that can't be had here): nobody
// is ever signed in; showLogin and logout answer failure.
package com.alibaba.alibclogin;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

public class AlibcLogin {
    public static final int CODE_UNAVAILABLE = -1;
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    /** The signed-in session; there is none. */
    public Object getSession() {
        return null;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onFailure(CODE_UNAVAILABLE, "Taobao sign-in is not available");
        }
    }

    public void logout(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onFailure(CODE_UNAVAILABLE, "not signed in");
        }
    }
}
