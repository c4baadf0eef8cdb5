// Stand-in for the Baichuan SDK's mtop response (plain data).
package com.alibaba.baichuan.trade.common.mtop;

import java.util.Map;

public class NetworkResponse {
    public Map<String, Object> data;
    public String errorCode;
    public String errorMsg;
}
