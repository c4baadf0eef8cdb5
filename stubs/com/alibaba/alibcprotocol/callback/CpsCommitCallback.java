// Stand-in for the Baichuan SDK's CPS commit callback (the ad server that would answer can't be had).
package com.alibaba.alibcprotocol.callback;

public interface CpsCommitCallback {
}
