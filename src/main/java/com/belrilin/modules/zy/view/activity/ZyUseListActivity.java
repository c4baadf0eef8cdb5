/*
 * Lists the red items the caller passes in and returns the user's choice as an activity result.
 * initActView reads a serialized RedInfoBean from the bundle extra and the preselected id from
 * bundle_id, wires the not-use button and fills the list. Any ZyRedItemEntity posted on the
 * default EventBus is sent back with result code 103. The not-use button returns result 105 with
 * no data. The bus registration made in initActView is undone in onDestroy.
 */
package com.belrilin.modules.zy.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.zy.entity.ZyRedItemEntity;
import com.belrilin.modules.zy.view.adapter.ZyRedUseAdapter;
import com.velvovan.bean.RedInfoBean;
import com.lorridor.R;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZyUseListActivity extends MVPBaseActivity {

    @BindView(R.id.tv_not_use)
    TextView tvNotUse;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private List<ZyRedItemEntity> redItems;
    private ZyRedUseAdapter adapter;
    /**
     * Stays -1 when the caller passed no bundle_id; the value is handed to the adapter as the
     * selected id.
     */
    private int bundleId = -1;

    @Override
    protected void initActView() {
        super.initActView();
        setTextTitle("使用红包");
        // greenrobot EventBus throws if the same subscriber registers twice, so initActView must
        // run only once per instance.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            bundleId = getIntent().getIntExtra("bundle_id", -1);
            if (bundle != null) {
                // A missing bundle or bean leaves redItems null, which later shows the empty view.
                RedInfoBean bean = (RedInfoBean) bundle.getSerializable("bundle_red_info");
                if (bean != null) {
                    redItems = bean.getList();
                }
            }
        }

        tvNotUse.setOnClickListener(view -> {
            // Result code 105 carries no intent data, so the caller can tell it apart from 103
            // only by the code.
            setResult(105);
            finish();
        });

        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        refreshRedList();
    }

    @Override
    protected void initReqAction() {

    }


    /**
     * Null or empty redItems shows llEmpty and sets no adapter. Otherwise, each call builds a new
     * adapter, marks bundleId as selected, calls setEnd(true) and gives it the whole list.
     */
    public void refreshRedList(){
        if (redItems != null && redItems.size() >= 1) {
            llEmpty.setVisibility(View.GONE);
            adapter = new ZyRedUseAdapter(getBaseContext());
            adapter.setSelectedId(bundleId);
            adapter.setEnd(true);
            adapter.setItems(redItems);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onReceivePost(Object ob) {
        if (ob instanceof ZyRedItemEntity) {
            ZyRedItemEntity entity = (ZyRedItemEntity) ob;
            Intent intent = new Intent();
            // The chosen entity is returned under bundle_red_item with code 103, and then the
            // screen closes.
            intent.putExtra("bundle_red_item", entity);
            setResult(103, intent);
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.nrw_activity_zy_use_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initActView; without it, the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }
}
