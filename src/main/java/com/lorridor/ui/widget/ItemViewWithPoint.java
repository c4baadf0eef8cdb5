/*
 * Selectable item view that inflates layout_select_item_view into itself and exposes its title
 * text, a selected state and a dot indicator. setSelect and reset flip the selected state of the
 * title and the main layout together, so selectors on either one change at the same time.
 * setNewPoint keeps the dot's visibility and the newPoint flag in step.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorridor.R;

public class ItemViewWithPoint extends RelativeLayout {
    private TextView titleView;
    private RelativeLayout mainLayout;
    private Context context;
    /**
     * Mirrors the dot's visibility; it is false until setNewPoint is called.
     */
    private boolean newPoint;
    private View dotView;
    private OnTabViewSelect viewSelectListener;

    public ItemViewWithPoint(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ItemViewWithPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void setSelect() {
        this.titleView.setSelected(true);
        this.mainLayout.setSelected(true);
    }

    public void reset() {
        this.titleView.setSelected(false);
        this.mainLayout.setSelected(false);
    }

    public void setOnViewClick(OnTabViewSelect l) {
        this.viewSelectListener = l;
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached to this view, so the lookups below search the inflated children;
        // they run in both constructors, before any setter can be used.
        inflater.inflate(R.layout.layout_select_item_view, this);
        this.titleView = (TextView) this.findViewById(R.id.tv_title);
        this.mainLayout = (RelativeLayout) this.findViewById(R.id.rl_main);
        this.dotView = this.findViewById(R.id.dot_view);
    }


    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public boolean getNewPoint() {
        return newPoint;
    }

    public void setNewPoint(boolean isShow) {
        this.newPoint = isShow;
        // GONE rather than INVISIBLE, so the hidden dot takes no space in the layout.
        if (isShow) {
            dotView.setVisibility(VISIBLE);
        } else {
            dotView.setVisibility(GONE);
        }
    }


    public interface OnTabViewSelect {
        void onViewSelected();
    }

}
