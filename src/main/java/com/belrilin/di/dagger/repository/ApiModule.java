/*
 * Declares one Dagger binding per repository interface. Each @Provides method takes the concrete
 * implementation as a parameter and returns it unchanged, so Dagger resolves the implementation
 * through that class's own binding and hands it out under the interface type. The module has no
 * fields, and none of its methods carries a scope annotation, so nothing here caches a result;
 * whether one instance is reused depends on the implementation's binding. Generated factories such
 * as LifeCouponRepositoryFactory call these methods by name and reject a null result, so renaming
 * a method or returning null breaks injection of that interface.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.app.data.nrw.AccountEntryRepositoryImpl;
import com.belrilin.modules.app.data.nrw.RedRepositoryImpl;
import com.belrilin.modules.app.data.wechat.WechatOauthRepositoryImpl;
import com.belrilin.modules.app.remote.AppRepositoryImpl;
import com.belrilin.modules.app.remote.CertificateDetailRepositoryImpl;
import com.belrilin.modules.app.remote.CollectListRepositoryImpl;
import com.belrilin.modules.app.repository.AppRepository;
import com.belrilin.modules.app.repository.CertificateDetailRepository;
import com.belrilin.modules.app.repository.CollectListRepository;
import com.belrilin.modules.app.repository.nrw.AccountEntryRepository;
import com.belrilin.modules.app.repository.nrw.IndexRedListRepository;
import com.belrilin.modules.app.repository.wechat.WechatOauthrepository;
import com.belrilin.modules.cloud.di.CloudRepositoryImpl;
import com.belrilin.modules.cloud.repository.CloudRepository;
import com.belrilin.modules.coupon.impl.BankCardRepositoryImpl;
import com.belrilin.modules.coupon.impl.CouponRepositoryImpl;
import com.belrilin.modules.coupon.impl.HotKeyRepositoryImpl;
import com.belrilin.modules.coupon.impl.LifeCouponRepositoryImpl;
import com.belrilin.modules.coupon.impl.MeituanRepositoryImpl;
import com.belrilin.modules.coupon.impl.SearchCouponRepositoryImpl;
import com.belrilin.modules.coupon.impl.WealCouponRepositoryImpl;
import com.belrilin.modules.coupon.repository.BankCardRepository;
import com.belrilin.modules.coupon.repository.CouponRepository;
import com.belrilin.modules.coupon.repository.HotKeyRepository;
import com.belrilin.modules.coupon.repository.LifeCouponRepository;
import com.belrilin.modules.coupon.repository.MeituanRepository;
import com.belrilin.modules.coupon.repository.SearchCouponRepository;
import com.belrilin.modules.coupon.repository.WealCouponRepository;
import com.belrilin.modules.fx.remote.AliPayRepositoryImpl;
import com.belrilin.modules.fx.remote.FxIncomeDetailRepositoryImpl;
import com.belrilin.modules.fx.remote.FxIndexRepositoryImpl;
import com.belrilin.modules.fx.repository.AliPayRepository;
import com.belrilin.modules.fx.repository.FxIncomeDetailRepository;
import com.belrilin.modules.fx.repository.FxIndexRepository;
import com.belrilin.modules.zy.di.ZyCartRepositoryImpl;
import com.belrilin.modules.zy.di.ZyIndexRepositoryImpl;
import com.belrilin.modules.zy.di.ZyRedRepositoryImpl;
import com.belrilin.modules.zy.di.ZyRepositoryImpl;
import com.belrilin.modules.zy.di.ZySearchResultRepositoryImpl;
import com.belrilin.modules.zy.di.ZyShopListRepositoryImpl;
import com.belrilin.modules.zy.repository.AddressRepositoryImpl;
import com.belrilin.modules.zy.repository.ZyAddressRepository;
import com.belrilin.modules.zy.repository.ZyCartRepository;
import com.belrilin.modules.zy.repository.ZyIndexRepository;
import com.belrilin.modules.zy.repository.ZyRedRepository;
import com.belrilin.modules.zy.repository.ZyRepository;
import com.belrilin.modules.zy.repository.ZySearchResultRepository;
import com.belrilin.modules.zy.repository.ZyShopListRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Binds each repository interface to its Retrofit-backed implementation for the ViewComponent.
 */
@Module
public class ApiModule {

