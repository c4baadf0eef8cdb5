/*
 * Builds the presenters that activities and fragments need and sets them on those screens, by
 * implementing ViewComponent over an AppComponent, an ActivityModule and an ApiModule. Each public
 * inject method hands off to a private inject helper, which asks a get or create method for a
 * presenter; the presenter receives a use case, the use case receives a repository, and the
 * repository implementation receives Retrofit or a Retrofit builder from appComponent. Every use
 * case also reads the thread executor and the post-execution thread from appComponent, and most
 * repository implementations pass through a provide method together with the ApiModule held in
 * viewModule. Apart from the DoubleCheck-wrapped activity provider nothing is cached, so each
 * injection that sets a presenter builds its whole chain anew and no two screens share a
 * presenter, use case or repository instance. A component can only be made through Builder, which
 * needs an ActivityModule and an AppComponent before build().
 */
package com.belrilin.di.dagger.component;

import com.belrilin.di.dagger.repository.AccountEntryRepositoryFactory;
import com.belrilin.di.dagger.repository.AliPayRepositoryFactory;
import com.belrilin.di.dagger.repository.AppRepositoryFactory;
import com.belrilin.di.dagger.repository.BankCardRepositoryFactory;
import com.belrilin.di.dagger.repository.CloudRepositoryFactory;
import com.belrilin.di.dagger.repository.CollectListRepositoryFactory;
import com.belrilin.di.dagger.repository.CouponRepositoryFactory;
import com.belrilin.di.dagger.repository.FxIncomeDetailRepositoryFactory;
import com.belrilin.di.dagger.repository.FxIndexRepositoryFactory;
import com.belrilin.di.dagger.repository.HotKeyRepositoryFactory;
import com.belrilin.di.dagger.repository.IndexRedListRepositoryFactory;
import com.belrilin.di.dagger.repository.LifeCouponRepositoryFactory;
import com.belrilin.di.dagger.repository.MeituanRepositoryFactory;
import com.belrilin.di.dagger.repository.SearchCouponRepositoryFactory;
import com.belrilin.di.dagger.repository.WealCouponRepositoryFactory;
import com.belrilin.di.dagger.repository.WechatOauthRepositoryFactory;
import com.belrilin.di.dagger.repository.ZyAddressRepositoryFactory;
import com.belrilin.di.dagger.repository.ZyCartRepositoryFactory;
import com.belrilin.di.dagger.repository.ZyIndexRepositoryFactory;
import com.belrilin.di.dagger.repository.ZyRedRepositoryFactory;
import com.belrilin.di.dagger.repository.ZyRepositoryFactory;
import com.belrilin.di.dagger.repository.ZySearchResultRepositoryFactory;
import com.belrilin.di.dagger.repository.ZyShopListRepositoryFactory;
import com.belrilin.modules.app.domain.AppUseCase;
import com.belrilin.modules.app.domain.AppUseCase_Factory;
import com.belrilin.modules.app.domain.AppUseCase_MembersInjector;
import com.belrilin.modules.app.domain.CertificateDetailUseCase;
import com.belrilin.modules.app.domain.CertificateDetailUseCaseMembersInjector;
import com.belrilin.modules.app.domain.CertificateDetailUseCase_Factory;
import com.belrilin.modules.app.domain.CollectListUseCase;
import com.belrilin.modules.app.domain.CollectListUseCaseMembersInjector;
import com.belrilin.modules.app.domain.CollectListUseCase_Factory;
import com.belrilin.modules.app.domain.SuningUseCase;
import com.belrilin.modules.app.domain.SuningUseCaseFactory;
import com.belrilin.modules.app.domain.SuningUseCaseMembersInjector;
import com.belrilin.modules.app.domain.VipShopUseCase;
import com.belrilin.modules.app.domain.VipShopUseCaseFactory;
import com.belrilin.modules.app.domain.VipShopUseCaseMembersInjector;
import com.belrilin.modules.app.domain.nrw.AccountEntryUseCase;
import com.belrilin.modules.app.domain.nrw.AccountEntryUseCaseFactory;
import com.belrilin.modules.app.domain.nrw.AccountEntryUseCaseMembersInjector;
import com.belrilin.modules.app.domain.nrw.IndexRedUseCase;
import com.belrilin.modules.app.domain.nrw.IndexRedUseCaseFactory;
import com.belrilin.modules.app.domain.nrw.IndexRedUseCaseMembersInjector;
import com.belrilin.modules.app.domain.wechat.WechatOauthUseCase;
import com.belrilin.modules.app.domain.wechat.WechatOauthUseCaseFactory;
import com.belrilin.modules.app.domain.wechat.WechatOauthUseCaseMembersInjector;
import com.belrilin.modules.app.remote.AppRepositoryImpl;
import com.belrilin.modules.app.remote.AppRepositoryMembersInjector;
import com.belrilin.modules.app.remote.CertificateDetailRepositoryFactory;
import com.belrilin.modules.app.remote.CertificateDetailRepositoryImpl;
import com.belrilin.modules.app.remote.CertificateDetailRepositoryMembersInjector;
import com.belrilin.modules.app.remote.CollectListRepositoryImpl;
import com.belrilin.modules.app.remote.CollectListRepositoryMembersInjector;
import com.belrilin.modules.app.remote.SuningCouponRepositoryFactory;
import com.belrilin.modules.app.remote.SuningCouponRepositoryImpl;
import com.belrilin.modules.app.remote.SuningCouponRepositoryMembersInjector;
import com.belrilin.modules.app.remote.VipShopRepositoryFactory;
import com.belrilin.modules.app.remote.VipShopRepositoryImpl;
import com.belrilin.modules.app.remote.VipShopRepositoryMembersInjector;
import com.belrilin.modules.app.data.nrw.AccountEntryRepositoryImpl;
import com.belrilin.modules.app.impl.nrw.AccountEntryRepositoryImplFactory;
import com.belrilin.modules.app.impl.nrw.AccountEntryRepositoryImplMembersInjector;
import com.belrilin.modules.app.data.nrw.RedRepositoryImpl;
import com.belrilin.modules.app.impl.nrw.RedRepositoryImplMembersInjector;
import com.belrilin.modules.app.data.nrw.RedRepositoryImpl_Factory;
import com.belrilin.modules.app.data.wechat.WechatOauthRepositoryImpl;
import com.belrilin.modules.app.impl.wechat.WechatOauthRepositoryImplFactory;
import com.belrilin.modules.app.impl.wechat.WechatOauthRepositoryImplMembersInjector;
import com.belrilin.modules.app.presenter.ApplyCodePresenter;
import com.belrilin.modules.app.presenter.ApplyCodePresenterFactory;
import com.belrilin.modules.app.presenter.ApplyCodePresenterMembersInjector;
import com.belrilin.modules.app.presenter.BindNewPhonePresenter;
import com.belrilin.modules.app.presenter.BindNewPhonePresenterFactory;
import com.belrilin.modules.app.presenter.BindNewPhonePresenterMembersInjector;
import com.belrilin.modules.app.presenter.BindPhoneByAliPresenter;
import com.belrilin.modules.app.presenter.BindPhoneByAliPresenterFactory;
import com.belrilin.modules.app.presenter.BindPhoneByAliPresenterMembersInjector;
import com.belrilin.modules.app.presenter.BindPhoneByPhonePresenter;
import com.belrilin.modules.app.presenter.BindPhoneByPhonePresenterFactory;
import com.belrilin.modules.app.presenter.CertificatePresenter;
import com.belrilin.modules.app.presenter.CertificatePresenterFactory;
import com.belrilin.modules.app.presenter.CertificatePresenterMembersInjector;
import com.belrilin.modules.app.presenter.CollectListPresent;
import com.belrilin.modules.app.presenter.CollectListPresentFactory;
import com.belrilin.modules.app.presenter.CollectListPresentMembersInjector;
import com.belrilin.modules.app.presenter.SuningCouponPresent;
import com.belrilin.modules.app.presenter.SuningCouponPresentFactory;
import com.belrilin.modules.app.presenter.SuningCouponPresentMembersInjector;
import com.belrilin.modules.app.presenter.ThreePartHostMembersInjector;
import com.belrilin.modules.app.presenter.ThreePartPresent;
import com.belrilin.modules.app.presenter.ThreePartPresentFactory;
import com.belrilin.modules.app.presenter.ThreePartPresentMembersInjector;
import com.belrilin.modules.app.presenter.VipShopPresenter;
import com.belrilin.modules.app.presenter.VipShopPresenterFactory;
import com.belrilin.modules.app.presenter.VipShopPresenterMembersInjector;
import com.belrilin.modules.app.presenter.red.AccountEntryPresenter;
import com.belrilin.modules.app.presenter.red.AccountEntryPresenterFactory;
import com.belrilin.modules.app.presenter.red.AccountEntryPresenterMembersInjector;
import com.belrilin.modules.app.presenter.red.IndexRedPresenter;
import com.belrilin.modules.app.presenter.red.IndexRedPresenterFactory;
import com.belrilin.modules.app.presenter.red.IndexRedPresenterMembersInjector;
import com.belrilin.modules.app.presenter.red.UserRedPresenter;
import com.belrilin.modules.app.presenter.red.UserRedPresenterFactory;
import com.belrilin.modules.app.presenter.red.UserRedPresenterMembersInjector;
import com.belrilin.modules.app.presenter.wechat.WechatOauthPresenter;
import com.belrilin.modules.app.presenter.wechat.WechatOauthPresenterFactory;
import com.belrilin.modules.app.presenter.wechat.WechatOauthPresenterMembersInjector;
import com.belrilin.modules.app.repository.AppRepository;
import com.belrilin.modules.app.repository.CollectListRepository;
import com.belrilin.modules.app.repository.nrw.AccountEntryRepository;
import com.belrilin.modules.app.repository.nrw.IndexRedListRepository;
import com.belrilin.modules.app.repository.wechat.WechatOauthrepository;
import com.belrilin.modules.app.view.activity.ApplySelfCodeActivity;
import com.belrilin.modules.app.view.activity.ApplySelfCodeActivity_MembersInjector;
import com.belrilin.modules.app.view.activity.BindNewPhoneActivity;
import com.belrilin.modules.app.view.activity.BindNewPhoneActivity_MembersInjector;
import com.belrilin.modules.app.view.activity.CertificationActivity;
import com.belrilin.modules.app.view.activity.CertificationActivity_MembersInjector;
import com.belrilin.modules.app.view.activity.CollectListActivity;
import com.belrilin.modules.app.view.activity.CpsWebActivity;
import com.belrilin.modules.app.view.activity.CtripWebActivity;
import com.belrilin.modules.app.view.activity.CtripWebActivity_MembersInjector;
import com.belrilin.modules.app.view.activity.SuningCouponActivity;
import com.belrilin.modules.app.view.activity.SuningCouponActivity_MembersInjector;
import com.belrilin.modules.app.view.activity.ThreePartWebActivity;
import com.belrilin.modules.app.view.activity.UnbindByAliActivity;
import com.belrilin.modules.app.view.activity.UnbindByPhoneActivity;
import com.belrilin.modules.app.view.activity.UploadIdCardActivity;
import com.belrilin.modules.app.view.activity.VipShopListActivity;
import com.belrilin.modules.app.view.activity.ThreePartWebActivity_MembersInjector;
import com.belrilin.modules.app.view.activity.UnbindByAliActivity_MembersInjector;
import com.belrilin.modules.app.view.activity.UnbindByPhoneActivity_MembersInjector;
import com.belrilin.modules.app.view.activity.VipShopListActivity_MembersInjector;
import com.belrilin.modules.app.view.activity.nrw.AccountEntryActivity;
import com.belrilin.modules.app.view.activity.nrw.IndexActivity;
import com.belrilin.modules.app.view.activity.nrw.IndexActivityMembersInjector;
import com.belrilin.modules.app.view.fragment.CollectItemFragment;
import com.belrilin.modules.app.view.fragment.CollectItemFragmentMembersInjector;
import com.belrilin.modules.app.view.fragment.nrw.AccountEntryFragment;
import com.belrilin.modules.app.view.fragment.nrw.AccountEntryFragmentInjector;
import com.belrilin.modules.cloud.di.CloudRepositoryImpl;
import com.belrilin.modules.cloud.di.CloudRepositoryMembersInjector;
import com.belrilin.modules.cloud.presenter.ChargePresenter;
import com.belrilin.modules.cloud.presenter.ChargePresenterFactory;
import com.belrilin.modules.cloud.presenter.ChargePresenterMembersInjector;
import com.belrilin.modules.cloud.presenter.CloudIndexPresenter;
import com.belrilin.modules.cloud.presenter.CloudIndexPresenterFactory;
import com.belrilin.modules.cloud.presenter.CloudIndexPresenterMembersInjector;
import com.belrilin.modules.cloud.presenter.CloudLoginPresenter;
import com.belrilin.modules.cloud.presenter.CloudLoginPresenterFactory;
import com.belrilin.modules.cloud.presenter.CloudLoginPresenterMembersInjector;
import com.belrilin.modules.cloud.presenter.CloudRecordPresenter;
import com.belrilin.modules.cloud.presenter.CloudRecordPresenterFactory;
import com.belrilin.modules.cloud.presenter.CloudRecordPresenterMembersInjector;
import com.belrilin.modules.cloud.presenter.CloudSendPresenter;
import com.belrilin.modules.cloud.presenter.CloudSendPresenterFactory;
import com.belrilin.modules.cloud.presenter.CloudSendPresenterMembersInjector;
import com.belrilin.modules.cloud.presenter.CloudWalletPresenter;
import com.belrilin.modules.cloud.presenter.CloudWalletPresenterFactory;
import com.belrilin.modules.cloud.presenter.CloudWalletPresenterMembersInjector;
import com.belrilin.modules.cloud.presenter.IndexPresenter;
import com.belrilin.modules.cloud.presenter.IndexPresenterFactory;
import com.belrilin.modules.cloud.presenter.IndexPresenterMembersInjector;
import com.belrilin.modules.cloud.presenter.PublicRebatePresenter;
import com.belrilin.modules.cloud.presenter.PublicRebatePresenterFactory;
import com.belrilin.modules.cloud.presenter.PublicRebatePresenterMembersInjector;
import com.belrilin.modules.cloud.presenter.SingleRebatePresenter;
import com.belrilin.modules.cloud.presenter.SingleRebatePresenterFactory;
import com.belrilin.modules.cloud.presenter.CloudUseCaseHolderInjector;
import com.belrilin.modules.cloud.repository.CloudRepository;
import com.belrilin.modules.cloud.service.CloudUseCase;
import com.belrilin.modules.cloud.service.CloudUseCaseFactory;
import com.belrilin.modules.cloud.service.CloudUseCaseMembersInjector;
import com.belrilin.modules.cloud.view.activity.ChargeRecordActivity;
import com.belrilin.modules.cloud.view.activity.ChargeRecordActivityMembersInjector;
import com.belrilin.modules.cloud.view.activity.CloudChargeActivity;
import com.belrilin.modules.cloud.view.activity.CloudChargeActivityMembersInjector;
import com.belrilin.modules.cloud.view.activity.CloudIndexActivity;
import com.belrilin.modules.cloud.view.activity.CloudIndexActivityMembersInjector;
import com.belrilin.modules.cloud.view.activity.CloudLoginActivity;
import com.belrilin.modules.cloud.view.activity.CloudLoginActivityMembersInjector;
import com.belrilin.modules.cloud.view.fragment.CloudWalletFragment;
import com.belrilin.modules.cloud.view.fragment.CloudWalletFragment_MembersInjector;
import com.belrilin.modules.cloud.view.fragment.PublicRebateFragment;
import com.belrilin.modules.cloud.view.fragment.PublicRebateFragment_MembersInjector;
import com.belrilin.modules.cloud.view.fragment.SendFragment;
import com.belrilin.modules.cloud.view.fragment.SendFragment_MembersInjector;
import com.belrilin.modules.cloud.view.fragment.SingleRebateFragment;
import com.belrilin.modules.cloud.view.fragment.SingleRebateFragment_MembersInjector;
import com.belrilin.modules.coupon.usecase.BankCardOverviewUseCase;
import com.belrilin.modules.coupon.usecase.BankCardOverviewUseCaseFactory;
import com.belrilin.modules.coupon.usecase.BankCardOverviewUseCaseMembersInjector;
import com.belrilin.modules.coupon.usecase.BankFeeRecUseCase;
import com.belrilin.modules.coupon.usecase.BankFeeRecUseCase_MembersInjector;
import com.belrilin.modules.coupon.usecase.BankFeeRecUseCase_Factory;
import com.belrilin.modules.coupon.usecase.BankPayRecListUseCase;
import com.belrilin.modules.coupon.usecase.BankPayRecListUseCaseFactory;
import com.belrilin.modules.coupon.usecase.BankPayRecListUseCaseMembersInjector;
import com.belrilin.modules.coupon.usecase.CouponConfigUseCase;
import com.belrilin.modules.coupon.usecase.CouponConfigUseCaseFactory;
import com.belrilin.modules.coupon.usecase.CouponConfigUseCaseMembersInjector;
import com.belrilin.modules.coupon.usecase.LifeCouponUseCase;
import com.belrilin.modules.coupon.usecase.LifeCouponUseCase_MembersInjector;
import com.belrilin.modules.coupon.usecase.LifeCouponUseCaseFactory;
import com.belrilin.modules.coupon.usecase.CouponUseCase;
import com.belrilin.modules.coupon.usecase.CouponUseCaseFactory;
import com.belrilin.modules.coupon.usecase.CouponUseCaseMembersInjector;
import com.belrilin.modules.coupon.usecase.HotKeyUseCase2;
import com.belrilin.modules.coupon.usecase.HotKeyUseCase_MembersInjector;
import com.belrilin.modules.coupon.usecase.HotKeyUseCaseFactory;
import com.belrilin.modules.coupon.usecase.HotKeyUseCaseMembersInjector;
import com.belrilin.modules.coupon.usecase.LaunchUseCase;
import com.belrilin.modules.coupon.usecase.LaunchUseCaseFactory;
import com.belrilin.modules.coupon.usecase.LaunchUseCaseMembersInjector;
import com.belrilin.modules.coupon.usecase.LifeCategoryUseCase;
import com.belrilin.modules.coupon.usecase.LifeCategoryUseCaseFactory;
import com.belrilin.modules.coupon.usecase.LifeCategoryUseCaseMembersInjector;
import com.belrilin.modules.coupon.usecase.MeituanUseCase;
import com.belrilin.modules.coupon.usecase.SearchCouponUseCase;
import com.belrilin.modules.coupon.usecase.SearchCouponUseCase_MembersInjector;
import com.belrilin.modules.coupon.usecase.SearchCouponUseCase_Factory;
import com.belrilin.modules.coupon.usecase.HotKeyUseCase;
import com.belrilin.modules.coupon.usecase.HotKeyUseCase_Factory;
import com.belrilin.modules.coupon.usecase.CouponItemUseCase;
import com.belrilin.modules.coupon.usecase.CouponItemUseCase_Factory;
import com.belrilin.modules.coupon.usecase.CouponItemUseCase_MembersInjector;
import com.belrilin.modules.coupon.usecase.WealCouponUseCase;
import com.belrilin.modules.coupon.usecase.WealCouponUseCase_MembersInjector;
import com.belrilin.modules.coupon.usecase.WealCouponUseCase_Factory;
import com.belrilin.modules.coupon.presenter.AbListCouponPresenter;
import com.belrilin.modules.coupon.presenter.AbListCouponPresenterMembersInjector;
import com.belrilin.modules.coupon.presenter.AbListCouponPresenter_Factory;
import com.belrilin.modules.coupon.presenter.BankCardOverviewPresenter;
import com.belrilin.modules.coupon.presenter.BankCardOverviewPresenterFactory;
import com.belrilin.modules.coupon.presenter.BankCardOverviewPresenterMembersInjector;
import com.belrilin.modules.coupon.presenter.BankFeeRecPresenter;
import com.belrilin.modules.coupon.presenter.BankFeeRecPresenterFactory;
import com.belrilin.modules.coupon.presenter.BankFeeRecPresenterMembersInjector;
import com.belrilin.modules.coupon.presenter.BankPayRecPresenter;
import com.belrilin.modules.coupon.presenter.BankPayRecPresenterFactory;
import com.belrilin.modules.coupon.presenter.BankPayRecPresenterMembersInjector;
import com.belrilin.modules.coupon.presenter.BaoKuanPresenter;
import com.belrilin.modules.coupon.presenter.BaoKuanPresenterFactory;
import com.belrilin.modules.coupon.presenter.BaoKuanPresenterMembersInjector;
import com.belrilin.modules.coupon.presenter.HotKeyPresenter;
import com.belrilin.modules.coupon.presenter.HotKeyPresenterFactory;
import com.belrilin.modules.coupon.presenter.HotKeyPresenterMembersInjector;
import com.belrilin.modules.coupon.presenter.InitPresenter;
import com.belrilin.modules.coupon.presenter.InitPresenterFactory;
import com.belrilin.modules.coupon.presenter.InitPresenterMembersInjector;
import com.belrilin.modules.coupon.presenter.LifeCategoryPresenter;
import com.belrilin.modules.coupon.presenter.LifeCategoryPresenterFactory;
import com.belrilin.modules.coupon.presenter.LifeCategoryMembersInjector;
import com.belrilin.modules.coupon.presenter.LifeCouponItemsPresenter;
import com.belrilin.modules.coupon.presenter.LifeCouponItemsPresenterFactory;
import com.belrilin.modules.coupon.presenter.CouponModelMembersInjector;
import com.belrilin.modules.coupon.presenter.LimitIndexPresenter;
import com.belrilin.modules.coupon.presenter.LimitListPresenter;
import com.belrilin.modules.coupon.presenter.MeituanDetailPresenter;
import com.belrilin.modules.coupon.presenter.MeituanLocationPresenter;
import com.belrilin.modules.coupon.presenter.MeituanSearchPresenter;
import com.belrilin.modules.coupon.presenter.SearchCouponPresenter;
import com.belrilin.modules.coupon.presenter.SearchCouponPresenterFactory;
import com.belrilin.modules.coupon.presenter.SearchCouponMembersInjector;
import com.belrilin.modules.coupon.presenter.SearchTabPresenter;
import com.belrilin.modules.coupon.presenter.SearchTabPresenterFactory;
import com.belrilin.modules.coupon.presenter.SearchTabPresenterMembersInjector;
import com.belrilin.modules.coupon.presenter.SplashPresenter;
import com.belrilin.modules.coupon.presenter.SplashPresenterFactory;
import com.belrilin.modules.coupon.presenter.SplashPresenterMembersInjector;
import com.belrilin.modules.coupon.presenter.SuggestKeyPresenter;
import com.belrilin.modules.coupon.presenter.SuggestKeyPresenterFactory;
import com.belrilin.modules.coupon.presenter.SuggestKeyPresenterMembersInjector;
import com.belrilin.modules.coupon.presenter.SuningSearchPresenter;
import com.belrilin.modules.coupon.presenter.SuningSearchPresenterFactory;
import com.belrilin.modules.coupon.presenter.SuningSearchPresenterMembersInjector;
import com.belrilin.modules.coupon.presenter.SuperHotPresenter;
import com.belrilin.modules.coupon.presenter.SuperHotPresenterFactory;
import com.belrilin.modules.coupon.presenter.SuperHotPresenterMembersInjector;
import com.belrilin.modules.coupon.presenter.WealCouponPresenter;
import com.belrilin.modules.coupon.presenter.WealCouponPresenterFactory;
import com.belrilin.modules.coupon.presenter.WealCouponPresenterMembersInjector;
import com.belrilin.modules.coupon.presenter.WphSearchPresenter;
import com.belrilin.modules.coupon.presenter.WphSearchPresenterFactory;
import com.belrilin.modules.coupon.presenter.WphSearchPresenterMembersInjector;
import com.belrilin.modules.coupon.impl.BankCardRepositoryImpl;
import com.belrilin.modules.coupon.impl.BankCardRepositoryImplFactory;
import com.belrilin.modules.coupon.impl.BankCardRepositoryImplMembersInjector;
import com.belrilin.modules.coupon.impl.CouponRepositoryImpl;
import com.belrilin.modules.coupon.impl.CouponRepositoryImplFactory;
import com.belrilin.modules.coupon.impl.CouponRepositoryImplMembersInjector;
import com.belrilin.modules.coupon.impl.HotKeyRepositoryImpl;
import com.belrilin.modules.coupon.impl.HotKeyRepositoryImplFactory;
import com.belrilin.modules.coupon.impl.HotKeyRepositoryImplMembersInjector;
import com.belrilin.modules.coupon.impl.InitRepositoryImpl;
import com.belrilin.modules.coupon.impl.InitRepositoryImplFactory;
import com.belrilin.modules.coupon.impl.InitRepositoryImplMembersInjector;
import com.belrilin.modules.coupon.impl.LaunchRepositoryImpl;
import com.belrilin.modules.coupon.impl.LaunchRepositoryImplFactory;
import com.belrilin.modules.coupon.impl.LaunchRepositoryImplMembersInjector;
import com.belrilin.modules.coupon.impl.LifeCouponRepositoryImpl;
import com.belrilin.modules.coupon.impl.LifeCouponRepositoryImplFactory;
import com.belrilin.modules.coupon.impl.LifeCouponRepositoryImplMembersInjector;
import com.belrilin.modules.coupon.impl.MeituanRepositoryImpl;
import com.belrilin.modules.coupon.impl.SearchCouponRepositoryImpl;
import com.belrilin.modules.coupon.impl.SearchCouponRepositoryImplFactory;
import com.belrilin.modules.coupon.impl.SearchCouponRepositoryImpl_MembersInjector;
import com.belrilin.modules.coupon.impl.SuperHotRepositoryImpl;
import com.belrilin.modules.coupon.impl.SuperHotRepositoryImplFactory;
import com.belrilin.modules.coupon.impl.SuperHotRepositoryImpl_MembersInjector;
import com.belrilin.modules.coupon.impl.WealCouponRepositoryImpl;
import com.belrilin.modules.coupon.impl.WealCouponRepositoryImplFactory;
import com.belrilin.modules.coupon.impl.WealCouponRepositoryImplMembersInjector;
import com.belrilin.modules.coupon.repository.BankCardRepository;
import com.belrilin.modules.coupon.repository.CouponRepository;
import com.belrilin.modules.coupon.repository.HotKeyRepository;
import com.belrilin.modules.coupon.repository.LifeCouponRepository;
import com.belrilin.modules.coupon.repository.MeituanRepository;
import com.belrilin.modules.coupon.repository.SearchCouponRepository;
import com.belrilin.modules.coupon.repository.WealCouponRepository;
import com.belrilin.modules.coupon.view.activity.BankCardDetailActivity;
import com.belrilin.modules.coupon.view.activity.BankCardDetailActivityInjector;
import com.belrilin.modules.coupon.view.activity.BankCardOrderActivity;
import com.belrilin.modules.coupon.view.activity.BankCardOrderActivityInjector;
import com.belrilin.modules.coupon.view.activity.BkChatRoomActivity;
import com.belrilin.modules.coupon.view.activity.BkChatRoomActivityInjector;
import com.belrilin.modules.coupon.view.activity.LifeCouponActivity;
import com.belrilin.modules.coupon.view.activity.LifeCouponActivityInjector;
import com.belrilin.modules.coupon.view.activity.LimitIndexActivity;
import com.belrilin.modules.coupon.view.activity.LimitIndexActivityInjector;
import com.belrilin.modules.coupon.view.activity.LocationActivity;
import com.belrilin.modules.coupon.view.activity.LocationActivityInjector;
import com.belrilin.modules.coupon.view.activity.MeituanDetailActivity;
import com.belrilin.modules.coupon.view.activity.MeituanDetailActivityInjector;
import com.belrilin.modules.coupon.view.activity.SearchAllResultActivity;
import com.belrilin.modules.coupon.view.activity.SearchAllResultActivityInjector;
import com.belrilin.modules.coupon.view.activity.SplashActivity;
import com.belrilin.modules.coupon.view.activity.SplashActivityMembersInjector;
import com.belrilin.modules.coupon.view.activity.SuperHotActivity;
import com.belrilin.modules.coupon.view.activity.SuperHotActivityMembersInjector;
import com.belrilin.modules.coupon.view.activity.WealCouponActivity;
import com.belrilin.modules.coupon.view.activity.WealCouponActivityMembersInjector;
import com.belrilin.modules.coupon.view.fragment.AbSingleSearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.AbSingleSearchResultFragment_MembersInjector;
import com.belrilin.modules.coupon.view.fragment.BankFeeRecFragment;
import com.belrilin.modules.coupon.view.fragment.BankFeeRecFragmentInjector;
import com.belrilin.modules.coupon.view.fragment.BankPayRecFragment;
import com.belrilin.modules.coupon.view.fragment.BankPayRecFragmentInjector;
import com.belrilin.modules.coupon.view.fragment.LifeCouponItemFragment;
import com.belrilin.modules.coupon.view.fragment.LifeCouponItemFragmentInjector;
import com.belrilin.modules.coupon.view.fragment.LimitListFragment;
import com.belrilin.modules.coupon.view.fragment.LimitListFragmentInjector;
import com.belrilin.modules.coupon.view.fragment.MeituanSearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.MeituanSearchResultFragmentInjector;
import com.belrilin.modules.coupon.view.fragment.SearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.SearchResultFragmentInjector;
import com.belrilin.modules.coupon.view.fragment.SuningCouponFragment;
import com.belrilin.modules.coupon.view.fragment.SuningCouponFragmentInjector;
import com.belrilin.modules.coupon.view.fragment.SuningSearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.SuningSearchResultFragmentInjector;
import com.belrilin.modules.coupon.view.fragment.WealCouponFragment;
import com.belrilin.modules.coupon.view.fragment.WealCouponFragmentInjector;
import com.belrilin.modules.coupon.view.fragment.WphSearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.WphSearchResultFragmentInjector;
import com.belrilin.modules.fx.usecase.AgentDetailUseCase;
import com.belrilin.modules.fx.usecase.UseCaseFactory;
import com.belrilin.modules.fx.usecase.UseCaseMembersInjector;
import com.belrilin.modules.fx.usecase.AliPayUseCase;
import com.belrilin.modules.fx.usecase.AliPayUseCaseFactory;
import com.belrilin.modules.fx.usecase.AliPayUseCaseMembersInjector;
import com.belrilin.modules.fx.usecase.FxIndexUseCase;
import com.belrilin.modules.fx.usecase.FxIndexUseCaseFactory;
import com.belrilin.modules.fx.usecase.FxIndexUseCaseMembersInjector;
import com.belrilin.modules.fx.usecase.IncomeDetailUseCase;
import com.belrilin.modules.fx.usecase.IncomeDetailUseCaseFactory;
import com.belrilin.modules.fx.usecase.IncomeDetailUseCaseMembersInjector;
import com.belrilin.modules.fx.presenter.BindAliAccountPresenter;
import com.belrilin.modules.fx.presenter.BindAliAccountPresenterFactory;
import com.belrilin.modules.fx.presenter.BindAliAccountPresenterMembersInjector;
import com.belrilin.modules.fx.presenter.IncomeDetailPresenter;
import com.belrilin.modules.fx.presenter.IncomeDetailPresenterFactory;
import com.belrilin.modules.fx.presenter.IncomeDetailPresenterMembersInjector;
import com.belrilin.modules.fx.presenter.OverviewDetailPresenter;
import com.belrilin.modules.fx.presenter.OverviewHistoryPresenter;
import com.belrilin.modules.fx.presenter.OverviewPresenter;
import com.belrilin.modules.fx.presenter.OverviewPresenter2;
import com.belrilin.modules.fx.presenter.OverviewPresenterFactory;
import com.belrilin.modules.fx.presenter.OverviewPresenterMembersInjector;
import com.belrilin.modules.fx.presenter.TeamDetailPresenter;
import com.belrilin.modules.fx.presenter.TeamDetailPresenterFactory;
import com.belrilin.modules.fx.presenter.TeamDetailPresenterMembersInjector;
import com.belrilin.modules.fx.presenter.TopCashBindAliPresenter;
import com.belrilin.modules.fx.presenter.TopCashBindAliPresenterFactory;
import com.belrilin.modules.fx.presenter.TopCashBindAliMembersInjector;
import com.belrilin.modules.fx.presenter.TopCashNumPresenter;
import com.belrilin.modules.fx.presenter.TopCashNumPresenterFactory;
import com.belrilin.modules.fx.presenter.TopCashMembersInjector;
import com.belrilin.modules.fx.presenter.TopCashPresenter;
import com.belrilin.modules.fx.presenter.TopCashPresenterFactory;
import com.belrilin.modules.fx.presenter.TopCashPresenterMembersInjector;
import com.belrilin.modules.fx.remote.AliPayRepositoryImpl;
import com.belrilin.modules.fx.remote.AliPayRepositoryMembersInjector;
import com.belrilin.modules.fx.remote.FxIncomeDetailRepositoryImpl;
import com.belrilin.modules.fx.remote.FxIncomeDetailRepositoryMembersInjector;
import com.belrilin.modules.fx.remote.FxIndexRepositoryImpl;
import com.belrilin.modules.fx.remote.FxIndexRepositoryMembersInjector;
import com.belrilin.modules.fx.remote.FxTeamDetailRepositoryFactory;
import com.belrilin.modules.fx.remote.FxTeamDetailRepositoryImpl;
import com.belrilin.modules.fx.remote.FxTeamDetailRepositoryMembersInjector;
import com.belrilin.modules.fx.repository.AliPayRepository;
import com.belrilin.modules.fx.repository.FxIncomeDetailRepository;
import com.belrilin.modules.fx.repository.FxIndexRepository;
import com.belrilin.modules.fx.view.activity.BindAliAccountActivity;
import com.belrilin.modules.fx.view.activity.BindAliAccountActivity_MembersInjector;
import com.belrilin.modules.fx.view.activity.FxIncomeDetailActivity;
import com.belrilin.modules.fx.view.activity.FxIncomeDetailActivity_MembersInjector;
import com.belrilin.modules.fx.view.activity.FxInviteDetailActivity;
import com.belrilin.modules.fx.view.activity.FxOverViewActivity;
import com.belrilin.modules.fx.view.activity.FxOverViewActivity_MembersInjector;
import com.belrilin.modules.fx.view.activity.FxTeamActivity;
import com.belrilin.modules.fx.view.activity.FxTeamSearchActivity;
import com.belrilin.modules.fx.view.activity.FxTeamSearchActivity_MembersInjector;
import com.belrilin.modules.fx.view.activity.FxTopCashActivity;
import com.belrilin.modules.fx.view.activity.FxTopCashActivity_MembersInjector;
import com.belrilin.modules.fx.view.activity.OverViewActivity;
import com.belrilin.modules.fx.view.activity.OverViewActivity_MembersInjector;
import com.belrilin.modules.fx.view.activity.OverViewDetailActivity;
import com.belrilin.modules.fx.view.activity.OverViewDetailActivity_MembersInjector;
import com.belrilin.modules.fx.view.activity.OverviewHistoryActivity;
import com.belrilin.modules.fx.view.activity.OverviewHistoryActivity_MembersInjector;
import com.belrilin.modules.fx.view.activity.TopBindAliAccountActivity;
import com.belrilin.modules.fx.view.activity.TopBindAliAccountActivity_MembersInjector;
import com.belrilin.modules.fx.view.activity.TopCashNumActivity;
import com.belrilin.modules.fx.view.activity.TopCashNumActivity_MembersInjector;
import com.belrilin.modules.fx.view.fragment.TeamDetialFragment;
import com.belrilin.modules.fx.view.fragment.TeamDetialFragmentMembersInjector;
import com.belrilin.modules.zy.interactor2.AddressUseCase;
import com.belrilin.modules.zy.interactor2.AddressUseCase_Factory;
import com.belrilin.modules.zy.interactor2.AddressUseCase_MembersInjector;
import com.belrilin.modules.zy.interactor2.CartUseCase;
import com.belrilin.modules.zy.interactor2.CartUseCase_Factory;
import com.belrilin.modules.zy.interactor2.CartUseCase_MembersInjector;
import com.belrilin.modules.zy.interactor2.FilterUseCase;
import com.belrilin.modules.zy.interactor2.FilterUseCase_Factory;
import com.belrilin.modules.zy.interactor2.FilterUseCase_MembersInjector;
import com.belrilin.modules.zy.interactor2.FlashSaleListUseCase;
import com.belrilin.modules.zy.interactor2.FlashSaleListUseCaseFactory;
import com.belrilin.modules.zy.interactor2.FlashSaleListUseCaseMembersInjector;
import com.belrilin.modules.zy.interactor2.IndexUseCase;
import com.belrilin.modules.zy.interactor2.IndexUseCase_Factory;
import com.belrilin.modules.zy.interactor2.IndexUseCase_MembersInjector;
import com.belrilin.modules.zy.interactor2.RedUseCase;
import com.belrilin.modules.zy.interactor2.SearchResultUseCase;
import com.belrilin.modules.zy.interactor2.SearchResultUseCaseFactory;
import com.belrilin.modules.zy.interactor2.SearchResultUseCaseMembersInjector;
import com.belrilin.modules.zy.interactor2.FilterListUseCase;
import com.belrilin.modules.zy.interactor2.FilterListUseCaseFactory;
import com.belrilin.modules.zy.interactor2.FilterListUseCaseMembersInjector;
import com.belrilin.modules.zy.interactor2.ZyRedUseCaseFactory;
import com.belrilin.modules.zy.interactor2.ZyRedUseCaseMembersInjector;
import com.belrilin.modules.zy.presenter.ActCatListPresenter;
import com.belrilin.modules.zy.presenter.ActCatPresenter;
import com.belrilin.modules.zy.presenter.CartPresenter;
import com.belrilin.modules.zy.presenter.CartPresenter_Factory;
import com.belrilin.modules.zy.presenter.CartPresenter_MembersInjector;
import com.belrilin.modules.zy.presenter.CategoryPresenter;
import com.belrilin.modules.zy.presenter.CategoryPresenterFactory;
import com.belrilin.modules.zy.presenter.CategoryPresenterMembersInjector;
import com.belrilin.modules.zy.presenter.RedListPresenter;
import com.belrilin.modules.zy.presenter.RedListPresenter_Factory;
import com.belrilin.modules.zy.presenter.RedListPresenter_MembersInjector;
import com.belrilin.modules.zy.presenter.SearchResultPresenter;
import com.belrilin.modules.zy.presenter.SearchResultPresenter_Factory;
import com.belrilin.modules.zy.presenter.SearchResultPresenter_MembersInjector;
import com.belrilin.modules.zy.presenter.ShopListPresenter;
import com.belrilin.modules.zy.presenter.ShopListPresenter_Factory;
import com.belrilin.modules.zy.presenter.ShopListPresenter_MembersInjector;
import com.belrilin.modules.zy.presenter.TopListPresenter;
import com.belrilin.modules.zy.presenter.TopListPresenterFactory;
import com.belrilin.modules.zy.presenter.TopListPresenterMembersInjector;
import com.belrilin.modules.zy.presenter.ZyAddressPresenter;
import com.belrilin.modules.zy.presenter.ZyAddressPresenter_Factory;
import com.belrilin.modules.zy.presenter.ZyAddressPresenter_MembersInjector;
import com.belrilin.modules.zy.presenter.ZySeckillListPresenter;
import com.belrilin.modules.zy.presenter.ZySeckillListPresenterFactory;
import com.belrilin.modules.zy.presenter.ZySeckillListPresenterMembersInjector;
import com.belrilin.modules.zy.presenter.ZyShopListPresenter;
import com.belrilin.modules.zy.presenter.ZyShopListPresenterFactory;
import com.belrilin.modules.zy.presenter.FilterPresenterMembersInjector;
import com.belrilin.modules.zy.di.RetrofitBuilderMembersInjector;
import com.belrilin.modules.zy.di.ZyCartRepositoryImpl;
import com.belrilin.modules.zy.di.ZyCartRepositoryImplFactory;
import com.belrilin.modules.zy.di.ZyIndexRepositoryImpl;
import com.belrilin.modules.zy.di.ZyIndexRepositoryImplFactory;
import com.belrilin.modules.zy.di.ZyRedRepositoryImpl;
import com.belrilin.modules.zy.di.ZyRedRepositoryImplFactory;
import com.belrilin.modules.zy.di.ZyRepositoryImpl;
import com.belrilin.modules.zy.di.ZyRepositoryImplFactory;
import com.belrilin.modules.zy.di.ZySearchResultRepositoryImpl;
import com.belrilin.modules.zy.di.ZySearchResultRepositoryImplFactory;
import com.belrilin.modules.zy.di.ZySearchResultRepositoryImplMembersInjector;
import com.belrilin.modules.zy.di.ZySeckillListRepositoryImpl;
import com.belrilin.modules.zy.di.ZySeckillListRepositoryImplFactory;
import com.belrilin.modules.zy.di.ZyShopListRepositoryImpl;
import com.belrilin.modules.zy.di.RetrofitBuilderFactory;
import com.belrilin.modules.zy.repository.AddressRepositoryFactory;
import com.belrilin.modules.zy.repository.AddressRepositoryImpl;
import com.belrilin.modules.zy.repository.AddressRepositoryMembersInjector;
import com.belrilin.modules.zy.repository.ZyAddressRepository;
import com.belrilin.modules.zy.repository.ZyCartRepository;
import com.belrilin.modules.zy.repository.ZyIndexRepository;
import com.belrilin.modules.zy.repository.ZyRedRepository;
import com.belrilin.modules.zy.repository.ZyRepository;
import com.belrilin.modules.zy.repository.ZySearchResultRepository;
import com.belrilin.modules.zy.repository.ZyShopListRepository;
import com.belrilin.modules.zy.view.activity.ZyActCatActivity;
import com.belrilin.modules.zy.view.activity.ZyCartActivity;
import com.belrilin.modules.zy.view.activity.ZyCartActivity_MembersInjector;
import com.belrilin.modules.zy.view.activity.ZyCategoryActivity;
import com.belrilin.modules.zy.view.activity.ZyCategoryActivity_MembersInjector;
import com.belrilin.modules.zy.view.activity.ZyRedListActivity;
import com.belrilin.modules.zy.view.activity.ZySearchResultActivity;
import com.belrilin.modules.zy.view.activity.ZySearchResultActivity_MembersInjector;
import com.belrilin.modules.zy.view.activity.ZySearchShopResultActivity;
import com.belrilin.modules.zy.view.activity.ZySearchShopResultActivity_MembersInjector;
import com.belrilin.modules.zy.view.activity.ZySeckillListActivity;
import com.belrilin.modules.zy.view.activity.ZySeckillListActivity_MembersInjector;
import com.belrilin.modules.zy.view.activity.ZyShopListActivity;
import com.belrilin.modules.zy.view.activity.ZyShopListActivity_MembersInjector;
import com.belrilin.modules.zy.view.activity.ZyTopListActivity;
import com.belrilin.modules.zy.view.activity.ZyTopListActivity_MembersInjector;
import com.belrilin.modules.zy.view.activity.ZyUseListActivity;
import com.belrilin.modules.zy.view.fragment.ZyActCatFragment;
import com.belrilin.modules.zy.view.fragment.ZyActCatFragmentMembersInjector;
import com.belrilin.modules.zy.view.fragment.ZyRedListFragment;
import com.belrilin.modules.zy.view.fragment.ZyRedListFragmentMembersInjector;
import com.belrilin.modules.zy.view.fragment.ZySearchResultFragment;
import com.belrilin.modules.zy.view.fragment.ZySearchResultFragmentMembersInjector;
import com.belrilin.modules.zy.view.fragment.ZyTopListFragment;
import com.belrilin.modules.zy.view.fragment.ZyTopListFragmentMembersInjector;
import com.velvovan.activity.MultiPayOrderActivity;
import com.velvovan.activity.MultiPayOrderActivityMembersInjector;
import com.lorridor.activity.JdNormalWebViewActivity;
import com.lorridor.activity.JdNormalWebViewActivityMembersInjector;
import com.lorridor.activity.MainActivity;
import com.lorridor.activity.SearchHsActivity;
import com.lorridor.activity.TmNormalWebViewActivity;
import com.lorridor.activity.TmWebViewActivity;
import com.lorridor.activity.VipWebViewActivity;
import com.lorridor.activity.MainActivityMembersInjector;
import com.lorridor.activity.TmWebViewActivityMembersInjector;
import com.lorridor.base.BaseActivity;
import com.lorridor.fragment.FindCouponFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps only the three references set in initialize and holds no reference to anything it builds,
 * so each presenter chain stays reachable only through the activity or fragment it was injected
 * into. Calling inject twice on the same instance builds two chains, and the second call sets the
 * same members again with new objects.
 */
