package com.belrilin.modules.zy;

import static com.belrilin.modules.zy.ZyBrowseTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.zy.entity.CountBean;
import com.belrilin.modules.zy.entity.ZyRedListEntity;
import com.belrilin.modules.zy.view.activity.ZyCartActivity;
import com.belrilin.modules.zy.view.activity.ZyRedListActivity;
import com.belrilin.modules.zy.view.activity.ZyUseListActivity;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.R;
import com.lorridor.TestXsjApp;
import com.pingplusplus.android.Pingpp;
import com.velvovan.activity.GoodsDetailActivity;
import com.velvovan.activity.ManagerAddressActivity;
import com.velvovan.activity.MultiPayOrderActivity;
import com.velvovan.activity.OrderDetailActivity;
import com.lorridor.activity.Screens;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.ZyApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart: add goods, clear what can't be bought, check it out and pay (cancelled, then from the order's detail). */
@RunWith(RobolectricTestRunner.class)
public class ZyCartTest {

    @Before
    public void signIn() {
        AppSteps.signIn(AppSteps.BUYER);
    }

    @Test
    public void cartChecksOutAndTheOrderIsPaidFromItsDetail() throws Exception {
        // two 黑/L in the cart, then another buyer takes one of the last two: that line can't be bought
        AppSteps.send(460, HttpType.GET, CountBean.class, new ParamPair("activityId", "501"), new ParamPair("skuId", "70014"), new ParamPair("count", "2"));
        AppSteps.signIn(AppSteps.AGENT);
        ZyShop.placeOrder("70014", 1);
        AppSteps.signIn(AppSteps.BUYER);
        GoodsDetailActivity detail = ZyBuyTest.chooseSku(R.id.tv_add_cart);
        AppSteps.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        ZyShop.tap(detail.getWindow().getDecorView(), "购物车");
        ZyCartActivity cart = AppSteps.open(AppSteps.started(), ZyCartActivity.class);
        AppSteps.waitFor(() -> shows(cart, "白;M") && shows(cart, "黑;L"));
        View screen = cart.getWindow().getDecorView();
        Screens.tapText(screen, "管理");
        Screens.tapText(screen, "清空失效商品");
        AppSteps.waitFor(() -> !shows(cart, "黑;L"));
        assertTrue(shows(cart, "白;M"));
        Screens.tapText(screen, "完成");
        Screens.tapText(screen, "结算");
        // 结算 is in the bottom bar, below the list
        int[] settle = new int[2];
        int[] list = new int[2];
        AppSteps.find(screen, "结算").getLocationInWindow(settle);
        cart.findViewById(R.id.ptr_frame_layout).getLocationInWindow(list);
        assertTrue(settle[1] >= list[1] + cart.findViewById(R.id.ptr_frame_layout).getHeight());
        assertEquals(cart.getString(R.string.hs_str_no_check_select), ShadowToast.getTextOfLatestToast());

        Screens.tapText(screen, "全选");
        AppSteps.waitFor(() -> shows(cart, "再买¥11.00可用Meadow Wear 满50减10"));
        assertTrue(shows(cart, "39.00"));
        Screens.tapText(screen, "结算");
        Intent[] next = new Intent[1];
        AppSteps.waitFor(() -> (next[0] = shadowOf(cart).getNextStartedActivity()) != null);
        MultiPayOrderActivity pay = AppSteps.open(next[0], MultiPayOrderActivity.class);
        AppSteps.waitFor(() -> shows(pay, "Cotton T-shirt"));
        // 添加收货地址 takes a tap only once the address answer is in, which hides the (empty) address block
        AppSteps.waitFor(() -> !pay.findViewById(R.id.tv_change_address).isShown());
        Screens.tapThrough(pay.findViewById(R.id.tv_add_address));
        ManagerAddressActivity form = AppSteps.open(shadowOf(pay).getNextStartedActivity(), ManagerAddressActivity.class);
        ZyBuyTest.addAddress(form);
        shadowOf(pay).receiveResult(new Intent(RuntimeEnvironment.getApplication(), ManagerAddressActivity.class), 101,
                shadowOf(form).getResultIntent());
        Screens.tapText(pay.getWindow().getDecorView(), "提交订单");
        ZyShop.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即支付");
        OrderDetailActivity order = ZyShop.payCancelled(pay);
        AppSteps.waitFor(() -> shows(order, "待付款"));
        assertTrue(shows(order, "Cotton T-shirt"));

        // paid from the open detail's pay popup; back from the result, the detail reloads as paid
        ZyShop.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "立即支付");
        shadowOf(order).receiveResult(ZyShop.payment(order), Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        ZyApi.confirmPaid(TestXsjApp.backend().store(), AppSteps.BUYER, AppSteps.started().getStringExtra("orderNo"));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(order);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(order);
        AppSteps.waitFor(() -> shows(order, "待发货"));
        assertEquals("实付款", AppSteps.text(order, R.id.tv_pay_text));
    }

    /** Lays out the brand's red packets (the screen the goods detail opens by its blank route). */
    static ZyRedListActivity redList() {
        return AppSteps.open(new Intent(RuntimeEnvironment.getApplication(), ZyRedListActivity.class)
                .putExtra("bundle_activity_id", "501").putExtra("fromType", "item"), ZyRedListActivity.class);
    }

