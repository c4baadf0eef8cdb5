// Part of the ObjectPool replacement: an object that is cleared before the pool hands it out again.
package com.alibaba.appmonitor.pool;

public interface Reusable {
    void clean();
}