public final class ViewComponentImpl implements ViewComponent {
  /**
   * Source of the BaseActivity returned by getActivity. DoubleCheck calls the ActivityFactory
   * delegate on the first get() only and returns that cached result from then on, locking so that
   * concurrent first calls still yield one instance. None of the inject helpers reads it.
   */
  private Provider<BaseActivity> activityProvider;

  /**
   * Supplies the runtime dependencies of every chain: thread executor, post-execution thread,
   * Retrofit, Retrofit builder, Gson and the object from getXsjApp. Each read is wrapped in
   * Preconditions.checkNotNull with the same message, so a null from any of these methods throws
   * NullPointerException inside the inject call instead of later inside a presenter.
   */
  private AppComponent appComponent;

  /**
   * Holds the ApiModule, not the ActivityModule, despite its name; it is the first argument of
   * every provide...Repository call below. build() supplies a default ApiModule when none was
   * given, so the field is never null once a component exists.
   */
  private com.belrilin.di.dagger.repository.ApiModule viewModule;

  /**
   * Private, so only Builder.build can construct a component, and only after its null checks and
   * its ApiModule default have run.
   */
  private ViewComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Every call returns a separate Builder with all three slots empty; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Static, and returns a fresh Builder exactly as builder() does; it creates no repository.
   * Because this no-argument signature is taken, Java cannot also have an instance method with it,
   * which is why the instance repository getter further down carries a 2 suffix.
   */
  public static Builder getFxIncomeDetailRepository() {
    return builder();
  }

