package com.belrilin.modules.zy;

import static com.belrilin.modules.zy.ZyBrowseTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.zy.view.activity.ZyShopActivity;
import com.lorridor.R;
import com.velvovan.activity.ShareListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The brand hall and its batch share. */
@RunWith(RobolectricTestRunner.class)
public class ZyBrandTest {

    @Before
    public void signIn() {
        AppSteps.signIn(AppSteps.BUYER);
    }

    @Test
    public void brandHallListsItsGoodsWhichAreSharedTogether() {
        ZyShopActivity hall = AppSteps.open("xsj://sqb_shop?activityId=501", ZyShopActivity.class);
        AppSteps.waitFor(() -> shows(hall, "Linen trousers"));
        assertTrue(shows(hall, "Cotton T-shirt"));

        hall.findViewById(R.id.tv_share).performClick();
        ShareListActivity share = AppSteps.open(AppSteps.started(), ShareListActivity.class);
        AppSteps.waitFor(() -> shows(share, "Linen trousers"));
        assertEquals("立即分享（3/9）", ((TextView) share.findViewById(R.id.tv_btn_share)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.findViewById(R.id.tv_btn_share).performClick();
        ZyShop.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存到手机");
        AppSteps.waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
    }
}
