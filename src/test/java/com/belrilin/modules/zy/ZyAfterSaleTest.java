/*
 * Drives the buyer's after-sales screens end to end under Robolectric against the test backend.
 * Each test signs in as the buyer and builds a received order through the shared order helpers. It
 * then walks the screens by tapping visible text, opening each started intent with AppSteps.open
 * and polling with AppSteps.waitFor until asynchronously loaded data shows. The first test does
 * every step through the screens. The second files the refund and reads its work order number with
 * direct requests, then has the backend accept the return before opening the detail screen.
 */
package com.belrilin.modules.zy;

import static com.belrilin.modules.zy.ZyBrowseTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belrilin.modules.app.AppSteps;
import com.lorridor.R;
import com.lorridor.TestXsjApp;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.network.bean.BaseResp;
import com.velvovan.activity.ApplyRefundActivity;
import com.velvovan.activity.ChooseRefundTypeActivity;
import com.velvovan.activity.ExpressListActivity;
import com.velvovan.activity.InputExpressActivity;
import com.velvovan.activity.OrderDetailActivity;
import com.velvovan.activity.RefundActivity;
import com.velvovan.activity.RefundDetailActivity;
import com.velvovan.activity.RefundHistoryActivity;
import com.velvovan.bean.RefundOrderListResp;
import com.lorridor.activity.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.ZyApi;

/** After-sales: choose the type, apply with a photo, list, detail, history, and send a return back. */
@RunWith(RobolectricTestRunner.class)
public class ZyAfterSaleTest {

    /**
     * Runs before each test, so the requests in received() and the backend call in the second test
     * act on the buyer's session.
     */
    @Before
    public void signIn() {
        AppSteps.signIn(AppSteps.BUYER);
    }

    /** A received order of one black M T-shirt (42.00). */
    static String received() throws Exception {
        return received("70013");
    }

    /**
     * Starts from ZyOrdersTest.shipped for the given SKU and posts the order number once more; the
     * first test then expects the order detail to show 交易成功.
     */
    static String received(String skuId) throws Exception {
        String orderNo = ZyOrdersTest.shipped(skuId);
        AppSteps.send(490, HttpType.POST, BaseResp.class, new ParamPair("orderNo", orderNo));
        return orderNo;
    }

