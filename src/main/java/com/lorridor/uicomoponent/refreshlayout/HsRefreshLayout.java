/*
 * Wraps the classic pull-to-refresh frame so that callers supply a RefreshDefaultHandler.
 * setPtrHandler adapts that handler to the library's PtrHandler and passes this layout to it as an
 * HsRefreshLayout.
 */
package com.lorridor.uicomoponent.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh container (ultra-ptr with its classic header) driven by a
 * {@link RefreshDefaultHandler}.
 */
public class HsRefreshLayout extends PtrClassicFrameLayout {

    public HsRefreshLayout(Context context) {
        super(context);
    }

    public HsRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HsRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Overloads rather than overrides the library's setPtrHandler, which still accepts a plain
     * PtrHandler.
     */
    public void setPtrHandler(final RefreshDefaultHandler handler) {
        super.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The frame argument is ignored and this layout is passed instead, so the handler
                // gets the subclass type. By default it allows a refresh only when the content
                // cannot scroll up.
                return handler.checkCanDoRefresh(HsRefreshLayout.this, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each refresh the library starts is handed to the handler with this layout.
                handler.onRefreshBegin(HsRefreshLayout.this);
            }
        });
    }
}
