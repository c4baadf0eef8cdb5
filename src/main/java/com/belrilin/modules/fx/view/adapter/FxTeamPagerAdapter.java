/*
 * Builds one tab per title, each a new TeamDetialFragment whose arguments carry the shared
 * entryMode and the tab's position as teamType.
 */
package com.belrilin.modules.fx.view.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belrilin.modules.fx.view.fragment.TeamDetialFragment;

import java.util.List;

public class FxTeamPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private int entryMode;

    public FxTeamPagerAdapter(FragmentManager fm, List<String> titles, int entryMode) {
        super(fm);
        this.titles = titles;
        this.entryMode = entryMode;
    }

    @Override
    public Fragment getItem(int position) {
        // The team type is the tab index, so the order of titles decides which type each tab
        // loads; for example, the third title gets teamType 2.
        TeamDetialFragment fragment = new TeamDetialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("entryMode",entryMode);
        bundle.putInt("teamType",position);
        fragment.setArguments(bundle);
        return fragment;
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
