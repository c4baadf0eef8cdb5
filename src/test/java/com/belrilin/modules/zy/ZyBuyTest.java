/*
 * Exercises buying self-run goods as a signed-in buyer: a goods detail, the colour and size popup
 * with its quantity limit, the pay screen and its delivery address, the payment hand-off with an
 * unpaid or paid outcome, and the address list. The detail and chooseSku helpers reach the goods
 * screen and get through the sku popup; toPay builds the pay screen's intent directly with fixed
 * extras; addAddress fills and saves the address form. Tests chain these by opening each intent
 * that AppSteps.started or a shadow reports as the next screen. Results that would come back from
 * another screen are delivered by hand with receiveResult, and ZyApi changes the payment backend's
 * state.
 */
package com.belrilin.modules.zy;

import static com.belrilin.modules.zy.ZyBrowseTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.lorridor.R;
import com.lorridor.TestXsjApp;
import com.lorridor.utils.UIHelper;
import com.pingplusplus.android.Pingpp;
import com.lorridor.common.bean.HttpType;
import com.velvovan.activity.AddressListActivity;
import com.velvovan.activity.GoodsDetailActivity;
import com.velvovan.activity.ManagerAddressActivity;
import com.velvovan.activity.OrderDetailActivity;
import com.velvovan.activity.PayOrderActivity;
import com.velvovan.activity.PayResultActivity;
import com.velvovan.bean.DefAddressBean;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.lorridor.activity.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.ZyApi;

