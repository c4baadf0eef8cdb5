/*
 * A full-screen, non-cancelable-by-outside-touch dialog that lists dialogData's entries in a
 * vertical RecyclerView through BigKillAdapter, plus a close button. show() only displays it when
 * the activity is still alive, the list has entries and getIsShow() equals 1. When it displays, it
 * first stores the data's code and today's formatted date in preferences.
 */
package com.belrilin.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrilin.modules.app.view.adapter.newwelfare.BigKillAdapter;
import com.lorridor.R;
import com.lorridor.bean.RedDialogResp;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.TimeUtils;

/**
 *
 * 大杀器弹窗
 */

public class BigKillDialog extends Dialog
{

    private Activity activity;
    private RecyclerView recyclerView;
    private RedDialogResp dialogData;
    private ImageView ivClose;

    /**
     * The Activity is kept for screen metrics and for the liveness checks in show(); the adapter
     * also receives this dialog.
     */
    public BigKillDialog(@NonNull Activity context, RedDialogResp data) {
        super(context, R.style.people_screen_dialog);
        this.activity = context;
        this.dialogData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_big_kill);
        LinearLayout rootView = (LinearLayout) findViewById(R.id.ll_main);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // The root layout is stretched to the full screen width and height as ScreenUtils reports
        // them.
        params.width = ScreenUtils.getInstance(activity).getScreenWidth();
        params.height = ScreenUtils.getInstance(activity).getScreenHeight();
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        BigKillAdapter adapter = new BigKillAdapter(activity, dialogData.getList(), this);
        recyclerView.setAdapter(adapter);

        //超过3条数据recycler高度设置到235dp
        if (dialogData != null && dialogData.getList() != null && dialogData.getList().size() > 0 && dialogData.getList().size() > 3) {
            ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
            lp.height = ScreenUtils.getInstance(activity).dpToPx(235);
            recyclerView.setLayoutParams(lp);
        }

        ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // Showing is skipped for a destroyed or finishing activity, or when the data does not
        // qualify; a skipped show writes nothing to preferences.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing() &&
                dialogData != null && dialogData.getList() != null && dialogData.getList().size() > 0 && dialogData.getIsShow() == 1) {
            // The code and date are written only on this path, right before super.show(), so they
            // record only dialogs that were actually shown.
            PrefsUtils.putString("sp_zy_dialog_tip", dialogData.getCode());
            //上次显示的日期
            String date = TimeUtils.formatDate(System.currentTimeMillis());
            PrefsUtils.putString("sp_zy_dialog_show_time", date);
            super.show();
        }
    }
}
