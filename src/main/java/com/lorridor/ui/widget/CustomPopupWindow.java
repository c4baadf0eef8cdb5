/*
 * Adds nothing to CommonPopupWindow; the constructor passes the content view, width and height
 * straight up.
 */
package com.lorridor.ui.widget;

import android.view.View;

/**
 * Another name for {@link CommonPopupWindow}.
 */
public class CustomPopupWindow extends CommonPopupWindow {

    public CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
