/*
 * Hosts TeamDetialFragment for a user's fans and holds the Dagger component it uses.
 * initializeInjector builds a ViewComponent and keeps it, and getComponent exposes it through
 * HasComponent. initActView forwards the userId and entryMode extras into the fragment's arguments
 * before adding it to frame_layout.
 */
package com.belrilin.modules.fx.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.fx.view.fragment.TeamDetialFragment;
import com.lorridor.R;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

public class FxInviteDetailActivity extends MVPBaseActivity implements HasComponent {

    private String userId;

    private int entryMode;

    private ViewComponent component;

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("粉丝");
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    protected void initActView() {
        super.initActView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            userId = bundle.getString("userId");
            // entryMode falls back to 0 when absent and always goes into the arguments, while
            // userId is passed only when non-empty.
            entryMode = bundle.getInt("entryMode",0);
        }
        TeamDetialFragment fragment = new TeamDetialFragment();
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(userId)){
            args.putString("userId",userId);
        }
        args.putInt("entryMode",entryMode);
        fragment.setArguments(args);
        // commitAllowingStateLoss lets the add run even after state has been saved; the cost is
        // that the transaction can be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, fragment).commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fx_invite_detail;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The component is kept so fragments can reuse it through getComponent; it stays null
        // until this method has run.
        component = ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build();
        component.inject(this);
    }

    public ViewComponent getViewComponent() {
        return component;
    }
}
