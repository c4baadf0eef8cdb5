package com.belrilin.modules.zy;

import static com.belrilin.modules.zy.ZyBrowseTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrilin.modules.zy.view.activity.ZyCartActivity;
import com.lorridor.R;
import com.pingplusplus.android.Pingpp;
import com.velvovan.activity.GoodsDetailActivity;
import com.velvovan.activity.ManagerAddressActivity;
import com.velvovan.activity.MultiPayOrderActivity;
import com.velvovan.activity.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart: add goods, open the cart, check it out and pay (stays unpaid). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ZyCartTest {

    @Before
    public void signIn() {
        ZyShop.signIn(ZyShop.BUYER);
    }

    @Test
    public void cartChecksOutAndStaysUnpaid() {
        GoodsDetailActivity detail = ZyBuyTest.chooseSku(R.id.tv_add_cart);
        ZyShop.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.fl_cart).performClick();
        ZyCartActivity cart = ZyShop.open(ZyShop.started(), ZyCartActivity.class);
        ZyShop.waitFor(() -> shows(cart, "Cotton T-shirt"));
        cart.findViewById(R.id.tv_del_order).performClick();
        assertEquals(cart.getString(R.string.hs_str_no_check_select), ShadowToast.getTextOfLatestToast());

        cart.findViewById(R.id.check_box).performClick();
        ZyShop.waitFor(() -> shows(cart, "39.00"));
        cart.findViewById(R.id.tv_del_order).performClick();
        Intent[] next = new Intent[1];
        ZyShop.waitFor(() -> (next[0] = shadowOf(cart).getNextStartedActivity()) != null);
        MultiPayOrderActivity pay = ZyShop.open(next[0], MultiPayOrderActivity.class);
        ZyShop.waitFor(() -> shows(pay, "Cotton T-shirt"));
        pay.findViewById(R.id.tv_add_address).performClick();
        ManagerAddressActivity form = ZyShop.open(shadowOf(pay).getNextStartedActivity(), ManagerAddressActivity.class);
        ZyBuyTest.addAddress(form);
        shadowOf(pay).receiveResult(new Intent(RuntimeEnvironment.getApplication(), ManagerAddressActivity.class), 101,
                shadowOf(form).getResultIntent());
        pay.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay).performClick();
        OrderDetailActivity order = ZyShop.payCancelled(pay);
        ZyShop.waitFor(() -> shows(order, "待付款"));
        assertTrue(shows(order, "Cotton T-shirt"));
    }
}
