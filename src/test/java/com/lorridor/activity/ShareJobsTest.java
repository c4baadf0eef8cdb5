/*
 * Robolectric tests that drive the sharing screens as a signed-in user would: routing to an item's
 * share page, copying its text, ticking its picture, opening the invite and app poster pagers,
 * previewing picked pictures, and following a zone picture into the gallery and on to its item.
 * Each test reaches its screen by a route, an explicit intent or a menu tap. It then checks shown
 * texts, toasts, the clipboard or the next started intent. pagerOf serves the poster tests, whose
 * pagers may still lack an adapter when their screen opens.
 */
package com.lorridor.activity;

import static com.lorridor.activity.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.lorridor.R;
import com.lorridor.utils.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Sharing: an item's share page, the invite and app posters, previewing and viewing pictures. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    /**
     * Returns the screen's view_pager only once it has an adapter, so callers can call
     * getAdapter().getCount() without a null adapter. The pager is looked up before the wait, so
     * the same view is polled each time.
     */
    static ViewPager pagerOf(android.app.Activity screen) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        Screens.waitFor(() -> pager.getAdapter() != null);
        return pager;
    }

    @Test
    public void shareAnItemWithTheUsersOwnLink() {
        AppSteps.signIn(AppSteps.AGENT);
        // The route's extras name item 9003 and its activity id. The price and pid asserted below
        // are what the share page shows for that item.
        Bundle bundle = new Bundle();
        bundle.putString("itemId", "9003");
        bundle.putString("activityId", "act9003");
        bundle.putInt("api", 533);
        // Pending work is settled before routing, so the intent that nextStarted takes below is
        // the one this route starts.
        Screens.settle();
        UIHelper.routeWithBundle(RuntimeEnvironment.getApplication(), "xsj://sqb_share", bundle);
        ShareSqbActivity share = Screens.open(Screens.nextStarted(), ShareSqbActivity.class);
        String texts = shown(share, "Wireless earbuds");
        // Both the after-coupon price and the user's pid must be on the page, so a page showing
        // only one fails. The full text is the failure message.
        assertTrue(texts, texts.contains("券后¥199.00") && texts.contains("pid=mm_7_1_1"));

        Screens.tapText(share.getWindow().getDecorView(), share.getString(R.string.share_copy_content));
        // The condition holds at once, so this wait only lets posted work run before the copy
        // toast is read.
        Screens.waitFor(() -> true);
        assertEquals("已复制文案到粘贴板", AppSteps.toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text carries the same pid as the page, so the link shared is the user's own.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("pid=mm_7_1_1"));

        // The picture's tick: the cover starts picked (1/1); a tap unpicks it, and nothing is left to share.
        TextView picked = share.findViewById(R.id.tv_share_select_image_num);
        assertEquals("1/1", picked.getText().toString());
        // The first child of the picture list is the only picture, matching the 1/1 count, and its
        // check_img is the tick the test taps.
        View tick = ((RecyclerView) share.findViewById(R.id.rcl_select_pic)).getChildAt(0).findViewById(R.id.check_img);
        Screens.tapThrough(tick);
        assertEquals("0/1", picked.getText().toString());
        assertFalse(tick.isSelected());
        // Storage write is granted first, so the save tap reaches the picked-picture check and its
        // toast can be asserted.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tapText(share.getWindow().getDecorView(), share.getString(R.string.share_save_images));
        // With 0 of 1 picked, saving is refused with a toast asking for a picture.
        assertEquals("请选择图片", AppSteps.toast());
        // The tick toggles: a second tap picks the cover again, restoring 1/1 and the selected
        // state.
        Screens.tapThrough(tick);
        assertEquals("1/1", picked.getText().toString());
        assertTrue(tick.isSelected());
    }

    @Test
    public void invitePostersCarryTheUsersInviteCode() {
        AppSteps.signIn(AppSteps.AGENT);
        // The agent is marked as having paid before the invite menu is opened from the mine route.
        AppSteps.billsPaid(AppSteps.AGENT);
        ShareXsjActivity friends = AppSteps.tapMenu("xsj://action_mine", "邀请好友", ShareXsjActivity.class);
        // The invite screen pages three posters.
        assertEquals(3, pagerOf(friends).getAdapter().getCount());
        // The share text must carry the user's invite code, S7CODE.
        assertTrue(((TextView) friends.findViewById(R.id.tv_share_content)).getText().toString().contains("S7CODE"));

        // The same mine route gives the app promotion entry, whose screen also pages three
        // posters.
        TuiQrcodeActivity app = AppSteps.tapMenu("xsj://action_mine", "APP推广", TuiQrcodeActivity.class);
        assertEquals(3, pagerOf(app).getAdapter().getCount());
    }

    @Test
    public void anAccountNotYetActivatedGetsNoPosters() {
        // An account that is signed in but not activated.
        AppSteps.signIn("13800000003");
        TuiQrcodeActivity app = AppSteps.tapMenu("xsj://action_mine", "APP推广", TuiQrcodeActivity.class);
        // The activation toast comes after the screen opens, so it is waited for rather than read
        // at once.
        Screens.waitFor(() -> "请先激活账号".equals(AppSteps.toast()));
        assertEquals("请先激活账号", AppSteps.toast());
        Screens.tapText(app.getWindow().getDecorView(), app.getString(R.string.share_more));
        Screens.waitFor(() -> true);
        // Tapping the more-share text still asks for the code, and the failure toast replaces the
        // activation one.
        assertEquals("获取二维码失败", AppSteps.toast());
    }

    @Test
    public void previewShowsThePictureAndWhetherItIsPicked() {
        // Two pictures, of which only the first is in check_array, opened at position 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewPicActivity.class)
                .putStringArrayListExtra("pic_array", new ArrayList<>(Arrays.asList("http://img.example/1.png", "http://img.example/2.png")))
                .putStringArrayListExtra("check_array", new ArrayList<>(Arrays.asList("http://img.example/1.png")))
                .putExtra("position", 1);
        PreviewPicActivity preview = Screens.open(intent, PreviewPicActivity.class);
        // Position 1 shows as 2/2, so the counter is one-based over the picture count.
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_total_pic)).getText().toString());
        ((ViewPager) preview.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Paging to 0 updates the counter to 1/2, and the checkbox to checked because the first
        // url is in check_array.
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tv_total_pic)).getText().toString());
        assertTrue(((CheckBox) preview.findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void aZonePictureOpensInTheGalleryAndLeadsToItsGoods() {
        AppSteps.signIn(AppSteps.AGENT);
        // The ZoneJobsTest helpers open the zone tab and its first category's list, whose row 1
        // holds a picture wall.
        RecyclerView list = ZoneJobsTest.firstCategory(ZoneJobsTest.zoneTab()).getView().findViewById(R.id.recycler_view);
        ViewGroup pictures = list.getChildAt(1).findViewById(R.id.pic_wall_view);
        Screens.settle();
        // Tapping the second picture (index 1) opens the gallery on page 2 of 2.
        Screens.tapThrough(pictures.getChildAt(1).findViewById(R.id.sdv_feed_cover_image));
        GalleryActivity gallery = Screens.open(Screens.nextStarted(), GalleryActivity.class);
        // The page counter separates its numbers with tabs around the slash.
        assertEquals("2\t/\t2", ((TextView) gallery.findViewById(R.id.tv_page_num)).getText().toString());

        View page = ((ViewGroup) gallery.findViewById(R.id.vp_gallery)).getChildAt(0);
        // The photo must take more than half its page's height.
        assertTrue("the photo fills its page", page.findViewById(R.id.iv_gallery_item).getHeight() > page.getHeight() / 2);
        View watch = page.findViewById(R.id.tv_watch_shop_detial);
        assertEquals(View.VISIBLE, watch.getVisibility());
        Screens.tapThrough(watch);
        Intent goods = Screens.nextStarted();
        assertEquals(ItemDetailActivity.class.getName(), Screens.screenOf(goods));
        // The watch link starts ItemDetailActivity with a data string naming item 9001, the item
        // the zone row shows.
        assertTrue(goods.getDataString(), goods.getDataString().contains("itemId=9001"));
    }
}
