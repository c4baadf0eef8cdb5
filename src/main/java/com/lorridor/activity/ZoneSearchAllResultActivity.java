/*
 * Search results screen with two tabs, goods and material, each backed by a fragment in a
 * ViewPager. The starting keyword and tab come from URI parameters. A search from the keyboard or
 * the search button goes through performSearch, which falls back to the last keyword and tells the
 * current tab's fragment to search again. Changing tabs reruns the search on the new tab with the
 * field's text. Zone share events from the event bus (child events only) are sent to comment
 * copying, material sharing or item sharing. The requesting flag allows only one network request
 * at a time across shareZoneItem, fetchMaterialShare and copyZoneComment.
 */
package com.lorridor.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrilin.event.BindEventBus;
import com.belrilin.modules.app.entity.zone.EventShareZone;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.utils.share.ZoneShareHelper;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.CommonBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.database.history.SearchHistoryDao;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.fragment.zone.GoodsItemSearchFragment;
import com.lorridor.fragment.zone.MarktingItemSearchFragment;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.ui.widget.tablayout.TabLayout;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@BindEventBus
public class ZoneSearchAllResultActivity extends BaseActivity implements View.OnClickListener {

    ImageView searchBackButton;
    EditText searchEditText;
    ImageView searchCleanButton;
    TextView searchButton;

    TabLayout tabLayout;
    ViewPager viewPager;
    AppBarLayout appBarLayout;

    FrameLayout fragmentContainer;

    private List<String> pageTitles;
    private List<Fragment> fragments;
    /**
     * Updated only in onTabSelected; performSearch searches this tab.
     */
    private int currentTab = 0;
    /**
     * Page index parsed from the searchType URI parameter; 0 is the goods tab and 1 the material
     * tab.
     */
    private int initialTab = 0;
    private String searchType;

    private String keyword;
    /**
     * Last keyword actually searched. It is used when the field is submitted empty and is passed
     * to both fragments when they are created.
     */
    private String lastKeyword;
    // Set while a share or comment request is in flight
    private boolean requesting;
    InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        searchBackButton = (ImageView) findViewById(R.id.iv_search_back);
        searchEditText = (EditText) findViewById(R.id.et_search_key);
        searchCleanButton = (ImageView) findViewById(R.id.iv_search_clean);
        searchButton = (TextView) findViewById(R.id.tv_search);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        fragmentContainer = (FrameLayout) findViewById(R.id.fl_container);

