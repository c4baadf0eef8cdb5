// Stand-in for the mini-app container's follow-a-shop hook (the container can't be had): the
// operations that the host's follow proxy implements.
package com.alibaba.triver.kit.api.proxy;

import android.content.Context;
import android.view.View;

import com.alibaba.ariver.kernel.common.Proxiable;
import com.alibaba.triver.kit.api.widget.ITitleBar;

import java.util.HashMap;

public interface IFollowProxy extends Proxiable {
    interface IFollowListener {
        void onSuccess(Object result);

        void onFailed(String errorCode, String errorMessage);
    }

    void doFollow(String followId, ITitleBar titleBar, IFollowListener listener);

    void unFollow(String followId, ITitleBar titleBar, IFollowListener listener);

    void checkFollowStatus(String followId, IFollowListener listener);

    boolean isFavored(String favorId);

    void updateFavorStatus(String favorId, Boolean status);

    void showFollowBar(Context context, View view, HashMap params, IFollowListener listener);

    void hideFollowBar(HashMap params, IFollowListener listener);
}