/** Goods detail with sku choice, buy now and the delivery address it needs; payment stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ZyBuyTest {

    @Before
    public void signIn() {
        AppSteps.signIn(AppSteps.BUYER);
    }

    /** Lays the view's window out on the phone's screen. */
    static void layout(View view) {
        // Lays out from the root of whichever window holds the view, so a popup's content is laid
        // out within its own window.
        com.lorridor.activity.Screens.layOut(view.getRootView());
    }

    /**
     * Depth-first, with the parent before its children, adding every view that is an instance of
     * type, subclasses included. The list therefore follows layout order, which is why index 0 and
     * index 1 below are the first and second TagFlowLayout.
     */
    static void collect(View view, Class<?> type, java.util.List<View> into) {
        if (type.isInstance(view)) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    /** Opens the detail of goods 7001 as a brand's goods row does. */
    static GoodsDetailActivity detail() {
        Bundle bundle = new Bundle();
        // Activity 501 is the brand hall opened in ZyBrandTest, and goods 7001 is its Cotton
        // T-shirt, as the wait below checks.
        bundle.putString("activity_id", "501");
        bundle.putString("goods_id", "7001");
        // The detail is started from the application context; AppSteps.started then yields that
        // intent so it can be opened as a screen.
        UIHelper.openSqbItemDetail(RuntimeEnvironment.getApplication(), bundle);
        GoodsDetailActivity detail = AppSteps.open(AppSteps.started(), GoodsDetailActivity.class);
        AppSteps.waitFor(() -> shows(detail, "Cotton T-shirt"));
        return detail;
    }

    /** Opens the detail of goods 7001, taps buy or add-to-cart, picks 白/M in the sku popup and confirms. */
    static GoodsDetailActivity chooseSku(int button) {
        GoodsDetailActivity detail = detail();
        // button chooses which action opens the popup; the popup is then taken as the
        // application's latest popup window.
        com.lorridor.activity.Screens.tapThrough(detail.findViewById(button));
        AppSteps.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // Laid out before the rows are looked up, and again after each tap, so the next lookup
        // sees the children that tap left.
        layout(content);
        java.util.List<View> rows = new java.util.ArrayList<>();
        collect(content, TagFlowLayout.class, rows);
        // Two flow rows: the first holds colours with 白 first, and the second holds sizes with M
        // first.
        assertEquals(2, rows.size());
        Screens.tapThrough(((ViewGroup) rows.get(0)).getChildAt(0));
        layout(content);
        Screens.tapThrough(((ViewGroup) rows.get(1)).getChildAt(0));
        layout(content);
        // Tapping + then - checks the counter both ways and returns it to 1, so the confirmed
        // quantity is 1.
        ZyShop.tap(content, "+");
        assertEquals("2", ((TextView) content.findViewById(R.id.pop_num)).getText().toString());
        ZyShop.tap(content, "-");
        assertEquals("1", ((TextView) content.findViewById(R.id.pop_num)).getText().toString());
        // Confirming starts the sku check, and the popup stays showing until that check answers.
        Screens.tapThrough(content.findViewById(R.id.tv_confirm));
        return detail;
    }

    @Test
    public void buyNowChecksTheSkuAndOpensThePayScreenWhichNeedsAnAddress() {
        GoodsDetailActivity goods = chooseSku(R.id.tv_buy_now);
        assertTrue(shows(goods, "5.7折起 | 最低39.00元 | 全场2款")); // the brand's summary
        // The popup closes only once the sku check has answered.
        AppSteps.waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // The sku check passed; buy now routes blank, so the pay screen is opened with the bundle it carries.
        PayOrderActivity pay = AppSteps.open(toPay(), PayOrderActivity.class);
        // 添加收货地址 takes a tap only once the address answer is in, which hides the (empty) address block
        AppSteps.waitFor(() -> pay.findViewById(R.id.tv_add_address).getVisibility() == View.VISIBLE
                && !pay.findViewById(R.id.tv_change_address).isShown());
        // Paying without an address is refused with a toast.
        Screens.tapThrough(pay.findViewById(R.id.tv_pay));
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());

        Screens.tapThrough(pay.findViewById(R.id.tv_add_address));
        // The form is opened from the pay screen's next started intent. Its saved result is then
        // delivered to the pay screen by hand with request code 101, since no real activity stack
        // returns it.
        ManagerAddressActivity form = AppSteps.open(shadowOf(pay).getNextStartedActivity(), ManagerAddressActivity.class);
        addAddress(form);
        shadowOf(pay).receiveResult(new Intent(RuntimeEnvironment.getApplication(), ManagerAddressActivity.class), 101,
                shadowOf(form).getResultIntent());

        Screens.tapThrough(pay.findViewById(R.id.tv_pay));
        // The one-element array lets the lambda keep the match across polls. Each poll drains
        // every intent started since the last one and keeps the latest whose action is
        // Pingpp.ACTION_PAY, skipping any others the pay screen started in between.
        Intent[] payment = new Intent[1];
        AppSteps.waitFor(() -> {
            for (Intent i; (i = shadowOf(pay).getNextStartedActivity()) != null; ) {
                payment[0] = Pingpp.ACTION_PAY.equals(i.getAction()) ? i : payment[0];
            }
            return payment[0] != null;
        });
        assertNotNull(payment[0]);
        assertEquals(Pingpp.ACTION_PAY, payment[0].getAction());

        // Ping++ never pays here: the order stays unpaid and the app shows its detail with the pay popup.
        shadowOf(pay).receiveResult(payment[0], Activity.RESULT_CANCELED,
                new Intent().putExtra("pay_result", "cancel").putExtra("error_msg", "user_cancelled"));
        // After the cancel, the pay screen starts the order-detail link, and the order shows as
        // 待付款.
        Intent detail = AppSteps.started();
        assertTrue(detail.getDataString().startsWith("xsj://sqb_order_detail"));
        OrderDetailActivity order = AppSteps.open(detail, OrderDetailActivity.class);
        AppSteps.waitFor(() -> shows(order, "待付款"));

        // six of them are more than one buyer may take (5): the order is refused
        PayOrderActivity tooMany = AppSteps.open(toPay().putExtra("bundle_num", "6"), PayOrderActivity.class);
        AppSteps.waitFor(() -> shows(tooMany, "北京市北京市朝阳区Road 1"));
        Screens.tapThrough(tooMany.findViewById(R.id.tv_pay));
        // The refusal arrives as a toast after the order request is answered, hence the poll.
        AppSteps.waitFor(() -> "每人限购5件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("每人限购5件", ShadowToast.getTextOfLatestToast());
    }

    /** The sku popup's quantity stops at the buy limit (5 of 白/M's 10) and stays shown when another colour is chosen. */
    @Test
    public void theSkuQuantityStopsAtTheBuyLimitAndStaysShown() {
        GoodsDetailActivity detail = detail();
        Screens.tapThrough(detail.findViewById(R.id.tv_buy_now));
        AppSteps.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(content);
        java.util.List<View> rows = new java.util.ArrayList<>();
        collect(content, TagFlowLayout.class, rows);
        Screens.tapThrough(((ViewGroup) rows.get(0)).getChildAt(0));
        layout(content);
        Screens.tapThrough(((ViewGroup) rows.get(1)).getChildAt(0));
        layout(content);
        // Six taps from 1 would reach 7, but the counter stops at 5, the per-buyer limit, below
        // 白/M's stock of 10.
        for (int i = 0; i < 6; i++) {
            ZyShop.tap(content, "+");
        }
        assertEquals("5", ((TextView) content.findViewById(R.id.pop_num)).getText().toString());

        Screens.tapThrough(((ViewGroup) rows.get(0)).getChildAt(1)); // 黑/M, 6 in stock
        layout(content);
        // Switching to 黑 keeps the count at 5, which is also within 黑/M's 6 in stock.
        assertEquals("5", ((TextView) content.findViewById(R.id.pop_num)).getText().toString());
    }

    /** The buyer confirms a size and leaves the page before the purchase check answers: the app stays up. */
    @Test
    public void leavingBeforeTheSkuCheckAnswersKeepsTheAppUp() {
        GoodsDetailActivity goods = chooseSku(R.id.tv_buy_now);
        // Confirming has started the sku check, and the still-showing popup proves it has not
        // answered yet.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()); // not answered yet
        // finish only marks the screen as finishing; callActivityOnDestroy drives its onDestroy,
        // so the late answer reaches a destroyed screen.
        goods.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(goods);
        // The condition turns true only after 2000 ms of wall-clock time, giving the pending
        // answer time to be delivered; the test fails only if that delivery throws.
        long until = System.currentTimeMillis() + 2000;
        AppSteps.waitFor(() -> System.currentTimeMillis() > until); // the answer comes in after the page is gone
    }

    /** 客服 asks for the service's QQ number (438) and hands it to QQ, which isn't installed here. */
    @Test
    public void serviceNeedsQqInstalled() {
        GoodsDetailActivity detail = detail();
        // 客服 is found by its text on the detail screen.
        Screens.tapText(detail.getWindow().getDecorView(), "客服");
        AppSteps.waitFor(() -> "请先安装QQ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }

    /** Ping++ reports success, the payment service confirms the charge: the result screen shows what was paid. */
    @Test
    public void aPaidOrderShowsItsAmountOnThePayResult() throws Exception {
        // An address is stored first, so the pay screen shows it and the pay tap goes on to the
        // payment.
        ZyShop.address();
        // A quantity of 2 at the intent's price of 39.00 gives the 78.00 checked on the result
        // screen.
        PayOrderActivity pay = AppSteps.open(toPay().putExtra("bundle_num", "2"), PayOrderActivity.class);
        AppSteps.waitFor(() -> shows(pay, "北京市北京市朝阳区Road 1"));
        Screens.tapThrough(pay.findViewById(R.id.tv_pay));
        // ZyShop.payment returns the payment intent that the tap started, and RESULT_OK with
        // pay_result "success" is the reply the screen gets back.
        shadowOf(pay).receiveResult(ZyShop.payment(pay), Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        Intent toResult = AppSteps.started();
        // The backend store marks the order as paid before the result screen asks, using the
        // orderNo that the pay screen put on the result intent.
        ZyApi.confirmPaid(TestXsjApp.backend().store(), AppSteps.BUYER, toResult.getStringExtra("orderNo"));
        PayResultActivity result = AppSteps.open(toResult, PayResultActivity.class);
        // The result screen delays its query, so the main looper is advanced 4 seconds of
        // scheduled time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the screen waits before it asks
        AppSteps.waitFor(() -> shows(result, "支付¥78.00"));
        assertTrue(shows(result, "支付¥78.00"));
    }

    static Intent toPay() {
        // Builds the pay screen's intent with one 白 M (sku 70011) of goods 7001 in activity 501 at
        // 39.00, with empty tips. Callers override bundle_num by putting it again, which replaces
        // the earlier value.
        return new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("bundle_title", "Cotton T-shirt").putExtra("bundle_num", "1").putExtra("bundle_sku_id", "70011")
                .putExtra("bundle_activity_id", "501").putExtra("bundle_goods_id", "7001").putExtra("bundle_price", "39.00").putExtra("bundle_spec", "白 M").putExtra("bundle_tips", "");
    }

    /** The pay screen's address list: make another default, edit one, delete it, choose one for the order. */
    @Test
    public void addressesAreMadeDefaultEditedDeletedAndChosen() {
        // Two addresses are stored, and the pay screen shows Road 1 first.
        ZyShop.address("Road 1");
        ZyShop.address("Road 2");
        PayOrderActivity pay = AppSteps.open(toPay(), PayOrderActivity.class);
        AppSteps.waitFor(() -> shows(pay, "北京市北京市朝阳区Road 1"));
        // Tapping the address block starts the list. toList is kept and copied each time the list
        // is reopened, so it can still be passed as the request intent to receiveResult at the
        // end.
        ZyShop.tap(pay.getWindow().getDecorView(), "北京市北京市朝阳区Road 1");
        Intent toList = shadowOf(pay).getNextStartedActivity();
        AddressListActivity list = AppSteps.open(new Intent(toList), AddressListActivity.class);
        AppSteps.waitFor(() -> shows(list, "北京市北京市朝阳区Road 2"));
        Screens.tapText(list.getWindow().getDecorView(), "添加新地址");
        // 添加新地址 only starts the form; the target class is checked and the form is not opened.
        assertEquals(ManagerAddressActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // tv_status in the Road 2 row makes that address the default, and its text becomes 已设为默认
        // once the answer is in.
        Screens.tapThrough(ZyShop.row(list.getWindow().getDecorView(), "北京市北京市朝阳区Road 2").findViewById(R.id.tv_status));
        AppSteps.waitFor(() -> "已设为默认".contentEquals(((TextView) ZyShop.row(list.getWindow().getDecorView(),
                "北京市北京市朝阳区Road 2").findViewById(R.id.tv_status)).getText()));
        // The third element AppSteps.send returns is taken as the parsed DefAddressBean, so the
        // default is read back from the backend rather than from the screen.
        DefAddressBean chosen = (DefAddressBean) AppSteps.send(497, HttpType.GET, DefAddressBean.class)[2];
        assertEquals("Road 2", chosen.getAddress().getAddress());

        Screens.tapThrough(ZyShop.row(list.getWindow().getDecorView(), "北京市北京市朝阳区Road 1").findViewById(R.id.iv_edit_address));
        ManagerAddressActivity edit = AppSteps.open(shadowOf(list).getNextStartedActivity(), ManagerAddressActivity.class);
        ((EditText) edit.findViewById(R.id.et_detail_address)).setText("Road 3");
        ZyShop.tap(edit.getWindow().getDecorView(), "保存");
        // The form finishes only after the save is answered, so its finishing state is polled.
        AppSteps.waitFor(edit::isFinishing);
        // The list is reopened rather than refreshed, so it shows the addresses as the backend now
        // holds them.
        AddressListActivity edited = AppSteps.open(new Intent(toList), AddressListActivity.class);
        AppSteps.waitFor(() -> shows(edited, "北京市北京市朝阳区Road 3"));
        Screens.tapThrough(ZyShop.row(edited.getWindow().getDecorView(), "北京市北京市朝阳区Road 3").findViewById(R.id.iv_edit_address));
        ManagerAddressActivity delete = AppSteps.open(shadowOf(edited).getNextStartedActivity(), ManagerAddressActivity.class);
        // tv_del_add deletes the address being edited and closes the form.
        Screens.tapThrough(delete.findViewById(R.id.tv_del_add));
        AppSteps.waitFor(delete::isFinishing);

        AddressListActivity last = AppSteps.open(new Intent(toList), AddressListActivity.class);
        AppSteps.waitFor(() -> shows(last, "北京市北京市朝阳区Road 2"));
        assertFalse(shows(last, "北京市北京市朝阳区Road 3"));
        ZyShop.tap(last.getWindow().getDecorView(), "北京市北京市朝阳区Road 2");
        // The last list's result is delivered to the pay screen with the original request intent,
        // and the pay screen must then show Road 2.
        shadowOf(pay).receiveResult(toList, shadowOf(last).getResultCode(), shadowOf(last).getResultIntent());
        assertTrue(shows(pay, "北京市北京市朝阳区Road 2"));
    }

    /** Fills the address form, picks 北京/北京/朝阳 in the area picker and saves. */
    static void addAddress(ManagerAddressActivity form) {
        ((EditText) form.findViewById(R.id.et_name)).setText("Buyer Wu");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) form.findViewById(R.id.et_detail_address)).setText("Road 1");
        // Tapping the area hint opens the area picker, which is taken as the latest popup window.
        ZyShop.tap(form.getWindow().getDecorView(), "请选择所在地区");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        java.util.List<View> lists = new java.util.ArrayList<>();
        // The picker holds three ListViews in collection order, one for each level. Each level is
        // polled until it has items, since picking one level fills the next. Picking 0, 0, then 1
        // gives 北京/北京/朝阳, which later shows up as 北京市北京市朝阳区.
        collect(popup.getContentView(), ListView.class, lists);
        for (int level = 0; level < 3; level++) {
            ListView list = (ListView) lists.get(level);
            AppSteps.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            int pick = level == 2 ? 1 : 0;
            list.performItemClick(null, pick, pick);
        }
        // The picker's confirm control is reached by position: the third child of the first child
        // of apvAddress.
        Screens.tapThrough(((ViewGroup) ((ViewGroup) popup.getContentView().findViewById(R.id.apvAddress)).getChildAt(0)).getChildAt(2));
        ZyShop.tap(form.getWindow().getDecorView(), "保存");
        // The form finishes once the save is answered, so its finishing state is polled before the
        // assertion.
        AppSteps.waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
    }
}
