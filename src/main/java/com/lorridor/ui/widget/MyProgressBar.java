/*
 * Wrapper layout that inflates xsj_progress into itself and shows or hides its SqbProgress child,
 * which starts hidden.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorridor.R;

public class MyProgressBar extends FrameLayout {
    private SqbProgress progressBar;

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.xsj_progress, this);
        progressBar = (SqbProgress) findViewById(R.id.base_progressbar);
        hideProgress();
    }

    public void hideProgress() {
        // The null check makes both methods do nothing if the layout has no base_progressbar view.
        // GONE also removes the child from layout, not just from sight.
        if (progressBar != null)
            progressBar.setVisibility(GONE);
    }

    public void showProgress() {
        if (progressBar != null)
            progressBar.setVisibility(VISIBLE);
    }
}