    /**
     * A new repository needs a method of this same shape. Dagger reports a duplicate binding if
     * two unqualified methods return the same interface type.
     */
    @Provides
    public AccountEntryRepository provideAccountEntryRepository(AccountEntryRepositoryImpl accountEntry) {
        return accountEntry;
    }

    @Provides
    public AliPayRepository provideAliPayRepository(AliPayRepositoryImpl aliPay) {
        return aliPay;
    }

    @Provides
    public AppRepository provideAppRepository(AppRepositoryImpl appRepository) {
        return appRepository;
    }

    @Provides
    public BankCardRepository provideBankCardRepository(BankCardRepositoryImpl bankCard) {
        return bankCard;
    }

    @Provides
    public CertificateDetailRepository provideCertificateDetailRepository(CertificateDetailRepositoryImpl certificateDetail) {
        return certificateDetail;
    }

    /**
     * CloudRepositoryImpl comes from the cloud module's di package rather than from a remote or
     * impl package.
     */
    @Provides
    public CloudRepository provideCloudRepository(CloudRepositoryImpl cloud) {
        return cloud;
    }

    @Provides
    public CollectListRepository provideCollectListRepository(CollectListRepositoryImpl collectList) {
        return collectList;
    }

    @Provides
    public CouponRepository provideCouponRepository(CouponRepositoryImpl coupon) {
        return coupon;
    }

    @Provides
    public FxIncomeDetailRepository provideFxIncomeDetailRepository(FxIncomeDetailRepositoryImpl fxIncomeDetail) {
        return fxIncomeDetail;
    }

    @Provides
    public FxIndexRepository provideFxIndexRepository(FxIndexRepositoryImpl fxIndex) {
        return fxIndex;
    }

    @Provides
    public HotKeyRepository provideHotKeyRepository(HotKeyRepositoryImpl hotKey) {
        return hotKey;
    }

    /**
     * The interface and implementation names differ here: IndexRedListRepository is served by
     * RedRepositoryImpl from the data.nrw package.
     */
    @Provides
    public IndexRedListRepository provideIndexRedListRepository(RedRepositoryImpl indexRedList) {
        return indexRedList;
    }

    /**
     * This method and the Meituan, SearchCoupon and WealCoupon methods each have a factory class
     * in this package that calls them by name. A changed signature here requires the matching
     * factory to change with it.
     */
    @Provides
    public LifeCouponRepository provideLifeCouponRepository(LifeCouponRepositoryImpl lifeCoupon) {
        return lifeCoupon;
    }

    @Provides
    public MeituanRepository provideMeituanRepository(MeituanRepositoryImpl meituan) {
        return meituan;
    }

    @Provides
    public SearchCouponRepository provideSearchCouponRepository(SearchCouponRepositoryImpl searchCoupon) {
        return searchCoupon;
    }

    @Provides
    public WealCouponRepository provideWealCouponRepository(WealCouponRepositoryImpl wealCoupon) {
        return wealCoupon;
    }

    /**
     * Injection points must request WechatOauthrepository exactly as spelled in this return type.
     * The implementation bound to it is WechatOauthRepositoryImpl.
     */
    @Provides
    public WechatOauthrepository provideWechatOauthRepository(WechatOauthRepositoryImpl wechatOauth) {
        return wechatOauth;
    }

    /**
     * AddressRepositoryImpl is taken from the zy.repository package, unlike the other Zy
     * implementations, which come from zy.di.
     */
    @Provides
    public ZyAddressRepository provideZyAddressRepository(AddressRepositoryImpl address) {
        return address;
    }

    @Provides
    public ZyCartRepository provideZyCartRepository(ZyCartRepositoryImpl cart) {
        return cart;
    }

    @Provides
    public ZyIndexRepository provideZyIndexRepository(ZyIndexRepositoryImpl index) {
        return index;
    }

    @Provides
    public ZyRedRepository provideZyRedRepository(ZyRedRepositoryImpl red) {
        return red;
    }

    @Provides
    public ZyRepository provideZyRepository(ZyRepositoryImpl zy) {
        return zy;
    }

    @Provides
    public ZySearchResultRepository provideZySearchResultRepository(ZySearchResultRepositoryImpl searchResult) {
        return searchResult;
    }

    @Provides
    public ZyShopListRepository provideZyShopListRepository(ZyShopListRepositoryImpl shopList) {
        // The argument is returned as is, so callers of ZyShopListRepository receive the same
        // object Dagger built for ZyShopListRepositoryImpl.
        return shopList;
    }
}
