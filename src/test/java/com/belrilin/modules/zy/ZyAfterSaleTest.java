package com.belrilin.modules.zy;

import static com.belrilin.modules.zy.ZyBrowseTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.ZyApi;

/** After-sales: choose the type, apply with a photo, list, detail, history, and send a return back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ZyAfterSaleTest {

    @Before
    public void signIn() {
        ZyShop.signIn(ZyShop.BUYER);
    }

    /** A received order of one black M T-shirt (42.00). */
    static String received() throws Exception {
        String orderNo = ZyOrdersTest.shipped("70013");
        ZyShop.send(490, HttpType.POST, BaseResp.class, new ParamPair("orderNo", orderNo));
        return orderNo;
    }

    @Test
    public void refundWithAPhotoIsListedWithItsDetailAndHistory() throws Exception {
        String orderNo = received();
        OrderDetailActivity order = ZyShop.open("xsj://sqb_order_detail?orderNo=" + orderNo, OrderDetailActivity.class);
        ZyShop.waitFor(() -> shows(order, "交易成功"));
        ZyShop.tap(order.getWindow().getDecorView(), "申请售后");
        Intent[] next = new Intent[1];
        ZyShop.waitFor(() -> (next[0] = ZyShop.started()) != null);
        ChooseRefundTypeActivity choose = ZyShop.open(next[0], ChooseRefundTypeActivity.class);
        choose.findViewById(R.id.rl_refund_part).performClick();
        ApplyRefundActivity apply = ZyShop.open(ZyShop.started(), ApplyRefundActivity.class);
        ZyShop.waitFor(() -> shows(apply, "最大退款金额¥42.00"));

        apply.findViewById(R.id.ll_reason).performClick();
        assertEquals("请先选择收货状态", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.ll_shouhuo_status).performClick();
        ZyShop.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已收到货");
        apply.findViewById(R.id.ll_reason).performClick();
        ZyShop.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null);
        ZyShop.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "质量问题");

        ZyBuyTest.layout(apply.getWindow().getDecorView());
        apply.findViewById(R.id.ll_main).performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "parcel.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("photo_path", photo.getPath()));
        ZyShop.waitFor(() -> {
            ZyBuyTest.layout(apply.getWindow().getDecorView());
            return apply.findViewById(R.id.sdv_img) != null;
        });
        assertTrue(apply.findViewById(R.id.sdv_img) != null);

        EditText amount = apply.findViewById(R.id.tv_price);
        amount.setText("99");
        apply.findViewById(R.id.tv_btn_save).performClick();
        ZyShop.waitFor(() -> "退款金额不能超过实付金额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("退款金额不能超过实付金额", ShadowToast.getTextOfLatestToast());
        amount.setText("42.00");
        apply.findViewById(R.id.tv_btn_save).performClick();
        ZyShop.waitFor(() -> apply.isFinishing() && choose.isFinishing());
        assertTrue(choose.isFinishing());

        RefundActivity list = ZyShop.open("xsj://sqb_refund_list", RefundActivity.class);
        ZyShop.waitFor(() -> shows(list, "等待商家处理"));
        ZyShop.tap(list.getWindow().getDecorView(), "Cotton T-shirt");
        RefundDetailActivity detail = ZyShop.open(ZyShop.started(), RefundDetailActivity.class);
        ZyShop.waitFor(() -> shows(detail, "质量问题"));
        assertTrue(shows(detail, "42.00"));
        detail.findViewById(R.id.ll_history_info).performClick();
        RefundHistoryActivity history = ZyShop.open(ZyShop.started(), RefundHistoryActivity.class);
        ZyShop.waitFor(() -> shows(history, "发起售后申请：质量问题"));
        assertTrue(shows(history, "发起售后申请：质量问题"));
    }

    @Test
    public void acceptedReturnIsSentBackWithItsParcelNumber() throws Exception {
        String orderNo = received();
        ZyShop.send(486, HttpType.POST, BaseResp.class, new ParamPair("orderNo", orderNo), new ParamPair("refundType", "2"),
                new ParamPair("receivedState", "1"), new ParamPair("refundAmount", "42.00"), new ParamPair("reason", "质量问题"));
        String workOrderNo = ((RefundOrderListResp) ZyShop.send(485, HttpType.GET, RefundOrderListResp.class)[2]).getList().get(0).getWorkOrderNo();
        ZyApi.acceptReturn(TestXsjApp.backend().store(), ZyShop.BUYER, workOrderNo);

        RefundDetailActivity detail = ZyShop.open("xsj://sqb_refund_detail?workOrderNo=" + workOrderNo, RefundDetailActivity.class);
        ZyShop.waitFor(() -> shows(detail, "请寄回商品"));
        assertTrue(shows(detail, "Depot Road 9"));
        detail.findViewById(R.id.ll_input_info).performClick();
        InputExpressActivity input = ZyShop.open(ZyShop.started(), InputExpressActivity.class);
        input.findViewById(R.id.ll_submit).performClick();
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());

        input.findViewById(R.id.rl_company).performClick();
        Intent pick = shadowOf(input).getNextStartedActivity();
        ExpressListActivity companies = ZyShop.open(pick, ExpressListActivity.class);
        ZyShop.waitFor(() -> shows(companies, "圆通速递"));
        ZyShop.tap(companies.getWindow().getDecorView(), "圆通速递");
        shadowOf(input).receiveResult(pick, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        ((EditText) input.findViewById(R.id.et_no)).setText("YT2002");
        input.findViewById(R.id.ll_submit).performClick();
        ZyShop.waitFor(input::isFinishing);
        ZyShop.waitFor(() -> shows(detail, "YT2002"));
        assertTrue(shows(detail, "圆通速递"));
    }
}
