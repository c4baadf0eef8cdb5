/*
 * Shows a popup with a vertical list of gasoline entries supplied by the caller and passes the
 * tapped position to a listener after closing itself. The constructor inflates the layout and
 * builds the RecyclerView before it configures the window, so setContentView receives an inflated
 * view. The adapter is created only when the list is non-empty, and refreshData redraws through
 * that adapter. Showing and hiding work as toggles: each call shows the popup when it is hidden
 * and dismisses it when it is visible.
 */
package com.belrilin.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belrilin.event.BindEventBus;
import com.lorridor.R;
import com.lorridor.adapter.RefulePopWindowAdapter;
import com.lorridor.bean.refuel.DiscountsRefuleBean;

import java.util.List;

@BindEventBus
public class RefuelPopWindow extends PopupWindow {

    private Context context;
    private RecyclerView recyclerView;
    View contentView;
    /**
     * Optional; when it is null, tapping a row still closes the popup.
     */
    private OnItemClickListener itemClickListener;
    private List<DiscountsRefuleBean.GasolineBean> gasolineList;
    private LinearLayout mainLayout;
    private LayoutInflater inflater;
    private RefulePopWindowAdapter adapter;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RefuelPopWindow(Context context, List<DiscountsRefuleBean.GasolineBean> gasolineList) {
        super(context);
        this.context = context;
        this.gasolineList = gasolineList;
        initViews();
        setupPopWindow();
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.pop_refuel, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        mainLayout = (LinearLayout) contentView.findViewById(R.id.ll_main);
        // Outside touches are disabled in setupPopWindow, so taps on this container are what close
        // the popup from its background.
        mainLayout.setOnClickListener(v -> dismiss());
        // With a null or empty list, no layout manager or adapter is set, the list stays blank and
        // adapter remains null.
        if (gasolineList != null && gasolineList.size() > 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            adapter = new RefulePopWindowAdapter(context, gasolineList);
            adapter.setRefOnClickListener(new RefulePopWindowAdapter.RefOnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The popup closes first, then the position from the adapter is passed through
                    // unchanged.
                    dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, position);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    private void setupPopWindow() {
        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.popmenu_animation);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void toggleDropDown(View anchorView, int xoff, int yoff) {
        toggleDropDownWithGravity(anchorView, xoff, yoff, 0);
    }

    public void toggleDropDownWithGravity(View anchorView, int xoff, int yoff, int gravity) {
        if (!isShowing()) {
            // The gravity overload of showAsDropDown exists only from API 19; below that, the
            // gravity argument is dropped.
            if (Build.VERSION.SDK_INT > 18) {
                this.showAsDropDown(anchorView, xoff, yoff, gravity);
            } else {
                this.showAsDropDown(anchorView, xoff, yoff);
            }

        } else {
            dismiss();
        }
    }

    /**
     * Positions the popup by gravity and offsets within the window of the anchor's view, not below
     * the anchor; a second call dismisses it.
     */
    public void toggleAtLocation(View anchorView, int gravity, int xoff, int yoff) {
        if (!isShowing()) {
            this.showAtLocation(anchorView, gravity, xoff, yoff);
        } else {
            dismiss();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Asks the adapter to rebind every row from its data; it relies on the adapter created in
     * initViews, so the popup must have been built with a non-empty list.
     */
    public void refreshData() {
        adapter.notifyDataSetChanged();
    }
}
