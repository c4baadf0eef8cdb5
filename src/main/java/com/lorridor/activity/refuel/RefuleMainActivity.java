/*
 * Builds the refuel home screen, a toolbar titled page whose body is a fragment tab host with one
 * tab per RefuelTab constant. onCreate sets the title, finds the tab host and calls setupTabs
 * once. setupTabs makes each tab's indicator, binds the tab to that constant's fragment class, and
 * selects the first tab. The tab at index 1 also gets a click listener that routes to a help
 * address read from the app's webview config.
 */
package com.lorridor.activity.refuel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.belrilin.ui.MenuTab;
import com.lorridor.R;
import com.lorridor.RefuelTab;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.widget.MyFragmentTabHost;
import com.lorridor.utils.UIHelper;

/**
 * 加油首页
 */
public class RefuleMainActivity extends BaseActivity {

    /**
     * Assigned in onCreate before setupTabs runs, so setupTabs can rely on it being non-null.
     */
    private MyFragmentTabHost tabHost;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_refule_main;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("全国加油优惠");
        tabHost = (MyFragmentTabHost) findViewById(R.id.tab_host);
        setupTabs();
    }

    @Override
    protected void initReqAction() {

    }

    /**
     * Tabs follow the declaration order of RefuelTab.values(), so reordering the enum reorders the
     * tabs and changes which one is index 1.
     */
    private void setupTabs() {
        // Removes any existing children before setup, so the host starts with no tabs.
        tabHost.removeAllViews();
        // Fragments for each tab are placed into the real_tab_content container through the
        // support fragment manager.
        tabHost.setup(this, getSupportFragmentManager(), R.id.real_tab_content);
        tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);

        RefuelTab[] tabsArray = RefuelTab.values();
        for (int i = 0; i < tabsArray.length; i++) {
            RefuelTab tabItem = tabsArray[i];
            // The localized tab name serves as both the tab tag and the indicator label, so two
            // constants with the same name resource would share a tag.
            TabHost.TabSpec spec = tabHost.newTabSpec(getString(tabItem.getResName()));
            MenuTab tab = new MenuTab(RefuleMainActivity.this);
            // The trailing 0 is passed to MenuTab.setTab together with the label and icon.
            tab.setTab(getString(tabItem.getResName()), tabItem.getResIcon(), 0);
            spec.setIndicator(tab);
            // Returns an empty placeholder View; the visible content comes from the fragment class
            // passed to addTab.
            spec.setContent((v) -> {
                return new View(RefuleMainActivity.this);
            });
            tabHost.addTab(spec, tabItem.getClz(), null);
            // the second tab opens the gas channel help page
            if (i == 1) {
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebviewConfigEntity entity = XsjApp.getInstance().getWebviewConfig();
                        // The click does nothing when the config is null or the help URL is empty.
                        if (entity != null && !TextUtils.isEmpty(entity.getGasChannelHelpUrl())) {
                            UIHelper.routeAny(RefuleMainActivity.this, entity.getGasChannelHelpUrl());
                        }
                    }
                });

            }
        }
        tabHost.setCurrentTab(0);
    }
}
