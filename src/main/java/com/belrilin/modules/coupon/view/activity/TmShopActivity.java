/*
 * Shows a category page: initActView sets the page id and title, then places a new
 * CategoryFragment into the container of the activity_tm_shp layout. The activity makes no
 * requests of its own, since initReqAction is empty.
 */
package com.belrilin.modules.coupon.view.activity;

import com.belrilin.domain.base.MVPBaseActivity;
import com.lorridor.R;
import com.lorridor.fragment.CategoryFragment;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

public class TmShopActivity extends MVPBaseActivity {

    @Override
    protected void initActView() {
        super.initActView();
        setPageId("1112");
        setTextTitle("分类");
        addFragment(R.id.container, new CategoryFragment());
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tm_shp;
    }

    @Override
    protected void initReqAction() {

    }


}
