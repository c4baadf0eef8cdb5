// Stand-in for the Baichuan SDK's mtop request listener (the mtop gateway can't be had).
package com.alibaba.baichuan.trade.common.mtop;

public interface NetworkRequestListener {
    void onSuccess(int type, NetworkResponse response);

    void onError(int type, NetworkResponse response);
}
