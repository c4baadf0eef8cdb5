// Stand-in for the mini-app container's stored ISV access token (the authorization server can't
// be had): the stored text is the token itself, and an empty one has failed.
package com.alibaba.triver.permission;

import android.text.TextUtils;

public class TBAccessToken {
    public String accessToken;

    public TBAccessToken(String stored) {
        accessToken = stored;
    }

    public boolean isFailure() {
        return TextUtils.isEmpty(accessToken);
    }
}
