/*
 * Declares the view-scoped component that injects fields into the app's activities and fragments.
 * It depends on AppComponent, so AppComponent's provision methods are the only bindings it gets
 * from there, and it adds bindings from ActivityModule and ApiModule. Because it extends
 * ActivityComponent it also offers getActivity(). A caller builds an instance and passes an object
 * to the inject overload for its type, which fills that object's @Inject members.
 */
package com.belrilin.di.dagger.component;

import com.belrilin.di.dagger.ViewScope;
import com.belrilin.di.dagger.repository.ActivityModule;
import com.belrilin.di.dagger.repository.ApiModule;
import com.belrilin.modules.app.view.activity.ApplySelfCodeActivity;
import com.belrilin.modules.app.view.activity.BindNewPhoneActivity;
import com.belrilin.modules.app.view.activity.CertificationActivity;
import com.belrilin.modules.app.view.activity.CollectListActivity;
import com.belrilin.modules.app.view.activity.CpsWebActivity;
import com.belrilin.modules.app.view.activity.CtripWebActivity;
import com.belrilin.modules.app.view.activity.SuningCouponActivity;
import com.belrilin.modules.app.view.activity.ThreePartWebActivity;
import com.belrilin.modules.app.view.activity.UnbindByAliActivity;
import com.belrilin.modules.app.view.activity.UnbindByPhoneActivity;
import com.belrilin.modules.app.view.activity.UploadIdCardActivity;
import com.belrilin.modules.app.view.activity.VipShopListActivity;
import com.belrilin.modules.app.view.activity.nrw.AccountEntryActivity;
import com.belrilin.modules.app.view.activity.nrw.IndexActivity;
import com.belrilin.modules.app.view.fragment.CollectItemFragment;
import com.belrilin.modules.app.view.fragment.nrw.AccountEntryFragment;
import com.belrilin.modules.cloud.view.activity.ChargeRecordActivity;
import com.belrilin.modules.cloud.view.activity.CloudChargeActivity;
import com.belrilin.modules.cloud.view.activity.CloudIndexActivity;
import com.belrilin.modules.cloud.view.activity.CloudLoginActivity;
import com.belrilin.modules.cloud.view.fragment.CloudWalletFragment;
import com.belrilin.modules.cloud.view.fragment.PublicRebateFragment;
import com.belrilin.modules.cloud.view.fragment.SendFragment;
import com.belrilin.modules.cloud.view.fragment.SingleRebateFragment;
import com.belrilin.modules.coupon.view.activity.BankCardDetailActivity;
import com.belrilin.modules.coupon.view.activity.BankCardOrderActivity;
import com.belrilin.modules.coupon.view.activity.BkChatRoomActivity;
import com.belrilin.modules.coupon.view.activity.LifeCouponActivity;
import com.belrilin.modules.coupon.view.activity.LimitIndexActivity;
import com.belrilin.modules.coupon.view.activity.LocationActivity;
import com.belrilin.modules.coupon.view.activity.MeituanDetailActivity;
import com.belrilin.modules.coupon.view.activity.SearchAllResultActivity;
import com.belrilin.modules.coupon.view.activity.SplashActivity;
import com.belrilin.modules.coupon.view.activity.SuperHotActivity;
import com.belrilin.modules.coupon.view.activity.WealCouponActivity;
import com.belrilin.modules.coupon.view.fragment.AbSingleSearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.BankFeeRecFragment;
import com.belrilin.modules.coupon.view.fragment.BankPayRecFragment;
import com.belrilin.modules.coupon.view.fragment.LifeCouponItemFragment;
import com.belrilin.modules.coupon.view.fragment.LimitListFragment;
import com.belrilin.modules.coupon.view.fragment.MeituanSearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.SearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.SuningCouponFragment;
import com.belrilin.modules.coupon.view.fragment.SuningSearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.WealCouponFragment;
import com.belrilin.modules.coupon.view.fragment.WphSearchResultFragment;
import com.belrilin.modules.fx.view.activity.BindAliAccountActivity;
import com.belrilin.modules.fx.view.activity.FxIncomeDetailActivity;
import com.belrilin.modules.fx.view.activity.FxInviteDetailActivity;
import com.belrilin.modules.fx.view.activity.FxOverViewActivity;
import com.belrilin.modules.fx.view.activity.FxTeamActivity;
import com.belrilin.modules.fx.view.activity.FxTeamSearchActivity;
import com.belrilin.modules.fx.view.activity.FxTopCashActivity;
import com.belrilin.modules.fx.view.activity.OverViewActivity;
import com.belrilin.modules.fx.view.activity.OverViewDetailActivity;
import com.belrilin.modules.fx.view.activity.OverviewHistoryActivity;
import com.belrilin.modules.fx.view.activity.TopBindAliAccountActivity;
import com.belrilin.modules.fx.view.activity.TopCashNumActivity;
import com.belrilin.modules.fx.view.fragment.TeamDetialFragment;
import com.belrilin.modules.zy.view.activity.ZyActCatActivity;
import com.belrilin.modules.zy.view.activity.ZyCartActivity;
import com.belrilin.modules.zy.view.activity.ZyCategoryActivity;
import com.belrilin.modules.zy.view.activity.ZyRedListActivity;
import com.belrilin.modules.zy.view.activity.ZySearchResultActivity;
import com.belrilin.modules.zy.view.activity.ZySearchShopResultActivity;
import com.belrilin.modules.zy.view.activity.ZySeckillListActivity;
import com.belrilin.modules.zy.view.activity.ZyShopListActivity;
import com.belrilin.modules.zy.view.activity.ZyTopListActivity;
import com.belrilin.modules.zy.view.activity.ZyUseListActivity;
import com.belrilin.modules.zy.view.fragment.ZyActCatFragment;
import com.belrilin.modules.zy.view.fragment.ZyRedListFragment;
import com.belrilin.modules.zy.view.fragment.ZySearchResultFragment;
import com.belrilin.modules.zy.view.fragment.ZyTopListFragment;
import com.velvovan.activity.MultiPayOrderActivity;
import com.lorridor.activity.JdNormalWebViewActivity;
import com.lorridor.activity.MainActivity;
import com.lorridor.activity.SearchHsActivity;
import com.lorridor.activity.TmNormalWebViewActivity;
import com.lorridor.activity.TmWebViewActivity;
import com.lorridor.activity.VipWebViewActivity;
import com.lorridor.fragment.FindCouponFragment;