    @Test
    public void refundWithAPhotoIsListedWithItsDetailAndHistory() throws Exception {
        String orderNo = received();
        OrderDetailActivity order = AppSteps.open("xsj://sqb_order_detail?orderNo=" + orderNo, OrderDetailActivity.class);
        AppSteps.waitFor(() -> shows(order, "交易成功"));
        ZyShop.tap(order.getWindow().getDecorView(), "申请售后");
        // A one-slot array lets the lambda keep the started intent, since a lambda can only
        // capture effectively final locals; the wait ends once AppSteps.started() returns
        // non-null.
        Intent[] next = new Intent[1];
        AppSteps.waitFor(() -> (next[0] = AppSteps.started()) != null);
        ChooseRefundTypeActivity choose = AppSteps.open(next[0], ChooseRefundTypeActivity.class);
        ZyShop.tap(choose.getWindow().getDecorView(), "仅退款");
        ApplyRefundActivity apply = AppSteps.open(AppSteps.started(), ApplyRefundActivity.class);
        AppSteps.waitFor(() -> shows(apply, "最大退款金额¥42.00"));

        // Picking a reason before the receipt state is refused with a toast, so the state dialog
        // must be answered first.
        ZyShop.tap(apply.getWindow().getDecorView(), "请选择退款原因");
        assertEquals("请先选择收货状态", ShadowToast.getTextOfLatestToast());
        ZyShop.tap(apply.getWindow().getDecorView(), "请选择收货状态");
        ZyShop.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已收到货");
        ZyShop.tap(apply.getWindow().getDecorView(), "请选择退款原因");
        // The reason dialog fills its list asynchronously, so the test waits for a showing dialog
        // with its recycler view before tapping a reason.
        AppSteps.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null);
        ZyShop.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "质量问题");

        // The + tile starts a picker activity, which the test answers itself with RESULT_OK and a
        // photo_path extra naming a small cache file; the window is laid out again until the
        // thumbnail view exists.
        ZyShop.tap(apply.getWindow().getDecorView(), "+");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "parcel.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("photo_path", photo.getPath()));
        AppSteps.waitFor(() -> {
            ZyBuyTest.layout(apply.getWindow().getDecorView());
            return apply.findViewById(R.id.sdv_img) != null;
        });
        assertTrue(apply.findViewById(R.id.sdv_img) != null);

        // 99 exceeds the shown maximum of 42.00 and is refused with a toast; 42.00 equals the cap,
        // so saving succeeds and both the apply and type screens finish.
        EditText amount = apply.findViewById(R.id.tv_price);
        amount.setText("99");
        Screens.tapThrough(apply.findViewById(R.id.tv_btn_save));
        AppSteps.waitFor(() -> "退款金额不能超过实付金额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("退款金额不能超过实付金额", ShadowToast.getTextOfLatestToast());
        amount.setText("42.00");
        Screens.tapThrough(apply.findViewById(R.id.tv_btn_save));
        AppSteps.waitFor(() -> apply.isFinishing() && choose.isFinishing());
        assertTrue(choose.isFinishing());

        RefundActivity list = AppSteps.open("xsj://sqb_refund_list", RefundActivity.class);
        AppSteps.waitFor(() -> shows(list, "等待商家处理"));
        ZyShop.tap(list.getWindow().getDecorView(), "Cotton T-shirt");
        RefundDetailActivity detail = AppSteps.open(AppSteps.started(), RefundDetailActivity.class);
        AppSteps.waitFor(() -> shows(detail, "质量问题"));
        assertTrue(shows(detail, "42.00"));
        ZyShop.tap(detail.getWindow().getDecorView(), "协商历史");
        RefundHistoryActivity history = AppSteps.open(AppSteps.started(), RefundHistoryActivity.class);
        AppSteps.waitFor(() -> shows(history, "发起售后申请：质量问题"));
        assertTrue(shows(history, "发起售后申请：质量问题"));
        assertTrue(shows(history, java.time.LocalDate.now().toString())); // applied today
    }

    @Test
    public void acceptedReturnIsSentBackWithItsParcelNumber() throws Exception {
        String orderNo = received("70041"); // a Sound Depot charger (39.00)
        // Files the refund by request instead of through the screens, for the full 39.00 price.
        AppSteps.send(486, HttpType.POST, BaseResp.class, new ParamPair("orderNo", orderNo), new ParamPair("refundType", "2"),
                new ParamPair("receivedState", "1"), new ParamPair("refundAmount", "39.00"), new ParamPair("reason", "质量问题"));
        // The third element of the send result is cast to the list response, and its first entry
        // is taken as the refund just filed.
        String workOrderNo = ((RefundOrderListResp) AppSteps.send(485, HttpType.GET, RefundOrderListResp.class)[2]).getList().get(0).getWorkOrderNo();
        // Accepting on the backend puts the refund into the state where the detail screen asks for
        // the goods back.
        ZyApi.acceptReturn(TestXsjApp.backend().store(), AppSteps.BUYER, workOrderNo);

        RefundDetailActivity detail = AppSteps.open("xsj://sqb_refund_detail?workOrderNo=" + workOrderNo, RefundDetailActivity.class);
        AppSteps.waitFor(() -> shows(detail, "请寄回商品"));
        assertTrue(shows(detail, "Harbour Lane 12")); // the brand's own return address
        ZyShop.tap(detail.getWindow().getDecorView(), "填写退货物流");
        InputExpressActivity input = AppSteps.open(AppSteps.started(), InputExpressActivity.class);
        // Submitting before a company is chosen is refused with a toast.
        ZyShop.tap(input.getWindow().getDecorView(), "提交");
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());

        ZyShop.tap(input.getWindow().getDecorView(), "请选择物流公司");
        // The test passes the company list's result code and intent back to the input screen
        // itself.
        Intent pick = shadowOf(input).getNextStartedActivity();
        ExpressListActivity companies = AppSteps.open(pick, ExpressListActivity.class);
        AppSteps.waitFor(() -> shows(companies, "圆通速递"));
        ZyShop.tap(companies.getWindow().getDecorView(), "圆通速递");
        shadowOf(input).receiveResult(pick, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        ((EditText) input.findViewById(R.id.et_no)).setText("YT2002");
        ZyShop.tap(input.getWindow().getDecorView(), "提交");
        // After the input screen finishes, the still open detail screen is polled until it shows
        // the parcel number.
        AppSteps.waitFor(input::isFinishing);
        AppSteps.waitFor(() -> shows(detail, "YT2002"));
        assertTrue(shows(detail, "圆通速递"));
    }
}
