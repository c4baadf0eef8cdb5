/*
 * Search entry screen. The user picks between two result kinds with tabs, types a keyword or taps
 * a past one, and the result screen opens with both. onCreate wires everything: the starting tab
 * comes from the intent's selectType extra, and the banner comes from a cached object or starts a
 * fetch. The text watcher keeps keyword current for performSearch. History is stored under
 * category 3 and redrawn by loadHistory after each search or clear.
 */
package com.lorridor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.database.history.SearchHistoryDao;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.MiddleBannerResp;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.ui.widget.tablayout.TabLayout;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.ZoneJumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面，可在优选和素材之间切换
 */

public class ZoneSearchActivity extends BaseActivity {
    /* 进来是选择的 type   0 优选，1 素材   */
    private int selectType = 0;
    /**
     * Latest input text, updated after every edit. performSearch reads this field, not the
     * EditText.
     */
    private String keyword;

    private FlowLayout historyFlowLayout;
    private EditText searchInput;
    private BannerView bannerView;
    private LinearLayout historyLayout;
    private ImageView clearButton;
    private TabLayout tabLayout;
    private TextView searchButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, selectType stays 0. getInt also returns 0 when the bundle lacks the key.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectType = bundle.getInt("selectType");
        }
        statusBar = findViewById(R.id.status_bar);
        searchInput = (EditText) findViewById(R.id.et_search_key);
        bannerView = (BannerView) findViewById(R.id.banner_view);
        historyLayout = (LinearLayout) findViewById(R.id.ll_history);
        historyFlowLayout = (FlowLayout) findViewById(R.id.fl_hot_search_history);
        clearButton = (ImageView) findViewById(R.id.iv_search_clean);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        searchButton = (TextView) findViewById(R.id.tv_search);
        findViewById(R.id.iv_search_back).setOnClickListener((View v) -> {
            finish();
        });
        initStatusBar();
        setupTabs();

        // Uses banner data cached under this key when present. Otherwise a load is only started,
        // and bannerView is not passed to it.
        MiddleBannerResp middleBannerResp = (MiddleBannerResp) CacheManager.getInstance(this).getObject("save_banner_data");
        if (null != middleBannerResp) {
            List<MiddleDetialResp> upload = middleBannerResp.getCircle();
            if (null != upload) {
                ZoneJumpUtils.showBannerView(this, bannerView, 4, upload);
            }
        } else {
            ZoneJumpUtils.loadBannerData(getApplicationContext());
        }

        // Hidden until text is entered; the watcher below toggles it.
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchInput.setText("");

            }
        });

        searchInput.setHint("搜你想要的");
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the field has text: "" hides it, "a" shows it.
                if (TextUtils.isEmpty(s) || s.length() == 0) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = searchInput.getText().toString();
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed. Other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    handled = true;
                }
                return handled;
            }
        });

        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only category 3 entries, then redraws the history, which is now hidden.
                SearchHistoryDao.getInstance().clearByType(3);
                showToast("搜索历史已清空");
                loadHistory();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performSearch();
            }
        });
        loadHistory();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zone_search;
    }

    @Override
    protected void initReqAction() {

    }

    /**
     * Rebuilds the two tabs, stores the chosen position in selectType on each selection, and then
     * selects the tab named by the incoming selectType; for example, selectType 1 selects the
     * second tab. The listener is added before that select call so the initial selection passes
     * through it.
     */
    private void setupTabs() {
        if (tabLayout != null && tabLayout.getChildCount() > 0) {
            tabLayout.removeAllTabs();
        }
        tabLayout.addTab(tabLayout.newTab().setText("优选"));
        tabLayout.addTab(tabLayout.newTab().setText("素材"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    selectType = tab.getPosition();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // selectType must be 0 or 1 here, as only two tabs exist.
        tabLayout.getTabAt(selectType).select();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the text also runs the watcher, which resets keyword to "".
        if (null != searchInput)
            searchInput.setText("");
    }

    /**
     * An empty or null keyword only shows a tip. Otherwise the keyword is saved to history, the
     * history row is redrawn, and the result screen opens with the keyword and the current tab as
     * a string, such as "1".
     */
    private void performSearch() {
        if (!TextUtils.isEmpty(keyword)) {
            SearchHistoryDao.getInstance().add(keyword, 3);
            loadHistory();
            UIHelper.openZoneSearchResult(ZoneSearchActivity.this, keyword, String.valueOf(selectType));
        } else {
            showToast(getString(R.string.input_search_key_tip));
        }
    }

    private void loadHistory() {

        // Runs about 10 ms later on the calling thread's looper, the UI thread here, so the
        // history read and view rebuild happen after the current event finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final List<String> historyList = SearchHistoryDao.getInstance().getRecentByType(3);
                List<String> mList = new ArrayList<>();
                if (historyList != null && historyList.size() > 0) {
                    historyLayout.setVisibility(View.VISIBLE);
                    historyFlowLayout.removeAllViews();
                    for (int i = 0; i < historyList.size(); i++) {
                        // mList holds keywords already drawn, so a repeated entry such as "a","a"
                        // yields one chip.
                        if (mList.contains(historyList.get(i))) {
                            continue;
                        }
                        View view = mInflater.inflate(R.layout.search_text_item, historyFlowLayout, false);
                        final String keywordItem = historyList.get(i);
                        TextView textView = (TextView) view.findViewById(R.id.tv_search_content);
                        textView.setText(historyList.get(i));
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reads selectType when tapped, so a chip searches whichever tab
                                // is selected at that moment.
                                UIHelper.openZoneSearchResult(ZoneSearchActivity.this, keywordItem, String.valueOf(selectType));
                            }
                        });
                        historyFlowLayout.addView(view);
                        mList.add(historyList.get(i));
                    }
                } else {
                    // An empty or null history hides the whole history section.
                    historyLayout.setVisibility(View.GONE);
                }
            }
        }, 10);

    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;

    }
}
