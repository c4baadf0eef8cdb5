package com.lorridor.uicomoponent.refreshlayout;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;

/**
 * Refresh callbacks of a {@link HsRefreshLayout}; by default a pull starts a refresh when the
 * content cannot scroll up any further.
 */
public abstract class RefreshDefaultHandler {

    public boolean checkCanDoRefresh(HsRefreshLayout refreshLayout, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(refreshLayout, content, header);
    }

    public abstract void onRefreshBegin(HsRefreshLayout refreshLayout);
}
