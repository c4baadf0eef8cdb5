// Stand-in for the mini-app container's title bar (the container's UI can't be had).
package com.alibaba.triver.kit.api.widget;

public interface ITitleBar {
}
