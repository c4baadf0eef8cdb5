// Stand-in for the mini-app engine's init parameters.
package com.alibaba.ariver.engine.api.bridge.model;

public class InitParams {
}
