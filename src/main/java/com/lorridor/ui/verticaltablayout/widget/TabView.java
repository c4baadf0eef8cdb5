/*
 * Keeps a checked flag and, on each setChecked, copies it into the view's selected state and hands
 * it to the subclass to restyle itself.
 */
package com.lorridor.ui.verticaltablayout.widget;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * A checkable tab of a VerticalTabLayout.
 */
public abstract class TabView extends FrameLayout implements Checkable, ITabView {
    private boolean checked;

    public TabView(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // A FrameLayout passes the selected state on to its children, so selector drawables inside
        // the tab follow the check.
        setSelected(checked);
        // This runs even when the value has not changed.
        onCheckedChanged(checked);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /** Shows the checked state. */
    protected abstract void onCheckedChanged(boolean checked);
}
