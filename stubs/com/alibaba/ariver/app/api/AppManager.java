// Stand-in for the mini-app container's app manager (the container can't be had).
package com.alibaba.ariver.app.api;

public interface AppManager {
}
