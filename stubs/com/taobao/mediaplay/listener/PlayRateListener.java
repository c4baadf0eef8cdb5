// Stand-in for the Taobao media player's play-rate listener (the native player can't be had).
package com.taobao.mediaplay.listener;

public interface PlayRateListener {
    void onPlayRateChanged(int rateIndex);
}