  /**
   * Copies the builder's state into the fields. The ActivityModule itself is not stored, only the
   * provider built from it. build() has already rejected a missing module or appComponent and
   * filled in an ApiModule, so none of the three fields ends up null.
   */
  private void initialize(final Builder builder) {

    // Creating the provider does not call into the module yet; the first getActivity() does, and
    // that result is reused for the life of this component.
    this.activityProvider =
        DoubleCheck.provider(
            com.belrilin.di.dagger.repository.ActivityFactory.create(builder.module));

    this.appComponent = builder.appComponent;

    this.viewModule = builder.viewModule;
  }

  /**
   * The first call here runs ActivityFactory against the module; every later call on the same
   * component returns that same BaseActivity object.
   */
  @Override
  public BaseActivity getActivity() {
    return activityProvider.get();
  }


  /**
   * Worked chain for a typical screen: this call creates an IncomeDetailPresenter, then an
   * IncomeDetailUseCase after reading the thread executor and the post-execution thread, then an
   * FxIncomeDetailRepositoryImpl after reading Retrofit, and hands that impl with viewModule to
   * provideFxIncomeDetailRepository. That is three appComponent reads and three new objects plus
   * the provide result per call; calling it twice yields two unrelated chains.
   */
  @Override
  public void inject(FxIncomeDetailActivity activity) {
    injectFxIncomeDetailActivity(activity);
  }

  /**
   * The shop list chain ends in a ZyShopListRepositoryImpl that receives the Retrofit builder
   * rather than a built Retrofit, so the appComponent reads here are thread executor,
   * post-execution thread and getRetrofitBuilder.
   */
  @Override
  public void inject(ZyShopListActivity activity) {
    injectZyShopListActivity(activity);
  }

  /**
   * The same SearchResultPresenter chain is also built for ZySearchResultFragment; activity and
   * fragment each get their own presenter, use case and repository, so the two share no object.
   */
  @Override
  public void inject(ZySearchResultActivity activity) {
    injectZySearchResultActivity(activity);
  }

  /**
   * The activity gets a LifeCategoryPresenter whose LifeCategoryUseCase sits on a
   * LifeCouponRepository; LifeCouponItemFragment reaches the same repository type through
   * LifeCouponUseCase, with its own instance.
   */
  @Override
  public void inject(LifeCouponActivity activity) {
    injectLifeCouponActivity(activity);
  }

  /**
   * Order and detail screens both receive a BankCardOverviewPresenter, and each call builds its
   * own presenter, use case and BankCardRepositoryImpl.
   */
  @Override
  public void inject(BankCardOrderActivity activity) {
    injectBankCardOrderActivity(activity);
  }

