// Stand-in for the mini-app container's page handle (the container can't be had).
package com.alibaba.triver.kit.api;

public interface Page {
}
