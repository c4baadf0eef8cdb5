/*
 * Search entry screen for courses: it takes a keyword, opens the result screen for it and keeps a
 * search history. A keyword submitted from the keyboard's search action or the search button is
 * trimmed and checked. It is then opened as a route and saved to the shared history store under
 * type 4. refreshHistory redraws the history chips from that store, and each chip opens the result
 * screen for its keyword. The history is redrawn on resume, after a search and after clearing.
 */
package com.lorridor.module.college.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.common.database.history.SearchHistoryDao;
import com.lorridor.common.utils.UrlRouter;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.module.college.R;
import com.lorridor.uicomoponent.weight.FlowLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchCourseActivity extends BaseModuleActivity {

    EditText searchInput;
    FlowLayout historyFlow;
    LinearLayout historyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    protected void initViews() {
        searchInput = findViewById(R.id.et_search_key);
        historyFlow = findViewById(R.id.fl_hot_search_history);
        historyLayout = findViewById(R.id.ll_history);
        searchInput.setHint("搜索您想要的课程");
        // Only the keyboard's search action triggers a search; returning false for other actions
        // lets the system handle them.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        // Focus is requested so the cursor starts in the search box.
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        findViewById(R.id.iv_search_back).setOnClickListener(view -> finish());
        findViewById(R.id.tv_search).setOnClickListener(view -> performSearch());
        findViewById(R.id.tv_clear).setOnClickListener(view -> {
            // Clears only history entries stored under type 4, which SearchCourseResultActivity
            // also writes.
            SearchHistoryDao.getInstance().clearByType(4);
            showToast("搜索历史已清空");
            refreshHistory();
        });
        // Tapping the history area dismisses the soft keyboard.
        findViewById(R.id.ll_history).setOnClickListener(view -> hideKeyboard());
    }

    private void performSearch() {
        // Trimming means input of only spaces counts as empty and is rejected with a toast.
        String keyword = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索词");
            return;
        }
        // The result screen is opened before the keyword is saved, and the history is redrawn
        // right after, so the entry shows when the user comes back.
        openSearchResult(keyword);
        SearchHistoryDao.getInstance().add(keyword, 4);
        refreshHistory();
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshHistory();
    }

    private void refreshHistory() {
        // The rebuild runs about 10 ms later on the handler of the calling thread, which here is
        // the UI thread.
        new Handler().postDelayed(() -> {
            if (historyLayout != null) {
                List<String> list = SearchHistoryDao.getInstance().getRecentByType(4);
                // Tracks keywords already drawn so each keyword becomes one chip, kept at the
                // place of its first occurrence in the list.
                List<String> added = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    historyLayout.setVisibility(View.VISIBLE);
                    historyFlow.removeAllViews();
                    for (int i = 0; i < list.size(); i++) {
                        // skip duplicate history entries
                        if (added.contains(list.get(i))) {
                            continue;
                        }
                        View view = mInflater.inflate(com.lorridor.uicomoponent.R.layout.search_text_item,
                                historyFlow, false);
                        // Copied to a final local so the click handler opens this chip's keyword.
                        final String key = list.get(i);
                        TextView textView = view.findViewById(com.lorridor.uicomoponent.R.id.tv_search_content);
                        textView.setText(list.get(i));
                        view.setOnClickListener(view1 -> {
                            openSearchResult(key);
                        });
                        historyFlow.addView(view);
                        added.add(list.get(i));
                    }
                } else {
                    // With no history, the whole history section is hidden instead of showing an
                    // empty box.
                    historyLayout.setVisibility(View.GONE);
                }
            }
        }, 10);
    }

    private void openSearchResult(String key) {
        // The keyword is URL-encoded so spaces and non-ASCII text survive as the q query
        // parameter.
        UrlRouter.openUrlWithRoute(this, "xsj://app/college/searchResult?q=" + URLEncoder.encode(key));
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    protected View getStatusBar() {
        return findViewById(R.id.status_bar);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.college_activity_course_search;
    }

}
