/*
 * Runs an order-number search screen over a reused OrderListFragment. onCreate reads the
 * statusRole and ziying flags that OrderV2Activity passes, then seeds queryParams with the
 * matching statusRole value. The list stays empty until a search. The keyboard search action and
 * the search text button both trim the input and reject empty text. Otherwise they call
 * searchOrder, which adds orderNo to the same map and hands it to the fragment.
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
import com.belrilin.modules.fx.v2.view.fragment.OrderListFragment;
import com.lorridor.R;
import com.lorridor.common.utils.AppLog;

import java.util.HashMap;
import java.util.Map;

public class SearchOrderV2Activity extends MVPBaseActivity {

    @BindView(R.id.iv_search_back)
    ImageView ivBack;

    @BindView(R.id.et_search_key)
    EditText etSearch;

    @BindView(R.id.iv_search_clean)
    ImageView ivSearchClean;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    private OrderListFragment orderListFragment;
    private boolean isZiyingOrder;

    private boolean isWeiquanOrder;

    private Map<String, String> queryParams = new HashMap<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.fx_activity_search_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras leave both flags false, which gives statusRole "1" and the default
        // fragment.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isWeiquanOrder = getIntent().getExtras().getBoolean("is_weiquan_order", false);
            isZiyingOrder = getIntent().getExtras().getBoolean("bundle_ziying_order", false);
        }
        // Converts the flag back to the filter value OrderV2Activity reads it from: true becomes
        // "2", false becomes "1".
        queryParams.put(OrderV2Activity.STATUS_ROLE_KEY, isWeiquanOrder ? "2" : "1");

        etSearch.setHint(getString(R.string.input_order_number));
        // Returning true consumes the IME search action, even when the input is empty. Other
        // actions return false and are left to the default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden inline here. The button path uses hideKeyboard
                    // instead.
                    if (im.isActive()) {
                        im.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    searchOrder(keyword);
                } else {
                    showToast(getString(R.string.please_input_order_number));
                }
                return true;
            }
            return false;
        });
        // The order here is search first, then hide the keyboard.
        tvSearch.setOnClickListener(v -> {
            String keyword = etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                searchOrder(keyword);
                hideKeyboard();
            } else {
                showToast(getString(R.string.please_input_order_number));
            }
        });
        ivBack.setOnClickListener(v -> super.onBackPressed());
        ivSearchClean.setOnClickListener(v -> etSearch.setText(""));

        orderListFragment = OrderListFragment.getInstance(isZiyingOrder);
        addFragment(R.id.container_view, orderListFragment);
    }

    /**
     * Each search overwrites orderNo in the same map. statusRole stays as seeded, and the fragment
     * receives the shared map.
     */
    private void searchOrder(String orderNo) {
        queryParams.put("orderNo", orderNo);
        orderListFragment.setParams(queryParams, isWeiquanOrder);
    }


    /**
     * Nothing is requested on start. The list loads only through searchOrder.
     */
    @Override
    protected void initReqAction() {

    }

    /**
     * Returning false omits the base toolbar. This layout supplies its own back button, input
     * field and search button.
     */
    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Any exception while hiding the keyboard is caught and only logged, so the search still goes
     * ahead.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getApplicationContext()
                    .getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        } catch (Exception e) {
            AppLog.logInfo("隐藏键盘失败");
        }
    }
}
