package com.belrilin.modules.zy;

import com.velvovan.activity.ShareMiniActivity;
import static com.belrilin.modules.zy.ZyBrowseTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.zy.view.activity.ZyShopActivity;
import com.lorridor.R;
import com.lorridor.TestXsjApp;
import com.lorridor.activity.Screens;
import com.velvovan.activity.ShareListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** The brand hall and its batch share. */
@RunWith(RobolectricTestRunner.class)
public class ZyBrandTest {

    @Before
    public void signIn() {
        // Runs before each test, so every screen below opens under the buyer account.
        AppSteps.signIn(AppSteps.BUYER);
    }

    /** Whether the screen lists the first text above the second. */
    static boolean shownFirst(android.app.Activity screen, String first, String second) {
        // Called for its side effect: shows lays the window out first, so the text dump below
        // reflects the current rows; its boolean is ignored.
        shows(screen, first);
        String texts = Screens.texts(screen.getWindow().getDecorView());
        // indexOf finds the first occurrence, so for a dump like "...Cotton T-shirt...Linen
        // trousers..." the pair (Cotton T-shirt, Linen trousers) gives true. If the second name is
        // absent, contains fails first and the result is false.
        return texts.contains(second) && texts.indexOf(first) < texts.indexOf(second);
    }

    @Test
    @Config(shadows = AppSteps.FileImageDecoder.class)
    public void brandHallListsItsGoodsWhichAreSharedTogether() {
        // Activity 501 is the same activity id that ZyBuyTest passes with goods 7001 when it opens
        // a detail.
        ZyShopActivity hall = AppSteps.open("xsj://sqb_shop?activityId=501", ZyShopActivity.class);
        AppSteps.waitFor(() -> shows(hall, "Linen trousers"));
        assertTrue(shows(hall, "Cotton T-shirt"));
        // by price: a first tap sorts from the cheapest up, a second from the dearest down
        Screens.tapThrough(hall.findViewById(R.id.tv_sort_price));
        // After one tap the cheaper Cotton T-shirt must lead; the order is polled because the
        // re-sorted list is bound later than the tap.
        AppSteps.waitFor(() -> shownFirst(hall, "Cotton T-shirt", "Linen trousers"));
        assertTrue(shownFirst(hall, "Cotton T-shirt", "Linen trousers"));
        // A second tap on the same button flips the direction, so the pair is expected in reverse.
        Screens.tapThrough(hall.findViewById(R.id.tv_sort_price));
        AppSteps.waitFor(() -> shownFirst(hall, "Linen trousers", "Cotton T-shirt"));
        assertTrue(shownFirst(hall, "Linen trousers", "Cotton T-shirt"));

        Screens.tapThrough(hall.findViewById(R.id.tv_share));
        // AppSteps.started gives the intent the hall launched, which is then opened as its own
        // screen.
        ShareListActivity share = AppSteps.open(AppSteps.started(), ShareListActivity.class);
        AppSteps.waitFor(() -> shows(share, "Linen trousers"));
        // The button counts the selected pictures against a cap of 9; the 3 matches the three
        // streams the WeChat share below sends.
        assertEquals("立即分享（3/9）", ((TextView) share.findViewById(R.id.tv_btn_share)).getText().toString());
        // Granted before the first share tap, since the save option chosen next writes the
        // pictures to the phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.lorridor.activity.Screens.tapThrough(share.findViewById(R.id.tv_btn_share));
        // The share tap opens a dialog of targets, and the option is found by its text in the
        // latest dialog's window.
        ZyShop.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存到手机");
        AppSteps.waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());

        // to WeChat, the same selection: the pictures go to the photo library first, then to WeChat
        ByteArrayOutputStream photos = AppSteps.photoLibrary(share, 3);
        com.lorridor.activity.Screens.tapThrough(share.findViewById(R.id.tv_btn_share));
        ZyShop.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
        // Polled because the pictures are stored before any activity is started.
        AppSteps.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The started intent is a wrapper whose EXTRA_INTENT carries the real target; that
        // target's component must be WeChat's image share screen.
        Intent wechat = AppSteps.started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", wechat.getComponent().getClassName());
        assertEquals(3, wechat.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size()); // the brand's logo and 2 goods
        assertTrue(photos.size() > 0);
        // The share also copies the caption text, which the latest toast reports.
        assertEquals("已复制文案到粘贴板", AppSteps.toast());
    }

    @Test
    public void brandHallOpensWithTheBestSellersFirst() {
        ZyShopActivity hall = AppSteps.open("xsj://sqb_shop?activityId=501", ZyShopActivity.class);
        AppSteps.waitFor(() -> shows(hall, "Linen trousers"));
        // by sales, as the selected button says: the most sold (Cotton T-shirt, 320) above Linen trousers (150)
        assertTrue(hall.findViewById(R.id.tv_sale_num).isSelected());
        // The same pair reverses under the descending price sort, so this check tells the sales
        // order apart from that one.
        assertTrue(shownFirst(hall, "Cotton T-shirt", "Linen trousers"));
    }

    @Test
    public void miniProgramShareShowsTheCardWithTheUsersCode() {
        ShareMiniActivity mini = AppSteps.tapMenu("xsj://action_mine", "分享小程序", ShareMiniActivity.class);
        com.facebook.drawee.view.SimpleDraweeView card = mini.findViewById(R.id.sdv);
        // The card's tag is set only once the picture address is known; its text must hold the
        // mini-program QR path with the buyer's code, and the assertion message prints the actual
        // tag.
        AppSteps.waitFor(() -> card.getTag() != null);
        assertTrue(String.valueOf(card.getTag()), String.valueOf(card.getTag()).contains("/qrcode/mini?code=S7CODE"));
        // A null toast shows that no error message was raised while the card was fetched.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void miniProgramShareEndsItsProgressWhenThePictureCannotBeFetched() {
        ShareMiniActivity mini = AppSteps.tapMenu("xsj://action_mine", "分享小程序", ShareMiniActivity.class);
        com.facebook.drawee.view.SimpleDraweeView card = mini.findViewById(R.id.sdv);
        // Waiting for both the loaded card and the hidden iv_rotate spinner means the later
        // shown-then-hidden check is caused only by the WeChat tap.
        AppSteps.waitFor(() -> card.getTag() != null && !mini.findViewById(R.id.iv_rotate).isShown());
        // the network goes down, then the user taps 微信好友: the picture can't be fetched
        TestXsjApp.backend().stop();
        Screens.tapThrough(mini.findViewById(R.id.ll_wechat));
        // Right after the tap, the spinner is up while the picture is being fetched.
        assertTrue(mini.findViewById(R.id.iv_rotate).isShown());
        // The spinner has to go away on its own once the fetch fails.
        AppSteps.waitFor(() -> !mini.findViewById(R.id.iv_rotate).isShown());
        assertFalse(mini.findViewById(R.id.iv_rotate).isShown());
    }
}
