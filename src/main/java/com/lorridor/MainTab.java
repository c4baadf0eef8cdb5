/*
 * Enum of the five main tabs in display order; each constant carries its position, label string
 * resource, icon drawable, the fragment class to show and a cover image resource, with 0 meaning
 * no cover. The getters give callers all they need to build a tab bar and its pages.
 */
package com.lorridor;

import com.belrilin.modules.zy.view.fragment.ZyIndexFragment;
import com.lorridor.fragment.CategoryFragment;
import com.lorridor.fragment.HomeIndexFragment;
import com.lorridor.fragment.NewMineFragment;
import com.lorridor.fragment.zone.ShareZoneFragment;

public enum  MainTab {
    INDEX(0, R.string.index, R.drawable.tab_index_nor, HomeIndexFragment.class, R.drawable.tab_home_img_pro),//首页
    YOUXUAN(1, R.string.belrilin_quan, R.drawable.tab_youxuan_bg, ShareZoneFragment.class, 0),
    INCOME(2, R.string.wantincome, R.drawable.tab_ziying_nor, ZyIndexFragment.class, R.drawable.tab_self_refresh),//赚钱
    FIND(3, R.string.classification, R.drawable.tab_classification_bg, CategoryFragment.class, 0),//分类
    MINE(4, R.string.mine, R.drawable.tab_mine_bg, NewMineFragment.class, 0);//我的
    /**
     * Stored separately from ordinal(), so after setIdx the two can differ.
     */
    private int idx; //位置
    private int resName;//显示tab文字
    private Class<?> clz;
    private int resIcon;
    private int coverImage;

    MainTab(int idx, int resName, int resIcon, Class<?> clz, int coverImage) {
        this.idx = idx;
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
        this.coverImage = coverImage;
    }

    public int getIdx() {
        return idx;
    }

    /**
     * Enum constants are single shared instances, so any setter changes that tab for every caller
     * for the rest of the process.
     */
    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getResName() {
        return resName;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }

    public int getResIcon() {
        return resIcon;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public Class<?> getClz() {
        return clz;
    }

    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public int getCoverImage() {
        return coverImage;
    }
}