        searchBackButton.setOnClickListener(this::onClick);
        searchCleanButton.setOnClickListener(this::onClick);
        searchButton.setOnClickListener(this::onClick);
        pageTitles = new ArrayList<>();
        inputMethodManager =  ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE));

        // mUriParams comes from the base class and may be null, in which case keyword and
        // searchType stay null.
        if (mUriParams != null) {
            keyword = mUriParams.get("q");
            searchType = mUriParams.get("searchType");
        }

        if (!TextUtils.isEmpty(searchType)) {
            // searchType must be a plain integer string; "1" opens the material tab. Non-numeric
            // text makes parseInt throw NumberFormatException.
            initialTab = Integer.parseInt(searchType);
        }

        searchEditText.setHint("搜你想要的");
        if (!TextUtils.isEmpty(keyword)) {
            searchEditText.setText(keyword);
            searchEditText.setSelection(keyword.length());
            lastKeyword = keyword;
        }
        // Only the IME search action is consumed; other editor actions return false and keep their
        // default handling.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        // Runs after lastKeyword is set, because the fragments are created with it.
        setupTabs();
    }

    @Override
    protected void initReqAction() {

    }

    /**
     * pageTitles and fragments are filled in the same order, so index 0 is goods and index 1 is
     * material in both lists. The adapter relies on that match.
     */
    private void setupTabs() {
        fragments = new ArrayList<>();
        pageTitles.add("优选");
        pageTitles.add("素材");

        fragments.add(GoodsItemSearchFragment.getInstance(lastKeyword));
        fragments.add(MarktingItemSearchFragment.getInstance(lastKeyword));
        viewPager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                String keyword = searchEditText.getText().toString().trim();
                currentTab = position;
                // Tab switches pass excludeLast false, while explicit searches from performSearch
                // pass true.
                searchInTab(position, keyword, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after the tab listener is attached, so a page change made here goes through the
        // same path as a manual tab switch.
        viewPager.setCurrentItem(initialTab);

    }


    /**
     * Does nothing if fragments is null, the position is out of range, or the keyword is empty.
     * Otherwise it calls reSearch on whichever of the two fragment types sits at that position and
     * expands the app bar.
     */
    private void searchInTab(int position, String keyword, boolean excludeLast) {
        if (fragments != null && fragments.size() > position && !TextUtils.isEmpty(keyword)) {

            if (fragments.get(position) instanceof GoodsItemSearchFragment) {
                ((GoodsItemSearchFragment) fragments.get(position)).reSearch(keyword,excludeLast);
            }
            if (fragments.get(position) instanceof MarktingItemSearchFragment) {
                ((MarktingItemSearchFragment) fragments.get(position)).reSearch(keyword,excludeLast);
            }
            appBarLayout.setExpanded(true);
        }
    }

    /**
     * Hides the keyboard, resolves the keyword, and searches the current tab. The keyword is saved
     * to history only if that tab exists.
     */
    private void performSearch() {
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
        String keyword = searchEditText.getText().toString().trim();

        // Example: if the field is blank and lastKeyword is "shoes", it searches "shoes" and puts
        // "shoes" back in the field with the cursor at the end.
        if (TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(lastKeyword)) {   //当前无新关键字，但是有旧关键字，默认用旧关键字
            keyword = lastKeyword;
            placeCursorAtEnd(lastKeyword);
        }

        // Both the field and lastKeyword are empty: it shows the tip toast and searches nothing.
        if (TextUtils.isEmpty(keyword)) {  //当前及旧关键字都为空，需要输入搜索
            showToast(getString(R.string.input_search_key_tip));
            return;
        }
        // Saved before the fragment is called, so the next empty submission reuses this keyword.
        lastKeyword = keyword;
        // Swaps the fragment container out for the pager so the tab results are visible.
        fragmentContainer.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        if (fragments != null && fragments.size() > currentTab) {
            viewPager.setCurrentItem(currentTab);
            searchInTab(currentTab, keyword, true);

            // History type 3 marks searches from this screen; CopySearchDialog records its
            // searches with type 1.
            SearchHistoryDao.getInstance().add(keyword, 3);
        }

    }

    private void placeCursorAtEnd(String lastKeyword) {
        if (!TextUtils.isEmpty(lastKeyword)) {
            searchEditText.setText(lastKeyword);
            searchEditText.setSelection(lastKeyword.length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_back:                   //返回上一页
                finish();
                break;
            case R.id.iv_search_clean:
                searchEditText.setText("");           //清空关键字
                break;
            case R.id.tv_search:                      //触发搜索
                performSearch();
                break;
        }
    }

    /**
     * Returns at once while another request is running. The type parameter depends on the action:
     * action 1 sends "2", actions 2 and 6 send "1", and any other action sends "". The callback
     * clears the flag and hides progress before acting on the result.
     */
    private void shareZoneItem(EventShareZone zone) {
        if (requesting) {
            return;
        }
        requesting = true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_3_PREFERRED_SHARE, ZoneShareEntity.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object result) {
                requesting = false;
                hideProgress();
                if (isSuccess) {
                    ZoneShareEntity shareEntity = (ZoneShareEntity)result;
                    if (shareEntity != null) {
                        // Actions 2 and 6 open the share dialog, in its "more" form when shareType
                        // is 1 and its plain form when it is 2; any other shareType does nothing.
                        // Action 1 downloads the share media. Action 3 opens the gallery at image
                        // 0, but only if share images are present.
                        switch (zone.getAction()) {
                            case 2:
                            case 6:
                                if (shareEntity.getShareType() == 1) {
                                    ZoneShareHelper.create(ZoneSearchAllResultActivity.this, (ZoneShareEntity) result).showShareDialogWithMore("youxuan");
                                } else if (shareEntity.getShareType() == 2) {
                                    ZoneShareHelper.create(ZoneSearchAllResultActivity.this, (ZoneShareEntity) result).showShareDialog("youxuan");
                                }
                                break;
                            case 1:
                                ZoneShareHelper.create(ZoneSearchAllResultActivity.this, (ZoneShareEntity) result).downloadShareMedia();
                                break;
                            case 3:
                                if (shareEntity != null && shareEntity.getShareImages() != null) {
                                    UIHelper.openGalleryZone(ZoneSearchAllResultActivity.this, shareEntity.getShareImages(), 0, zone.getDetailBean());
                                }
                                break;
                        }
                    }
                } else {
                    // On failure the callback's result is shown through its toString as a toast.
                    showToast(result.toString());
                }
            }
        }, new ParamPair("id", zone.getId()), new ParamPair("type",
                (zone.getAction()==1 ? "2":((zone.getAction() == 2 || zone.getAction() == 6 ? "1":""))))
        );
    }

    /**
     * Uses the same requesting guard as shareZoneItem. Only a failure is handled here, as a toast;
     * the callback does nothing else on success.
     */
    private void fetchMaterialShare(String id) {
        if (requesting) {
            return;
        }
        requesting = true;
        showProgress();
        ZoneShareHelper.shareMaterial(this, id, (isSuccess, result) -> {
            requesting = false;
            hideProgress();
            if (!isSuccess) {
                showToast(result.toString());
            }
        });
    }

    /**
     * Ignores a null event. While Taobao authorization is pending, it shows the phone verification
     * dialog and returns before the requesting flag is touched. cpsId is sent as "" when the event
     * has none. Type 2 events send id, itemId, comment and cpsId; every other type sends itemId,
     * activityId, type "1" and cpsId, and logs a click event.
     */
    private void copyZoneComment(EventShareZone zone) {
        if (zone != null) {
            if (XsjApp.getInstance().isTaobaoAuthPending()) {
                PhoneVerifyDialog.create(ZoneSearchAllResultActivity.this).show();
                return;
            }
            if (requesting) {
                return;
            }
            requesting = true;
            showProgress();
            String cpsId = "";
            if (!TextUtils.isEmpty(zone.getmCpsId())) {
                cpsId = zone.getmCpsId();
            }
            ParamPair[] params = new ParamPair[0];
            if (zone.getType() == 2) {
                params = new ParamPair[]{
                        new ParamPair("id", zone.getId()),
                        new ParamPair("itemId", zone.getItemId()),
                        new ParamPair("comment", zone.getActivityId()),
                        new ParamPair("cpsId", cpsId)
                };
            } else {
                params = new ParamPair[]{
                        new ParamPair("itemId", zone.getItemId()),
                        new ParamPair("activityId", zone.getActivityId()),
                        new ParamPair("type", "1"),
                        new ParamPair("cpsId", cpsId)
                };
                EventTracker.logEvent(XsjApp.getAppContext(), "click_app_cricleofhaoshengconcentration_comment",
                        new ParamPair("comID", zone.getItemId()));
            }
            // The flag and progress are reset after either branch, so a failed request does not
            // block later ones.
            NetworkManager.getInstance().get(ApiUrls.API_1_PREFERRED_GETCOMMENT, CommonBean.class, (success, result) -> {
                if (success) {
                    CommonBean bean = (CommonBean)result;
                    if (bean != null) {
                        copyContents(bean.getComment());
                    }
                } else {
                    showToast(result.toString());
                }
                requesting = false;
                hideProgress();
            }, params);
        }
    }

    /**
     * Receives any bus event but acts only on EventShareZone events marked as child. Action 5
     * copies the comment, action 4 shares material, and every other action goes to shareZoneItem.
     */
    @Subscribe
    public void onReceived(Object event) {
        if (event instanceof EventShareZone) {
            EventShareZone note = (EventShareZone) event;
            if (note != null && note.isChild()) {
                if (note.getAction() == 5) {
                    copyZoneComment(note);
                } else if (note.getAction() == 4) {
                    fetchMaterialShare(note.getId());
                } else {
                    shareZoneItem(note);
                }
            }
        }
    }

    @Override
    protected boolean setStatusBarTran() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_zone_search_result;
    }

    /**
     * Reads the outer lists directly. getCount uses pageTitles and getItem uses fragments, so both
     * lists must keep the same length.
     */
    class SearchPagerAdapter extends FragmentPagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
        @Override
        public int getCount() {
            return pageTitles.size();
        }
    }
}
