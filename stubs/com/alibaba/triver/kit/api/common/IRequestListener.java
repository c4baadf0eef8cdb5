// Replacement for the mini-app container's request callback: a result or an error code and text.
package com.alibaba.triver.kit.api.common;

public interface IRequestListener {
    void onSuccess(Object result);

    void onFailure(String errorCode, String errorMessage);
}
