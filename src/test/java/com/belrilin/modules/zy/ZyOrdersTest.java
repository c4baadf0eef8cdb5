package com.belrilin.modules.zy;

import static com.belrilin.modules.zy.ZyBrowseTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.zy.view.activity.ZyEvaluateActivity;
import com.lorridor.R;
import com.lorridor.TestXsjApp;
import com.lorridor.activity.Screens;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.network.bean.BaseResp;
import com.velvovan.activity.OrderDetailActivity;
import com.velvovan.activity.OrderListActivity;
import com.velvovan.activity.TransActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.ZyApi;

/** My orders: list, pay a pending order (stays unpaid), cancel, track, confirm receipt, rate. */
@RunWith(RobolectricTestRunner.class)
public class ZyOrdersTest {

    /**
     * Runs before every test, so the orders that placeOrder and shipped create belong to BUYER,
     * whose lists the tests then open.
     */
    @Before
    public void signIn() {
        AppSteps.signIn(AppSteps.BUYER);
    }

    /** An order the merchant has been paid for and sent (the payment service and merchant stand in). */
    static String shipped(String skuId) throws Exception {
        // placeOrder first adds an address, then buys one item with payType alipay, leaving an
        // unpaid order.
        String orderNo = ZyShop.placeOrder(skuId, 1);
        // confirmPaid and then ship act on the backend store directly, in that order. The carrier
        // 顺丰速运 and the tracking number SF1001 are what the tracking screen is later expected to
        // show.
        ZyApi.confirmPaid(TestXsjApp.backend().store(), AppSteps.BUYER, orderNo);
        ZyApi.ship(TestXsjApp.backend().store(), AppSteps.BUYER, orderNo, "顺丰速运", "SF1001");
        // The order number is returned so that tests can build the sqb_order_detail route from it.
        return orderNo;
    }

    @Test
    public void pendingOrderIsPaidFromTheListStaysUnpaidAndIsCancelled() {
        // The order is created unpaid, so the list opened at pos=1 is expected to show the earbuds
        // with a 去支付 button.
        ZyShop.placeOrder("70031", 1);
        OrderListActivity list = AppSteps.open("xsj://sqb_order_list?pos=1", OrderListActivity.class);
        AppSteps.waitFor(() -> shows(list, "Wireless earbuds"));
        ZyShop.tap(list.getWindow().getDecorView(), "去支付");
        // 去支付 opens a popup window rather than a new screen, which is why the tap goes to the
        // latest popup's content view.
        ZyShop.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "立即支付");
        // payCancelled waits for the Ping++ pay intent and answers RESULT_CANCELED with pay_result
        // "cancel". It then opens the detail that was started, so the order is still 待付款.
        OrderDetailActivity detail = ZyShop.payCancelled(list);
        AppSteps.waitFor(() -> shows(detail, "待付款"));

