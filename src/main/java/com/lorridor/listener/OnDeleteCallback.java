/*
 * Single-method callback that receives an int position on deletion.
 */
package com.lorridor.listener;

public interface OnDeleteCallback {

    void onDelete(int position);
}
