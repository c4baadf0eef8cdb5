/*
 * Shows coupon search results for a query taken from the launch parameters: one result fragment
 * per search source tab, or a single dedicated fragment when the query equals an entry of the tab
 * entity's keyword list. With no source type given, it first asks the coupon presenter to search;
 * that reply sets the keyword and the tab to show, and then tabs come from the app-wide cached
 * entity or from the tab presenter. Typing asks the suggestion presenter for words, and a reply is
 * shown only if it answers the latest typed text. Submitting re-runs the search in the current
 * tab's fragment. The updatingKeyword flag marks text set by code so that it sends no suggestion
 * request.
 */
package com.belrilin.modules.coupon.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.event.RefreshEvent;
import com.belrilin.modules.coupon.presenter.SearchCouponPresenter;
import com.belrilin.modules.coupon.presenter.SearchTabPresenter;
import com.belrilin.modules.coupon.presenter.SuggestKeyPresenter;
import com.belrilin.modules.coupon.entity.AbKeyWordsListEntity;
import com.belrilin.modules.coupon.entity.EventHotSearch;
import com.belrilin.modules.coupon.entity.SearchTabEntity;
import com.belrilin.modules.coupon.entity.SearchTabItem;
import com.belrilin.modules.coupon.interactor.SearchCouponView;
import com.belrilin.modules.coupon.interactor.SearchTabView;
import com.belrilin.modules.coupon.interactor.SuggestKeyView;
import com.belrilin.modules.coupon.view.fragment.AbSingleSearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.MeituanSearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.SearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.SuningSearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.WphSearchResultFragment;
import com.belrilin.modules.zy.view.fragment.ZySearchResultFragment;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.NetWordsAdapter;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.database.history.SearchHistoryDao;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.listener.SoftKeyBoardListener;
import com.lorridor.network.bean.CouponItemResp;
import com.lorridor.network.bean.SearchSuggestKeyWordsResp;
import com.lorridor.ui.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchAllResultActivity extends MVPBaseActivity implements HasComponent, SearchCouponView, SearchTabView, SuggestKeyView {

    /**
     * Compared with SearchTabItem.getType(): types below TYPE_4 share SearchResultFragment, types
     * 4 to 7 each get their own fragment class, and setupTabs drops types above TYPE_7.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7; //美团
    @BindView(R.id.status_bar)
    View statusBar;

    @BindView(R.id.iv_search_back)
    ImageView btnSearchBack;
    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    @BindView(R.id.iv_search_clean)
    ImageView ivSearchClean;
    @BindView(R.id.tv_search)
    TextView tvDoSearch;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.shad_view)
    View shadView;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.fl_container)
    FrameLayout mContainer;

    @Inject
    SearchTabPresenter searchTabPresenter;
    @Inject
    SuggestKeyPresenter suggestKeyPresenter;
    @Inject
    SearchCouponPresenter searchCouponPresenter;

    /**
     * Set only in initActView when launch parameters exist, so every use checks it for null.
     */
    InputMethodManager inputMethodManager;

    /**
     * Rebuilt together by setupTabs; in the tabbed layout each kept item yields exactly one
     * fragment, so index i of both lists refers to the same source.
     */
    private List<SearchTabItem> tabItems;
    private List<Fragment> fragments;
    private NetWordsAdapter suggestAdapter;

    private String searchType;
    private String keyword;
    /**
     * Last submitted key; doSearch falls back to it when the box is empty.
     */
    private String lastSearchKey;
    /**
     * Text the latest suggestion request was sent for; setSuggestKeys drops replies carrying any
     * other key.
     */
    private String suggestKey;
    private List<AbKeyWordsListEntity> abKeyWordsList;
    /**
     * Entry whose keywords equal the keyword; handed to AbSingleSearchResultFragment in the
     * single-result layout.
     */
    private AbKeyWordsListEntity abKeyWordsEntity;
    private String matchedKeyword;
    /**
     * Updated by the tab selection listener; doSearch re-runs the search on this tab.
     */
    private int currentTabIndex = 0;
    /**
     * Overwritten on every pass of the setupTabs loop, so afterwards it holds the last tab's
     * source type and the keyword.
     */
    private Map<String, String> searchParams = new HashMap<>();
    /**
     * Tab selected after setup; set by a searchType match in setupTabs or by the coupon search
     * reply's showTab.
     */
    private int showTabIndex = 0;
    /**
     * Only the fragment at showTabIndex receives this; the others get an empty string.
     */
    private String initialKeyword;
    private boolean updatingKeyword;

    private ViewComponent viewComponent;

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    protected boolean setStatusBarTran() {
        return true;
    }

    /**
     * Nothing after the EventBus registration runs when mUriParams is null: no listeners are added
     * and the presenters get no view.
     */
    @Override
    protected void initActView() {
        super.initActView();
        EventBus.getDefault().register(this);
        if (mUriParams != null) {
            setPageId("1004");
            etSearchKey.setHint(getString(R.string.find_coupon_hint));
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            searchTabPresenter.setView(this);
            searchCouponPresenter.setSearchCouponView(this);
            suggestKeyPresenter.setView(this);

            keyword = mUriParams.get("q");
            searchType = mUriParams.get("searchType");

            if (!TextUtils.isEmpty(keyword)) {
                etSearchKey.setText(keyword);
                etSearchKey.setSelection(keyword.length());
                lastSearchKey = keyword;
            }

            // Without a source type the coupon presenter searches first, and its reply in
            // setSuperSearchResult builds the tabs; with one, tabs are built at once.
            if (TextUtils.isEmpty(searchType)) {
                clearClipboard();
                Map<String, String> params = new HashMap<>();
                params.put("search", keyword);
                initialKeyword = keyword;
                searchCouponPresenter.searchCoupons(params);
            } else {
                loadCachedTabs();
            }
            // Added after the launch keyword is written into the box, so that setText fires no
            // TextWatcher and requests no suggestions.
            initListeners();
            EventTracker.logEvent(XsjApp.getAppContext(), "scr_search_result", new NameValuePair[0]);
        }
    }

    @Override
    protected void initReqAction() {
        // Always fetches the tab list; the reply goes to setTabs, which caches it and rebuilds the
        // tabs even if they were built from the cache.
        searchTabPresenter.loadSearchTab();
    }

    /**
     * Uses the tab entity cached in the application when there is one; otherwise the fetched reply
     * arrives through setTabs.
     */
    private void loadCachedTabs() {
        SearchTabEntity tabEntity = XsjApp.getInstance().getSearchTab();
        if (tabEntity == null) {
            searchTabPresenter.loadSearchTab();
        } else {
            setupTabs(tabEntity);
        }
    }

    /**
     * Nothing happens when the box is empty or the reply's key is not suggestKey, so a slow reply
     * for "ab" cannot replace the list while "abc" is typed.
     */
    @Override
    public void setSuggestKeys(SearchSuggestKeyWordsResp resp) {
        if (resp == null || TextUtils.isEmpty(etSearchKey.getText().toString())) {
            return;
        }
        // Only show suggestions that belong to the key currently typed
        if (suggestKey.equals(resp.getKey())) {
            if (resp.getKeyWords() != null && resp.getKeyWords().size() > 0) {
                suggestAdapter.setWords(resp.getKeyWords());
                suggestAdapter.notifyDataSetChanged();
                // Sets keyword before the text, so onTextChanged sees equal strings, hides the
                // list and sends no new request; the search then runs.
                listView.setOnItemClickListener((adapterView, view, i, l) -> {
                    keyword = (String) suggestAdapter.getItem(i);
                    etSearchKey.setText(keyword);
                    etSearchKey.setSelection(keyword.length());
                    doSearch();
                });
                listView.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setTabs(SearchTabEntity entity) {
        // An empty or missing list leaves the current tabs and the cached entity as they are.
        if ((entity == null) || (entity.getList() == null) || (entity.getList().size() <= 0)) {
            return;
        }
        // Caches the entity in the application so loadCachedTabs can reuse it without a request.
        XsjApp.getInstance().setSearchTab(entity);
        setupTabs(entity);
    }

    /**
     * May run more than once, for example from the cache and then from the network reply; each run
     * rebuilds both lists and sets a new pager adapter.
     */
    private void setupTabs(SearchTabEntity entity) {
        if (entity == null || entity.getList() == null || (entity.getList().size() < 1)) {
            return;
        }

        abKeyWordsList = entity.getAbKeyWordsList();

        // The first entry whose keywords equal the keyword wins; it decides below whether the
        // single-result layout is used.
        if (abKeyWordsList != null && abKeyWordsList.size() > 0) {
            for (AbKeyWordsListEntity keyWordsEntity : abKeyWordsList) {
                if (keyword != null && keyword.equals(keyWordsEntity.getKeyWords())) {
                    matchedKeyword = keyWordsEntity.getKeyWords();
                    abKeyWordsEntity = keyWordsEntity;
                    break;
                }
            }
        }

        tabItems = new ArrayList<>();
        for (SearchTabItem item : entity.getList()) {
            // Keeps types up to TYPE_7, including any below TYPE_1, which get
            // SearchResultFragment.
            if (item.getType() <= TYPE_7) {
                tabItems.add(item);
            }
        }
        fragments = new ArrayList<>();

        // Exact match: scroll flags 0 pin the header; hiding the tabs and disabling the box and
        // search button keep the screen on this keyword.
        if (keyword != null && keyword.equals(matchedKeyword)) {
            //精确命中
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mAppBarLayout.getChildAt(0).getLayoutParams();
            params.setScrollFlags(0);

            Fragment fragment = AbSingleSearchResultFragment.getInstance(abKeyWordsEntity);
            fragments.add(fragment);

            tabLayout.setVisibility(View.GONE);
            ivSearchClean.setVisibility(View.GONE);
            etSearchKey.setEnabled(false);
            tvDoSearch.setEnabled(false);
            // This adapter counts fragments (one here), not tabItems, so the pager shows one page.
            viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager()));
        } else {
            if (tabItems.size() == 1) {
                tabLayout.setVisibility(View.GONE);
            } else {
                tabLayout.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < tabItems.size(); i++) {
                int sourceType = tabItems.get(i).getType();

                // Example: searchType "5" with tab types 1, 4, 5 sets showTabIndex to 2; with no
                // match it keeps its earlier value.
                if (!TextUtils.isEmpty(searchType) && searchType.equals(String.valueOf(sourceType))) {
                    showTabIndex = i;
                }

                searchParams.put("sourceType", String.valueOf(sourceType));
                searchParams.put("search", keyword);
                if (tabItems.get(i).getType() < TYPE_4) {
                    Fragment fragment = SearchResultFragment.getInstance(keyword, String.valueOf(sourceType), showTabIndex == i ? initialKeyword : "");
                    fragments.add(fragment);
                }
                if (tabItems.get(i).getType() == TYPE_4) {
                    Fragment fragment = ZySearchResultFragment.getInstance(keyword, String.valueOf(sourceType), showTabIndex == i ? initialKeyword : "");
                    fragments.add(fragment);
                }
                if (tabItems.get(i).getType() == TYPE_5) {
                    Fragment fragment = WphSearchResultFragment.getInstance(keyword, String.valueOf(sourceType), showTabIndex == i ? initialKeyword : "");
                    fragments.add(fragment);
                }

                if (tabItems.get(i).getType() == TYPE_6) {
                    Fragment fragment = SuningSearchResultFragment.getInstance(keyword, String.valueOf(sourceType), showTabIndex == i ? initialKeyword : "");
                    fragments.add(fragment);
                }

                if (tabItems.get(i).getType() == TYPE_7) {
                    Fragment fragment = MeituanSearchResultFragment.getInstance(keyword, showTabIndex == i ? initialKeyword : "");
                    fragments.add(fragment);
                }
            }

            if (tabItems.size() == 1) {
                tabLayout.setVisibility(View.GONE);
            }
            // Tab mode 1 is applied only with fewer than four tabs; otherwise the layout's own
            // mode stays.
            if (tabItems.size() < 4) {
                tabLayout.setTabMode(1);
            }
            viewPager.setAdapter(new TabTitleAdapter(getSupportFragmentManager()));
        }

        // The listener of an earlier run goes first, so a tab switch searches and tracks once.
        tabLayout.clearOnTabSelectedListeners();
        // Tab titles come from TabTitleAdapter.getPageTitle, which reads tabItems.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Re-runs the search for the box text in the newly selected fragment with
                // fromDoSearch false; empty text makes reSearchTab return at once.
                int position = tab.getPosition();
                String key = etSearchKey.getText().toString().trim();
                currentTabIndex = position;
                reSearchTab(position, key, false);

                if (tabItems != null && tabItems.size() > 0) {
                    int itemPlatform = tabItems.get(currentTabIndex).getType();
                    EventTracker.putSingleParam(SearchAllResultActivity.this, "search_result_click", "item_platform_type", "" + itemPlatform);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.setCurrentItem(showTabIndex);
    }

    /**
     * The four ids match the views bound with this method; clearing the text lets onTextChanged
     * hide the clear button and the list.
     */
    @OnClick({R.id.iv_search_back, R.id.iv_search_clean, R.id.tv_search, R.id.shad_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_search_clean:
                etSearchKey.setText("");
                break;
            case R.id.tv_search:
                doSearch();
                break;
            case R.id.shad_view:
                shadView.setVisibility(View.GONE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(etSearchKey.getWindowToken(), 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the suggestions and the keyboard first, whether or not a search follows.
     */
    private void doSearch() {
        listView.setVisibility(View.GONE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(etSearchKey.getWindowToken(), 0);
        }

        String key = etSearchKey.getText().toString().trim();
        // An empty box falls back to the last submitted key and writes it back silently, so no
        // suggestion request fires; with neither, a toast is shown and nothing else happens.
        if (TextUtils.isEmpty(key)) {
            if (TextUtils.isEmpty(lastSearchKey)) {
                showToast(getString(R.string.input_search_key_tip));
                return;
            }
            key = lastSearchKey;
            setKeywordSilently(lastSearchKey);
        }

        // Checks the keyword field, which afterTextChanged keeps equal to the untrimmed box text,
        // against the keyword entries.
        if (abKeyWordsList != null && abKeyWordsList.size() > 0) {
            for (AbKeyWordsListEntity keyWordsEntity : abKeyWordsList) {
                if (keyword.equals(keyWordsEntity.getKeyWords())) {
                    matchedKeyword = keyWordsEntity.getKeyWords();
                    abKeyWordsEntity = keyWordsEntity;
                    break;
                }
            }
        }

        this.lastSearchKey = key;
        // Exact match: the single-result fragment is added into fl_container over the hidden pager
        // rather than replacing the pager adapter.
        if (key.equals(matchedKeyword)) {
            mContainer.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mAppBarLayout.getChildAt(0).getLayoutParams();
            params.setScrollFlags(0);

            AbSingleSearchResultFragment fragment = AbSingleSearchResultFragment.getInstance(abKeyWordsEntity);
            // commitAllowingStateLoss lets the commit go through even if the activity state was
            // already saved.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitAllowingStateLoss();

            tabLayout.setVisibility(View.GONE);
            ivSearchClean.setVisibility(View.GONE);
            etSearchKey.setEnabled(false);
            tvDoSearch.setEnabled(false);
        } else {
            mContainer.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            // The search runs and the key is added to history only when a fragment exists for the
            // current tab, so nothing happens before the tabs are built.
            if (fragments != null && fragments.size() > currentTabIndex) {
                viewPager.setCurrentItem(currentTabIndex);
                reSearchTab(currentTabIndex, key, true);
                SearchHistoryDao.getInstance().add(key, 1);
            }
        }
    }

    /**
     * Dispatches by the fragment's runtime class; AbSingleSearchResultFragment matches none, so in
     * that layout only the app bar expands. An out-of-range index or empty key returns before
     * that.
     */
    private void reSearchTab(int tabIndex, String key, boolean fromDoSearch) {
        if (fragments == null || fragments.size() <= tabIndex || TextUtils.isEmpty(key)) {
            return;
        }

        if (fragments.get(tabIndex) instanceof SearchResultFragment)
            ((SearchResultFragment) fragments.get(tabIndex)).reSearch(key, fromDoSearch);

        if (fragments.get(tabIndex) instanceof ZySearchResultFragment)
            ((ZySearchResultFragment) fragments.get(tabIndex)).reSearch(key, fromDoSearch);

        if (fragments.get(tabIndex) instanceof WphSearchResultFragment)
            ((WphSearchResultFragment) fragments.get(tabIndex)).reSearch(key, fromDoSearch);

        if (fragments.get(tabIndex) instanceof SuningSearchResultFragment)
            ((SuningSearchResultFragment) fragments.get(tabIndex)).reSearch(key, fromDoSearch);

        if (fragments.get(tabIndex) instanceof MeituanSearchResultFragment)
            ((MeituanSearchResultFragment) fragments.get(tabIndex)).reSearch(key, fromDoSearch);
        mAppBarLayout.setExpanded(true);
    }

    @Override
    public void setHsSearchResult(CouponItemResp itemResp) {
    }

    /**
     * Reply to the coupon search started in initActView: its search context becomes the keyword, a
     * non-negative showTab (for example 2, the third tab) replaces showTabIndex, and then tabs are
     * built.
     */
    @Override
    public void setSuperSearchResult(CouponItemResp itemResp) {
        if (itemResp == null) {
            return;
        }
        keyword = itemResp.getSearchContext();
        setKeywordSilently(keyword);
        if (itemResp.getShowTab() >= 0) {
            showTabIndex = itemResp.getShowTab();
        }
        loadCachedTabs();
    }

    /**
     * Sets the flag around setText so onTextChanged sends no suggestion request; afterTextChanged
     * still copies the text into keyword. Null or empty input leaves the box unchanged.
     */
    private void setKeywordSilently(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            updatingKeyword = true;
            etSearchKey.setText(keyword);
            etSearchKey.setSelection(keyword.length());
            updatingKeyword = false;
        }
    }

    @Override
    public void setHsSearchMoreResult(CouponItemResp itemResp) {

    }

    @Override
    public void setSuperSearchMoreResult(CouponItemResp itemResp) {

    }

    /**
     * Receives events posted on the default bus between the register call in initActView and
     * unregister in onDestroy.
     */
    @Subscribe
    public void onReceiveData(Object objectEvent) {
        // A hot search event fills the box and searches only if it asks to.
        if (objectEvent instanceof EventHotSearch) {
            EventHotSearch hotSearch = (EventHotSearch) objectEvent;
            setKeywordSilently(hotSearch.getSearchKey());
            if (hotSearch.isSearch()) {
                doSearch();
            }
        }

        if (objectEvent instanceof RefreshEvent) {
            mAppBarLayout.setExpanded(true);
        }
    }

    /**
     * Must run after initActView has put any launch keyword in the box, since onTextChanged
     * compares the text with keyword.
     */
    private void initListeners() {
        suggestAdapter = new NetWordsAdapter(getApplicationContext());
        listView.setAdapter(suggestAdapter);

        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keyword follows the text only while it is non-empty; clearing the box keeps the
                // previous keyword.
                if (!TextUtils.isEmpty(etSearchKey.getText().toString())) {
                    keyword = etSearchKey.getText().toString();
                } else {
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (TextUtils.isEmpty(s) || s.length() == 0) {
                    ivSearchClean.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    etSearchKey.setHint("");
                } else {
                    ivSearchClean.setVisibility(View.VISIBLE);
                    // TextWatcher calls onTextChanged before afterTextChanged, so keyword still
                    // holds the previous text here: typing "ab" after "a" compares "ab" with "a"
                    // and sends a request.
                    if (!keyword.equals(s.toString()) && !updatingKeyword) {
                        suggestKey = s.toString();
                        suggestKeyPresenter.loadSuggestKeys(s.toString());
                        suggestAdapter.setKeyword(s.toString());
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.GONE);
                    }
                }
            }
        });

        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action submits the same way as the search button and
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        // The overlay appears with the keyboard so a tap on it hides the keyboard; when the
        // keyboard hides, the overlay and suggestions hide too.
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                if (shadView != null) {
                    shadView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onKeyboardHidden(int height) {
                if (shadView != null) {
                    shadView.setVisibility(View.GONE);
                }
                if (listView != null) {
                    listView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The @Inject presenters stay null until the inject call below, so initActView depends on
        // this having run first.
        this.viewComponent = ViewComponentImpl.builder()
                .apiModule(getApiModule())
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .build();
        this.viewComponent.inject(this);
    }

    private void clearClipboard() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText("");
    }

    public ViewComponent getViewComponent() {
        return viewComponent;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels or releases each presenter's work, and removes this activity from the bus,
        // matching the register call in initActView.
        if (suggestKeyPresenter != null) {
            suggestKeyPresenter.cancelRequest();
        }
        if (searchTabPresenter != null) {
            searchTabPresenter.cancelRequest();
        }
        if (searchCouponPresenter != null) {
            searchCouponPresenter.release();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 列表适配器
     */
    class FragmentListAdapter extends FragmentPagerAdapter {

        public FragmentListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Counts fragments, which hold a single entry in the single-result layout while
            // tabItems may hold several.
            return fragments.size();
        }

    }

    /**
     * 列表适配器
     */
    class TabTitleAdapter extends FragmentPagerAdapter {

        public TabTitleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabItems.get(position).getTitle();
        }

        @Override
        public int getCount() {
            // Counts tabItems; equal to the fragments size here because every kept item yields
            // exactly one fragment.
            return tabItems.size();
        }

    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.coupon_activity_search_result;
    }
}