    /**
     * Opens the cart, ticks all (once it shows these goods, then this total) and checks out: the checkout laid out.
     * 结算 does nothing while the selection's recommendation is asked for, and for these goods its answer shows
     * nothing, so a person whose tap brought nothing taps again.
     */
    static MultiPayOrderActivity checkout(String goods, String total) {
        ZyCartActivity cart = AppSteps.open("xsj://zy/cart/index", ZyCartActivity.class);
        AppSteps.waitFor(() -> shows(cart, goods));
        Screens.tapText(cart.getWindow().getDecorView(), "全选");
        AppSteps.waitFor(() -> shows(cart, total));
        Intent[] next = new Intent[1];
        for (int tap = 0; tap < 10 && (next[0] = shadowOf(cart).getNextStartedActivity()) == null; tap++) {
            Screens.tapText(cart.getWindow().getDecorView(), "结算");
            long until = System.currentTimeMillis() + 1500;
            AppSteps.waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null || System.currentTimeMillis() > until);
        }
        return AppSteps.open(next[0], MultiPayOrderActivity.class);
    }

    @Test
    public void brandRedPacketIsChosenAtCheckoutAndThenSpent() {
        ZyRedListActivity reds = redList();
        AppSteps.waitFor(() -> shows(reds, "Meadow Wear 满50减10"));
        assertTrue(shows(reds, "立即使用"));
        assertFalse(shows(reds, "Sound Depot"));

        ZyShop.address();
        // a T-shirt 黑M (short of Meadow Wear's 满50) and earbuds: the Sound Depot packet, the one the order can take, is applied, and the order goes to payment
        AppSteps.send(460, HttpType.GET, CountBean.class, new ParamPair("activityId", "501"), new ParamPair("skuId", "70013"), new ParamPair("count", "1"));
        AppSteps.send(460, HttpType.GET, CountBean.class, new ParamPair("activityId", "502"), new ParamPair("skuId", "70031"), new ParamPair("count", "1"));
        MultiPayOrderActivity first = checkout("Wireless earbuds", "241.00");
        AppSteps.waitFor(() -> shows(first, "221.00") && shows(first, "北京市北京市朝阳区Road 1"));
        assertTrue(shows(first, "红包已减20元"));
        assertEquals("-¥20", AppSteps.text(first, R.id.tv_reduce_num));
        Screens.tapText(first.getWindow().getDecorView(), "提交订单");
        ZyShop.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝");
        ZyShop.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即支付");
        OrderDetailActivity unpaid = ZyShop.payCancelled(first);
        AppSteps.waitFor(() -> shows(unpaid, "待付款"));
        assertFalse("红包不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("¥221.00", AppSteps.text(unpaid, R.id.tv_pay_count));

        // goods of two brands: two Sound Depot chargers (short of its 满150 though the checkout passes 150), then the Meadow Wear trousers that the red packet is for
        AppSteps.send(460, HttpType.GET, CountBean.class, new ParamPair("activityId", "502"), new ParamPair("skuId", "70041"), new ParamPair("count", "2"));
        AppSteps.send(460, HttpType.GET, CountBean.class, new ParamPair("activityId", "501"), new ParamPair("skuId", "70021"), new ParamPair("count", "1"));
        MultiPayOrderActivity pay = checkout("Linen trousers", "167.00");
        AppSteps.waitFor(() -> shows(pay, "157.00") && shows(pay, "北京市北京市朝阳区Road 1"));

        ZyShop.tap(pay.getWindow().getDecorView(), "红包已减10元");
        Intent choose = shadowOf(pay).getNextStartedActivity();
        ZyUseListActivity use = AppSteps.open(choose, ZyUseListActivity.class);
        Screens.tapThrough(use.findViewById(R.id.tv_not_use));
        shadowOf(pay).receiveResult(choose, shadowOf(use).getResultCode(), shadowOf(use).getResultIntent());
        assertFalse(shows(pay, "157.00"));
        ZyShop.tap(pay.getWindow().getDecorView(), "1个可用");
        choose = shadowOf(pay).getNextStartedActivity();
        use = AppSteps.open(choose, ZyUseListActivity.class);
        ZyShop.tap(use.getWindow().getDecorView(), "Meadow Wear 满50减10");
        shadowOf(pay).receiveResult(choose, shadowOf(use).getResultCode(), shadowOf(use).getResultIntent());
        assertTrue(shows(pay, "157.00"));

        Screens.tapText(pay.getWindow().getDecorView(), "提交订单");
        ZyShop.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即支付");
        OrderDetailActivity order = ZyShop.payCancelled(pay);
        AppSteps.waitFor(() -> shows(order, "待付款"));
        assertTrue(shows(order, "157.00"));
        // each brand over its own goods: in the detail the chargers alone under their brand, then the other brand, the list's row counting two brands
        String goods = Screens.readDown((View) order.findViewById(R.id.good_recycler_view).getParent().getParent());
        assertTrue(goods, goods.contains("Sound Depot week\n39.00\nx2\nUSB-C charger\n20W\nMeadow Wear brand sale\n89.00\nx1\nLinen trousers\n"));
        com.velvovan.activity.OrderListActivity list = AppSteps.open("xsj://sqb_order_list?pos=1", com.velvovan.activity.OrderListActivity.class);
        AppSteps.waitFor(() -> shows(list, "共2个店铺"));
        assertTrue(shows(list, "Sound Depot week"));
        // the order's pay detail: the goods total and the red packet each on a row of its own, then the amount paid
        assertEquals("商品总额\n¥167.00\n红包\n-¥10.00\n", com.lorridor.activity.Screens.texts(order.findViewById(R.id.recycler_pay_detail)));
        assertEquals("¥157.00", AppSteps.text(order, R.id.tv_pay_count));
        ZyRedListEntity left = (ZyRedListEntity) AppSteps.send(463, HttpType.GET, ZyRedListEntity.class,
                new ParamPair("isValid", "1"), new ParamPair("activityId", "501"))[2];
        assertTrue(left.getList().isEmpty());
    }
}
