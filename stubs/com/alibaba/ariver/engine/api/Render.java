// Stand-in for the mini-app container's page render (the render engine can't be had).
package com.alibaba.ariver.engine.api;

public interface Render {
    String getUserAgent();
}
