// Stand-in for the mini-app container's page-tree node (the container can't be had).
package com.alibaba.ariver.kernel.api.node;

public interface Node {
    /** This node or the nearest ancestor of the given type, or null. */
    Node bubbleFindNode(Class<?> type);
}
