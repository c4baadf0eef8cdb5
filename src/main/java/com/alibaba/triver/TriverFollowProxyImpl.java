/*
 * Adapts follow requests to favorites calls. Follow, unfollow and status checks each hand the id
 * to FavorProxyImpl and translate its asynchronous result into calls on the optional
 * IFollowListener. The follow-bar screens answer with a fixed "not supported" failure instead.
 * Every callback tolerates a null listener.
 */
package com.alibaba.triver;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.triver.kit.api.common.IRequestListener;
import com.alibaba.triver.kit.api.proxy.IFollowProxy;
import com.alibaba.triver.kit.api.widget.ITitleBar;
import com.alibaba.triver.kit.impl.FavorProxyImpl;

import java.util.HashMap;

public class TriverFollowProxyImpl implements IFollowProxy {

    /**
     * 关注
     */
    @Override
    public void doFollow(@NonNull String followId, @Nullable ITitleBar titleBar, @Nullable IFollowListener listener) {
        FavorProxyImpl.addFavor(followId, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                // The result is cast to Boolean, so any other type coming back from the favorites
                // call raises ClassCastException.
                handleFollowResult((Boolean) o);
            }

            public void handleFollowResult(Boolean o) {
                // Only true counts as success. False or null is turned into the fixed failure code
                // "5" with the message "FavorError".
                if (o != null && o) {
                    if (listener != null) {
                        listener.onSuccess(o);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed("5", "FavorError");
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 取消关注
     */
    @Override
    public void unFollow(@NonNull String followId, @Nullable ITitleBar titleBar, @Nullable IFollowListener listener) {
        FavorProxyImpl.removeFavor(followId, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                // Unfollow uses the same mapping as follow: true succeeds, while false or null
                // fails with code "5".
                handleUnfollowResult((Boolean) o);
            }

            public void handleUnfollowResult(Boolean o) {
                if (o != null && o) {
                    if (listener != null) {
                        listener.onSuccess(o);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed("5", "FavorError");
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorMessage);
                }
            }
        });

    }

    /**
     * 检查关注状态
     */
    @Override
    public void checkFollowStatus(@NonNull String followId, @Nullable IFollowListener listener) {
        FavorProxyImpl.checkFavor(followId, new IRequestListener() {

            @Override
            public void onSuccess(Object o) {
                Boolean result = (Boolean) o;
                handleStatusResult(result);
            }

            // Unlike follow and unfollow, both true and false are passed to onSuccess as the
            // current status. Only a null result becomes the "5" failure.
            public void handleStatusResult(Boolean result) {
                if (result != null) {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed("5", "FavorError");
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    // Error code "108" is reported as a successful false status rather than as a
                    // failure, so callers see false instead of an error. Every other code is
                    // forwarded unchanged.
                    if (TextUtils.equals(errorCode, "108")) {
                        listener.onSuccess(false);
                    } else {
                        listener.onFailed(errorCode, errorMessage);
                    }
                }
            }
        });
    }

    @Override
    public boolean isFavored(@NonNull String favorId) {
        // Reports false for every id without consulting the favorites service.
        return false;
    }

    @Override
    public void updateFavorStatus(@NonNull String favorId, Boolean status) {

    }

    /**
     * 打开关注提醒界面（不支持，直接回调失败）
     */
    @Override
    public void showFollowBar(Context context, View view, @NonNull HashMap params, @Nullable IFollowListener listener) {
        if (listener != null) {
            listener.onFailed("3", "NOT SUPPORT");
        }
    }

    /**
     * 隐藏某个关注对应的提醒界面（不支持，直接回调失败）
     */
    @Override
    public void hideFollowBar(HashMap params, @Nullable IFollowListener listener) {
        if (listener != null) {
            listener.onFailed("3", "NOT SUPPORT");
        }
    }
}
