/*
 * Shows the venue search entry screen: a keyword box plus a flow of past keywords stored under
 * history type 2, the same type ZySearchResultActivity writes to. A search can start from the
 * keyboard's search key or the search button. It trims the box text, opens the result screen with
 * the keyword and the optional activityId from the launching intent, records the keyword and
 * redraws the history. The history is redrawn on start, on every resume, after clearing and after
 * each search, always through loadSearchHistory's short delayed post.
 */
package com.belrilin.modules.zy.view.activity;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrilin.domain.base.MVPBaseActivity;
import com.lorridor.R;
import com.lorridor.common.database.history.SearchHistoryDao;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class ZySearchActivity extends MVPBaseActivity {
    @BindView(R.id.ll_status_bar)
    LinearLayout llStatusBar;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.iv_search_back)
    ImageView btnSearchBack;
    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    @BindView(R.id.iv_search_clean)
    ImageView ivSearchClean;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    @BindView(R.id.fl_hot_search_history)
    FlowLayout flHotSearchHistory;
    @BindView(R.id.ll_history_info)
    LinearLayout llHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistoryView;

    /**
     * Stays null when the intent has no non-empty bundle_activity_id extra; it is then passed as
     * null to openZySearchResult from both doSearch and the history chips.
     */
    private String activityId;
    private String keyword;

    @Override
    protected void initActView() {
        super.initActView();
        // The extra is read only when non-empty, so an empty string leaves activityId null rather
        // than empty.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("bundle_activity_id"))) {
            activityId = getIntent().getStringExtra("bundle_activity_id");
        }
        loadSearchHistory();
        etSearchKey.setHint("搜索会场商品");
        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for any other action
                // leaves it to the framework's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        // Focus is requested so the box is active as soon as the screen opens.
        etSearchKey.setFocusableInTouchMode(true);
        etSearchKey.requestFocus();
        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the box does not
                // change width as text appears or disappears.
                if (TextUtils.isEmpty(s)) {
                    ivSearchClean.setVisibility(View.INVISIBLE);
                } else {
                    ivSearchClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initReqAction() {

    }

    @OnClick({R.id.ll_history, R.id.tv_clear, R.id.iv_search_back, R.id.iv_search_clean, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the history area only dismisses the soft keyboard; it does not start a
            // search.
            case R.id.ll_history:
                hideKeyboard();
                break;
            case R.id.tv_clear:
                // Clears only type 2 entries, the type both search screens record, then redraws,
                // which hides the history block once the list comes back empty.
                SearchHistoryDao.getInstance().clearByType(2);
                showToast("搜索历史已清空");
                loadSearchHistory();
                break;
            case R.id.iv_search_back:
                scrollToFinishActivity();
                break;
            case R.id.iv_search_clean:
                // Empties the box; the TextWatcher then sets the clear icon invisible.
                etSearchKey.setText("");
                keyword = "";
                break;
            case R.id.tv_search:
                doSearch();
                break;
            default:
                break;
        }
    }

    private void doSearch() {
        // Trimming makes a box of only spaces count as empty and get the prompt toast; for example
        // "  shoes " is searched and stored as "shoes".
        keyword = etSearchKey.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索词");
        } else {
            // Results open before the keyword is recorded, and the history redraw runs later
            // through the delayed post.
            UIHelper.openZySearchResult(ZySearchActivity.this, keyword, activityId);
            SearchHistoryDao.getInstance().add(keyword, 2);
            loadSearchHistory();
        }
    }

    private void hideKeyboard() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 puts no restriction on the hide, so the keyboard closes whether it was shown
        // implicitly or explicitly.
        im.hideSoftInputFromWindow(etSearchKey.getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so keywords recorded by the result screen appear
        // here.
        loadSearchHistory();
    }

    private void loadSearchHistory() {
        // new Handler() binds to the calling thread's looper, which is the main thread for every
        // caller here, so the database read and chip rebuild run 10 ms later on that queue rather
        // than inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<String> contentList = SearchHistoryDao.getInstance().getRecentByType(2);
                List<String> list = new ArrayList<>();
                // With a null or empty list, only the history block's visibility changes.
                if (contentList != null && contentList.size() > 0) {
                    llHistoryView.setVisibility(View.VISIBLE);
                    // Old chips are removed before rebuilding, so repeated loads do not stack
                    // copies.
                    flHotSearchHistory.removeAllViews();
                    for (int i = 0; i < contentList.size(); i++) {
                        // list tracks keywords already shown, so a repeated stored keyword yields
                        // one chip; for example [a, b, a] gives chips a and b in that order.
                        if (!list.contains(contentList.get(i))) {
                            View view = mInflater.inflate(R.layout.search_text_item, flHotSearchHistory, false);
                            ((TextView) view.findViewById(R.id.tv_search_content)).setText(contentList.get(i));
                            // Captured as a final local so each chip's listener opens results for
                            // its own keyword.
                            final String content = contentList.get(i);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIHelper.openZySearchResult(ZySearchActivity.this, content, activityId);
                                }
                            });
                            flHotSearchHistory.addView(view);
                            list.add(contentList.get(i));
                        }
                    }
                } else {
                    llHistoryView.setVisibility(View.GONE);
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

    @Override
    protected int getLayoutResId() {
        return R.layout.zy_activity_search;
    }
}
