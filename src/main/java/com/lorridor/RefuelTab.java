package com.lorridor;

import com.lorridor.fragment.refuel.DiscountsRefuelFragment;
import com.lorridor.fragment.refuel.MyOrderRefuelFragment;

/**
 * The tabs of the fuel page (RefuleMainActivity), in display order. The second tab opens the gas
 * channel help page instead of showing its fragment.
 */
public enum RefuelTab {
    DISCOUNTS(0, R.string.refuel_tab_discounts, R.drawable.refuel_tab_discounts, DiscountsRefuelFragment.class),
    HELP(1, R.string.refuel_tab_help, R.drawable.refuel_tab_help, DiscountsRefuelFragment.class),
    ORDER(2, R.string.refuel_tab_order, R.drawable.refuel_tab_order, MyOrderRefuelFragment.class);

    private int idx;
    private int resName;
    private int resIcon;
    private Class<?> clz;

    RefuelTab(int idx, int resName, int resIcon, Class<?> clz) {
        this.idx = idx;
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public int getIdx() {
        return idx;
    }

    public int getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }

    public Class<?> getClz() {
        return clz;
    }
}