import dagger.Component;

@ViewScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, ApiModule.class})
public interface ViewComponent extends ActivityComponent {

    // Dagger builds one members injector per parameter type; each call sets the @Inject fields and
    // methods that this type and its supertypes declare on the given object.
    void inject(ApplySelfCodeActivity act);
    void inject(BindNewPhoneActivity act);
    void inject(CertificationActivity act);
    void inject(CollectListActivity act);
    void inject(CpsWebActivity act);
    void inject(CtripWebActivity act);
    void inject(SuningCouponActivity act);
    void inject(ThreePartWebActivity act);
    void inject(UnbindByAliActivity act);
    void inject(UnbindByPhoneActivity act);
    void inject(UploadIdCardActivity act);
    void inject(VipShopListActivity act);
    void inject(AccountEntryActivity act);
    void inject(IndexActivity act);
    // Fragments inject through the same component as activities, so a fragment and its host share
    // ViewScope instances only when both are handed the same ViewComponent object.
    void inject(CollectItemFragment fragment);
    void inject(AccountEntryFragment fragment);

    //云积分模块
    void inject(ChargeRecordActivity act);
    // Grouping by package is only for reading; Dagger treats every overload the same, and their
    // order has no effect.
    void inject(CloudChargeActivity act);
    void inject(CloudIndexActivity act);
    void inject(CloudLoginActivity act);
    // Written fully qualified because the imported IndexActivity already names the nrw class;
    // without the package this would repeat that overload's signature and fail to compile.
    void inject(com.belrilin.modules.cloud.view.activity.IndexActivity act);
    void inject(CloudWalletFragment fragment);
    void inject(PublicRebateFragment fragment);
    void inject(SendFragment fragment);
    void inject(SingleRebateFragment fragment);


