package com.lorridor.ui.customtabtablayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One tab of a VerticalTabLayout; it shows whether it is the selected one.
 */
public abstract class TabView extends FrameLayout {

    private boolean checked;

    public TabView(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        onCheckedChanged(checked);
    }

    protected abstract void onCheckedChanged(boolean checked);
}
