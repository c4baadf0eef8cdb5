/*
 * Builds a dropdown-style popup that shows menu entries as tappable chips in a flow layout and
 * reports taps by index. The constructor inflates the layout and fills the chips before it
 * configures the window, so the content view exists when it is attached. Duplicate names are shown
 * once, and each chip reports the index of its first occurrence in the list. Tapping a chip or the
 * main container dismisses the popup. The toggle methods show it when it is hidden and dismiss it
 * when it is visible.
 */
package com.belrilin.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.bean.MoreMenuBean;
import com.lorridor.ui.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodProvincePopWindow extends PopupWindow {

    private Context context;
    private FlowLayout flowLayout;
    View contentView;
    /**
     * Optional; when it is null, tapping a chip still dismisses the popup.
     */
    private OnItemClickListener itemClickListener;
    private List<MoreMenuBean> menuItems;
    private LinearLayout mainLayout;
    private LayoutInflater inflater;


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public GoodProvincePopWindow(Context context, List<MoreMenuBean> menuNames) {
        super(context);
        this.context = context;
        this.menuItems = menuNames;
        // initViews must run first, because setupPopWindow passes contentView to setContentView
        // and contentView stays null until inflation.
        initViews();
        setupPopWindow();
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.pop_more_menu, null);
        flowLayout = (FlowLayout) contentView.findViewById(R.id.fl_good_province);
        mainLayout = (LinearLayout) contentView.findViewById(R.id.ll_main);
        // Outside touches are turned off in setupPopWindow, so this listener is what closes the
        // popup on taps within its own background.
        mainLayout.setOnClickListener(v -> dismiss());
        populateMenu();
    }

    private void setupPopWindow() {
        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.popmenu_animation);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        // A ColorDrawable of 0 is fully transparent, so the window adds no visible background of
        // its own.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void toggleDropDown(View anchorView, int xoff, int yoff) {
        toggleDropDownWithGravity(anchorView, xoff, yoff, 0);
    }

    public void toggleDropDownWithGravity(View anchorView, int xoff, int yoff, int gravity) {
        if (!isShowing()) {
            // The showAsDropDown overload that takes a gravity exists only from API 19, so older
            // devices fall back to the three-argument call and the gravity argument is ignored.
            if (Build.VERSION.SDK_INT > 18) {
                this.showAsDropDown(anchorView, xoff, yoff, gravity);
            } else {
                this.showAsDropDown(anchorView, xoff, yoff);
            }

        } else {
            dismiss();
        }
    }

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
     * The list records names already shown, and a later item with the same name is skipped while
     * position keeps the original index, so names [A, B, A, C] show chips A, B and C that report
     * 0, 1 and 3.
     */
    private void populateMenu() {
        List<String> list = new ArrayList<>();
        // With a null or empty list, the chips already in the flow layout are left as they are.
        if (menuItems != null && menuItems.size() > 0) {
            //流式布局清理数据
            flowLayout.removeAllViews();
            for (int i = 0; i < menuItems.size(); i++) {
                if (!list.contains(menuItems.get(i).getName())) {
                    View view = inflater.inflate(R.layout.more_menu_text_item, flowLayout, false);
                    TextView textView = (TextView) view.findViewById(R.id.tv_search_content);
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_contain);
                    // Selected and unselected items differ only in the background drawable and
                    // text color resources applied.
                    if (menuItems.get(i).isSeleted()) {
                        linearLayout.setBackgroundResource(R.drawable.r16_ffeeee);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
                    } else {
                        linearLayout.setBackgroundResource(R.drawable.r16_f0f0f0);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
                    }
                    textView.setText(menuItems.get(i).getName());
                    // The lambda needs an effectively final copy of the loop index.
                    final int position = i;
                    view.setOnClickListener(v -> {
                        // The popup is dismissed before the listener runs, so the listener sees it
                        // already closed.
                        dismiss();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position);
                        }
                    });
                    flowLayout.addView(view);
                    list.add(menuItems.get(i).getName());

                }
            }
        }
    }

    /**
     * Null or empty lists are ignored, which keeps the current items and chips; any other list
     * replaces the items and rebuilds every chip.
     */
    public void setMenuItems(List<MoreMenuBean> menuNames) {
        if(menuNames!=null&&menuNames.size()>0){
            this.menuItems = menuNames;
            populateMenu();
        }
    }
}
