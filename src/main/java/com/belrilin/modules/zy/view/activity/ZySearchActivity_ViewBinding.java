/*
 * Connects ZySearchActivity's annotated fields and its onClick handler to the views of its layout,
 * and undoes that on unbind. The single-argument constructor uses the activity window's decor view
 * as the lookup root. The two-argument constructor finds each view by id and casts it into the
 * matching field. For the five clickable ids, it installs a debouncing listener that forwards to
 * target.onClick. Those clickable views are also kept in fields so unbind can detach their
 * listeners; unbind may run once, after which the target's bound fields are null.
 */
package com.belrilin.modules.zy.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.FlowLayout;

public class ZySearchActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null here means the bindings were already released.
     */
    private ZySearchActivity target;

    private View viewSearchBack;

    private View viewSearchClean;

    private View viewClear;

    private View viewHistory;

    private View viewSearch;

    @UiThread
    public ZySearchActivity_ViewBinding(ZySearchActivity target) {
        // Must run after the activity's layout is set, because every lookup starts from the decor
        // view and required views that are absent make the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZySearchActivity_ViewBinding(final ZySearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, naming the quoted field in
        // its message, so a layout missing any of these ids fails at binding time.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_status_bar, "field 'llStatusBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'btnSearchBack' and method 'onClick'");
        target.btnSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'btnSearchBack'", ImageView.class);
        viewSearchBack = view;
        // After a click, the debouncing listener ignores further clicks until the re-enable task
        // posted by that first click has run, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_search_clean, "field 'ivSearchClean' and method 'onClick'");
        target.ivSearchClean = Utils.castView(view, R.id.iv_search_clean, "field 'ivSearchClean'", ImageView.class);
        viewSearchClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.flHotSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_hot_search_history, "field 'flHotSearchHistory'", FlowLayout.class);
        // ll_history_info is bound to llHistory, while ll_history, the clickable block, goes to
        // llHistoryView; the names cross over.
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history_info, "field 'llHistory'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistoryView' and method 'onClick'");
        target.llHistoryView = Utils.castView(view, R.id.ll_history, "field 'llHistoryView'", LinearLayout.class);
        viewHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_search has no field in the activity, only the listener, so this view is held only in
        // viewSearch.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZySearchActivity target = this.target;
        // A second unbind call throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.llStatusBar = null;
        target.btnSearchBack = null;
        target.etSearchKey = null;
        target.ivSearchClean = null;
        target.tvClear = null;
        target.flHotSearchHistory = null;
        target.llHistory = null;
        target.llHistoryView = null;

        // Removing the listeners matters because each anonymous listener holds the activity
        // through target.
        viewSearchBack.setOnClickListener(null);
        viewSearchBack = null;
        viewSearchClean.setOnClickListener(null);
        viewSearchClean = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
