// Stand-in for the mini-app container's process bookkeeping (mini-app processes can't be had):
// nothing is kept, so there is nothing to clean up.
package com.alibaba.triver.ipc;

public class TriverProcessHelper {
    public static void cleanup() {
    }
}
