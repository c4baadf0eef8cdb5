/*
 * Passes its content view, width and height to CommonPopupWindow and adds no behaviour of its own.
 */
package com.lorridor.ui.widget;

import android.view.View;

/**
 * Another name for {@link CommonPopupWindow}.
 */
public class DropDownPopupWindow extends CommonPopupWindow {

    public DropDownPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
