/*
 * Shows a reload view on top of whatever this frame holds. The first showEmpty call inflates the
 * reload layout into this frame and keeps its root in emptyView. Later calls reuse that root and
 * make it visible again, and hideEmpty hides it. Taps on the reload button go to the listener set
 * through setOnReloadListener.
 */
package com.lorridor.uicomoponent.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorridor.uicomoponent.R;

public class EmptyFrameLayout extends FrameLayout{

    protected OnReloadListener onReloadListener;

    protected LinearLayout emptyView;

    public EmptyFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public EmptyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    public void showEmpty() {
        // emptyView stays null until the first showEmpty call, so this check stops repeated calls
        // from adding the layout a second time.
        if (emptyView == null) {
            inflate(getContext(), R.layout.fragment_reload_view, this);
        }
        emptyView = (LinearLayout)findViewById(R.id.rl_load_error);
        emptyView.setOnClickListener(null);
        findViewById(R.id.tv_reload_btn).setOnClickListener( v-> {
            // The listener is read when the tap happens, so a listener set after showEmpty is
            // still called.
            if (onReloadListener != null) {
                onReloadListener.onReload();
            }
        });
        emptyView.setVisibility(VISIBLE);
    }


    public void hideEmpty() {
        // Calling this before any showEmpty does nothing.
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }



    public interface OnReloadListener{
        void onReload();
    }
}