        // 取消订单 asks for confirmation. confirmDialog taps the dialog's right button and runs the
        // main looper until it is idle, and only after that does the status change to 交易取消.
        ZyShop.tap(detail.getWindow().getDecorView(), "取消订单");
        ZyShop.confirmDialog();
        AppSteps.waitFor(() -> shows(detail, "交易取消"));
        assertTrue(shows(detail, "交易取消"));
    }

    /** An order placed for Alipay, paid from the list by WeChat: its detail names the channel that was used. */
    @Test
    public void pendingOrderPaidByWeChatShowsWeChatInItsDetail() throws Exception {
        // placeOrder always asks for alipay, so a detail that shows WeChat proves the channel
        // picked in the popup is the one recorded.
        ZyShop.placeOrder("70031", 1);
        OrderListActivity list = AppSteps.open("xsj://sqb_order_list?pos=1", OrderListActivity.class);
        AppSteps.waitFor(() -> shows(list, "Wireless earbuds"));
        ZyShop.tap(list.getWindow().getDecorView(), "去支付");
        // The popup's view is kept because both taps, choosing 微信支付 and then 立即支付, go to the same
        // popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ZyShop.tap(pop, "微信支付");
        ZyShop.tap(pop, "立即支付");
        shadowOf(list).receiveResult(ZyShop.payment(list), Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        // AppSteps.started() is the intent started last, and its orderNo extra names the order
        // that was just paid.
        String orderNo = AppSteps.started().getStringExtra("orderNo");
        // The success answer fed to the list is followed by confirmPaid on the backend, so the
        // detail opened afterwards loads as 待发货.
        ZyApi.confirmPaid(TestXsjApp.backend().store(), AppSteps.BUYER, orderNo);
        OrderDetailActivity detail = AppSteps.open("xsj://sqb_order_detail?orderNo=" + orderNo, OrderDetailActivity.class);
        AppSteps.waitFor(() -> shows(detail, "待发货"));
        assertTrue(shows(detail, "支付方式：微信"));
    }

    @Test
    public void shippedOrderIsTrackedAndReceived() throws Exception {
        shipped("70011");
        // The sent order is expected under the list opened at pos=3, with 查看物流 and 确认收货 on its
        // row.
        OrderListActivity list = AppSteps.open("xsj://sqb_order_list?pos=3", OrderListActivity.class);
        AppSteps.waitFor(() -> shows(list, "Cotton T-shirt"));
        ZyShop.tap(list.getWindow().getDecorView(), "查看物流");
        TransActivity trans = AppSteps.open(AppSteps.started(), TransActivity.class);
        AppSteps.waitFor(() -> shows(trans, "SF1001"));
        assertTrue(shows(trans, "商家已发货"));
        // LocalDate.toString gives the ISO year-month-day form, so this passes only if the
        // tracking screen prints the shipping day in that form.
        assertTrue(shows(trans, java.time.LocalDate.now().toString())); // sent today

        // The tap goes to the list, not the tracking screen, because the list still holds the
        // order's row and its 确认收货 button.
        ZyShop.tap(list.getWindow().getDecorView(), "确认收货");
        ZyShop.confirmDialog();
        // The wait needs both the success toast and the row gone, so the assertion cannot run
        // between the two.
        AppSteps.waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()) && !shows(list, "Cotton T-shirt"));
        assertFalse(shows(list, "Cotton T-shirt"));
    }

    @Test
    public void receivedOrderIsRatedOnce() throws Exception {
        String orderNo = shipped("70021");
        // Request 490 is sent with the order number, after which the detail is expected to show
        // 交易成功 and offer 评价.
        AppSteps.send(490, HttpType.POST, BaseResp.class, new ParamPair("orderNo", orderNo));
        OrderDetailActivity detail = AppSteps.open("xsj://sqb_order_detail?orderNo=" + orderNo, OrderDetailActivity.class);
        AppSteps.waitFor(() -> shows(detail, "交易成功"));
        assertTrue(shows(detail, "实付款"));
        // ordered, paid and received today, as the stand-in handled each
        String today = java.time.LocalDate.now().toString();
        // Each time label must be followed directly by today's ISO date, for example "支付时间：" +
        // today, so all three steps are checked on one day.
        for (String step : new String[]{"下单时间：", "支付时间：", "完成时间："}) {
            assertTrue(step, shows(detail, step + today));
        }
        ZyShop.tap(detail.getWindow().getDecorView(), "评价");
        ZyEvaluateActivity rate = AppSteps.open(AppSteps.started(), ZyEvaluateActivity.class);
        assertTrue(shows(rate, "Linen trousers"));
        ((RatingBar) rate.findViewById(R.id.rat_bar)).setRating(4);
        ((EditText) rate.findViewById(R.id.et_content)).setText("Fits well");
        // Submitting is expected to finish the rating screen, which the wait below checks through
        // isFinishing.
        Screens.tapThrough(rate.findViewById(R.id.tv_submit));
        AppSteps.waitFor(rate::isFinishing);
        assertTrue(rate.isFinishing());

        Screens.settle();
        // A fresh detail is opened after Screens.settle, and it must now offer 查看评价 instead of 评价.
        OrderDetailActivity again = AppSteps.open("xsj://sqb_order_detail?orderNo=" + orderNo, OrderDetailActivity.class);
        AppSteps.waitFor(() -> shows(again, "查看评价"));
        // Once rated, the review opens read-only.
        ZyShop.tap(again.getWindow().getDecorView(), "查看评价");
        ZyEvaluateActivity shown = AppSteps.open(AppSteps.started(), ZyEvaluateActivity.class);
        // The reopened rating screen shows the text that was submitted, and its submit button is
        // not shown.
        assertEquals("Fits well", ((EditText) shown.findViewById(R.id.et_content)).getText().toString());
        assertFalse(shown.findViewById(R.id.tv_submit).isShown());
    }

    @Test
    public void ratingDraggedToZeroIsSentAsOneStar() throws Exception {
        String orderNo = shipped("70021");
        AppSteps.send(490, HttpType.POST, BaseResp.class, new ParamPair("orderNo", orderNo));
        OrderDetailActivity detail = AppSteps.open("xsj://sqb_order_detail?orderNo=" + orderNo, OrderDetailActivity.class);
        AppSteps.waitFor(() -> shows(detail, "交易成功"));
        ZyShop.tap(detail.getWindow().getDecorView(), "评价");
        ZyEvaluateActivity rate = AppSteps.open(AppSteps.started(), ZyEvaluateActivity.class);
        RatingBar bar = rate.findViewById(R.id.rat_bar);
        bar.setRating(3);
        // After setRating(0) the bar reads 1, so a rating dragged to nothing still goes out as one
        // star when submitted below.
        bar.setRating(0); // dragged all the way down: the bar springs back to one star
        assertEquals(1f, bar.getRating(), 0f);
        ((EditText) rate.findViewById(R.id.et_content)).setText("Too small");
        Screens.tapThrough(rate.findViewById(R.id.tv_submit));
        AppSteps.waitFor(rate::isFinishing);
        assertTrue(rate.isFinishing());
    }
}
