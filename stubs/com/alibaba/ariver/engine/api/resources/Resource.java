// Stand-in for a file of a mini-app package.
package com.alibaba.ariver.engine.api.resources;

public interface Resource {
    byte[] getBytes();
}
