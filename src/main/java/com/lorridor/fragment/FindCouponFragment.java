/*
 * Runs a search screen: the text field feeds a network suggestion list, and the flow layouts show
 * hot words from the server and local search history stored under type 1. Tabs come from a
 * category list cached on XsjApp or fetched once, and the selected tab decides searchType, which
 * every search launch and hot-word link carries. doSearch takes the typed or suggested key first,
 * then a keyword delivered by broadcast, records it in history and opens the results screen. A
 * broadcast receiver registered in onCreateView and unregistered in onDestroy lets other screens
 * clear the field or hand over a keyword.
 */
package com.lorridor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belrilin.modules.coupon.entity.SearchTabEntity;
import com.belrilin.modules.coupon.entity.SearchTabItem;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.NetWordsAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.SearchWord;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.database.history.SearchHistoryDao;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.listener.SoftKeyBoardListener;
import com.lorridor.network.bean.MiddleBannerResp;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.network.bean.SearchHotWorldsResp;
import com.lorridor.network.bean.SearchSuggestKeyWordsResp;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.ui.widget.tablayout.TabLayout;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.ZoneJumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The inflated rootView is kept across view recreations, so onCreateView reuses it and re-runs
 * initView and initData on the same widgets each time.
 */
public class FindCouponFragment extends BaseFragment {
    /**
     * Only ever holds "0" in this class; it is appended to every hot-word link as topCategory.
     */
    private String topCategory = "0";
    private FindCouponReceiver receiver;
    private EditText etSearchKey;
    private FlowLayout flHotSearch;
    private FlowLayout flHistorySearch;
    private LinearLayout searchLayout, llHistory;
    /**
     * Mirrors the field text through afterTextChanged, and a suggestion tap overwrites it without
     * touching the field; doSearch reads it first.
     */
    private String key;
    private NetWordsAdapter adapter;
    private ListView lvSuggestionWords;
    private ScrollView llHotKey;
    private boolean fromIndex;
    private String fliKey;//跳转搜索广播传递的关键字
    private InputMethodManager imm;
    /**
     * Set to "1" in onCreateView before initData, and sent both as the "type" parameter of
     * suggestion requests and as the from value in hot-word links.
     */
    private String from;
    private ImageView ivBack, ivFindHelp, ivClearText;
    private View viewBlock;
    private Animation operatingDownAnim;
    private Animation operatingUpAnim;
    //是否默认采用联网模式搜索
    private boolean checkNormal = true;
    private TextView tvSearch;
    private TabLayout tabLayout;
    private List<SearchTabItem> tagBarList;

    /**
     * 搜索类型，默认 1
     */
    private int searchType = 1;
    /**
     * Created on the first onCreateView only; later calls detach it from its old parent and return
     * it again.
     */
    private View rootView;
    protected LayoutInflater mInflater;

