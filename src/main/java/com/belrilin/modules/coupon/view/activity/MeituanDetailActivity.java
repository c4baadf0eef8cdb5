/*
 * Shows a merchant's detail on a web view screen with a share button. The coupon id, shop id and
 * an optional button label come from the launching intent; tapping the button asks the presenter
 * for share data with the two ids, and setShareInfo then opens a share dialog holding the single
 * share image. The presenter is injected through a view component that initializeInjector builds
 * from the base activity's modules.
 */
package com.belrilin.modules.coupon.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.coupon.entity.meituan.ShareResp;
import com.belrilin.modules.coupon.interactor.MeituanDetailView;
import com.belrilin.modules.coupon.presenter.MeituanDetailPresenter;
import com.belrilin.utils.share.ZoneShareHelper;
import com.lorridor.R;
import com.lorridor.activity.BaseTbsWebViewActivity;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @description 商户详情
 */
public class MeituanDetailActivity extends BaseTbsWebViewActivity implements MeituanDetailView {
    /**
     * Read from the intent extras in onCreate; they stay null when the intent lacks them and are
     * passed to loadShare as they are.
     */
    String couponId;

    String shopId;

    String respMessage;

    @Inject
    MeituanDetailPresenter meituanDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        meituanDetailPresenter.setMeituanDetailView(this);
        // Looked up by id in the inherited layout rather than bound to a field.
        TextView tvShare = (TextView)(findViewById(R.id.tv_share));
        if (getIntent()!=null){
            couponId = getIntent().getStringExtra("id");
            shopId = getIntent().getStringExtra("shop_id");
            respMessage = getIntent().getStringExtra("bundle_resp_message");
        }
        // An empty or absent label keeps the text the layout gives the button.
        if (!TextUtils.isEmpty(respMessage)){
            tvShare.setText(respMessage);
        }
        tvShare.setOnClickListener(view->{
            // Each tap sends a new share request with the same two ids.
            meituanDetailPresenter.loadShare(couponId,shopId);
        });
    }

    @Override
    public void setShareInfo(ShareResp shareResp) {
        // A null response, or one without a share image, opens nothing.
        if (shareResp != null && !TextUtils.isEmpty(shareResp.getShareImage())) {
            List<String> pictures = new ArrayList<>();
            // ZoneShareEntity takes a list of pictures, so the one image is wrapped in a list.
            pictures.add(shareResp.getShareImage());
            ZoneShareEntity mShareEntity = new ZoneShareEntity(pictures);
            ZoneShareHelper.create(this, mShareEntity).showShareDialog("meituan");
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the component from the api, app and view modules and injects
        // meituanDetailPresenter.
        ViewComponentImpl.builder().apiModule(getApiModule()).appComponent(getAppComponent()).viewModule(getViewModule()).build().inject(this);
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.coupon_activity_meituan_detail;
    }

}
