package com.lorridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belrilin.modules.app.AppSteps;
import com.lorridor.utils.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Goods detail screens: an item's detail, a Vipshop item, a daily pick and similar goods. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    @Test
    public void itemDetail() {
        AppSteps.signIn(AppSteps.AGENT);
        Screens.settle();
        UIHelper.openItemDetailWithParams(RuntimeEnvironment.getApplication(), "9003", "act9003", "2", "", 1, false, "");
        ItemDetailActivity detail = Screens.open(Screens.nextStarted(), ItemDetailActivity.class);
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("Wireless"));
        System.out.println("ZZ " + Screens.texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void vipDetail() {
        AppSteps.signIn(AppSteps.AGENT);
        Screens.settle();
        UIHelper.openVipDetail(RuntimeEnvironment.getApplication(), "9008", "4", "");
        VipItemDetailActivity detail = Screens.open(Screens.nextStarted(), VipItemDetailActivity.class);
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("Running"));
        System.out.println("ZZ " + Screens.texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void youxuan() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouXuanItemActivity.class).putExtra("bundle_youxuan_id", "y1").putExtra("bundle_title", "每日优选");
        YouXuanItemActivity detail = Screens.open(intent, YouXuanItemActivity.class);
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("Dried"));
        System.out.println("ZZ " + Screens.texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void wall() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponWallItemActivity.class).putExtra("bundle_title", "同类商品推荐");
        intent.setData(android.net.Uri.parse("xsj://coupon_wall?itemId=9001&id=1"));
        CouponWallItemActivity detail = Screens.open(intent, CouponWallItemActivity.class);
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("Linen"));
        System.out.println("ZZ " + Screens.texts(detail.getWindow().getDecorView()));
    }
}
