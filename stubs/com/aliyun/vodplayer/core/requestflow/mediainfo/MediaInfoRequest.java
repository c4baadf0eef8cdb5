// Replacement for the Aliyun player's VID + STS play-info request: the same GetPlayInfo call as
// the play-auth flow's, made with the STS credentials.
package com.aliyun.vodplayer.core.requestflow.mediainfo;

import android.content.Context;

import com.aliyun.vodplayer.core.requestflow.playinfo.PlayInfoResponse;

public class MediaInfoRequest extends com.aliyun.vodplayer.core.requestflow.playinfo.MediaInfoRequest {

    public MediaInfoRequest(Context context, String stsServer, String vid, String playDomain, String accessKeyId,
                            String accessKeySecret, String securityToken, String playAuth, String rand,
                            OnRequestListener<PlayInfoResponse> listener) {
        super(context, null, securityToken, null, accessKeyId, accessKeySecret, vid, playAuth, rand, listener);
    }

    public void startRequest() {
        start();
    }

    public void stopRequest() {
        stop();
    }
}
