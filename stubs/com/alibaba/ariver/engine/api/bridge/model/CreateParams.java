// Stand-in for the mini-app engine's page-creation parameters.
package com.alibaba.ariver.engine.api.bridge.model;

public class CreateParams {
}
