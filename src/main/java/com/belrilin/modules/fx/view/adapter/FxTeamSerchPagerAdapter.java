/*
 * Supplies tab titles for a pager: the tab count is the size of titles and each tab's label is the
 * entry at its position, while getItem returns null for every position.
 */
package com.belrilin.modules.fx.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FxTeamSerchPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;

    public FxTeamSerchPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
