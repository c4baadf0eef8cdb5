/*
 * Shows the history screen: a toolbar with a dark back button, a title from the my_history string,
 * the edit bar hidden, and an ItemHistoryFragment placed in the container during init.
 */
package com.lorridor.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.fragment.ItemHistoryFragment;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

/**
 * 历史页面
 */
public class HistoryActivity extends BaseActivity {
    private LinearLayout editLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle(getResources().getString(R.string.my_history));
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // The edit bar is looked up only to be hidden; nothing else in this class shows it again.
        editLayout = (LinearLayout) findViewById(R.id.ll_edit_layout);
        editLayout.setVisibility(View.GONE);
        // replace rather than add, so if init runs again the container swaps in the fragment
        // instead of stacking another copy on top.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, getHistoryFragment());
        transaction.commit();
    }


    private ItemHistoryFragment historyFragment;

    /**
     * Creates the fragment on the first call and returns that same instance afterwards, so init
     * always commits the one cached fragment.
     */
    public ItemHistoryFragment getHistoryFragment() {
        if (historyFragment == null)
            historyFragment = new ItemHistoryFragment();
        return historyFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_history;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }
}
