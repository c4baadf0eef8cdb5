/*
 * Lets the user type a keyword and shows matching teams in an embedded TeamListFragment. A search
 * can start from the keyboard's search action or from the search text view. Both paths trim the
 * input, reject empty text with a toast, hide the soft keyboard and pass the keyword on through
 * search(). The same parameter map is reused for every search, so each new keyword overwrites the
 * previous one under the "keyword" key.
 */
package com.belrilin.modules.fx.v2.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.fx.v2.view.fragment.TeamListFragment;
import com.lorridor.R;
import com.lorridor.common.utils.AppLog;

import java.util.HashMap;
import java.util.Map;

public class SearchTeamV2Activity extends MVPBaseActivity {
    /**
     * Holds the query handed to the result fragment; only the "keyword" entry is ever written, and
     * the same map instance is passed on each search.
     */
    private Map<String, Object> searchParams = new HashMap<>();
    @BindView(R.id.iv_search_back)
    ImageView ivBack;
    @BindView(R.id.et_search_key)
    EditText etSearch;
    @BindView(R.id.iv_search_clean)
    ImageView ivSearchClean;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private TeamListFragment resultFragment;

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fx_activity_search_team;
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etSearch.setHint(getString(R.string.find_fx_team_search_hint));
        // Returning true for the search action consumes it, so the editor skips its default
        // handling; any other action returns false and is left to the system.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String text = etSearch.getText().toString().trim();

                if (!TextUtils.isEmpty(text)) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    search(text);
                } else {
                    showToast(getString(R.string.please_input_search_value));
                }
                return true;
            }
            return false;
        });
        tvSearch.setOnClickListener(v -> {
            String text = etSearch.getText().toString().trim();

            if (!TextUtils.isEmpty(text)) {
                search(text);
                hideKeyboard();
            } else {
                showToast(getString(R.string.please_input_search_value));
            }
        });
        // Calls the superclass back handling directly, so any onBackPressed override in this class
        // is bypassed.
        ivBack.setOnClickListener(v -> {
            super.onBackPressed();
        });
        ivSearchClean.setOnClickListener(v -> {
            etSearch.setText("");
        });

        // The fragment is created and added in code rather than declared in the layout, so
        // resultFragment is already set once onCreate returns and user input can reach search().
        resultFragment = new TeamListFragment();
        addFragment(R.id.container_view, resultFragment);
    }

    /**
     * Puts the trimmed, non-empty keyword into the shared map and hands it to the fragment, which
     * decides how to reload.
     */
    private void search(String keyword) {
        searchParams.put("keyword", keyword);
        resultFragment.setParams(searchParams);
    }

    /**
     * Any exception from the input method service is caught and only logged, so a keyboard failure
     * cannot undo the search that already ran.
     */
    private void hideKeyboard() {
        try {
            ((InputMethodManager) getApplicationContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE)).

                    hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        } catch (Exception e) {
            AppLog.logInfo("隐藏键盘失败");
        }
    }
}
