/*
 * A tab that shows one centred title and changes its text colour and background with the checked
 * state. setTitle copies the title's content and size into the inner TextView, and the TabView
 * base calls onCheckedChanged whenever the check is set.
 */
package com.lorridor.ui.verticaltablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text tab: dark text on grey, red text on white when checked.
 */
public class QTabView extends TabView {
    private final TextView titleView;
    private TabTitle title = new TabTitle.Builder().build();

    public QTabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // 12 dp in pixels, for example 24 px at density 2, applied on all four sides.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The checked flag starts false but no callback has run yet, so the unchecked colours are
        // applied here by hand.
        onCheckedChanged(false);
    }

    @Override
    public QTabView setTitle(TabTitle title) {
        this.title = title;
        titleView.setText(title.getContent());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.getTextSize());
        return this;
    }

    @Override
    public TabTitle getTitle() {
        return title;
    }

    @Override
    protected void onCheckedChanged(boolean checked) {
        titleView.setTextColor(checked ? Color.parseColor("#FF253F") : Color.parseColor("#333333"));
        setBackgroundColor(checked ? Color.WHITE : Color.parseColor("#F5F5F5"));
    }
}
