/*
 * Screen where the user enters or pastes a link, sends it to TransformPresenter for conversion,
 * and sees the converted text and a result list. applyStatus drives the title, colours, background
 * and the main button, which either starts a conversion or, after success, copies the field's
 * text. The presenter answers through showTransformResult, which picks the next status from the
 * result's status code. On each resume the clipboard is read to fill an empty field or to offer a
 * paste button; on Android 10 and later the read is deferred.
 */
package com.belrilin.modules.app.view.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.contract.TransformContract;
import com.belrilin.modules.app.entity.TransformResultEntity;
import com.belrilin.modules.app.model.TransformModel;
import com.belrilin.modules.app.presenter.TransformPresenter;
import com.belrilin.modules.coupon.view.adapter.SingleItemAdapter;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;

import java.net.URLDecoder;

public class TransformActivity extends MVPBaseActivity implements TextWatcher, TransformContract.View {

    @BindView(R.id.et_transform_content)
    EditText etTransformContent;
    @BindView(R.id.btn_clear)
    HsButton btnClear;
    @BindView(R.id.btn_transform)
    HsButton btnTransform;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.btn_paste)
    HsButton btnPaste;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_main)
    RelativeLayout llMain;
    @BindView(R.id.tv_trans_title)
    TextView tvTransTitle;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;

    private TransformContract.Presenter presenter;

    /**
     * Display states: NORMAL is the idle default, while SUCCESS and FAIL follow a conversion
     * result.
     */
    enum STATUS {
        SUCCESS, FAIL, NORMAL
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A content route parameter is URL-decoded into the field, with the cursor placed at its
        // end.
        if (!TextUtils.isEmpty(mUriParams.get("content"))) {
            String content = URLDecoder.decode(mUriParams.get("content"));
            etTransformContent.setText(content);
            etTransformContent.setSelection(content.length());
        }
        etTransformContent.addTextChangedListener(this);
        // Starting in NORMAL hides the result list and installs the button handler that starts a
        // conversion.
        setStatus(STATUS.NORMAL);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // The presenter is built here rather than injected, and it is disposed in onDestroy.
        presenter = new TransformPresenter(new TransformModel(), this);
        btnClear.setOnClickListener(view -> etTransformContent.setText(""));
        // While a finger is on the field its parent may not intercept touches, so the field can
        // scroll its own text. The lock is released on ACTION_UP, and returning false leaves
        // normal handling to the field. The mask strips the pointer index from the action.
        etTransformContent.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_transform;
    }


    @Override
    protected void initReqAction() {

    }

    @Override
    protected boolean setClipEnable() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clearing the field returns the screen to NORMAL; other edits keep the current status,
        // including a SUCCESS copy button.
        if (TextUtils.isEmpty(editable.toString())) {
            setStatus(STATUS.NORMAL);
        }
    }

    @Override
    public void showTransformResult(TransformResultEntity transformResultEntity) {
        if (transformResultEntity != null) {
            // A null or empty list shows the notice instead of the list; otherwise a fresh adapter
            // without a footer holds all the items.
            if (transformResultEntity.getList() == null || transformResultEntity.getList().size() <= 0) {
                llNotice.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                llNotice.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                SingleItemAdapter adapter = new SingleItemAdapter(this);
                adapter.setUseFooter(false);
                adapter.setEnd(true);
                adapter.setItems(transformResultEntity.getList());
                recyclerView.setAdapter(adapter);
            }

            // Status 1 puts the plain content into the field and status 0 the HTML-rendered
            // content, each only when present. Setting the text fires afterTextChanged, which
            // resets to NORMAL only for empty text.
            if (!TextUtils.isEmpty(transformResultEntity.getContent()) && transformResultEntity.getStatus() == 1) {
                etTransformContent.setText(transformResultEntity.getContent());
            } else if (!TextUtils.isEmpty(transformResultEntity.getHtmlContent()) && transformResultEntity.getStatus() == 0) {
                etTransformContent.setText(Html.fromHtml(transformResultEntity.getHtmlContent()));
            }

            // The status call comes last, so it wins over the list visibility above: with status 0
            // and three items the list is first shown, then FAIL hides it and shows the notice.
            // Any code other than 0 or 1 gives NORMAL.
            if (transformResultEntity.getStatus() == 0) {
                showToast("转链失败");
                setStatus(STATUS.FAIL);

            } else if (transformResultEntity.getStatus() == 1) {
                showToast("转链成功");
                // The notice stays hidden on success only when there are items to show.
                applyStatus(STATUS.SUCCESS, transformResultEntity.getList() != null && transformResultEntity.getList().size() > 0);
            } else {
                setStatus(STATUS.NORMAL);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android 10 and later let only the focused app read the clipboard, and focus may arrive
        // after onResume, so the read runs 500 ms later; older versions read it at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            clipHandler = new Handler();
            clipCheckTask = new ClipboardCheckTask();
            clipHandler.postDelayed(clipCheckTask, 500);
        } else {
            final String clipContent = getClipData();
            showClipboardTip(clipContent);
        }
    }

    private Handler clipHandler;
    private Runnable clipCheckTask;

    @Override
    protected void onStop() {
        super.onStop();
        // Drops a pending clipboard check so it cannot run after the screen stops.
        if (clipHandler != null && clipCheckTask != null) {
            clipHandler.removeCallbacks(clipCheckTask);
        }
    }

    private class ClipboardCheckTask implements Runnable {
        @Override
        public void run() {
            // Skips the read if the activity paused during the delay.
            if (!mIsPause) {
                final String clipContent = getClipData();
                showClipboardTip(clipContent);
            }
        }
    }


    /**
     * With clipboard text and a non-empty field, shows the tip and a paste button that replaces
     * the field, clears the clipboard and resets to NORMAL. Otherwise an empty field takes the
     * clipboard text directly, even empty text, and the clipboard is cleared; the tip and paste
     * button are turned off.
     */
    private void showClipboardTip(String clipContent) {
        if (!TextUtils.isEmpty(clipContent) && !TextUtils.isEmpty(etTransformContent.getText().toString())) {
            ivTip.setVisibility(View.VISIBLE);
            btnPaste.setPinkClickEnable(true);
            btnPaste.setOnClickListener(view -> {
                etTransformContent.setText(clipContent);
                etTransformContent.setSelection(clipContent.length());
                TradeUtils.clearClipboard(TransformActivity.this);
                ivTip.setVisibility(View.GONE);
                btnPaste.setPinkClickEnable(false);
                btnPaste.setOnClickListener(null);
                setStatus(STATUS.NORMAL);
            });
        } else {
            if (TextUtils.isEmpty(etTransformContent.getText().toString())) {
                etTransformContent.setText(clipContent);
                TradeUtils.clearClipboard(TransformActivity.this);
            }
            ivTip.setVisibility(View.GONE);
            btnPaste.setPinkClickEnable(false);
            btnPaste.setOnClickListener(null);
        }
    }

    /**
     * Applies a status with the notice always shown.
     */
    private void setStatus(STATUS status) {
        applyStatus(status, false);
    }

    private void applyStatus(STATUS status, boolean showRecentDesc) {
        // The defaults describe NORMAL; the switch overrides them only for SUCCESS and FAIL.
        String title = "待转换的链接";
        int color = R.color.color_141414;
        int statusId = R.drawable.r8_ffffff;
        int icon = 0;
        int btnTxt = R.string.hs_str_start_transform;
        switch (status) {
            case SUCCESS: {
                color = R.color.color_00D22B;
                statusId = R.drawable.bg_transform_success;
                icon = R.drawable.ic_transform_success;
                btnTxt = R.string.hs_str_click_copy;
                title = "转链成功";
                break;
            }
            case FAIL: {
                color = R.color.color_FF0000;
                statusId = R.drawable.bg_transform_fail;
                icon = R.drawable.ic_transform_fail;
                btnTxt = R.string.hs_str_start_transform;
                title = "转链失败";
                break;
            }
            default:
                break;
        }

        tvTransTitle.setText(title);
        tvTransTitle.setTextColor(ContextCompat.getColor(this, color));
        Drawable drawable = icon == 0 ? null : ContextCompat.getDrawable(this, icon);
        tvTransTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        llMain.setBackground(ContextCompat.getDrawable(this, statusId));
        btnTransform.setText(getString(btnTxt));
        // Success is read from the button text, so only SUCCESS, the one status with the copy
        // text, makes the button copy.
        boolean isSuccess = btnTxt != R.string.hs_str_start_transform;
        // The notice hides only for a success that has a list; any other status also hides the
        // list.
        llNotice.setVisibility(isSuccess && showRecentDesc ? View.GONE : View.VISIBLE);
        if (!isSuccess) {
            recyclerView.setVisibility(View.GONE);
        }
        // Each call replaces the button's previous listener, so its role matches the latest
        // status. The text is read at click time, so edits made after success are copied as they
        // stand.
        btnTransform.setOnClickListener(view -> {
            String link = etTransformContent.getText().toString();

            if (isSuccess) {
                TradeUtils.copyToClipboard((Context) this, link);

            } else {
                // An empty field shows a prompt instead of calling the presenter.
                if (TextUtils.isEmpty(link)) {
                    showToast("请输入要转链的链接");
                } else {
                    presenter.transform(link);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the presenter's dispose so its work ends with the screen.
        if (presenter != null) {
            presenter.dispose();
        }
    }
}
