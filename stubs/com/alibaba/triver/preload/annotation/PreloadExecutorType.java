// Replacement for the mini-app container's preload executor choice.
package com.alibaba.triver.preload.annotation;

public enum PreloadExecutorType {
    DEFAULT, UI
}
