// Replacement for the mini-app container's parsed answer of a synchronous request.
package com.alibaba.triver.kit.api.network;

public class CommonResponse {
    public boolean success;
    public Object successData;
}