  @Override
  public void inject(BankCardDetailActivity activity) {
    injectBankCardDetailActivity(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * Receives a SearchCouponPresenter through the setter the injector names CouponApi;
   * JdNormalWebViewActivity gets the same presenter type the same way, each with its own chain.
   */
  @Override
  public void inject(TmWebViewActivity activity) {
    injectTmWebViewActivity(activity);
  }

  /**
   * Sets no member and reads nothing from appComponent, unlike TmWebViewActivity above; the
   * activity passed in is left as it was.
   */
  @Override
  public void inject(TmNormalWebViewActivity activity) {
  }

  @Override
  public void inject(LifeCouponItemFragment fragment) {
    injectLifeCouponItemFragment(fragment);
  }

  /**
   * Pay record and fee record fragments get presenters whose use cases hold a
   * BankCardRepositoryImpl directly, so their path skips provideBankCardRepository and viewModule,
   * unlike the overview presenter used by the bank card activities.
   */
  @Override
  public void inject(BankPayRecFragment fragment) {
    injectBankPayRecFragment(fragment);
  }

  @Override
  public void inject(BankFeeRecFragment fragment) {
    injectBankFeeRecFragment(fragment);
  }

  /**
   * Builds three separate presenter chains in one call; injectIndexActivity shows their order and
   * the two IndexRedUseCase instances that result.
   */
  @Override
  public void inject(IndexActivity activity) {
    injectIndexActivity(activity);
  }

  /**
   * Sets nothing on the activity; the AccountEntryPresenter chain is built only when
   * AccountEntryFragment is injected through the overload below.
   */
  @Override
  public void inject(AccountEntryActivity activity) {
  }

  @Override
  public void inject(AccountEntryFragment fragment) {
    injectAccountEntryFragment(fragment);
  }

  /**
   * The fragment receives the red list presenter while the ZyRedListActivity overload below sets
   * nothing, so for that screen the whole data path hangs off the fragment.
   */
  @Override
  public void inject(ZyRedListFragment fragment) {
    injectZyRedListFragment(fragment);
  }

  @Override
  public void inject(ZyRedListActivity activity) {
  }

  /**
   * No member is set and appComponent is not read for this activity.
   */
  @Override
  public void inject(ZyUseListActivity activity) {
  }

  /**
   * The cart chain built here is independent of the cart presenter that MultiPayOrderActivity
   * receives; the two never hold the same ZyCartRepository.
   */
  @Override
  public void inject(ZyCartActivity activity) {
    injectZyCartActivity(activity);
  }

  @Override
  public void inject(MultiPayOrderActivity activity) {
    injectMultiPayOrderActivity(activity);
  }

  /**
   * Receives OverviewPresenter set through a member injector, whereas OverViewActivity receives
   * OverviewPresenter2 built through its constructor; both end at a fresh FxIndexUseCase.
   */
  @Override
  public void inject(FxOverViewActivity activity) {
    injectFxOverViewActivity(activity);
  }

  /**
   * The activity gets a CategoryPresenter and ZyTopListFragment a TopListPresenter; each holds its
   * own IndexUseCase and ZyIndexRepositoryImpl.
   */
  @Override
  public void inject(ZyTopListActivity activity) {
    injectZyTopListActivity(activity);
  }

  @Override
  public void inject(ZyTopListFragment fragment) {
    injectZyTopListFragment(fragment);
  }

  /**
   * Only Gson is injected; no presenter chain is built and neither Retrofit nor the executors are
   * read for this activity.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Sets nothing; the team screens that need data get their TeamDetailPresenter through
   * FxTeamSearchActivity and TeamDetialFragment instead.
   */
  @Override
  public void inject(FxTeamActivity activity) {
  }

  /**
   * Nothing is injected and no dependency is read.
   */
  @Override
  public void inject(FxInviteDetailActivity activity) {
  }

  @Override
  public void inject(FxTeamSearchActivity activity) {
    injectFxTeamSearchActivity(activity);
  }

  @Override
  public void inject(TeamDetialFragment fragment) {
    injectTeamDetialFragment(fragment);
  }

  /**
   * Binding goes through AliPayUseCase over the AliPayRepository that viewModule provides from a
   * fresh AliPayRepositoryImpl.
   */
  @Override
  public void inject(BindAliAccountActivity activity) {
    injectBindAliAccountActivity(activity);
  }

  /**
   * Gets two presenters, a SearchCouponPresenter and a HotKeyPresenter, whose repositories are
   * separate objects.
   */
  @Override
  public void inject(SearchResultFragment fragment) {
    injectSearchResultFragment(fragment);
  }

  /**
   * Uses AbListCouponPresenter, which sits on the same SearchCouponUseCase type as the search
   * presenters but on its own instance.
   */
  @Override
  public void inject(AbSingleSearchResultFragment fragment) {
    injectAbSingleSearchResultFragment(fragment);
  }

  /**
   * One call builds three presenter chains; injectSearchAllResultActivity traces the objects and
   * appComponent reads involved.
   */
  @Override
  public void inject(SearchAllResultActivity activity) {
    injectSearchAllResultActivity(activity);
  }

  /**
   * No member is set; nothing is read from appComponent.
   */
  @Override
  public void inject(SearchHsActivity activity) {
  }

  /**
   * This fragment gets no member; coupon search screens that need a presenter are injected through
   * other overloads.
   */
  @Override
  public void inject(FindCouponFragment fragment) {
  }

  /**
   * Each cloud screen gets a presenter whose CloudUseCase holds its own CloudRepositoryImpl, so
   * every injection of a cloud screen reads the Retrofit builder and the app object again.
   */
  @Override
  public void inject(CloudIndexActivity activity) {
    injectCloudIndexActivity(activity);
  }

  /**
   * The login screen is the only cloud screen here that also receives a CloudRepository of its own
   * besides its presenter; see injectCloudLoginActivity.
   */
  @Override
  public void inject(CloudLoginActivity activity) {
    injectCloudLoginActivity(activity);
  }

  @Override
  public void inject(ChargeRecordActivity activity) {
    injectChargeRecordActivity(activity);
  }

  @Override
  public void inject(CloudChargeActivity activity) {
    injectCloudChargeActivity(activity);
  }

  /**
   * The flash-sale chain skips the provide step: its use case holds the
   * ZySeckillListRepositoryImpl directly, so viewModule is not involved.
   */
  @Override
  public void inject(ZySeckillListActivity activity) {
    injectZySeckillListActivity(activity);
  }

  /**
   * BaoKuanPresenter draws on CouponUseCase, the use case type also used by the Wph and Suning
   * search presenters and by both limit presenters.
   */
  @Override
  public void inject(BkChatRoomActivity activity) {
    injectBkChatRoomActivity(activity);
  }

  @Override
  public void inject(SuperHotActivity activity) {
    injectSuperHotActivity(activity);
  }

  /**
   * UnbindByPhone, UnbindByAli, BindNewPhone and ApplySelfCode each receive a presenter over a
   * fresh AppUseCase, whose AppRepositoryImpl reads Retrofit twice.
   */
  @Override
  public void inject(UnbindByPhoneActivity activity) {
    injectUnbindByPhoneActivity(activity);
  }

  @Override
  public void inject(UnbindByAliActivity activity) {
    injectUnbindByAliActivity(activity);
  }

  @Override
  public void inject(BindNewPhoneActivity activity) {
    injectBindNewPhoneActivity(activity);
  }

  @Override
  public void inject(ApplySelfCodeActivity activity) {
    injectApplySelfCodeActivity(activity);
  }

  /**
   * Uses ShopListPresenter over FilterUseCase and ZyRepository, a different chain from the
   * ZyShopListPresenter that ZyShopListActivity gets.
   */
  @Override
  public void inject(ZySearchShopResultActivity activity) {
    injectZySearchShopResultActivity(activity);
  }

  /**
   * The same ThreePartPresent type is injected into CtripWebActivity; each screen gets its own
   * AppUseCase behind it.
   */
  @Override
  public void inject(ThreePartWebActivity activity) {
    injectThreePartWebActivity(activity);
  }

  @Override
  public void inject(ZySearchResultFragment fragment) {
    injectZySearchResultFragment(fragment);
  }

  /**
   * Wph search results come from WphSearchPresenter over CouponUseCase, not from the
   * SearchCouponUseCase used by the other search fragments.
   */
  @Override
  public void inject(WphSearchResultFragment fragment) {
    injectWphSearchResultFragment(fragment);
  }

  /**
   * The VipShop chain skips the provide step: VipShopUseCase receives the VipShopRepositoryImpl
   * directly.
   */
  @Override
  public void inject(VipShopListActivity activity) {
    injectVipShopListActivity(activity);
  }

  /**
   * The three top-cash screens all end at FxIndexUseCase, each with its own instance and
   * FxIndexRepositoryImpl.
   */
  @Override
  public void inject(FxTopCashActivity activity) {
    injectFxTopCashActivity(activity);
  }

  @Override
  public void inject(TopCashNumActivity activity) {
    injectTopCashNumActivity(activity);
  }

  @Override
  public void inject(TopBindAliAccountActivity activity) {
    injectTopBindAliAccountActivity(activity);
  }

  /**
   * Suning search uses CouponUseCase, while SuningCouponActivity and SuningCouponFragment below
   * use SuningUseCase; the two Suning paths share no type below the presenter.
   */
  @Override
  public void inject(SuningSearchResultFragment fragment) {
    injectSuningSearchResultFragment(fragment);
  }

  @Override
  public void inject(SuningCouponActivity activity) {
    injectSuningCouponActivity(activity);
  }

  @Override
  public void inject(SuningCouponFragment fragment) {
    injectSuningCouponFragment(fragment);
  }

  /**
   * Sets nothing; the collect list presenter is only built when CollectItemFragment is injected.
   */
  @Override
  public void inject(CollectListActivity activity) {
  }

  @Override
  public void inject(CollectItemFragment fragment) {
    injectCollectItemFragment(fragment);
  }

  /**
   * Written with its full name because the simple name IndexActivity in this file already refers
   * to the imported nrw activity; this overload feeds the cloud index screen.
   */
  @Override
  public void inject(com.belrilin.modules.cloud.view.activity.IndexActivity activity) {
    injectCloudModuleIndexActivity(activity);
  }

  /**
   * Send, single rebate, wallet and public rebate fragments each get a presenter over its own
   * CloudUseCase.
   */
  @Override
  public void inject(SendFragment fragment) {
    injectSendFragment(fragment);
  }

  @Override
  public void inject(SingleRebateFragment fragment) {
    injectSingleRebateFragment(fragment);
  }

  @Override
  public void inject(CloudWalletFragment fragment) {
    injectCloudWalletFragment(fragment);
  }

  @Override
  public void inject(PublicRebateFragment fragment) {
    injectPublicRebateFragment(fragment);
  }

  /**
   * Both limit screens get presenters built through constructors; see createLimitListPresenter.
   */
  @Override
  public void inject(LimitListFragment fragment) {
    injectLimitListFragment(fragment);
  }

  @Override
  public void inject(LimitIndexActivity activity) {
    injectLimitIndexActivity(activity);
  }

  /**
   * Mirrors TmWebViewActivity: the setter named CouponApi receives a SearchCouponPresenter with
   * its own chain.
   */
  @Override
  public void inject(JdNormalWebViewActivity activity) {
    injectJdNormalWebViewActivity(activity);
  }

  /**
   * No member is set and no dependency is read for this activity.
   */
  @Override
  public void inject(VipWebViewActivity activity) {
  }

  /**
   * The fragment and WealCouponActivity below each receive a WealCouponPresenter; they are built
   * separately, so the two hold different WealCouponUseCase and repository objects.
   */
  @Override
  public void inject(WealCouponFragment fragment) {
    injectWealCouponFragment(fragment);
  }

  @Override
  public void inject(WealCouponActivity activity) {
    injectWealCouponActivity(activity);
  }

  @Override
  public void inject(CtripWebActivity activity) {
    injectCtripWebActivity(activity);
  }

  /**
   * The three Meituan screens get presenters built through constructors; each has its own
   * MeituanUseCase and MeituanRepositoryImpl.
   */
  @Override
  public void inject(MeituanSearchResultFragment fragment) {
    injectMeituanSearchResultFragment(fragment);
  }

  @Override
  public void inject(LocationActivity activity) {
    injectLocationActivity(activity);
  }

  @Override
  public void inject(MeituanDetailActivity activity) {
    injectMeituanDetailActivity(activity);
  }

  /**
   * The certificate chain skips the provide step: CertificateDetailUseCase holds the
   * CertificateDetailRepositoryImpl directly.
   */
  @Override
  public void inject(CertificationActivity activity) {
    injectCertificationActivity(activity);
  }

  /**
   * Sets nothing and reads nothing; upload screens get no presenter from this component.
   */
  @Override
  public void inject(UploadIdCardActivity activity) {
  }

  /**
   * OverViewActivity, OverViewDetailActivity and OverviewHistoryActivity each receive a presenter
   * built through its constructor with its own FxIndexUseCase.
   */
  @Override
  public void inject(OverViewActivity activity) {
    injectOverViewActivity(activity);
  }

  @Override
  public void inject(OverViewDetailActivity activity) {
    injectOverViewDetailActivity(activity);
  }

  @Override
  public void inject(OverviewHistoryActivity activity) {
    injectOverviewHistoryActivity(activity);
  }

  /**
   * Gets two presenters in one call; injectZyCategoryActivity traces the two IndexUseCase
   * instances this creates.
   */
  @Override
  public void inject(ZyCategoryActivity activity) {
    injectZyCategoryActivity(activity);
  }

  /**
   * The activity gets nothing, while ZyActCatFragment below receives an ActCatListPresenter.
   */
  @Override
  public void inject(ZyActCatActivity activity) {
  }

  @Override
  public void inject(ZyActCatFragment fragment) {
    injectZyActCatFragment(fragment);
  }

  /**
   * No member is set and appComponent is not read.
   */
  @Override
  public void inject(CpsWebActivity activity) {
  }

  /**
   * Uses the fully qualified fx.remote factory because the simple name
   * FxIncomeDetailRepositoryFactory in this file is the imported provide factory, which wraps an
   * impl rather than creating one.
   */
  private FxIncomeDetailRepositoryImpl getFxIncomeDetailRepositoryImpl() {
    return injectFxIncomeDetailRepositoryImpl(com.belrilin.modules.fx.remote.FxIncomeDetailRepositoryFactory.newInstance());
  }

  /**
   * Each call builds a new impl and passes it with viewModule to the provide method, so the
   * returned repository is never shared between callers.
   */
  private FxIncomeDetailRepository getFxIncomeDetailRepository2() {
    return FxIncomeDetailRepositoryFactory.provideFxIncomeDetailRepository(viewModule, getFxIncomeDetailRepositoryImpl());
  }

  private IncomeDetailUseCase getIncomeDetailUseCase() {
    // The two checkNotNull calls run left to right, so a null thread executor fails before the
    // post-execution thread is read. The use case is constructed before its repository: the
    // repository is only set afterwards by injectIncomeDetailUseCase, and every other use case
    // getter below follows the same order.
    return injectIncomeDetailUseCase(IncomeDetailUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The presenter is created empty by newPresenter; its use case arrives in
   * injectIncomeDetailPresenter, so a failure while building the use case leaves no presenter
   * returned.
   */
  private IncomeDetailPresenter getIncomeDetailPresenter() {
    return injectIncomeDetailPresenter(IncomeDetailPresenterFactory.newPresenter());
  }

  /**
   * Built by RetrofitBuilderFactory rather than a factory named after the impl, and filled through
   * RetrofitBuilderMembersInjector, so it receives the Retrofit builder, not a finished Retrofit.
   */
  private ZyShopListRepositoryImpl getZyShopListRepositoryImpl() {
    return injectZyShopListRepositoryImpl(RetrofitBuilderFactory.newInstance());
  }

  private ZyShopListRepository getZyShopListRepository() {
    return ZyShopListRepositoryFactory.provideZyShopListRepository(viewModule, getZyShopListRepositoryImpl());
  }

  /**
   * Its sole caller is injectZyShopListPresenter; the repository it gets is the
   * ZyShopListRepository provided from viewModule.
   */
  private FilterListUseCase getFilterListUseCase() {
    return injectFilterListUseCase(FilterListUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private ZyShopListPresenter getZyShopListPresenter() {
    return injectZyShopListPresenter(ZyShopListPresenterFactory.newZyShopListPresenter());
  }

  /**
   * This impl receives the Retrofit builder; SearchResultUseCase reaches it only through
   * provideZySearchResultRepository.
   */
  private ZySearchResultRepositoryImpl getZySearchResultRepositoryImpl() {
    return injectZySearchResultRepositoryImpl(ZySearchResultRepositoryImplFactory.newZySearchResultRepositoryImpl());
  }

  private ZySearchResultRepository getZySearchResultRepository() {
    return ZySearchResultRepositoryFactory.provideZySearchResultRepository(viewModule, getZySearchResultRepositoryImpl());
  }

  /**
   * Feeds SearchResultPresenter, which both ZySearchResultActivity and ZySearchResultFragment
   * receive, each with a separate instance.
   */
  private SearchResultUseCase getSearchResultUseCase() {
    return injectSearchResultUseCase(SearchResultUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private SearchResultPresenter getSearchResultPresenter() {
    return injectSearchResultPresenter(SearchResultPresenter_Factory.newSearchResultPresenter());
  }

  /**
   * Reads Retrofit when injected; callers of getLifeCouponRepository get a fresh impl each time.
   */
  private LifeCouponRepositoryImpl getLifeCouponRepositoryImpl() {
    return injectLifeCouponRepositoryImpl(LifeCouponRepositoryImplFactory.newInstance());
  }

  private LifeCouponRepository getLifeCouponRepository() {
    // Called by both LifeCategoryUseCase and LifeCouponUseCase, each getting its own impl.
    return LifeCouponRepositoryFactory.provideLifeCouponRepository(viewModule, getLifeCouponRepositoryImpl());
  }

  /**
   * Holds a LifeCouponRepository set through setRepository; the presenter that owns it is
   * LifeCategoryPresenter.
   */
  private LifeCategoryUseCase getLifeCategoryUseCase() {
    return injectLifeCategoryUseCase(LifeCategoryUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private LifeCategoryPresenter getLifeCategoryPresenter() {
    return injectLifeCategoryPresenter(LifeCategoryPresenterFactory.newInstance());
  }

  /**
   * Three callers build this impl: provideBankCardRepository for the overview use case, and
   * BankPayRecListUseCase and BankFeeRecUseCase, which take it directly.
   */
  private BankCardRepositoryImpl getBankCardRepositoryImpl() {
    return injectBankCardRepositoryImpl(BankCardRepositoryImplFactory.newInstance());
  }

  /**
   * Only BankCardOverviewUseCase goes through this provide step; the pay and fee record use cases
   * bypass it.
   */
  private BankCardRepository getBankCardRepository() {
    return BankCardRepositoryFactory.provideBankCardRepository(viewModule, getBankCardRepositoryImpl());
  }

  private BankCardOverviewUseCase getBankCardOverviewUseCase() {
    return injectBankCardOverviewUseCase(BankCardOverviewUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private BankCardOverviewPresenter getBankCardOverviewPresenter() {
    return injectBankCardOverviewPresenter(BankCardOverviewPresenterFactory.newInstance());
  }

  /**
   * Has no provide wrapper: CouponConfigUseCase takes the impl itself, so viewModule plays no part
   * in the init chain.
   */
  private InitRepositoryImpl getInitRepositoryImpl() {
    return injectInitRepositoryImpl(InitRepositoryImplFactory.newInstance());
  }

  /**
   * Backs InitPresenter, which SplashActivity receives first; its repository is the
   * InitRepositoryImpl above.
   */
  private CouponConfigUseCase getCouponConfigUseCase() {
    return injectCouponConfigUseCase(CouponConfigUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private InitPresenter getInitPresenter() {
    return injectInitPresenter(InitPresenterFactory.newInstance());
  }

  /**
   * Like the init impl, this one has no provide wrapper and goes straight into LaunchUseCase.
   */
  private LaunchRepositoryImpl getLaunchRepositoryImpl() {
    return injectLaunchRepositoryImpl(LaunchRepositoryImplFactory.newInstance());
  }

  private LaunchUseCase getLaunchUseCase() {
    return injectLaunchUseCase(LaunchUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Built second in injectSplashActivity, after the whole init chain has been created.
   */
  private SplashPresenter getSplashPresenter() {
    return injectSplashPresenter(SplashPresenterFactory.newInstance());
  }

  /**
   * Built once per SearchCouponUseCase; two search presenters on one screen therefore mean two
   * impls and two Retrofit reads.
   */
  private SearchCouponRepositoryImpl getSearchCouponRepositoryImpl() {
    return injectSearchCouponRepositoryImpl(SearchCouponRepositoryImplFactory.newInstance());
  }

  private SearchCouponRepository getSearchCouponRepository() {
    return SearchCouponRepositoryFactory.provideSearchCouponRepository(viewModule, getSearchCouponRepositoryImpl());
  }

  /**
   * Shared by type, not by instance, among SearchCouponPresenter, AbListCouponPresenter and
   * SearchTabPresenter; each of those gets its own use case from this method.
   */
  private SearchCouponUseCase getSearchCouponUseCase() {
    return injectSearchCouponUseCase(SearchCouponUseCase_Factory.newSearchCouponUseCase(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private SearchCouponPresenter getSearchCouponPresenter() {
    return injectSearchCouponPresenter(SearchCouponPresenterFactory.newInstance());
  }

  /**
   * Distinct from LifeCategoryUseCase even though both sit on LifeCouponRepository; it is set on
   * LifeCouponItemsPresenter through CouponModelMembersInjector.
   */
  private LifeCouponUseCase getLifeCouponUseCase() {
    return injectLifeCouponUseCase(LifeCouponUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private LifeCouponItemsPresenter getLifeCouponItemsPresenter() {
    return injectLifeCouponItemsPresenter(LifeCouponItemsPresenterFactory.newInstance());
  }

  /**
   * Receives the BankCardRepositoryImpl directly rather than the provided BankCardRepository.
   */
  private BankPayRecListUseCase getBankPayRecListUseCase() {
    return injectBankPayRecListUseCase(BankPayRecListUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private BankPayRecPresenter getBankPayRecPresenter() {
    return injectBankPayRecPresenter(BankPayRecPresenterFactory.newInstance());
  }

  /**
   * Like BankPayRecListUseCase, it holds a bare BankCardRepositoryImpl, so changes to
   * provideBankCardRepository do not reach it.
   */
  private BankFeeRecUseCase getBankFeeRecUseCase() {
    return injectBankFeeRecUseCase(BankFeeRecUseCase_Factory.newBankFeeRecUseCase(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private BankFeeRecPresenter getBankFeeRecPresenter() {
    return injectBankFeeRecPresenter(BankFeeRecPresenterFactory.newInstance());
  }

  /**
   * Created through RedRepositoryImpl_Factory and then given Retrofit; its only consumer is the
   * index red list provide step.
   */
  private RedRepositoryImpl getRedRepositoryImpl() {
    return injectRedRepositoryImpl(RedRepositoryImpl_Factory.newInstance());
  }

  private IndexRedListRepository getIndexRedListRepository() {
    return IndexRedListRepositoryFactory.provideIndexRedListRepository(viewModule, getRedRepositoryImpl());
  }

  /**
   * Two presenters need this use case, IndexRedPresenter and UserRedPresenter, and each call
   * builds a separate use case and RedRepositoryImpl.
   */
  private IndexRedUseCase getIndexRedUseCase() {
    return injectIndexRedUseCase(IndexRedUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private IndexRedPresenter getIndexRedPresenter() {
    return injectIndexRedPresenter(IndexRedPresenterFactory.newInstance());
  }

  private WechatOauthRepositoryImpl getWechatOauthRepositoryImpl() {
    return injectWechatOauthRepositoryImpl(WechatOauthRepositoryImplFactory.newInstance());
  }

  /**
   * Returns the WechatOauthrepository type, spelled with a lower-case r as declared; the impl
   * passed in reads Retrofit.
   */
  private WechatOauthrepository getWechatOauthRepository() {
    return WechatOauthRepositoryFactory.provideWechatOauthRepository(viewModule, getWechatOauthRepositoryImpl());
  }

  private WechatOauthUseCase getWechatOauthUseCase() {
    return injectWechatOauthUseCase(WechatOauthUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private WechatOauthPresenter getWechatOauthPresenter() {
    return injectWechatOauthPresenter(WechatOauthPresenterFactory.newInstance());
  }

  /**
   * Shares nothing with IndexRedPresenter even though both hold an IndexRedUseCase:
   * injectUserRedPresenter calls getIndexRedUseCase again.
   */
  private UserRedPresenter getUserRedPresenter() {
    return injectUserRedPresenter(UserRedPresenterFactory.newInstance());
  }

  /**
   * Reads Retrofit on injection; AccountEntryUseCase reaches it only through
   * provideAccountEntryRepository.
   */
  private AccountEntryRepositoryImpl getAccountEntryRepositoryImpl() {
    return injectAccountEntryRepositoryImpl(AccountEntryRepositoryImplFactory.newInstance());
  }

  private AccountEntryRepository getAccountEntryRepository() {
    return AccountEntryRepositoryFactory.provideAccountEntryRepository(viewModule, getAccountEntryRepositoryImpl());
  }

  private AccountEntryUseCase getAccountEntryUseCase() {
    return injectAccountEntryUseCase(AccountEntryUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private AccountEntryPresenter getAccountEntryPresenter() {
    return injectAccountEntryPresenter(AccountEntryPresenterFactory.newInstance());
  }

  /**
   * Receives the Retrofit builder, like the other zy impls built through
   * ZyRedRepositoryImplFactory and its siblings.
   */
  private ZyRedRepositoryImpl getZyRedRepositoryImpl() {
    return injectZyRedRepositoryImpl(ZyRedRepositoryImplFactory.newZyRedRepositoryImpl());
  }

  private ZyRedRepository getZyRedRepository() {
    return ZyRedRepositoryFactory.provideZyRedRepository(viewModule, getZyRedRepositoryImpl());
  }

  /**
   * Created by ZyRedUseCaseFactory and set up by ZyRedUseCaseMembersInjector; it is a separate
   * type from the IndexRedUseCase used by the index screens.
   */
  private RedUseCase getRedUseCase() {
    return injectRedUseCase(ZyRedUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private RedListPresenter getRedListPresenter() {
    return injectRedListPresenter(RedListPresenter_Factory.newRedListPresenter());
  }

  /**
   * One impl per CartUseCase, so ZyCartActivity and MultiPayOrderActivity never hold the same cart
   * repository.
   */
  private ZyCartRepositoryImpl getZyCartRepositoryImpl() {
    return injectZyCartRepositoryImpl(ZyCartRepositoryImplFactory.newZyCartRepositoryImpl());
  }

  private ZyCartRepository getZyCartRepository() {
    return ZyCartRepositoryFactory.provideZyCartRepository(viewModule, getZyCartRepositoryImpl());
  }

  private CartUseCase getCartUseCase() {
    return injectCartUseCase(CartUseCase_Factory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private CartPresenter getCartPresenter() {
    return injectCartPresenter(CartPresenter_Factory.newCartPresenter());
  }

  /**
   * Created by AddressRepositoryFactory from the zy repository package and given the Retrofit
   * builder through setRetrofitBuilder.
   */
  private AddressRepositoryImpl getAddressRepositoryImpl() {
    return injectAddressRepositoryImpl(AddressRepositoryFactory.newInstance());
  }

  private ZyAddressRepository getZyAddressRepository() {
    return ZyAddressRepositoryFactory.provideZyAddressRepository(viewModule, getAddressRepositoryImpl());
  }

  private AddressUseCase getAddressUseCase() {
    return injectAddressUseCase(AddressUseCase_Factory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private ZyAddressPresenter getZyAddressPresenter() {
    return injectZyAddressPresenter(ZyAddressPresenter_Factory.newZyAddressPresenter());
  }

  /**
   * Fully qualified because the simple name FxIndexRepositoryFactory here is the imported provide
   * factory used one method below.
   */
  private FxIndexRepositoryImpl getFxIndexRepositoryImpl() {
    return injectFxIndexRepositoryImpl(com.belrilin.modules.fx.remote.FxIndexRepositoryFactory.newInstance());
  }

  private FxIndexRepository getFxIndexRepository() {
    return FxIndexRepositoryFactory.provideFxIndexRepository(viewModule, getFxIndexRepositoryImpl());
  }

  /**
   * Seven presenters hold an FxIndexUseCase: OverviewPresenter, OverviewPresenter2,
   * OverviewDetailPresenter, OverviewHistoryPresenter, TopCashPresenter, TopCashNumPresenter and
   * TopCashBindAliPresenter. Each gets its own instance from this method, with its own
   * FxIndexRepositoryImpl.
   */
  private FxIndexUseCase getFxIndexUseCase() {
    return injectFxIndexUseCase(FxIndexUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private OverviewPresenter getOverviewPresenter() {
    return injectOverviewPresenter(OverviewPresenterFactory.newPresenter());
  }

  private ZyIndexRepositoryImpl getZyIndexRepositoryImpl() {
    return injectZyIndexRepositoryImpl(ZyIndexRepositoryImplFactory.newZyIndexRepositoryImpl());
  }

  private ZyIndexRepository getZyIndexRepository() {
    return ZyIndexRepositoryFactory.provideZyIndexRepository(viewModule, getZyIndexRepositoryImpl());
  }

  /**
   * Used by CategoryPresenter, TopListPresenter, ActCatPresenter and ActCatListPresenter; the
   * first two receive it by member injection, the last two through their constructors.
   */
  private IndexUseCase getIndexUseCase() {
    return injectIndexUseCase(IndexUseCase_Factory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private CategoryPresenter getCategoryPresenter() {
    return injectCategoryPresenter(CategoryPresenterFactory.newInstance());
  }

  private TopListPresenter getTopListPresenter() {
    return injectTopListPresenter(TopListPresenterFactory.newInstance());
  }

  /**
   * Has no provide wrapper; AgentDetailUseCase receives the impl through the setter its injector
   * calls injectService.
   */
  private FxTeamDetailRepositoryImpl getFxTeamDetailRepositoryImpl() {
    return injectFxTeamDetailRepositoryImpl(FxTeamDetailRepositoryFactory.newInstance());
  }

  /**
   * Built through the generic names UseCaseFactory.newUseCase and UseCaseMembersInjector, which in
   * this file belong to AgentDetailUseCase.
   */
  private AgentDetailUseCase getAgentDetailUseCase() {
    return injectAgentDetailUseCase(UseCaseFactory.newUseCase(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private TeamDetailPresenter getTeamDetailPresenter() {
    return injectTeamDetailPresenter(TeamDetailPresenterFactory.newPresenter());
  }

  /**
   * Fully qualified for the same reason as the fx income and index impls: the imported
   * AliPayRepositoryFactory is the provide factory.
   */
  private AliPayRepositoryImpl getAliPayRepositoryImpl() {
    return injectAliPayRepositoryImpl(com.belrilin.modules.fx.remote.AliPayRepositoryFactory.newInstance());
  }

  private AliPayRepository getAliPayRepository() {
    return AliPayRepositoryFactory.provideAliPayRepository(viewModule, getAliPayRepositoryImpl());
  }

  private AliPayUseCase getAliPayUseCase() {
    return injectAliPayUseCase(AliPayUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private BindAliAccountPresenter getBindAliAccountPresenter() {
    return injectBindAliAccountPresenter(BindAliAccountPresenterFactory.newPresenter());
  }

  private HotKeyRepositoryImpl getHotKeyRepositoryImpl() {
    return injectHotKeyRepositoryImpl(HotKeyRepositoryImplFactory.newInstance());
  }

  private HotKeyRepository getHotKeyRepository() {
    return HotKeyRepositoryFactory.provideHotKeyRepository(viewModule, getHotKeyRepositoryImpl());
  }

  /**
   * Two different use case types sit on HotKeyRepository: HotKeyUseCase2, made by
   * HotKeyUseCaseFactory and filled by HotKeyUseCaseMembersInjector, and HotKeyUseCase, made by
   * HotKeyUseCase_Factory and filled by HotKeyUseCase_MembersInjector. The underscore in the
   * helper names is what tells them apart.
   */
  private HotKeyUseCase2 getHotKeyUseCase2() {
    return injectHotKeyUseCase2(HotKeyUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Holds HotKeyUseCase2; SuggestKeyPresenter holds the other type, HotKeyUseCase.
   */
  private HotKeyPresenter getHotKeyPresenter() {
    return injectHotKeyPresenter(HotKeyPresenterFactory.newInstance());
  }

  /**
   * Its model is a SearchCouponUseCase, built fresh by injectAbListCouponPresenter.
   */
  private AbListCouponPresenter getAbListCouponPresenter() {
    return injectAbListCouponPresenter(AbListCouponPresenter_Factory.newInstance());
  }

  private SearchTabPresenter getSearchTabPresenter() {
    return injectSearchTabPresenter(SearchTabPresenterFactory.newSearchTabPresenter());
  }

  /**
   * Its only consumer is SuggestKeyPresenter.
   */
  private HotKeyUseCase getHotKeyUseCase() {
    return injectHotKeyUseCase(HotKeyUseCase_Factory.newHotKeyUseCase(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private SuggestKeyPresenter getSuggestKeyPresenter() {
    return injectSuggestKeyPresenter(SuggestKeyPresenterFactory.newSuggestKeyPresenter());
  }

  /**
   * Fully qualified cloud.di factory because the imported CloudRepositoryFactory is the provide
   * factory; this impl needs both the Retrofit builder and the app object.
   */
  private CloudRepositoryImpl getCloudRepositoryImpl() {
    return injectCloudRepositoryImpl(com.belrilin.modules.cloud.di.CloudRepositoryFactory.newRepository());
  }

  /**
   * Called by CloudUseCase's injector and also directly by injectCloudLoginActivity, so a login
   * screen ends up with two CloudRepository instances.
   */
  private CloudRepository getCloudRepository() {
    return CloudRepositoryFactory.provideCloudRepository(viewModule, getCloudRepositoryImpl());
  }

  /**
   * Nine presenters hold a CloudUseCase: CloudIndex, CloudLogin, CloudRecord, Charge, Index,
   * CloudSend, SingleRebate, CloudWallet and PublicRebate. Each injection of one of them builds a
   * new use case, so no two cloud screens share one.
   */
  private CloudUseCase getCloudUseCase() {
    return injectCloudUseCase(CloudUseCaseFactory.createInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private CloudIndexPresenter getCloudIndexPresenter() {
    return injectCloudIndexPresenter(CloudIndexPresenterFactory.newInstance());
  }

  private CloudLoginPresenter getCloudLoginPresenter() {
    return injectCloudLoginPresenter(CloudLoginPresenterFactory.newInstance());
  }

  private CloudRecordPresenter getCloudRecordPresenter() {
    return injectCloudRecordPresenter(CloudRecordPresenterFactory.newInstance());
  }

  private ChargePresenter getChargePresenter() {
    return injectChargePresenter(ChargePresenterFactory.newInstance());
  }

  /**
   * Has no provide wrapper; FlashSaleListUseCase receives the impl directly.
   */
  private ZySeckillListRepositoryImpl getZySeckillListRepositoryImpl() {
    return injectZySeckillListRepositoryImpl(ZySeckillListRepositoryImplFactory.newZySeckillListRepositoryImpl());
  }

  private FlashSaleListUseCase getFlashSaleListUseCase() {
    return injectFlashSaleListUseCase(FlashSaleListUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private ZySeckillListPresenter getZySeckillListPresenter() {
    return injectZySeckillListPresenter(ZySeckillListPresenterFactory.newZySeckillListPresenter());
  }

  private CouponRepositoryImpl getCouponRepositoryImpl() {
    return injectCouponRepositoryImpl(CouponRepositoryImplFactory.newInstance());
  }

  private CouponRepository getCouponRepository() {
    return CouponRepositoryFactory.provideCouponRepository(viewModule, getCouponRepositoryImpl());
  }

  /**
   * Five presenters hold a CouponUseCase: BaoKuan, WphSearch and SuningSearch through member
   * injection, LimitList and LimitIndex through constructors.
   */
  private CouponUseCase getCouponUseCase() {
    return injectCouponUseCase(CouponUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private BaoKuanPresenter getBaoKuanPresenter() {
    return injectBaoKuanPresenter(BaoKuanPresenterFactory.newInstance());
  }

  /**
   * Reads Retrofit through injectRetrofitField and goes straight into CouponItemUseCase without a
   * provide step.
   */
  private SuperHotRepositoryImpl getSuperHotRepositoryImpl() {
    return injectSuperHotRepositoryImpl(SuperHotRepositoryImplFactory.newInstance());
  }

  private CouponItemUseCase getCouponItemUseCase() {
    // Distinct from LifeCouponUseCase: this one is backed by SuperHotRepositoryImpl, not
    // LifeCouponRepository.
    return injectCouponItemUseCase(CouponItemUseCase_Factory.newCouponItemUseCase(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private SuperHotPresenter getSuperHotPresenter() {
    return injectSuperHotPresenter(SuperHotPresenterFactory.newSuperHotPresenter());
  }

  /**
   * Retrofit is read twice per impl: once as the factory argument here and once more by
   * injectAppRepositoryImpl. A null from getRetrofit therefore fails before the impl exists.
   */
  private AppRepositoryImpl getAppRepositoryImpl() {
    return injectAppRepositoryImpl(com.belrilin.modules.app.remote.AppRepositoryFactory.newInstance(Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The only path by which AppUseCase gets its repository; five presenters build this chain
   * through getAppUseCase.
   */
  private AppRepository getAppRepository() {
    return AppRepositoryFactory.provideAppRepository(viewModule, getAppRepositoryImpl());
  }

  /**
   * Behind BindPhoneByPhone, BindPhoneByAli, BindNewPhone, ApplyCode and ThreePartPresent; each
   * presenter asks for its own.
   */
  private AppUseCase getAppUseCase() {
    return injectAppUseCase(AppUseCase_Factory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Its use case is set through ThreePartHostMembersInjector.setDomain, not through a member
   * injector named after this presenter.
   */
  private BindPhoneByPhonePresenter getBindPhoneByPhonePresenter() {
    return injectBindPhoneByPhonePresenter(BindPhoneByPhonePresenterFactory.newInstance());
  }

  private BindPhoneByAliPresenter getBindPhoneByAliPresenter() {
    return injectBindPhoneByAliPresenter(BindPhoneByAliPresenterFactory.newInstance());
  }

  private BindNewPhonePresenter getBindNewPhonePresenter() {
    return injectBindNewPhonePresenter(BindNewPhonePresenterFactory.newInstance());
  }

  private ApplyCodePresenter getApplyCodePresenter() {
    return injectApplyCodePresenter(ApplyCodePresenterFactory.newInstance());
  }

  /**
   * Receives the Retrofit builder; FilterUseCase reaches it only through provideZyRepository.
   */
  private ZyRepositoryImpl getZyRepositoryImpl() {
    return injectZyRepositoryImpl(ZyRepositoryImplFactory.newZyRepositoryImpl());
  }

  private ZyRepository getZyRepository() {
    return ZyRepositoryFactory.provideZyRepository(viewModule, getZyRepositoryImpl());
  }

  private FilterUseCase getFilterUseCase() {
    return injectFilterUseCase(FilterUseCase_Factory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private ShopListPresenter getShopListPresenter() {
    return injectShopListPresenter(ShopListPresenter_Factory.newShopListPresenter());
  }

  /**
   * Injected into ThreePartWebActivity and CtripWebActivity, each with its own AppUseCase.
   */
  private ThreePartPresent getThreePartPresent() {
    return injectThreePartPresent(ThreePartPresentFactory.newInstance());
  }

  private WphSearchPresenter getWphSearchPresenter() {
    return injectWphSearchPresenter(WphSearchPresenterFactory.newWphSearchPresenter());
  }

  /**
   * Goes straight into VipShopUseCase, which names its setter injectDataSource.
   */
  private VipShopRepositoryImpl getVipShopRepositoryImpl() {
    return injectVipShopRepositoryImpl(VipShopRepositoryFactory.newInstance());
  }

  private VipShopUseCase getVipShopUseCase() {
    return injectVipShopUseCase(VipShopUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private VipShopPresenter getVipShopPresenter() {
    return injectVipShopPresenter(VipShopPresenterFactory.newInstance());
  }

  private TopCashPresenter getTopCashPresenter() {
    return injectTopCashPresenter(TopCashPresenterFactory.newPresenter());
  }

  /**
   * Created by createEmpty, then given an FxIndexUseCase in injectTopCashNumPresenter.
   */
  private TopCashNumPresenter getTopCashNumPresenter() {
    return injectTopCashNumPresenter(TopCashNumPresenterFactory.createEmpty());
  }

  /**
   * Also created empty; its use case goes into the setter the injector calls injectRepository,
   * even though the value is an FxIndexUseCase.
   */
  private TopCashBindAliPresenter getTopCashBindAliPresenter() {
    return injectTopCashBindAliPresenter(TopCashBindAliPresenterFactory.createEmpty());
  }

  private SuningSearchPresenter getSuningSearchPresenter() {
    return injectSuningSearchPresenter(SuningSearchPresenterFactory.newSuningSearchPresenter());
  }

  /**
   * No provide wrapper; SuningUseCase receives the impl through injectDataSource.
   */
  private SuningCouponRepositoryImpl getSuningCouponRepositoryImpl() {
    return injectSuningCouponRepositoryImpl(SuningCouponRepositoryFactory.newInstance());
  }

  private SuningUseCase getSuningUseCase() {
    return injectSuningUseCase(SuningUseCaseFactory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Built for SuningCouponActivity and SuningCouponFragment separately.
   */
  private SuningCouponPresent getSuningCouponPresent() {
    return injectSuningCouponPresent(SuningCouponPresentFactory.newInstance());
  }

  /**
   * Fully qualified app.remote factory because the imported CollectListRepositoryFactory is the
   * provide factory.
   */
  private CollectListRepositoryImpl getCollectListRepositoryImpl() {
    return injectCollectListRepositoryImpl(com.belrilin.modules.app.remote.CollectListRepositoryFactory.newInstance());
  }

  private CollectListRepository getCollectListRepository() {
    return CollectListRepositoryFactory.provideCollectListRepository(viewModule, getCollectListRepositoryImpl());
  }

  private CollectListUseCase getCollectListUseCase() {
    return injectCollectListUseCase(CollectListUseCase_Factory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private CollectListPresent getCollectListPresent() {
    return injectCollectListPresent(CollectListPresentFactory.newInstance());
  }

  /**
   * Receives a CloudUseCase through the setter named injectCloudService; it serves the cloud index
   * activity.
   */
  private IndexPresenter getIndexPresenter() {
    return injectIndexPresenter(IndexPresenterFactory.newIndexPresenter());
  }

  private CloudSendPresenter getCloudSendPresenter() {
    return injectCloudSendPresenter(CloudSendPresenterFactory.newCloudSendPresenter());
  }

  /**
   * Its use case is set by CloudUseCaseHolderInjector, unlike the other cloud presenters, which
   * have injectors named after themselves.
   */
  private SingleRebatePresenter getSingleRebatePresenter() {
    return injectSingleRebatePresenter(SingleRebatePresenterFactory.newSingleRebatePresenter());
  }

  private CloudWalletPresenter getCloudWalletPresenter() {
    return injectCloudWalletPresenter(CloudWalletPresenterFactory.newCloudWalletPresenter());
  }

  private PublicRebatePresenter getPublicRebatePresenter() {
    return injectPublicRebatePresenter(PublicRebatePresenterFactory.newPublicRebatePresenter());
  }

  /**
   * Constructor injection reverses the usual order: the whole CouponUseCase chain, repository
   * included, is finished before the presenter exists, whereas member-injected presenters are
   * created first and filled afterwards.
   */
  private LimitListPresenter createLimitListPresenter() {
    return new LimitListPresenter(getCouponUseCase());
  }

  private LimitIndexPresenter createLimitIndexPresenter() {
    return new LimitIndexPresenter(getCouponUseCase());
  }

  private WealCouponRepositoryImpl getWealCouponRepositoryImpl() {
    return injectWealCouponRepositoryImpl(WealCouponRepositoryImplFactory.newInstance());
  }

  private WealCouponRepository getWealCouponRepository() {
    return WealCouponRepositoryFactory.provideWealCouponRepository(viewModule, getWealCouponRepositoryImpl());
  }

  private WealCouponUseCase getWealCouponUseCase() {
    return injectWealCouponUseCase(WealCouponUseCase_Factory.newWealCouponUseCase(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private WealCouponPresenter getWealCouponPresenter() {
    return injectWealCouponPresenter(WealCouponPresenterFactory.newWealCouponPresenter());
  }

  /**
   * Built by a plain constructor that takes Retrofit, so unlike the other impls it is complete
   * when created and needs no member injection.
   */
  private MeituanRepositoryImpl createMeituanRepositoryImpl() {
    return new MeituanRepositoryImpl(Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private MeituanRepository getMeituanRepository() {
    return MeituanRepositoryFactory.provideMeituanRepository(viewModule, createMeituanRepositoryImpl());
  }

  /**
   * Arguments are evaluated left to right: thread executor, post-execution thread, then
   * getMeituanRepository, which reads Retrofit. A null executor therefore fails before any
   * repository is built.
   */
  private MeituanUseCase createMeituanUseCase() {
    return new MeituanUseCase(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"), getMeituanRepository());
  }

  /**
   * Each of the three Meituan presenters calls createMeituanUseCase on its own, so search,
   * location and detail screens never share a use case or repository.
   */
  private MeituanSearchPresenter createMeituanSearchPresenter() {
    return new MeituanSearchPresenter(createMeituanUseCase());
  }

  private MeituanLocationPresenter createMeituanLocationPresenter() {
    return new MeituanLocationPresenter(createMeituanUseCase());
  }

  private MeituanDetailPresenter createMeituanDetailPresenter() {
    return new MeituanDetailPresenter(createMeituanUseCase());
  }

  /**
   * No provide wrapper; CertificateDetailUseCase receives this impl directly.
   */
  private CertificateDetailRepositoryImpl getCertificateDetailRepositoryImpl() {
    return injectCertificateDetailRepositoryImpl(CertificateDetailRepositoryFactory.newInstance());
  }

  private CertificateDetailUseCase getCertificateDetailUseCase() {
    return injectCertificateDetailUseCase(CertificateDetailUseCase_Factory.newInstance(Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")));
  }

  private CertificatePresenter getCertificatePresenter() {
    return injectCertificatePresenter(CertificatePresenterFactory.newInstance());
  }

  /**
   * OverviewPresenter2, OverviewDetailPresenter and OverviewHistoryPresenter take the
   * FxIndexUseCase as a constructor argument, so their use case chain is complete before they are
   * created.
   */
  private OverviewPresenter2 createOverviewPresenter2() {
    return new OverviewPresenter2(getFxIndexUseCase());
  }

  private OverviewDetailPresenter createOverviewDetailPresenter() {
    return new OverviewDetailPresenter(getFxIndexUseCase());
  }

  private OverviewHistoryPresenter createOverviewHistoryPresenter() {
    return new OverviewHistoryPresenter(getFxIndexUseCase());
  }

  /**
   * ActCatPresenter and ActCatListPresenter each call getIndexUseCase, so a screen holding both
   * has two IndexUseCase and two ZyIndexRepositoryImpl instances.
   */
  private ActCatPresenter createActCatPresenter() {
    return new ActCatPresenter(getIndexUseCase());
  }

  private ActCatListPresenter createActCatListPresenter() {
    return new ActCatListPresenter(getIndexUseCase());
  }

  private FxIncomeDetailRepositoryImpl injectFxIncomeDetailRepositoryImpl(FxIncomeDetailRepositoryImpl instance) {
    // If getRetrofit returns null, checkNotNull throws and the freshly created impl is dropped
    // with the exception; every impl injector below behaves the same way for its dependency.
    FxIncomeDetailRepositoryMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private IncomeDetailUseCase injectIncomeDetailUseCase(IncomeDetailUseCase instance) {
    // Every call builds a new repository, so the use case never shares its repository with another
    // use case.
    IncomeDetailUseCaseMembersInjector.injectRepository(instance, getFxIncomeDetailRepository2());
    return instance;
  }

  private IncomeDetailPresenter injectIncomeDetailPresenter(IncomeDetailPresenter instance) {
    IncomeDetailPresenterMembersInjector.injectUseCase(instance, getIncomeDetailUseCase());
    return instance;
  }

  private FxIncomeDetailActivity injectFxIncomeDetailActivity(FxIncomeDetailActivity instance) {
    // The presenter is complete, use case and repository included, before it is set on the
    // activity; the activity never sees a half-built presenter.
    FxIncomeDetailActivity_MembersInjector.injectPresenter(instance, getIncomeDetailPresenter());
    return instance;
  }

  private ZyShopListRepositoryImpl injectZyShopListRepositoryImpl(ZyShopListRepositoryImpl instance) {
    // Sets the Retrofit builder through RetrofitBuilderMembersInjector.setBuilder, the helper that
    // also created this impl's type via RetrofitBuilderFactory.
    RetrofitBuilderMembersInjector.setBuilder(instance, Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FilterListUseCase injectFilterListUseCase(FilterListUseCase instance) {
    FilterListUseCaseMembersInjector.injectRepository(instance, getZyShopListRepository());
    return instance;
  }

  private ZyShopListPresenter injectZyShopListPresenter(ZyShopListPresenter instance) {
    // ZyShopListPresenter receives its use case through FilterPresenterMembersInjector rather than
    // an injector named after itself.
    FilterPresenterMembersInjector.injectUseCase(instance, getFilterListUseCase());
    return instance;
  }

  private ZyShopListActivity injectZyShopListActivity(ZyShopListActivity instance) {
    ZyShopListActivity_MembersInjector.injectPresenter(instance, getZyShopListPresenter());
    return instance;
  }

  private ZySearchResultRepositoryImpl injectZySearchResultRepositoryImpl(ZySearchResultRepositoryImpl instance) {
    ZySearchResultRepositoryImplMembersInjector.injectRetrofitBuilder(instance, Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchResultUseCase injectSearchResultUseCase(SearchResultUseCase instance) {
    SearchResultUseCaseMembersInjector.injectRepository(instance, getZySearchResultRepository());
    return instance;
  }

  private SearchResultPresenter injectSearchResultPresenter(SearchResultPresenter instance) {
    // The setter is named injectInteractor; the value is the SearchResultUseCase built just above.
    SearchResultPresenter_MembersInjector.injectInteractor(instance, getSearchResultUseCase());
    return instance;
  }

  private ZySearchResultActivity injectZySearchResultActivity(ZySearchResultActivity instance) {
    ZySearchResultActivity_MembersInjector.injectPresenter(instance, getSearchResultPresenter());
    return instance;
  }

  private LifeCouponRepositoryImpl injectLifeCouponRepositoryImpl(LifeCouponRepositoryImpl instance) {
    LifeCouponRepositoryImplMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LifeCategoryUseCase injectLifeCategoryUseCase(LifeCategoryUseCase instance) {
    // Uses setRepository rather than injectRepository; the value is a provided
    // LifeCouponRepository with its own impl.
    LifeCategoryUseCaseMembersInjector.setRepository(instance, getLifeCouponRepository());
    return instance;
  }

  private LifeCategoryPresenter injectLifeCategoryPresenter(LifeCategoryPresenter instance) {
    // The presenter's use case goes in through LifeCategoryMembersInjector.injectModel.
    LifeCategoryMembersInjector.injectModel(instance, getLifeCategoryUseCase());
    return instance;
  }

  private LifeCouponActivity injectLifeCouponActivity(LifeCouponActivity instance) {
    LifeCouponActivityInjector.injectPresenter(instance, getLifeCategoryPresenter());
    return instance;
  }

  private BankCardRepositoryImpl injectBankCardRepositoryImpl(BankCardRepositoryImpl instance) {
    BankCardRepositoryImplMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BankCardOverviewUseCase injectBankCardOverviewUseCase(BankCardOverviewUseCase instance) {
    BankCardOverviewUseCaseMembersInjector.setRepository(instance, getBankCardRepository());
    return instance;
  }

  private BankCardOverviewPresenter injectBankCardOverviewPresenter(BankCardOverviewPresenter instance) {
    BankCardOverviewPresenterMembersInjector.injectUseCase(instance, getBankCardOverviewUseCase());
    return instance;
  }

  private BankCardOrderActivity injectBankCardOrderActivity(BankCardOrderActivity instance) {
    // Order and detail activities call getBankCardOverviewPresenter separately, so each holds its
    // own chain.
    BankCardOrderActivityInjector.injectPresenter(instance, getBankCardOverviewPresenter());
    return instance;
  }

  private BankCardDetailActivity injectBankCardDetailActivity(BankCardDetailActivity instance) {
    BankCardDetailActivityInjector.injectPresenter(instance, getBankCardOverviewPresenter());
    return instance;
  }

  private InitRepositoryImpl injectInitRepositoryImpl(InitRepositoryImpl instance) {
    InitRepositoryImplMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CouponConfigUseCase injectCouponConfigUseCase(CouponConfigUseCase instance) {
    // Passes the impl directly, so InitRepositoryImpl's Retrofit read is the only appComponent
    // read in this step.
    CouponConfigUseCaseMembersInjector.setRepository(instance, getInitRepositoryImpl());
    return instance;
  }

  private InitPresenter injectInitPresenter(InitPresenter instance) {
    InitPresenterMembersInjector.injectUseCase(instance, getCouponConfigUseCase());
    return instance;
  }

  private LaunchRepositoryImpl injectLaunchRepositoryImpl(LaunchRepositoryImpl instance) {
    LaunchRepositoryImplMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LaunchUseCase injectLaunchUseCase(LaunchUseCase instance) {
    // Same direct hand-off as the init chain: LaunchUseCase gets the bare LaunchRepositoryImpl.
    LaunchUseCaseMembersInjector.setRepository(instance, getLaunchRepositoryImpl());
    return instance;
  }

  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    SplashPresenterMembersInjector.injectUseCase(instance, getLaunchUseCase());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The init presenter is set before the launch helper is built. If building SplashPresenter throws,
    // the activity keeps the init presenter and has no launch helper. The two presenters use separate
    // Init and Launch chains, each with its own Retrofit lookup.
    SplashActivityMembersInjector.injectPresenter(instance, getInitPresenter());
    // Runs only after the init chain is complete; its own chain reads the executors and Retrofit
    // again.
    SplashActivityMembersInjector.injectLaunchHelper(instance, getSplashPresenter());
    return instance;
  }

  private SearchCouponRepositoryImpl injectSearchCouponRepositoryImpl(SearchCouponRepositoryImpl instance) {
    // SearchCouponRepositoryImpl gets Retrofit through injectRetrofitField, a different setter
    // name from the other coupon impls.
    SearchCouponRepositoryImpl_MembersInjector.injectRetrofitField(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchCouponUseCase injectSearchCouponUseCase(SearchCouponUseCase instance) {
    SearchCouponUseCase_MembersInjector.injectRepository(instance, getSearchCouponRepository());
    return instance;
  }

  private SearchCouponPresenter injectSearchCouponPresenter(SearchCouponPresenter instance) {
    // The model set here is a fresh SearchCouponUseCase with its own repository.
    SearchCouponMembersInjector.injectModel(instance, getSearchCouponUseCase());
    return instance;
  }

  private TmWebViewActivity injectTmWebViewActivity(TmWebViewActivity instance) {
    // The value set is a SearchCouponPresenter even though the setter is named injectCouponApi.
    TmWebViewActivityMembersInjector.injectCouponApi(instance, getSearchCouponPresenter());
    return instance;
  }

  private LifeCouponUseCase injectLifeCouponUseCase(LifeCouponUseCase instance) {
    LifeCouponUseCase_MembersInjector.injectRepository(instance, getLifeCouponRepository());
    return instance;
  }

  private LifeCouponItemsPresenter injectLifeCouponItemsPresenter(LifeCouponItemsPresenter instance) {
    // LifeCouponItemsPresenter is filled by CouponModelMembersInjector.injectModel.
    CouponModelMembersInjector.injectModel(instance, getLifeCouponUseCase());
    return instance;
  }

  private LifeCouponItemFragment injectLifeCouponItemFragment(LifeCouponItemFragment instance) {
    // Fragments in this group use setPresent rather than injectPresenter; the presenter passed in
    // is complete.
    LifeCouponItemFragmentInjector.setPresent(instance, getLifeCouponItemsPresenter());
    return instance;
  }

  private BankPayRecListUseCase injectBankPayRecListUseCase(BankPayRecListUseCase instance) {
    // The bare BankCardRepositoryImpl goes in here, so viewModule is not involved in pay records.
    BankPayRecListUseCaseMembersInjector.setRepository(instance, getBankCardRepositoryImpl());
    return instance;
  }

  private BankPayRecPresenter injectBankPayRecPresenter(BankPayRecPresenter instance) {
    BankPayRecPresenterMembersInjector.injectUseCase(instance, getBankPayRecListUseCase());
    return instance;
  }

  private BankPayRecFragment injectBankPayRecFragment(BankPayRecFragment instance) {
    BankPayRecFragmentInjector.setPresent(instance, getBankPayRecPresenter());
    return instance;
  }

  private BankFeeRecUseCase injectBankFeeRecUseCase(BankFeeRecUseCase instance) {
    // Same direct hand-off as pay records: a fresh BankCardRepositoryImpl, not the provided
    // repository.
    BankFeeRecUseCase_MembersInjector.injectRepository(instance, getBankCardRepositoryImpl());
    return instance;
  }

  private BankFeeRecPresenter injectBankFeeRecPresenter(BankFeeRecPresenter instance) {
    BankFeeRecPresenterMembersInjector.injectUseCase(instance, getBankFeeRecUseCase());
    return instance;
  }

  private BankFeeRecFragment injectBankFeeRecFragment(BankFeeRecFragment instance) {
    BankFeeRecFragmentInjector.setPresent(instance, getBankFeeRecPresenter());
    return instance;
  }

  private RedRepositoryImpl injectRedRepositoryImpl(RedRepositoryImpl instance) {
    RedRepositoryImplMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private IndexRedUseCase injectIndexRedUseCase(IndexRedUseCase instance) {
    // A fresh IndexRedListRepository per use case, so the two red presenters on the index screen
    // read different repositories.
    IndexRedUseCaseMembersInjector.injectRepository(instance, getIndexRedListRepository());
    return instance;
  }

  private IndexRedPresenter injectIndexRedPresenter(IndexRedPresenter instance) {
    IndexRedPresenterMembersInjector.injectInteractor(instance, getIndexRedUseCase());
    return instance;
  }

  private WechatOauthRepositoryImpl injectWechatOauthRepositoryImpl(WechatOauthRepositoryImpl instance) {
    WechatOauthRepositoryImplMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WechatOauthUseCase injectWechatOauthUseCase(WechatOauthUseCase instance) {
    // The repository passed is the WechatOauthrepository from viewModule's provide step, wrapping
    // a new impl.
    WechatOauthUseCaseMembersInjector.injectRepository(instance, getWechatOauthRepository());
    return instance;
  }

  private WechatOauthPresenter injectWechatOauthPresenter(WechatOauthPresenter instance) {
    WechatOauthPresenterMembersInjector.injectInteractor(instance, getWechatOauthUseCase());
    return instance;
  }

  private UserRedPresenter injectUserRedPresenter(UserRedPresenter instance) {
    // Calls getIndexRedUseCase again instead of reusing the one inside IndexRedPresenter, so the
    // user and index red presenters hold separate use cases.
    UserRedPresenterMembersInjector.injectInteractor(instance, getIndexRedUseCase());
    return instance;
  }

  private IndexActivity injectIndexActivity(IndexActivity instance) {
    // Builds, in this order, the index red chain, the WeChat OAuth chain and the user red chain;
    // that is three presenters, three use cases and three repository impls, with nine appComponent
    // reads in all.
    IndexActivityMembersInjector.injectIndexPresenter(instance, getIndexRedPresenter());
    IndexActivityMembersInjector.injectUserPresenter(instance, getWechatOauthPresenter());
    IndexActivityMembersInjector.injectWechatPresenter(instance, getUserRedPresenter());
    return instance;
  }

  private AccountEntryRepositoryImpl injectAccountEntryRepositoryImpl(AccountEntryRepositoryImpl instance) {
    AccountEntryRepositoryImplMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AccountEntryUseCase injectAccountEntryUseCase(AccountEntryUseCase instance) {
    // AccountEntryUseCase gets a provided AccountEntryRepository; the impl inside has already read
    // Retrofit.
    AccountEntryUseCaseMembersInjector.injectRepository(instance, getAccountEntryRepository());
    return instance;
  }

  private AccountEntryPresenter injectAccountEntryPresenter(AccountEntryPresenter instance) {
    AccountEntryPresenterMembersInjector.injectInteractor(instance, getAccountEntryUseCase());
    return instance;
  }

  private AccountEntryFragment injectAccountEntryFragment(AccountEntryFragment instance) {
    // AccountEntryFragment receives its presenter through injectPresent; the activity overload
    // sets nothing.
    AccountEntryFragmentInjector.injectPresent(instance, getAccountEntryPresenter());
    return instance;
  }

  private ZyRedRepositoryImpl injectZyRedRepositoryImpl(ZyRedRepositoryImpl instance) {
    // Fully qualified zy.di injector; the builder is read once per impl.
    com.belrilin.modules.zy.di.ZyRedRepositoryImplMembersInjector.injectRetrofitBuilder(instance, Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RedUseCase injectRedUseCase(RedUseCase instance) {
    // The repository is the provided ZyRedRepository around a new ZyRedRepositoryImpl.
    ZyRedUseCaseMembersInjector.injectRepository(instance, getZyRedRepository());
    return instance;
  }

  private RedListPresenter injectRedListPresenter(RedListPresenter instance) {
    RedListPresenter_MembersInjector.injectInteractor(instance, getRedUseCase());
    return instance;
  }

  private ZyRedListFragment injectZyRedListFragment(ZyRedListFragment instance) {
    // A new RedListPresenter with its own RedUseCase each time a ZyRedListFragment is injected.
    ZyRedListFragmentMembersInjector.injectPresent(instance, getRedListPresenter());
    return instance;
  }

  private ZyCartRepositoryImpl injectZyCartRepositoryImpl(ZyCartRepositoryImpl instance) {
    // Fully qualified zy.di injector, like the other zy impls; the cart impl receives the Retrofit
    // builder.
    com.belrilin.modules.zy.di.ZyCartRepositoryImplMembersInjector.injectRetrofitBuilder(instance, Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CartUseCase injectCartUseCase(CartUseCase instance) {
    // The cart use case holds a provided ZyCartRepository; each call wraps a fresh impl.
    CartUseCase_MembersInjector.injectRepository(instance, getZyCartRepository());
    return instance;
  }

  private CartPresenter injectCartPresenter(CartPresenter instance) {
    // CartPresenter's use case goes in through injectInteractor.
    CartPresenter_MembersInjector.injectInteractor(instance, getCartUseCase());
    return instance;
  }

  private ZyCartActivity injectZyCartActivity(ZyCartActivity instance) {
    // The cart activity's presenter is built by getCartPresenter, which MultiPayOrderActivity also
    // calls separately.
    ZyCartActivity_MembersInjector.injectPresenter(instance, getCartPresenter());
    return instance;
  }

  private AddressRepositoryImpl injectAddressRepositoryImpl(AddressRepositoryImpl instance) {
    // Address impl gets the Retrofit builder via setRetrofitBuilder.
    AddressRepositoryMembersInjector.setRetrofitBuilder(instance, Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AddressUseCase injectAddressUseCase(AddressUseCase instance) {
    // AddressUseCase receives the provided ZyAddressRepository built from viewModule.
    AddressUseCase_MembersInjector.injectRepository(instance, getZyAddressRepository());
    return instance;
  }

  private ZyAddressPresenter injectZyAddressPresenter(ZyAddressPresenter instance) {
    // The address presenter is complete before MultiPayOrderActivity receives it.
    ZyAddressPresenter_MembersInjector.injectInteractor(instance, getAddressUseCase());
    return instance;
  }

  private MultiPayOrderActivity injectMultiPayOrderActivity(MultiPayOrderActivity instance) {
    // The address presenter fills the slot named presenter and the cart presenter fills the one
    // named repository. The activity ends up with one ZyAddressRepository and one ZyCartRepository,
    // and the latter is not shared with ZyCartActivity.
    MultiPayOrderActivityMembersInjector.injectPresenter(instance, getZyAddressPresenter());
    MultiPayOrderActivityMembersInjector.injectRepository(instance, getCartPresenter());
    return instance;
  }

  private FxIndexRepositoryImpl injectFxIndexRepositoryImpl(FxIndexRepositoryImpl instance) {
    // FxIndexRepositoryImpl reads Retrofit on each of the seven presenter paths that reach it.
    FxIndexRepositoryMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FxIndexUseCase injectFxIndexUseCase(FxIndexUseCase instance) {
    // The repository is the provided FxIndexRepository; each use case gets a fresh one.
    FxIndexUseCaseMembersInjector.injectRepository(instance, getFxIndexRepository());
    return instance;
  }

  private OverviewPresenter injectOverviewPresenter(OverviewPresenter instance) {
    // OverviewPresenter is filled through its member injector; the constructor-built overview
    // presenters below skip this step.
    OverviewPresenterMembersInjector.injectUseCase(instance, getFxIndexUseCase());
    return instance;
  }

  private FxOverViewActivity injectFxOverViewActivity(FxOverViewActivity instance) {
    FxOverViewActivity_MembersInjector.injectPresenter(instance, getOverviewPresenter());
    return instance;
  }

  private ZyIndexRepositoryImpl injectZyIndexRepositoryImpl(ZyIndexRepositoryImpl instance) {
    // Fully qualified zy.di injector; each of the four IndexUseCase paths reads the builder once
    // here.
    com.belrilin.modules.zy.di.ZyIndexRepositoryImplMembersInjector.injectRetrofitBuilder(instance, Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private IndexUseCase injectIndexUseCase(IndexUseCase instance) {
    // IndexUseCase receives a provided ZyIndexRepository wrapping a new impl.
    IndexUseCase_MembersInjector.injectRepository(instance, getZyIndexRepository());
    return instance;
  }

  private CategoryPresenter injectCategoryPresenter(CategoryPresenter instance) {
    // CategoryPresenter takes the use case through injectUseCase.
    CategoryPresenterMembersInjector.injectUseCase(instance, getIndexUseCase());
    return instance;
  }

  private ZyTopListActivity injectZyTopListActivity(ZyTopListActivity instance) {
    // ZyTopListActivity gets a CategoryPresenter rather than a TopListPresenter; the
    // TopListPresenter goes to the fragment.
    ZyTopListActivity_MembersInjector.injectPresenter(instance, getCategoryPresenter());
    return instance;
  }

  private TopListPresenter injectTopListPresenter(TopListPresenter instance) {
    // TopListPresenter holds its own IndexUseCase, separate from the activity's CategoryPresenter.
    TopListPresenterMembersInjector.injectUseCase(instance, getIndexUseCase());
    return instance;
  }

  private ZyTopListFragment injectZyTopListFragment(ZyTopListFragment instance) {
    ZyTopListFragmentMembersInjector.injectPresent(instance, getTopListPresenter());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // Gson is the only value read here, so a null Gson is the only way this injection can fail.
    MainActivityMembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FxTeamDetailRepositoryImpl injectFxTeamDetailRepositoryImpl(FxTeamDetailRepositoryImpl instance) {
    // The team detail impl reads Retrofit and has no provide wrapper.
    FxTeamDetailRepositoryMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AgentDetailUseCase injectAgentDetailUseCase(AgentDetailUseCase instance) {
    // The bare impl goes in through injectService.
    UseCaseMembersInjector.injectService(instance, getFxTeamDetailRepositoryImpl());
    return instance;
  }

  private TeamDetailPresenter injectTeamDetailPresenter(TeamDetailPresenter instance) {
    // TeamDetailPresenter holds an AgentDetailUseCase.
    TeamDetailPresenterMembersInjector.injectUseCase(instance, getAgentDetailUseCase());
    return instance;
  }

  private FxTeamSearchActivity injectFxTeamSearchActivity(FxTeamSearchActivity instance) {
    // FxTeamSearchActivity and TeamDetialFragment each call getTeamDetailPresenter, so they hold
    // separate presenters and impls.
    FxTeamSearchActivity_MembersInjector.injectPresenter(instance, getTeamDetailPresenter());
    return instance;
  }

  private TeamDetialFragment injectTeamDetialFragment(TeamDetialFragment instance) {
    TeamDetialFragmentMembersInjector.injectPresenter(instance, getTeamDetailPresenter());
    return instance;
  }

  private AliPayRepositoryImpl injectAliPayRepositoryImpl(AliPayRepositoryImpl instance) {
    // AliPay impl gets Retrofit; AliPayUseCase reaches it only through the provide step.
    AliPayRepositoryMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AliPayUseCase injectAliPayUseCase(AliPayUseCase instance) {
    // A provided AliPayRepository per use case.
    AliPayUseCaseMembersInjector.injectRepository(instance, getAliPayRepository());
    return instance;
  }

  private BindAliAccountPresenter injectBindAliAccountPresenter(BindAliAccountPresenter instance) {
    // BindAliAccountPresenter takes its use case through injectUseCase.
    BindAliAccountPresenterMembersInjector.injectUseCase(instance, getAliPayUseCase());
    return instance;
  }

  private BindAliAccountActivity injectBindAliAccountActivity(BindAliAccountActivity instance) {
    BindAliAccountActivity_MembersInjector.injectPresenter(instance, getBindAliAccountPresenter());
    return instance;
  }

  private HotKeyRepositoryImpl injectHotKeyRepositoryImpl(HotKeyRepositoryImpl instance) {
    // HotKey impl reads Retrofit; both hot key use case types reach it through
    // getHotKeyRepository.
    HotKeyRepositoryImplMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HotKeyUseCase2 injectHotKeyUseCase2(HotKeyUseCase2 instance) {
    // HotKeyUseCase2 uses setRepository via HotKeyUseCaseMembersInjector.
    HotKeyUseCaseMembersInjector.setRepository(instance, getHotKeyRepository());
    return instance;
  }

  private HotKeyPresenter injectHotKeyPresenter(HotKeyPresenter instance) {
    HotKeyPresenterMembersInjector.injectUseCase(instance, getHotKeyUseCase2());
    return instance;
  }

  private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
    // The search presenter is built before the hot key presenter; if the search chain throws, the
    // hot key chain is never built and the fragment gets neither member.
    SearchResultFragmentInjector.setSearchPresent(instance, getSearchCouponPresenter());
    SearchResultFragmentInjector.setHotKeyPresent(instance, getHotKeyPresenter());
    return instance;
  }

  private AbListCouponPresenter injectAbListCouponPresenter(AbListCouponPresenter instance) {
    // AbListCouponPresenter takes a SearchCouponUseCase as its model.
    AbListCouponPresenterMembersInjector.injectModel(instance, getSearchCouponUseCase());
    return instance;
  }

  private AbSingleSearchResultFragment injectAbSingleSearchResultFragment(
      AbSingleSearchResultFragment instance) {
    // The fragment's setter is injectAbListPresent; the presenter is complete before it is set.
    AbSingleSearchResultFragment_MembersInjector.injectAbListPresent(instance, getAbListCouponPresenter());
    return instance;
  }

  private SearchTabPresenter injectSearchTabPresenter(SearchTabPresenter instance) {
    // SearchTabPresenter holds a SearchCouponUseCase set via setModel.
    SearchTabPresenterMembersInjector.setModel(instance, getSearchCouponUseCase());
    return instance;
  }

  private HotKeyUseCase injectHotKeyUseCase(HotKeyUseCase instance) {
    // HotKeyUseCase uses injectRepository via HotKeyUseCase_MembersInjector, unlike
    // HotKeyUseCase2.
    HotKeyUseCase_MembersInjector.injectRepository(instance, getHotKeyRepository());
    return instance;
  }

  private SuggestKeyPresenter injectSuggestKeyPresenter(SuggestKeyPresenter instance) {
    // SuggestKeyPresenter holds HotKeyUseCase set via setModel.
    SuggestKeyPresenterMembersInjector.setModel(instance, getHotKeyUseCase());
    return instance;
  }

  private SearchAllResultActivity injectSearchAllResultActivity(SearchAllResultActivity instance) {
    // Worked count: the tab, suggest and coupon chains each build a presenter, a use case and a
    // repository impl, so nine objects plus three provide results, and nine appComponent reads.
    // Two of those impls are SearchCouponRepositoryImpl instances that share nothing.
    SearchAllResultActivityInjector.injectSearchResultPresenter(instance, getSearchTabPresenter());
    SearchAllResultActivityInjector.injectSearchProductPresenter(instance, getSuggestKeyPresenter());
    SearchAllResultActivityInjector.injectSearchCouponPresenter(instance, getSearchCouponPresenter());
    return instance;
  }

  private CloudRepositoryImpl injectCloudRepositoryImpl(CloudRepositoryImpl instance) {
    // The builder is read before the app object, so a null builder fails before getXsjApp is
    // called.
    CloudRepositoryMembersInjector.injectBuilder(instance, Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method"));
    CloudRepositoryMembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.getXsjApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CloudUseCase injectCloudUseCase(CloudUseCase instance) {
    // CloudUseCase gets a provided CloudRepository with its own impl.
    CloudUseCaseMembersInjector.injectRepository(instance, getCloudRepository());
    return instance;
  }

  private CloudIndexPresenter injectCloudIndexPresenter(CloudIndexPresenter instance) {
    // CloudIndexPresenter takes the use case through injectUseCase.
    CloudIndexPresenterMembersInjector.injectUseCase(instance, getCloudUseCase());
    return instance;
  }

  private CloudIndexActivity injectCloudIndexActivity(CloudIndexActivity instance) {
    // The setter is named injectProvider, but the value is a complete CloudIndexPresenter, not a
    // provider.
    CloudIndexActivityMembersInjector.injectProvider(instance, getCloudIndexPresenter());
    return instance;
  }

  private CloudLoginPresenter injectCloudLoginPresenter(CloudLoginPresenter instance) {
    CloudLoginPresenterMembersInjector.injectUseCase(instance, getCloudUseCase());
    return instance;
  }

  private CloudLoginActivity injectCloudLoginActivity(CloudLoginActivity instance) {
    // Worked count: the direct repository costs two appComponent reads (builder and app), and the
    // presenter's use case costs two more plus another two for its own repository, so six reads
    // and two CloudRepositoryImpl instances. The activity's repository and the one inside its
    // presenter are separate objects.
    CloudLoginActivityMembersInjector.injectRepository(instance, getCloudRepository());
    CloudLoginActivityMembersInjector.injectGroupService(instance, getCloudLoginPresenter());
    return instance;
  }

  private CloudRecordPresenter injectCloudRecordPresenter(CloudRecordPresenter instance) {
    // CloudRecordPresenter also gets a fresh CloudUseCase.
    CloudRecordPresenterMembersInjector.injectUseCase(instance, getCloudUseCase());
    return instance;
  }

  private ChargeRecordActivity injectChargeRecordActivity(ChargeRecordActivity instance) {
    // Like the index screen, the record screen takes its presenter through injectProvider.
    ChargeRecordActivityMembersInjector.injectProvider(instance, getCloudRecordPresenter());
    return instance;
  }

  private ChargePresenter injectChargePresenter(ChargePresenter instance) {
    // ChargePresenter gets its own CloudUseCase.
    ChargePresenterMembersInjector.injectUseCase(instance, getCloudUseCase());
    return instance;
  }

  private CloudChargeActivity injectCloudChargeActivity(CloudChargeActivity instance) {
    // The charge screen's presenter goes in via injectProvider.
    CloudChargeActivityMembersInjector.injectProvider(instance, getChargePresenter());
    return instance;
  }

  private ZySeckillListRepositoryImpl injectZySeckillListRepositoryImpl(
      ZySeckillListRepositoryImpl instance) {
    // Fully qualified zy.di injector for the seckill impl.
    com.belrilin.modules.zy.di.ZySeckillListRepositoryImplMembersInjector.injectRetrofitBuilder(instance, Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FlashSaleListUseCase injectFlashSaleListUseCase(FlashSaleListUseCase instance) {
    // FlashSaleListUseCase receives the bare impl, with no viewModule step.
    FlashSaleListUseCaseMembersInjector.injectRepository(instance, getZySeckillListRepositoryImpl());
    return instance;
  }

  private ZySeckillListPresenter injectZySeckillListPresenter(ZySeckillListPresenter instance) {
    // ZySeckillListPresenter takes its use case via injectUseCase.
    ZySeckillListPresenterMembersInjector.injectUseCase(instance, getFlashSaleListUseCase());
    return instance;
  }

  private ZySeckillListActivity injectZySeckillListActivity(ZySeckillListActivity instance) {
    ZySeckillListActivity_MembersInjector.injectPresenter(instance, getZySeckillListPresenter());
    return instance;
  }

  private CouponRepositoryImpl injectCouponRepositoryImpl(CouponRepositoryImpl instance) {
    // Coupon impl reads Retrofit; five presenters reach it through CouponUseCase.
    CouponRepositoryImplMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CouponUseCase injectCouponUseCase(CouponUseCase instance) {
    // CouponUseCase receives the provided CouponRepository via setRepository.
    CouponUseCaseMembersInjector.setRepository(instance, getCouponRepository());
    return instance;
  }

  private BaoKuanPresenter injectBaoKuanPresenter(BaoKuanPresenter instance) {
    // BaoKuanPresenter holds its own CouponUseCase.
    BaoKuanPresenterMembersInjector.injectUseCase(instance, getCouponUseCase());
    return instance;
  }

  private BkChatRoomActivity injectBkChatRoomActivity(BkChatRoomActivity instance) {
    // BkChatRoomActivity receives BaoKuanPresenter.
    BkChatRoomActivityInjector.injectPresenter(instance, getBaoKuanPresenter());
    return instance;
  }

  private SuperHotRepositoryImpl injectSuperHotRepositoryImpl(SuperHotRepositoryImpl instance) {
    // SuperHot impl gets Retrofit through injectRetrofitField.
    SuperHotRepositoryImpl_MembersInjector.injectRetrofitField(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CouponItemUseCase injectCouponItemUseCase(CouponItemUseCase instance) {
    CouponItemUseCase_MembersInjector.injectRepository(instance, getSuperHotRepositoryImpl());
    return instance;
  }

  private SuperHotPresenter injectSuperHotPresenter(SuperHotPresenter instance) {
    // SuperHotPresenter takes the CouponItemUseCase via setModel.
    SuperHotPresenterMembersInjector.setModel(instance, getCouponItemUseCase());
    return instance;
  }

  private SuperHotActivity injectSuperHotActivity(SuperHotActivity instance) {
    SuperHotActivityMembersInjector.injectPresenter(instance, getSuperHotPresenter());
    return instance;
  }

  private AppRepositoryImpl injectAppRepositoryImpl(AppRepositoryImpl instance) {
    // Second Retrofit read for this impl; the first was the factory argument in
    // getAppRepositoryImpl.
    AppRepositoryMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AppUseCase injectAppUseCase(AppUseCase instance) {
    // The repository is the AppRepository provided from viewModule.
    AppUseCase_MembersInjector.injectRepository(instance, getAppRepository());
    return instance;
  }

  private BindPhoneByPhonePresenter injectBindPhoneByPhonePresenter(
      BindPhoneByPhonePresenter instance) {
    // Uses ThreePartHostMembersInjector.setDomain, the same shape of setter as ThreePartPresent
    // below, but through a different injector.
    ThreePartHostMembersInjector.setDomain(instance, getAppUseCase());
    return instance;
  }

  private UnbindByPhoneActivity injectUnbindByPhoneActivity(UnbindByPhoneActivity instance) {
    // UnbindByPhoneActivity receives BindPhoneByPhonePresenter.
    UnbindByPhoneActivity_MembersInjector.injectPresenter(instance, getBindPhoneByPhonePresenter());
    return instance;
  }

  private BindPhoneByAliPresenter injectBindPhoneByAliPresenter(BindPhoneByAliPresenter instance) {
    // BindPhoneByAliPresenter takes its AppUseCase via injectInteractor.
    BindPhoneByAliPresenterMembersInjector.injectInteractor(instance, getAppUseCase());
    return instance;
  }

  private UnbindByAliActivity injectUnbindByAliActivity(UnbindByAliActivity instance) {
    // UnbindByAliActivity receives BindPhoneByAliPresenter.
    UnbindByAliActivity_MembersInjector.injectPresenter(instance, getBindPhoneByAliPresenter());
    return instance;
  }

  private BindNewPhonePresenter injectBindNewPhonePresenter(BindNewPhonePresenter instance) {
    // BindNewPhonePresenter gets its own AppUseCase via injectInteractor.
    BindNewPhonePresenterMembersInjector.injectInteractor(instance, getAppUseCase());
    return instance;
  }

  private BindNewPhoneActivity injectBindNewPhoneActivity(BindNewPhoneActivity instance) {
    BindNewPhoneActivity_MembersInjector.injectPresenter(instance, getBindNewPhonePresenter());
    return instance;
  }

  private ApplyCodePresenter injectApplyCodePresenter(ApplyCodePresenter instance) {
    // ApplyCodePresenter gets its own AppUseCase via injectInteractor.
    ApplyCodePresenterMembersInjector.injectInteractor(instance, getAppUseCase());
    return instance;
  }

  private ApplySelfCodeActivity injectApplySelfCodeActivity(ApplySelfCodeActivity instance) {
    ApplySelfCodeActivity_MembersInjector.injectPresenter(instance, getApplyCodePresenter());
    return instance;
  }

  private ZyRepositoryImpl injectZyRepositoryImpl(ZyRepositoryImpl instance) {
    // Fully qualified zy.di injector; ZyRepositoryImpl receives the builder.
    com.belrilin.modules.zy.di.ZyRepositoryImplMembersInjector.injectRetrofitBuilder(instance, Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FilterUseCase injectFilterUseCase(FilterUseCase instance) {
    // FilterUseCase holds a provided ZyRepository.
    FilterUseCase_MembersInjector.injectRepository(instance, getZyRepository());
    return instance;
  }

  private ShopListPresenter injectShopListPresenter(ShopListPresenter instance) {
    // ShopListPresenter takes the FilterUseCase via injectInteractor.
    ShopListPresenter_MembersInjector.injectInteractor(instance, getFilterUseCase());
    return instance;
  }

  private ZySearchShopResultActivity injectZySearchShopResultActivity(
      ZySearchShopResultActivity instance) {
    ZySearchShopResultActivity_MembersInjector.injectPresenter(instance, getShopListPresenter());
    return instance;
  }

  private ThreePartPresent injectThreePartPresent(ThreePartPresent instance) {
    // ThreePartPresent's AppUseCase goes in via setDomain.
    ThreePartPresentMembersInjector.setDomain(instance, getAppUseCase());
    return instance;
  }

  private ThreePartWebActivity injectThreePartWebActivity(ThreePartWebActivity instance) {
    ThreePartWebActivity_MembersInjector.injectPresenter(instance, getThreePartPresent());
    return instance;
  }

  private ZySearchResultFragment injectZySearchResultFragment(ZySearchResultFragment instance) {
    // The fragment calls getSearchResultPresenter just as the activity does, yielding a separate
    // chain.
    ZySearchResultFragmentMembersInjector.injectPresent(instance, getSearchResultPresenter());
    return instance;
  }

  private WphSearchPresenter injectWphSearchPresenter(WphSearchPresenter instance) {
    // WphSearchPresenter holds a CouponUseCase via setModel.
    WphSearchPresenterMembersInjector.setModel(instance, getCouponUseCase());
    return instance;
  }

  private WphSearchResultFragment injectWphSearchResultFragment(WphSearchResultFragment instance) {
    // WphSearchResultFragment receives the presenter via setPresent.
    WphSearchResultFragmentInjector.setPresent(instance, getWphSearchPresenter());
    return instance;
  }

  private VipShopRepositoryImpl injectVipShopRepositoryImpl(VipShopRepositoryImpl instance) {
    // VipShop impl reads Retrofit.
    VipShopRepositoryMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private VipShopUseCase injectVipShopUseCase(VipShopUseCase instance) {
    // The bare VipShop impl goes in through injectDataSource.
    VipShopUseCaseMembersInjector.injectDataSource(instance, getVipShopRepositoryImpl());
    return instance;
  }

  private VipShopPresenter injectVipShopPresenter(VipShopPresenter instance) {
    // VipShopPresenter takes its use case via injectInteractor.
    VipShopPresenterMembersInjector.injectInteractor(instance, getVipShopUseCase());
    return instance;
  }

  private VipShopListActivity injectVipShopListActivity(VipShopListActivity instance) {
    VipShopListActivity_MembersInjector.injectPresenter(instance, getVipShopPresenter());
    return instance;
  }

  private TopCashPresenter injectTopCashPresenter(TopCashPresenter instance) {
    // TopCashPresenter gets a fresh FxIndexUseCase.
    TopCashPresenterMembersInjector.injectUseCase(instance, getFxIndexUseCase());
    return instance;
  }

  private FxTopCashActivity injectFxTopCashActivity(FxTopCashActivity instance) {
    FxTopCashActivity_MembersInjector.injectPresenter(instance, getTopCashPresenter());
    return instance;
  }

  private TopCashNumPresenter injectTopCashNumPresenter(TopCashNumPresenter instance) {
    // TopCashNumPresenter is filled through TopCashMembersInjector, a name shared with no other
    // presenter here.
    TopCashMembersInjector.injectUseCase(instance, getFxIndexUseCase());
    return instance;
  }

  private TopCashNumActivity injectTopCashNumActivity(TopCashNumActivity instance) {
    TopCashNumActivity_MembersInjector.injectPresenter(instance, getTopCashNumPresenter());
    return instance;
  }

  private TopCashBindAliPresenter injectTopCashBindAliPresenter(TopCashBindAliPresenter instance) {
    // The value set is an FxIndexUseCase even though the setter is named injectRepository.
    TopCashBindAliMembersInjector.injectRepository(instance, getFxIndexUseCase());
    return instance;
  }

  private TopBindAliAccountActivity injectTopBindAliAccountActivity(
      TopBindAliAccountActivity instance) {
    // TopBindAliAccountActivity receives TopCashBindAliPresenter.
    TopBindAliAccountActivity_MembersInjector.injectPresenter(instance, getTopCashBindAliPresenter());
    return instance;
  }

  private SuningSearchPresenter injectSuningSearchPresenter(SuningSearchPresenter instance) {
    // SuningSearchPresenter holds a CouponUseCase via setModel.
    SuningSearchPresenterMembersInjector.setModel(instance, getCouponUseCase());
    return instance;
  }

  private SuningSearchResultFragment injectSuningSearchResultFragment(
      SuningSearchResultFragment instance) {
    // SuningSearchResultFragment receives the presenter via setPresent.
    SuningSearchResultFragmentInjector.setPresent(instance, getSuningSearchPresenter());
    return instance;
  }

  private SuningCouponRepositoryImpl injectSuningCouponRepositoryImpl(
      SuningCouponRepositoryImpl instance) {
    // Suning coupon impl reads Retrofit.
    SuningCouponRepositoryMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SuningUseCase injectSuningUseCase(SuningUseCase instance) {
    // SuningUseCase gets the bare impl via injectDataSource.
    SuningUseCaseMembersInjector.injectDataSource(instance, getSuningCouponRepositoryImpl());
    return instance;
  }

  private SuningCouponPresent injectSuningCouponPresent(SuningCouponPresent instance) {
    // SuningCouponPresent holds the SuningUseCase via setDomain.
    SuningCouponPresentMembersInjector.setDomain(instance, getSuningUseCase());
    return instance;
  }

  private SuningCouponActivity injectSuningCouponActivity(SuningCouponActivity instance) {
    // Activity and fragment each call getSuningCouponPresent, so each has its own chain.
    SuningCouponActivity_MembersInjector.injectPresenter(instance, getSuningCouponPresent());
    return instance;
  }

  private SuningCouponFragment injectSuningCouponFragment(SuningCouponFragment instance) {
    SuningCouponFragmentInjector.setPresent(instance, getSuningCouponPresent());
    return instance;
  }

  private CollectListRepositoryImpl injectCollectListRepositoryImpl(CollectListRepositoryImpl instance) {
    // Collect list impl reads Retrofit.
    CollectListRepositoryMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CollectListUseCase injectCollectListUseCase(CollectListUseCase instance) {
    // CollectListUseCase receives the provided CollectListRepository.
    CollectListUseCaseMembersInjector.injectRepository(instance, getCollectListRepository());
    return instance;
  }

  private CollectListPresent injectCollectListPresent(CollectListPresent instance) {
    // CollectListPresent holds its use case via setDomain.
    CollectListPresentMembersInjector.setDomain(instance, getCollectListUseCase());
    return instance;
  }

  private CollectItemFragment injectCollectItemFragment(CollectItemFragment instance) {
    // The fragment's setter is injectPresentField.
    CollectItemFragmentMembersInjector.injectPresentField(instance, getCollectListPresent());
    return instance;
  }

  private com.belrilin.modules.cloud.view.activity.IndexActivity injectCloudModuleIndexActivity(
      com.belrilin.modules.cloud.view.activity.IndexActivity instance) {
    // Fully qualified because the imported IndexActivityMembersInjector belongs to the nrw
    // IndexActivity.
    com.belrilin.modules.cloud.view.activity.IndexActivityMembersInjector.injectProvider(instance, getIndexPresenter());
    return instance;
  }

  private IndexPresenter injectIndexPresenter(IndexPresenter instance) {
    // IndexPresenter gets a CloudUseCase via injectCloudService.
    IndexPresenterMembersInjector.injectCloudService(instance, getCloudUseCase());
    return instance;
  }

  private CloudSendPresenter injectCloudSendPresenter(CloudSendPresenter instance) {
    // CloudSendPresenter gets its own CloudUseCase via injectCloudService.
    CloudSendPresenterMembersInjector.injectCloudService(instance, getCloudUseCase());
    return instance;
  }

  private SendFragment injectSendFragment(SendFragment instance) {
    // SendFragment receives CloudSendPresenter.
    SendFragment_MembersInjector.injectPresent(instance, getCloudSendPresenter());
    return instance;
  }

  private SingleRebatePresenter injectSingleRebatePresenter(SingleRebatePresenter instance) {
    // SingleRebatePresenter is filled by CloudUseCaseHolderInjector.
    CloudUseCaseHolderInjector.injectUseCase(instance, getCloudUseCase());
    return instance;
  }

  private SingleRebateFragment injectSingleRebateFragment(SingleRebateFragment instance) {
    // SingleRebateFragment receives the presenter via injectPresent.
    SingleRebateFragment_MembersInjector.injectPresent(instance, getSingleRebatePresenter());
    return instance;
  }

  private CloudWalletPresenter injectCloudWalletPresenter(CloudWalletPresenter instance) {
    // CloudWalletPresenter gets its own CloudUseCase via injectCloudService.
    CloudWalletPresenterMembersInjector.injectCloudService(instance, getCloudUseCase());
    return instance;
  }

  private CloudWalletFragment injectCloudWalletFragment(CloudWalletFragment instance) {
    // CloudWalletFragment receives the presenter.
    CloudWalletFragment_MembersInjector.injectPresent(instance, getCloudWalletPresenter());
    return instance;
  }

  private PublicRebatePresenter injectPublicRebatePresenter(PublicRebatePresenter instance) {
    // PublicRebatePresenter gets its own CloudUseCase via injectCloudService.
    PublicRebatePresenterMembersInjector.injectCloudService(instance, getCloudUseCase());
    return instance;
  }

  private PublicRebateFragment injectPublicRebateFragment(PublicRebateFragment instance) {
    // PublicRebateFragment receives the presenter.
    PublicRebateFragment_MembersInjector.injectPresent(instance, getPublicRebatePresenter());
    return instance;
  }

  private LimitListFragment injectLimitListFragment(LimitListFragment instance) {
    // The presenter is constructor-built, so the coupon chain completes before it exists.
    LimitListFragmentInjector.setPresent(instance, createLimitListPresenter());
    return instance;
  }

  private LimitIndexActivity injectLimitIndexActivity(LimitIndexActivity instance) {
    // LimitIndexActivity gets a constructor-built LimitIndexPresenter with its own CouponUseCase.
    LimitIndexActivityInjector.injectPresenter(instance, createLimitIndexPresenter());
    return instance;
  }

  private JdNormalWebViewActivity injectJdNormalWebViewActivity(JdNormalWebViewActivity instance) {
    // Same as TmWebViewActivity: a SearchCouponPresenter goes into the setter named
    // injectCouponApi.
    JdNormalWebViewActivityMembersInjector.injectCouponApi(instance, getSearchCouponPresenter());
    return instance;
  }

  private WealCouponRepositoryImpl injectWealCouponRepositoryImpl(WealCouponRepositoryImpl instance) {
    // Weal coupon impl reads Retrofit.
    WealCouponRepositoryImplMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WealCouponUseCase injectWealCouponUseCase(WealCouponUseCase instance) {
    // WealCouponUseCase receives the provided WealCouponRepository.
    WealCouponUseCase_MembersInjector.injectRepository(instance, getWealCouponRepository());
    return instance;
  }

  private WealCouponPresenter injectWealCouponPresenter(WealCouponPresenter instance) {
    // WealCouponPresenter holds the use case via setModel.
    WealCouponPresenterMembersInjector.setModel(instance, getWealCouponUseCase());
    return instance;
  }

  private WealCouponFragment injectWealCouponFragment(WealCouponFragment instance) {
    // WealCouponFragment receives its presenter via setPresent.
    WealCouponFragmentInjector.setPresent(instance, getWealCouponPresenter());
    return instance;
  }

  private WealCouponActivity injectWealCouponActivity(WealCouponActivity instance) {
    // WealCouponActivity's presenter is built separately from the fragment's.
    WealCouponActivityMembersInjector.injectPresenter(instance, getWealCouponPresenter());
    return instance;
  }

  private CtripWebActivity injectCtripWebActivity(CtripWebActivity instance) {
    // CtripWebActivity receives a ThreePartPresent with its own AppUseCase.
    CtripWebActivity_MembersInjector.injectPresenter(instance, getThreePartPresent());
    return instance;
  }

  private MeituanSearchResultFragment injectMeituanSearchResultFragment(
      MeituanSearchResultFragment instance) {
    // The Meituan search presenter is complete, use case and repository included, when it is set.
    MeituanSearchResultFragmentInjector.setPresent(instance, createMeituanSearchPresenter());
    return instance;
  }

  private LocationActivity injectLocationActivity(LocationActivity instance) {
    // LocationActivity gets MeituanLocationPresenter with its own MeituanUseCase.
    LocationActivityInjector.injectPresenter(instance, createMeituanLocationPresenter());
    return instance;
  }

  private MeituanDetailActivity injectMeituanDetailActivity(MeituanDetailActivity instance) {
    // MeituanDetailActivity gets MeituanDetailPresenter with its own MeituanUseCase.
    MeituanDetailActivityInjector.injectPresenter(instance, createMeituanDetailPresenter());
    return instance;
  }

  private CertificateDetailRepositoryImpl injectCertificateDetailRepositoryImpl(
      CertificateDetailRepositoryImpl instance) {
    // Certificate impl reads Retrofit.
    CertificateDetailRepositoryMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CertificateDetailUseCase injectCertificateDetailUseCase(
      CertificateDetailUseCase instance) {
    // The bare certificate impl goes into the use case.
    CertificateDetailUseCaseMembersInjector.injectRepository(instance, getCertificateDetailRepositoryImpl());
    return instance;
  }

  private CertificatePresenter injectCertificatePresenter(CertificatePresenter instance) {
    // CertificatePresenter takes the use case via injectInteractor.
    CertificatePresenterMembersInjector.injectInteractor(instance, getCertificateDetailUseCase());
    return instance;
  }

  private CertificationActivity injectCertificationActivity(CertificationActivity instance) {
    // CertificationActivity receives CertificatePresenter.
    CertificationActivity_MembersInjector.injectPresenter(instance, getCertificatePresenter());
    return instance;
  }

  private OverViewActivity injectOverViewActivity(OverViewActivity instance) {
    // OverViewActivity's presenter is OverviewPresenter2, constructor-built with its own
    // FxIndexUseCase.
    OverViewActivity_MembersInjector.injectPresenter(instance, createOverviewPresenter2());
    return instance;
  }

  private OverViewDetailActivity injectOverViewDetailActivity(OverViewDetailActivity instance) {
    // OverViewDetailActivity gets a constructor-built OverviewDetailPresenter.
    OverViewDetailActivity_MembersInjector.injectPresenter(instance, createOverviewDetailPresenter());
    return instance;
  }

  private OverviewHistoryActivity injectOverviewHistoryActivity(OverviewHistoryActivity instance) {
    // OverviewHistoryActivity gets a constructor-built OverviewHistoryPresenter.
    OverviewHistoryActivity_MembersInjector.injectPresenter(instance, createOverviewHistoryPresenter());
    return instance;
  }

  private ZyCategoryActivity injectZyCategoryActivity(ZyCategoryActivity instance) {
    // Worked count: the category and tab presenters each build an IndexUseCase (two executor
    // reads) and a ZyIndexRepositoryImpl (one builder read), so six appComponent reads and two
    // unrelated index chains. The category presenter is set before the tab chain starts.
    ZyCategoryActivity_MembersInjector.injectCategoryPresenter(instance, createActCatPresenter());
    ZyCategoryActivity_MembersInjector.injectTabPresenter(instance, createActCatListPresenter());
    return instance;
  }

  private ZyActCatFragment injectZyActCatFragment(ZyActCatFragment instance) {
    // ZyActCatFragment gets ActCatListPresenter, separate from the one ZyCategoryActivity holds.
    ZyActCatFragmentMembersInjector.setPresent(instance, createActCatListPresenter());
    return instance;
  }

  /**
   * Collects an ActivityModule, an optional ApiModule and an AppComponent; several setter names
   * point at the same slot, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    /**
     * The ActivityModule slot, required by build(); viewModule, activityModule and setViewModule
     * all write here.
     */
    private com.belrilin.di.dagger.repository.ActivityModule module;

    /**
     * The ApiModule slot, written by apiModule and setApiModule; left null, build() fills in a
     * default.
     */
    private com.belrilin.di.dagger.repository.ApiModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Can be called more than once; each call returns a new component sharing this builder's
     * modules and appComponent, and a default ApiModule created by the first call is kept for
     * later calls.
     */
    public ViewComponent build() {
      if (module == null) {
        // The message uses the canonical class name, for example
        // "com.belrilin.di.dagger.repository.ActivityModule must be set". The module is checked
        // before appComponent, so a builder missing both reports only the module.
        throw new IllegalStateException(com.belrilin.di.dagger.repository.ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Only the ApiModule has a default; the other two slots must be set explicitly.
      if (viewModule == null) {
        this.viewModule = new com.belrilin.di.dagger.repository.ApiModule();
      }
      // Checked after the ApiModule default, so a builder that fails here still keeps the default
      // ApiModule it just created.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ViewComponentImpl(this);
    }

    /**
     * Despite its name, stores the ActivityModule into module; a null argument throws
     * NullPointerException and leaves the earlier value in place.
     */
    public Builder viewModule(com.belrilin.di.dagger.repository.ActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the ApiModule into the viewModule slot; null throws NullPointerException without
     * changing the slot.
     */
    public Builder apiModule(com.belrilin.di.dagger.repository.ApiModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    /**
     * A null AppComponent throws NullPointerException here, so the check in build() only catches a
     * builder on which this was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Another name for viewModule(ActivityModule); both write the same module slot.
     */
    public Builder activityModule(com.belrilin.di.dagger.repository.ActivityModule module) {
      return viewModule(module);
    }

    /**
     * Same as viewModule(ActivityModule); the last of these three setters called wins.
     */
    public Builder setViewModule(com.belrilin.di.dagger.repository.ActivityModule module) {
      return viewModule(module);
    }

    /**
     * Delegates to apiModule.
     */
    public Builder setApiModule(com.belrilin.di.dagger.repository.ApiModule viewModule) {
      return apiModule(viewModule);
    }

    /**
     * Delegates to appComponent with the same null check.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      return appComponent(appComponent);
    }
  }
}
