/*
 * Shows the outcome of a coupon apply request from the launching intent's activity_id,
 * total_win_code_count and serialized win_apply_resp extras. onCreate reads them, bindResult maps
 * the status onto flags, renders the won or refused layout plus the response's item list, and
 * opens the share page at once. Adapter timers are cancelled on pause and destroy, and the list is
 * rebound on resume.
 */
package com.lorridor.activity.win;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.adapter.WinIndexAdapter;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.ShareWInBean;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.ApplyResultResp;
import com.lorridor.utils.UIHelper;

import java.net.URLEncoder;

public class WinResultActivity extends BaseActivity {
    /**
     * Set only by applyStatus; a status outside 0 to 3 leaves all three false, so it renders as
     * the no-coupon case.
     */
    private boolean hasWon;
    private boolean isFull;
    private boolean isMissedDraw;
    @BindView(R.id.iv_result_status)
    ImageView ivResultStatus;
    @BindView(R.id.tv_tip_title)
    TextView tvTipTitle;
    @BindView(R.id.tv_gary_text)
    TextView tvGaryText;
    @BindView(R.id.tv_gary_text_no)
    TextView tvGaryTextNo;
    @BindView(R.id.tv_red_text)
    TextView tvRedText;
    @BindView(R.id.tv_show_rule_detail)
    TextView tvShowRuleDetail;
    @BindView(R.id.tv_btn_left)
    TextView tvLeft;
    @BindView(R.id.tv_btn_right)
    TextView tvRight;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    private ApplyResultResp applyResult;
    private int totalWinCodeCount;
    private String activityId;
    private WinIndexAdapter adapter;
    private String shareTitle;
    private String qrImage;
    private String subTitle;
    private String extensionText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_win_result;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Views are filled only when the intent carries extras.
        if (getIntent().getExtras() != null) {
            activityId = getIntent().getStringExtra("activity_id");
            totalWinCodeCount = getIntent().getIntExtra("total_win_code_count", 0);
            applyResult = (ApplyResultResp) getIntent().getSerializableExtra("win_apply_resp");
            qrImage = applyResult.getQrImage();
            extensionText = applyResult.getExtensionText();
            bindResult(applyResult);
            // The rule link is wired only when a rules URL exists; that URL is URL-encoded into
            // the url parameter of the win_rule route.
            if (!TextUtils.isEmpty(applyResult.getRulesUrl())) {
                tvShowRuleDetail.setOnClickListener(v ->
                        UIHelper.routeAny(getBaseContext(), "xsj://win_rule?url=" +
                                URLEncoder.encode(applyResult.getRulesUrl())));
            }
            tvRule.setText(applyResult.getRule());
        }
    }

    private void bindResult(ApplyResultResp applyResult) {
        applyStatus(applyResult.getStatus());
        renderResult(applyResult);
        // Opens the share page straight away; the argument is true only for status 3, which gives
        // type 1 when not won.
        shareResult(applyResult.getStatus() == 3);
    }

    private void applyStatus(int status) {
        switch (status) {
            case 0: // 抽奖成功
                hasWon = true;
                break;
            case 1: // 抽奖成功，但是中奖人数已满
                hasWon = true;
                isFull = true;
                break;
            case 2: // 来晚了，该抽奖商品已开奖
                isMissedDraw = true;
                hasWon = false;
                break;
            case 3: // 没有可用的抽奖券
                hasWon = false;
                break;
            default:
                break;
        }
    }

    private void renderResult(ApplyResultResp applyResult) {
        setTextTitleColor(getResources().getColor(R.color.text_color_1));
        if (hasWon) {
            // Joins codes with the enumeration comma and no trailing separator: codes 12 and 34
            // give "12、34".
            String codeStr = "";
            for (int i = 0; i < applyResult.getCodes().size(); i++) {
                if (i == applyResult.getCodes().size() - 1) {
                    codeStr += String.valueOf(applyResult.getCodes().get(i));
                } else {
                    codeStr += String.valueOf(applyResult.getCodes().get(i)) + "、";
                }
            }
            setTextTitle("0元抽奖成功");
            ivResultStatus.setImageResource(R.drawable.ic_win_result_right);
            tvTipTitle.setTextColor(getResources().getColor(R.color.color_1CB907));
            // The count shown comes from the total_win_code_count extra, which the caller set to
            // the size of codes.
            tvTipTitle.setText("恭喜获得" + totalWinCodeCount + "个抽奖码");
            tvGaryText.setVisibility(View.VISIBLE);
            tvGaryText.setText("抽奖码：" + codeStr);
            tvGaryTextNo.setVisibility(View.GONE);
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText("查看抽奖商品");
            tvLeft.setOnClickListener(v -> UIHelper.routeAny(getBaseContext(), "xsj://sqb_my_lottery?type=1"));
            tvRight.setText("立即分享");
            // Passes false, but hasWon is true here, so the share type is still 0.
            tvRight.setOnClickListener(v -> shareResult(false));
            if (isFull) {
                tvRedText.setVisibility(View.VISIBLE);
                tvRedText.setText("因为名额已满，" + applyResult.getRemainCount() + " 张抽奖券未使用");
            } else {
                tvRedText.setVisibility(View.INVISIBLE);
            }
        } else {
            setTextTitle("无法抽奖");
            tvTipTitle.setTextColor(getResources().getColor(R.color.color_FF332C));
            tvLeft.setVisibility(View.GONE);
            tvRedText.setVisibility(View.GONE);
            tvGaryTextNo.setVisibility(View.VISIBLE);
            tvGaryText.setVisibility(View.GONE);
            if (isMissedDraw) {
                ivResultStatus.setImageResource(R.drawable.ic_win_result_warn);
                tvTipTitle.setText("错过开奖机会了");
                tvGaryTextNo.setText("该商品已经开奖，无法参与抽奖啦，不过别灰心，我们还有更多商品等你免费来拿");
                tvRight.setText("返回抽奖首页");
                tvRight.setOnClickListener(v -> UIHelper.openWinIndex(getBaseContext()));
            } else {
                ivResultStatus.setImageResource(R.drawable.ic_win_result_fail);
                tvTipTitle.setText("没有可用的抽奖券");
                tvGaryTextNo.setText("你还没有抽奖券，无法参与抽奖，请通过分享来赢得抽奖券");
                tvRight.setText("立即分享");
                // Passes true, so the share type is 1.
                tvRight.setOnClickListener(v -> shareResult(true));
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new WinIndexAdapter(getBaseContext());
        adapter.setUseFooter(false);
        adapter.setEnd(true);
        adapter.setShowCountdown(true);
        adapter.setItems(applyResult.getList());
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.cancelTimers();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean topGray() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.cancelTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            // Rebinds the items after onPause cancelled the adapter's timers.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.cancelTimers();
        }
    }

    /**
     * Image and message come from the apply response. The type is 0 whenever hasWon is set,
     * otherwise 1 when isFail is true and 2 when it is false.
     */
    private void shareResult(boolean isFail) {
        ShareWInBean bean = new ShareWInBean();
        bean.setImg(qrImage);
        bean.setTitle(shareTitle);
        bean.setMsg(extensionText);
        if (hasWon) {
            bean.setType(0);
        } else if (isFail) {
            bean.setType(1);
        } else {
            bean.setType(2);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_date", bean);
        UIHelper.openWinShare(WinResultActivity.this, bundle);
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BackButtonStyle.DACKNEW;
    }
}
