// Stand-in for the Baichuan trade SDK's AlibcTradeCallback (a Taobao trade host that can't be had here):
// the answer to opening a trade page.
package com.baichuan.nb_trade.callback;

public interface AlibcTradeCallback {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}
