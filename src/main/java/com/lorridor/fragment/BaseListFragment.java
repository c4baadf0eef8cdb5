/*
 * Base class for list screens that holds the shared view fields, which subclasses fill in when
 * they inflate. autoRefresh delays a pull-to-refresh animation, and scrollToTopAndRefresh only
 * scrolls to the top. Both check their view for null first.
 */
package com.lorridor.fragment;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lorridor.base.BaseFragment;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 拥有列表的基类
 */

public abstract class BaseListFragment extends BaseFragment {
    protected View rootView;
    protected PtrClassicFrameLayout ptrClassicFrameLayout;
    protected ImageView ivBackTop;
    protected ImageView ivHistory;
    protected RecyclerView recyclerView;

    protected int integerTag;


    public void autoRefresh() {
        if (ptrClassicFrameLayout != null) {
            // Waits 300 ms, then starts the refresh with an 800 duration. It does nothing if the
            // layout was never set.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrClassicFrameLayout.autoRefresh(true, 800);
                }
            }, 300);
        }
    }

    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public int getIntegerTag() {
        return integerTag;
    }

    public void setIntegerTag(int integerTag) {
        this.integerTag = integerTag;
    }
}
