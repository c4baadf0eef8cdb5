/*
 * Hosts a ZyRedListFragment in R.id.container. The fragment is given a list type, an activity id
 * and a source type read from the intent. The activity also builds a Dagger view component and
 * exposes it through getComponent.
 */
package com.belrilin.modules.zy.view.activity;

import android.text.TextUtils;

import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.zy.view.fragment.ZyRedListFragment;
import com.lorridor.R;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

public class ZyRedListActivity extends MVPBaseActivity implements HasComponent {
    /**
     * List types are passed as strings; TYPE_VALID is the default.
     */
    public static final String TYPE_VALID = "1";
    public static final String TYPE_INVALID = "0";
    private ViewComponent viewComponent;
    private String listType = TYPE_VALID;
    private String fromType;
    private String activityId;

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    protected void initActView() {
        super.initActView();
        setPageId("1011");
        setTextTitle("大牌秒杀红包");
        if (getIntent() != null) {
            // A missing or empty bundle_name keeps TYPE_VALID. fromType and activityId stay null
            // when their extras are absent.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("bundle_name"))) {
                listType = getIntent().getStringExtra("bundle_name");
            }
            fromType=getIntent().getStringExtra("fromType");
            activityId=getIntent().getStringExtra("bundle_activity_id");
        }
        // A new fragment is added each time initActView runs.
        addFragment(R.id.container, ZyRedListFragment.getInstance(listType, activityId,fromType));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.nrw_activity_zy_list_valid;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Built from the base class's modules, then injected into this activity.
        viewComponent = ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build();
        viewComponent.inject(this);
    }

    public ViewComponent getViewComponent() {
        return viewComponent;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }


}
