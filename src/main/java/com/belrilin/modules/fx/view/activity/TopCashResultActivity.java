/*
 * Shows the withdrawn amount passed in the launching intent under "bundle_can_cash_num", and
 * closes when the back text is tapped.
 */
package com.belrilin.modules.fx.view.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.lorridor.R;

public class TopCashResultActivity extends MVPBaseActivity {

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected void initActView() {
        super.initActView();
        Intent intent = getIntent();
        if (intent != null) {
            String cashNum = intent.getStringExtra("bundle_can_cash_num");
            // If the extra is missing, getStringExtra gives null and the text view shows empty.
            tvNum.setText(cashNum);
        }
        // The activity sets this listener itself, since its view binding only looks up the fields.
        tvBack.setOnClickListener((v) -> finish());
    }

    /**
     * There is nothing to load; every value comes from the intent.
     */
    @Override
    protected void initReqAction() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fx_activity_top_cash_result;
    }


}