    private BannerView mBanner;
    private TextView tabSuper, tabNormal;
    private boolean isShowOnce = true;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    /**
     * Fetches the category list when XsjApp holds none. On success with at least one item it
     * stores the entity on XsjApp, so later views build tabs without a request, then builds tabs.
     * On failure it toasts data.toString(). Responses that arrive after the fragment is removed
     * are dropped before any view is touched.
     */
    private void getSearchTab() {
        NetworkManager.getInstance().get(ApiUrls.API_1_INDEX_GETSEARCHCATEGORY, SearchTabEntity.class, (success, data) -> {
            if (!isAdded() || isDetached()) {
                return;
            }
            if (success) {
                final SearchTabEntity entity = (SearchTabEntity) data;
                if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
                    XsjApp.getInstance().setSearchTab(entity);
                    initTabLayout(entity);
                }
            } else {
                showToast(data.toString());
            }
        });
    }

    @Override
    protected void initReqAction() {

    }

    /**
     * Only a positive searchType replaces the default 1, so getInstance(0) or getInstance(-2)
     * still searches with type 1.
     */
    public static FindCouponFragment getInstance(int searchType) {
        final FindCouponFragment fragment = new FindCouponFragment();
        if (searchType > 0) {
            fragment.searchType = searchType;
        }
        return fragment;
    }

    /**
     * 赋值给tab
     */
    private void initTabLayout(SearchTabEntity entity) {
        // A null or empty entity leaves the current tabs untouched.
        if (entity == null || entity.getList() == null || entity.getList().size() < 1) {
            return;
        }
        tagBarList = entity.getList();
        //初始化tablayout
        if (tagBarList.size() == 1) {
            // With a single category there is nothing to switch between, so the bar is hidden but
            // still built, and searchType is still taken from that one item below.
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }

        // Old tabs are removed first, because this method can run again on a reused rootView and
        // would otherwise append duplicates.
        if (tabLayout != null && tabLayout.getChildCount() > 0) {
            tabLayout.removeAllTabs();
        }
        // Index of the tab whose type equals searchType, with the last match winning. Example:
        // types [1, 3, 5] with searchType 3 give selectPoint 1, while searchType 7 matches nothing
        // and leaves 0.
        int selectPoint = 0;
        for (int i = 0; i < tagBarList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tagBarList.get(i).getTitle()));
            if (searchType == tagBarList.get(i).getType()) {
                selectPoint = i;
            }
        }
        // Each tap stores the tab's type, so later searches, history clicks and hot-word links all
        // use the tab chosen last.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tagBarList != null && tagBarList.size() > tab.getPosition()) {
                    searchType = tagBarList.get(tab.getPosition()).getType();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The mode switch applies only to lists of one to three tabs; longer lists keep the
        // layout's current mode.
        if (tagBarList.size() < 4) {
            tabLayout.setTabMode(1);
        }
        if (tabLayout.getTabAt(selectPoint) != null) {
            final int finalSelectPoint = selectPoint;
            // Selection and scrolling are posted so they run after the new tabs have been laid
            // out; the null checks cover the view having gone before the post runs.
            tabLayout.post(() -> {
                if (tabLayout != null && tabLayout.getTabAt(finalSelectPoint) != null) {
                    tabLayout.getTabAt(finalSelectPoint).select();
                    tabLayout.setScrollPosition(finalSelectPoint, 0f, true);
                }
            });
            // searchType is set at once rather than waiting for the posted select. When nothing
            // matched, it becomes the first tab's type, for example 7 turns into 1 for types [1,
            // 3, 5].
            searchType = tagBarList.get(selectPoint).getType();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_search, container, false);
            statusBar = rootView.findViewById(R.id.status_bar);
            etSearchKey = (EditText) rootView.findViewById(R.id.et_search_key);
            etSearchKey.setHint(getString(R.string.find_coupon_hint));
            // For non-empty text the listener shows the clear icon and passes the text to the
            // adapter. Only when checkNormal is true does it also ask the server for suggestions.
            // Empty text hides both the icon and the list.
            etSearchKey.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (TextUtils.isEmpty(s) || s.length() == 0) {
                        ivClearText.setVisibility(View.GONE);
                        lvSuggestionWords.setVisibility(View.GONE);
                    } else {
                        ivClearText.setVisibility(View.VISIBLE);
                        adapter.setKeyword(s.toString());
                        if (!checkNormal) {
                            return;
                        }
                        showNetKeyWords(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // key is refreshed after every edit, including setText("") from the clear icon
                    // or a broadcast, which resets it to an empty string.
                    key = etSearchKey.getText().toString();
                }
            });
            initStatusBar();
        } else {
            // A view can have only one parent, so the kept rootView is detached before the
            // container attaches it again.
            final ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // The receiver is created and registered once per fragment instance, which matches the
        // single unregister in onDestroy.
        if (receiver == null) {
            receiver = new FindCouponReceiver();
            final IntentFilter filter = new IntentFilter();
            filter.addAction("clear_edit_text_action");
            filter.addAction("jump_to_search_action");
            filter.addAction("on_tab_brand_click_action");
            context.registerReceiver(receiver, filter);
        }
        // initView runs on every onCreateView, including reuse, so the banner, listeners and tabs
        // are set again each time.
        initView();
        from = "1";
        // Any hot words already in the flow layout are reset before initData adds the fresh set.
        if (flHotSearch.getChildCount() > 0) {
            flHotSearch.reset();
        }
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        //弹出软键盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (etSearchKey != null && imm != null) {
                    imm.showSoftInput(etSearchKey, 0);
                }
            }
        }, 100);
        // History is rebuilt on each resume, so keywords added by searches on other screens appear
        // when the user returns.
        updateSearchHistory();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The suggestion list is hidden on pause so it is not still open over the screen when the
        // user comes back.
        if (lvSuggestionWords != null) {
            lvSuggestionWords.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreateView; the receiver field stays
        // set.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    private void initView() {
        mBanner = rootView.findViewById(R.id.banner_view);
        rootView.findViewById(R.id.iv_search_back).setOnClickListener(v -> getActivity().finish());
        searchLayout = (LinearLayout) rootView.findViewById(R.id.search_layout);
        llHistory = (LinearLayout) rootView.findViewById(R.id.ll_history);
        lvSuggestionWords = (ListView) rootView.findViewById(R.id.list_view);
        adapter = new NetWordsAdapter(getContext());
        lvSuggestionWords.setAdapter(adapter);
        flHotSearch = (FlowLayout) rootView.findViewById(R.id.fl_hot_search_word);
        flHistorySearch = (FlowLayout) rootView.findViewById(R.id.fl_hot_search_history);
        ivClearText = (ImageView) rootView.findViewById(R.id.iv_search_clean);
        // A cached banner response is used directly, but only its search list is shown. With no
        // cache entry, loadBannerData is called and nothing is shown in this pass. A cached
        // response whose search list is null shows nothing and loads nothing.
        final MiddleBannerResp resp = (MiddleBannerResp) CacheManager.getInstance(context).get("save_banner_data");
        if (resp != null) {
            final List<MiddleDetialResp> banner = resp.getSearch();
            if (banner != null) {
                ZoneJumpUtils.showBannerView(context, mBanner, 1, banner);
            }
        } else {
            ZoneJumpUtils.loadBannerData(context);
        }

        // Hides the suggestions and empties the field; the text watcher then hides this icon and
        // resets key.
        ivClearText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lvSuggestionWords.setVisibility(View.GONE);
                etSearchKey.setText("");
            }
        });
        ivClearText.setVisibility(View.GONE);
        // Clears only type-1 history and then rebuilds the section, which hides llHistory once the
        // list comes back empty.
        TextView tvSearchClear = (TextView) rootView.findViewById(R.id.tv_clear);
        tvSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryDao.getInstance().clearByType(1);
                showToast("搜索历史已清空");
                updateSearchHistory();
            }
        });
        if (fromIndex) {
            etSearchKey.setFocusable(true);
            etSearchKey.setFocusableInTouchMode(true);
            etSearchKey.requestFocus();
        }
        // imm must be set before the delayed task below and the one in onResume use it. The 100 ms
        // delay gives the field time to be attached before the keyboard is requested.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //弹出软键盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (etSearchKey != null) {
                    imm.showSoftInput(etSearchKey, 0);
                }
            }
        }, 100);
        // Button and keyboard search action share doSearch, so both follow the same key, fliKey,
        // toast order.
        tvSearch = (TextView) rootView.findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s) || s.length() == 0) {
                    ivClearText.setVisibility(View.GONE);
                    lvSuggestionWords.setVisibility(View.GONE);
                } else {
                    ivClearText.setVisibility(View.VISIBLE);
                    adapter.setKeyword(s.toString());
                    if (!checkNormal) {
                        return;
                    }
                    showNetKeyWords(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                key = etSearchKey.getText().toString();
            }
        });

        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is consumed; any other action returns false and keeps the
                // default editor handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    doSearch();
                    handled = true;
                }
                return handled;
            }
        });
        // hide suggested words listView when soft keyboard is hidden
        SoftKeyBoardListener.attach(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // Suggestions are tied to the open keyboard; closing it hides the list without
                // changing key or the field.
                if (lvSuggestionWords != null)
                    lvSuggestionWords.setVisibility(View.GONE);
            }
        });
        operatingDownAnim = AnimationUtils.loadAnimation(getContext(), R.anim.btn_rotate_down);
        operatingDownAnim.setFillAfter(true);
        operatingUpAnim = AnimationUtils.loadAnimation(getContext(), R.anim.btn_rotate_up);
        operatingDownAnim.setFillAfter(true);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        // Tabs built from a category list kept on XsjApp avoid a request; only when none is stored
        // is getSearchTab called.
        SearchTabEntity entity = XsjApp.getInstance().getSearchTab();
        if (entity == null) {
            getSearchTab();
        } else {
            initTabLayout(entity);
        }
    }

    private void showNetKeyWords(CharSequence s) {
        // The request sends from as "type" and the current text as "keyword". Each keystroke with
        // checkNormal true sends a new request.
        final ParamPair[] mParams =
                new ParamPair[]{new ParamPair("type", from), new ParamPair("keyword", s.toString())};
        NetworkManager.getInstance().get(ApiUrls.API_1_SEARCH_GETSUGGEST, SearchSuggestKeyWordsResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object data) {
                if (success) {
                    final SearchSuggestKeyWordsResp wordsResp = (SearchSuggestKeyWordsResp) data;
                    // An empty or null word list hides the list. A failed response leaves it as it
                    // was, already hidden by the last line of this method once the request was
                    // made.
                    if (wordsResp.getKeyWords() != null && wordsResp.getKeyWords().size() > 0) {
                        adapter.setWords(wordsResp.getKeyWords());
                        adapter.notifyDataSetChanged();
                        // A tapped suggestion becomes key and is searched at once; the field keeps
                        // the partial text that was typed.
                        lvSuggestionWords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                key = (String) adapter.getItem(position);
                                doSearch();
                            }
                        });
                        // The list is shown only while the field has focus, so a response arriving
                        // after focus moved elsewhere updates the adapter but stays hidden.
                        if (etSearchKey.isFocused()) {
                            lvSuggestionWords.setVisibility(View.VISIBLE);
                        }
                    } else {
                        lvSuggestionWords.setVisibility(View.GONE);
                    }
                }
            }
        }, mParams);
        // The list is hidden once the request is issued and stays hidden until a non-empty
        // response shows it again.
        lvSuggestionWords.setVisibility(View.GONE);
    }

    private void doSearch() {
        // Order is key first, then fliKey, then a prompt. Example: key "" and fliKey "abc" adds
        // "abc" to type-1 history, opens results for it and empties fliKey, so a second tap with
        // nothing typed shows the prompt toast.
        if (!TextUtils.isEmpty(key)) {
            //搜索功能
            SearchHistoryDao.getInstance().add(key, 1);
            UIHelper.openSearchWithType(getActivity(), key, String.valueOf(searchType));
        } else {
            if (!TextUtils.isEmpty(fliKey)) {
                SearchHistoryDao.getInstance().add(fliKey, 1);
                UIHelper.openSearchWithType(getActivity(), fliKey, String.valueOf(searchType));
                fliKey = "";
            } else {
                showToast(getString(R.string.input_search_key_tip));
            }

        }
    }

    private void updateSearchHistory() {
        // The rebuild is posted with a 10 ms delay and runs on this Handler's thread, with the
        // same steps after onResume and after clearing history.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<String> historyList = SearchHistoryDao.getInstance().getRecentByType(1);
                List<String> existList = new ArrayList<>();
                if (historyList != null && historyList.size() > 0) {
                    llHistory.setVisibility(View.VISIBLE);
                    flHistorySearch.removeAllViews();
                    for (int i = 0; i < historyList.size(); i++) {
                        // existList drops repeated keywords while keeping the order of first
                        // appearance. Example: ["a", "b", "a"] produces chips "a" and "b".
                        if (!existList.contains(historyList.get(i))) {
                            View desc = mInflater.inflate(R.layout.search_text_item, flHotSearch, false);
                            final String keyword = historyList.get(i);
                            TextView historyDesc = (TextView) desc.findViewById(R.id.tv_search_content);
                            historyDesc.setText(historyList.get(i));
                            desc.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // searchType is read at tap time, so a history chip follows
                                    // the tab selected now rather than the one used when the
                                    // keyword was saved. Reopening a keyword this way does not add
                                    // it to history again.
                                    UIHelper.openSearchWithType(getActivity(), keyword, String.valueOf(searchType));

                                }
                            });
                            flHistorySearch.addView(desc);
                            existList.add(historyList.get(i));
                        }
                    }
                } else {
                    llHistory.setVisibility(View.GONE);
                }
            }
        }, 10);
    }

    public void initData() {
        // The response is handled on the UI thread through getActivity(), and it is skipped when
        // the fragment no longer has an activity. Words are appended to flHotSearch, which
        // onCreateView resets first.
        NetworkManager.getInstance().get(ApiUrls.API_1_INDEX_GETHOT, SearchHotWorldsResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, final Object data) {
                if (success) {
                    final SearchHotWorldsResp hotWordsResp = (SearchHotWorldsResp) data;
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (hotWordsResp != null && hotWordsResp.getHotWords() != null && hotWordsResp.getHotWords().size() > 0) {
                                for (int i = 0; i < hotWordsResp.getHotWords().size(); i++) {
                                    final SearchWord word = hotWordsResp.getHotWords().get(i);
                                    View desc = mInflater.inflate(R.layout.search_text_item, flHotSearch, false);
                                    TextView hotKeyDesc = (TextView) desc.findViewById(R.id.tv_search_content);
                                    hotKeyDesc.setText(word.getTitle());
                                    hotKeyDesc.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The link is extended with the current values.
                                            // Example: word link L with searchType 2 becomes
                                            // L&topCategory=0&from=1&searchType=2, which is opened
                                            // with throttling before the title is saved to type-1
                                            // history.
                                            final String link = word.getLink() + "&topCategory=" + topCategory + "&from=" + from + "&searchType=" + searchType;
                                            UIHelper.navigateThrottled(getActivity(), link);
                                            SearchHistoryDao.getInstance().add(word.getTitle(), 1);
                                        }
                                    });
                                    flHotSearch.addView(desc);
                                }
                                // Forces a redraw after all chips are added, so the flow layout
                                // positions the new children together.
                                flHotSearch.invalidate();
                            }
                        }
                    });

                }
            }
        }, getUriParams());

    }


    /**
     * Inner class, so it writes straight into the fragment's fields. The three actions are checked
     * separately, and any other action does nothing.
     */
    class FindCouponReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            if ("jump_to_search_action".equals(action)) {
                // The keyword from extra "1" is only stored; it is used by the next doSearch when
                // key is empty, and doSearch then empties it.
                fliKey = intent.getStringExtra("1");
            }
            if ("clear_edit_text_action".equals(action)) {
                if (etSearchKey != null) {
                    etSearchKey.setText("");
                }
            }

            // Clearing the text already resets key through afterTextChanged. The explicit reset
            // and hiding the list cover the same state in one step.
            if ("on_tab_brand_click_action".equals(action)) {
                if (etSearchKey != null) {
                    etSearchKey.setText("");
                    lvSuggestionWords.setVisibility(View.GONE);
                    key = "";
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once the view exists any progress indicator from BaseFragment is hidden; this screen
        // shows none while its own requests run.
        hideProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView outlives the view, so the field is emptied here and a reused view starts
        // without old text. That setText also resets key through the watcher.
        if (etSearchKey != null) {
            etSearchKey.setText("");
        }
    }
}