    //优惠券模块
    void inject(BankCardDetailActivity act);
    // Every field a listed class marks @Inject must be satisfiable from ActivityModule, ApiModule
    // or AppComponent's getters; otherwise the whole component fails to compile, not just that
    // screen.
    void inject(BankCardOrderActivity act);
    void inject(BkChatRoomActivity act);
    void inject(LifeCouponActivity act);
    void inject(LimitIndexActivity act);
    void inject(LocationActivity act);
    void inject(MeituanDetailActivity act);
    void inject(SearchAllResultActivity act);
    void inject(SplashActivity act);
    void inject(SuperHotActivity act);
    void inject(WealCouponActivity act);
    void inject(AbSingleSearchResultFragment fragment);
    void inject(BankFeeRecFragment fragment);
    void inject(BankPayRecFragment fragment);
    void inject(LifeCouponItemFragment fragment);
    void inject(LimitListFragment fragment);
    void inject(MeituanSearchResultFragment fragment);
    void inject(SearchResultFragment fragment);
    void inject(SuningCouponFragment fragment);
    void inject(SuningSearchResultFragment fragment);
    void inject(WealCouponFragment fragment);
    // A class with no overload of its own can still be passed to an overload for one of its
    // supertypes; that compiles, but it injects only the supertype's fields.
    void inject(WphSearchResultFragment fragment);


    //分销模块
    void inject(BindAliAccountActivity act);
    // Each overload returns void and sets fields on the object passed in, so callers must call it
    // before reading those fields; until then reference fields keep their default null.
    void inject(FxIncomeDetailActivity act);
    void inject(FxInviteDetailActivity act);
    void inject(FxOverViewActivity act);
    void inject(FxTeamActivity act);
    void inject(FxTeamSearchActivity act);
    void inject(FxTopCashActivity act);
    void inject(OverViewActivity act);
    void inject(OverViewDetailActivity act);
    void inject(OverviewHistoryActivity act);
    void inject(TopBindAliAccountActivity act);
    void inject(TopCashNumActivity act);
    void inject(TeamDetialFragment fragment);



    // No group comment marks the zy screens, but they follow the same rules as the groups above
    // and draw on the same ViewScope bindings.
    void inject(ZyActCatActivity act);
    void inject(ZyCartActivity act);
    void inject(ZyCategoryActivity act);
    void inject(ZyRedListActivity act);
    void inject(ZySearchResultActivity act);
    void inject(ZySearchShopResultActivity act);
    void inject(ZySeckillListActivity act);
    void inject(ZyShopListActivity act);
    void inject(ZyTopListActivity act);
    void inject(ZyUseListActivity act);
    // A fragment injected here and its activity each need an inject call of their own; injecting
    // the activity does not reach the fragments it hosts.
    void inject(ZyActCatFragment fragment);
    void inject(ZyRedListFragment fragment);
    void inject(ZySearchResultFragment fragment);
    void inject(ZyTopListFragment fragment);

    // Classes outside com.belrilin also inject through this component. Moving or renaming one
    // requires updating its overload and import here.
    void inject(MultiPayOrderActivity act);

    // These overloads need no ordering relative to the ones above; a class may appear only once,
    // because a second overload with the same parameter type is a duplicate declaration.
    void inject(JdNormalWebViewActivity act);
    void inject(MainActivity act);
    void inject(SearchHsActivity act);
    void inject(TmNormalWebViewActivity act);
    void inject(TmWebViewActivity act);
    void inject(VipWebViewActivity act);

    // Objects injected here get only what the component binds; the inherited getActivity() yields
    // a BaseActivity, not any concrete screen type.
    void inject(FindCouponFragment act);

}
