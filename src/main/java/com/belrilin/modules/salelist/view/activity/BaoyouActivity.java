/*
 * Hosts a single sale channel page: onCreate reads the channel type from the URI parameters, asks
 * SaleConfigPresenter for that type's banner config, and embeds a SaleTypeFragment for the same
 * type. Banner results come back through showBanners, which hides the banner view when the list is
 * empty or null. Zone scrolling is enabled only while the app bar is fully expanded, and onDestroy
 * disposes the presenter and clears the shared ZoneListenerManager listeners.
 */
package com.belrilin.modules.salelist.view.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.view.activity.homeview.HomeMiddleBannerView;
import com.belrilin.modules.salelist.model.SaleConfigRepository;
import com.belrilin.modules.salelist.presenter.SaleConfigPresenter;
import com.belrilin.modules.salelist.contract.SaleConfigContract;
import com.belrilin.modules.salelist.view.fragment.SaleTypeFragment;
import com.lorridor.R;
import com.lorridor.fragment.zone.ZoneListenerManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.MiddleDetialResp;

import java.util.List;

public class BaoyouActivity extends MVPBaseActivity implements SaleConfigContract.View {

    @BindView(R.id.banner_view)
    HomeMiddleBannerView bannerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sdv_title)
    ImageView sdvTitle;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    /**
     * Defaults to "2" and is overwritten by the "type" URI parameter when that parameter is present.
     */
    private String channelType = "2";

    private SaleConfigContract.Presenter presenter;

    @Override
    protected boolean setStatusBarTran() {
        return true;
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.coupon_activity_baoyou;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URI type must be applied before the presenter request and the fragment are created,
        // since both read channelType only once, here in onCreate.
        if(null != mUriParams) {
            String uriType = mUriParams.get("type");
            if (uriType != null) {
                channelType = uriType;
            }
        }
        setPageId("1105");

        presenter = new SaleConfigPresenter(new SaleConfigRepository(), this);

        initViews();
        loadData();

        addFragment(R.id.fl_container, SaleTypeFragment.getInstance(channelType));
    }

    @Override
    public void showBanners(List<MiddleDetialResp> list) {
        // Only the first banner's whRate is checked; when it is 0 it is set to 3.75 in the passed
        // list itself before binding, so later items keep their own values.
        if(null != list && list.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
            if(list.get(0).getWhRate() == 0) {
                list.get(0).setWhRate(3.75);
            }
            bannerView.bindMiddleBannerData(list);
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        sdvTitle.setImageResource(R.drawable.ic_remote_area);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 only while the app bar is fully expanded, so any collapse
                // disables scrolling through the manager until the bar expands again.
                ZoneListenerManager.getInstance().setViewScrollEnabled(verticalOffset == 0);
            }
        });
        ivBack.setOnClickListener(view -> finish());
    }

    private void loadData() {
        presenter.loadConfig(channelType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.dispose();
        }
        // clearListeners is called without naming this activity, so it acts on the shared instance
        // as a whole.
        ZoneListenerManager.getInstance().clearListeners();
    }

}
