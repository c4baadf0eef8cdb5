// Stand-in for the Baichuan trade SDK's AlibcTradeInitCallback (a Taobao trade host that can't be had
// here): the answer to initialising the SDK.
package com.baichuan.nb_trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
