/*
 * ShareHelper calls onStart before saving or sharing begins, and onFinish, plus sometimes onError,
 * once the work ends.
 */
package com.belrilin.utils.share;

public interface ProgressCallBack {
    void onStart();
    void onError(String message);
    void onFinish();
}
