/*
 * Shows a button bar above three ListViews, one per level. initData fetches the tree and fills
 * column 0; a tap in a column records that region in chosen, fills the next column with its
 * children and empties the columns after that. levels holds the beans behind each column's names
 * so that a tap position maps back to its region. The right button reports the joined names and
 * the three codes once a district is chosen, and the left button calls onCancel.
 */
package com.lorridor.ui.widget.adresspickview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.velvovan.bean.AreaDownloadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, a city and a district from the area tree the server sends (code 442), in
 * three lists side by side; confirm reports the joined names and the three codes.
 */
public class AddressPickerView extends LinearLayout {

    public interface OnAddressPickerSureListener {
        void onSure(String address, String provinceCode, String cityCode, String areaCode);

        void onCancel();
    }

    /**
     * Index 0 holds provinces, 1 cities and 2 districts, in columns, levels and chosen alike.
     */
    private final ListView[] columns = new ListView[3];
    private final List<List<SqbProvinceBean>> levels = new ArrayList<>();
    /**
     * chosen[i] is non-null only when every lower level is chosen too, because filling a level
     * with show nulls it and every level after it.
     */
    private final SqbProvinceBean[] chosen = new SqbProvinceBean[3];
    private OnAddressPickerSureListener listener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "\u53d6\u6d88");
        TextView sure = button(context, "\u786e\u5b9a");
        View gap = new View(context);
        bar.addView(cancel);
        // The gap takes all the spare width (weight 1) and pushes the second button to the right
        // edge.
        bar.addView(gap, new LayoutParams(0, 1, 1));
        bar.addView(sure);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout lists = new LinearLayout(context);
        // Each column is 240 dp high and one third of the width.
        int height = (int) (240 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < columns.length; i++) {
            final int level = i;
            columns[i] = new ListView(context);
            columns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            columns[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes the same list whose names built this column's adapter, so
                    // it picks the tapped bean.
                    choose(level, levels.get(level).get(position));
                }
            });
            lists.addView(columns[i], new LayoutParams(0, height, 1));
            // One empty list per column is created up front, so levels.get(i) is valid before any
            // data arrives.
            levels.add(new ArrayList<SqbProvinceBean>());
        }
        addView(lists, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing until a district is chosen; by the rule on chosen, the
                // province and city are then set too. Names "A", "B" and "C" give the address
                // "ABC".
                if (listener != null && chosen[2] != null) {
                    listener.onSure(chosen[0].getName() + chosen[1].getName() + chosen[2].getName(),
                            chosen[0].getCode(), chosen[1].getCode(), chosen[2].getCode());
                }
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the area tree and shows the provinces; earlier choices are cleared.
     */
    public void initData() {
        // Data is shown only when the request succeeded with a non-null list; otherwise the
        // columns stay as they were.
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_AREA_LIST, AreaDownloadBean.class, (success, data) -> {
            if (success && data instanceof AreaDownloadBean && ((AreaDownloadBean) data).getList() != null) {
                show(0, ((AreaDownloadBean) data).getList());
            }
        });
    }

    private void choose(int level, SqbProvinceBean region) {
        chosen[level] = region;
        // Choosing a district, the last level, only records it.
        if (level + 1 < columns.length) {
            // A region without children yields an empty next column, so if that region is a city
            // no district can be chosen and confirm stays inactive.
            show(level + 1, region.getList() == null ? new ArrayList<SqbProvinceBean>() : region.getList());
        }
    }

    /**
     * Shows regions at level and empties the levels below it.
     */
    private void show(int level, List<SqbProvinceBean> regions) {
        // Columns before level keep their lists and choices.
        for (int i = level; i < columns.length; i++) {
            levels.get(i).clear();
            chosen[i] = null;
            List<String> names = new ArrayList<>();
            // Only the target level gets names; the levels after it get empty adapters.
            if (i == level) {
                levels.get(i).addAll(regions);
                for (SqbProvinceBean region : regions) {
                    names.add(region.getName());
                }
            }
            // A new ArrayAdapter replaces the column's content each time.
            columns[i].setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        }
    }
}
