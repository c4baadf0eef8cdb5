/*
 * Single-method callback with no arguments, invoked to request more content.
 */
package com.lorridor.listener;

public interface OnLoadMoreListener {

    void onLoadMore();
}
