package com.lorridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belrilin.modules.app.AppSteps;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.bean.CouponItem;
import com.lorridor.common.bean.LoginInfo;
import com.lorridor.common.database.history.HistoryItemDao;
import com.lorridor.common.database.history.UserInfoDao;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.fragment.HomeMineBlocksTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** The mine tab's settings and what they open: browsing history, the avatar picture; a category page; the invite code. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {

    /** What a person reads down the page's list on the phone once it shows what is expected. */
    static String listed(Fragment page, String expected) {
        // The fragment's view must already be created, or getView returns null here.
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // A one-slot array lets the lambda keep the last read; if waitFor gives up, that last read
        // (or an empty string when the adapter never came) is returned, and the caller's contains
        // check fails on it.
        String[] texts = {""};
        Screens.waitFor(() -> list.getAdapter() != null // a page that sets it with its first items is not laid out empty
                && (texts[0] = Screens.readDown(list)).contains(expected));
        return texts[0];
    }

    @Test
    public void settingsOpenTheBrowsingHistory() {
        AppSteps.signIn(AppSteps.BUYER);
        // Records item 9003 as browsed, which the history list is expected to show as Wireless
        // earbuds.
        HistoryItemDao.getInstance().add("9003");
        UserInfoSettingActivity settings = Screens.open("xsj://setting_index", UserInfoSettingActivity.class);
        // open already waited before routing, but the tap below routes again; this lets the
        // router's 500 ms repeat guard pass so that route is not dropped.
        Screens.settle();
        Screens.tapThrough(settings.findViewById(R.id.tv_history));
        // The tap only starts an intent; open checks it resolves to HistoryActivity before
        // building it.
        HistoryActivity history = Screens.open(Screens.nextStarted(), HistoryActivity.class);
        assertTrue(listed(history.getHistoryFragment(), "Wireless earbuds").contains("Wireless earbuds"));
    }

    @Test
    public void theBrowsingHistoryShowsATopicEntrysTitle() {
        AppSteps.signIn(AppSteps.BUYER);
        HistoryItemDao.getInstance().add("9003");
        // Opened by an explicit intent, not a route, so the first list load is awaited before the
        // adapter's data is replaced.
        HistoryActivity history = Screens.open(new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class), HistoryActivity.class);
        listed(history.getHistoryFragment(), "Wireless earbuds");
        CouponItem topic = new CouponItem(); // an entry of type 1 is listed as a topic row
        topic.setType(1);
        topic.setTitle("Summer picks");
        // Swaps the adapter's whole list for one topic entry; without the notify call the
        // RecyclerView keeps showing the old rows.
        history.getHistoryFragment().getAdapter().setCouponList(Collections.singletonList(topic));
        history.getHistoryFragment().getAdapter().notifyDataSetChanged();
        assertTrue(listed(history.getHistoryFragment(), "Summer picks").contains("Summer picks"));
    }

    @Test
    public void logoutAsksFirstAndCancelKeepsTheUserSignedIn() {
        AppSteps.signIn(AppSteps.BUYER);
        UserInfoSettingActivity settings = Screens.open("xsj://setting_index", UserInfoSettingActivity.class);
        Screens.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.settings_logout));
        // The logout tap opens a confirmation; the latest shown dialog is that one.
        Dialog ask = ShadowDialog.getLatestDialog();
        // Tapping the cancel button must only close the dialog and keep the user info.
        Screens.tapText(ask.getWindow().getDecorView(), "取消");
        assertFalse(ask.isShowing());
        assertTrue(XsjApp.getInstance().hasUserInfo());

        Screens.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.settings_logout));
        Screens.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        // Logout finishes after a server call, so the success toast is polled for before the user
        // info is checked.
        Screens.waitFor(() -> settings.getString(R.string.logout_success).equals(AppSteps.toast()));
        assertEquals(settings.getString(R.string.logout_success), AppSteps.toast());
        assertFalse(XsjApp.getInstance().hasUserInfo());
    }

    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        AppSteps.signIn(AppSteps.BUYER);
        LoginInfo login = new LoginInfo(); // kept by the sign-in screen (BaseActivity.dealLoginSuccess)
        // The saved login carries the session's current sign so the stored record matches the live
        // session.
        login.setSign(NetworkManager.getInstance().getSign());
        UserInfoDao.getInstance().save(XsjApp.getInstance().getUserInfo(), login);
        UserInfoSettingActivity settings = Screens.open("xsj://setting_index", UserInfoSettingActivity.class);
        Screens.tapThrough(settings.findViewById(R.id.iv_user_avatar));
        // Keeps the request intent so the picker's result can later be delivered back to settings
        // on it.
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        SelectPicActivity picker = Screens.open(pick.intent, SelectPicActivity.class);
        Screens.tapText(picker.getWindow().getDecorView(), picker.getString(R.string.select_pic_pick));
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // A real 600 by 600 JPEG in the cache directory gives the picker a decodable file behind
        // the returned Uri.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the gallery request with a file Uri; the picker must finish and pass back the
        // file's absolute path as photo_path.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(picker.isFinishing());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals(photo.getAbsolutePath(), chosen.getStringExtra("photo_path"));

        // Hands the picker's result code and intent to settings on its original request, which
        // triggers the upload.
        shadowOf(settings).receiveResult(pick.intent, shadowOf(picker).getResultCode(), chosen);
        Screens.waitFor(() -> settings.getString(R.string.upload_success).equals(AppSteps.toast()));
        assertEquals(settings.getString(R.string.upload_success), AppSteps.toast());
        // The stored avatar must now point at the server's avatar path for this user.
        assertTrue(XsjApp.getInstance().getUserInfo().getAvatar().contains("/user/avatar?userId=10002"));
    }

    @Test
    public void aMenuCategoryListsItsGoods() {
        GenderActivity category = Screens.open("xsj://coupon_gender?cid=1", GenderActivity.class);
        String shown = listed(category.getFragment(), "Sun hat");
        // Passing the read text as the message shows what was listed when the check fails.
        assertTrue(shown, shown.contains("Sun hat") && shown.contains("Cotton socks") && !shown.contains("Phone stand"));
        // The sort bar is one row; 价格 lists the dearest first, the best seller (the socks) no longer leading.
        View bar = category.findViewById(R.id.ll_sort_bar);
        // Equal tops for the first and last sort labels mean the bar stayed one row.
        assertEquals(Screens.seek(bar, "综合").getTop(), Screens.seek(bar, "热门").getTop());
        // Read to its end (11 goods, 10 a page), then sorted anew: the new sort's list goes on past its first page.
        RecyclerView list = category.findViewById(R.id.recycler_view);
        // seek swipes down until the end-of-list text shows, which pulls in the second page first.
        assertNotNull(Screens.seek(list, "没有更多了"));
        Screens.tapText(bar, "价格");
        String[] sorted = {""};
        // An answer that comes in mid-read leaves the socks read first and may scroll the hat out of the read.
        Screens.waitFor(() -> (sorted[0] = Screens.readDown(list)).contains("Sun hat")
                && sorted[0].indexOf("Sun hat") < sorted[0].indexOf("Cotton socks"));
        assertTrue(sorted[0], sorted[0].contains("Sun hat") && sorted[0].indexOf("Sun hat") < sorted[0].indexOf("Cotton socks"));
        // Reading down again scrolls the new sort past its first page, where the cheapest item
        // appears.
        assertTrue(listed(category.getFragment(), "Ribbon bow").contains("Ribbon bow")); // the cheapest, on page 2 only
    }

    @Test
    public void anInviteCodeActivatesAndAWrongOneIsRefused() {
        AppSteps.signIn("13800000003");
        InputCodeActivity input = Screens.open("xsj://sqb_input_code", InputCodeActivity.class);
        EditText code = input.findViewById(R.id.et_sqb_code);
        // An unknown code must be refused with the invalid-code toast and no dialog.
        code.setText("NOSUCH");
        Screens.tapThrough(input.findViewById(R.id.tv_jump_captcha));
        Screens.waitFor(() -> AppSteps.toast() != null);
        assertEquals("邀请码无效", AppSteps.toast());

        code.setText("S7CODE");
        Screens.tapThrough(input.findViewById(R.id.tv_jump_captcha));
        // A valid code is confirmed through a dialog; the code is bound only after its accept
        // button is tapped.
        Screens.waitFor(() -> AppSteps.dialogButton("接受邀请，加入优选") != null);
        Screens.tapThrough(AppSteps.dialogButton("接受邀请，加入优选"));
        Screens.waitFor(() -> "邀请口令绑定成功".equals(AppSteps.toast()));
        assertEquals("邀请口令绑定成功", AppSteps.toast());
        // Binding stores the activation answer on the app, with the code that was typed.
        assertNotNull(XsjApp.getInstance().getActiveResp());
        assertEquals("S7CODE", XsjApp.getInstance().getActiveResp().getCode());
    }

    @Test
    public void aTutorsSettingsShowTheirWechatId() {
        AppSteps.signIn("13800000005");
        // Takes the view of the fragment tagged "4" in the activity HomeMineBlocksTest.main(4)
        // returns.
        View mine = HomeMineBlocksTest.main(4).getSupportFragmentManager().findFragmentByTag("4").getView();
        // The settings row depends on the init answer marking the user a tutor, so this waits for
        // it first.
        Screens.waitFor(() -> XsjApp.getInstance().getInitResp() != null && XsjApp.getInstance().getInitResp().getIsTutor() == 1);
        // The greeting may already have been dismissed, so it is tapped only when found.
        View gotIt = AppSteps.dialogButton("我知道了"); // the tutor's greeting, shown once
        if (gotIt != null) {
            Screens.tapThrough(gotIt);
        }
        // Drops intents already queued, so nextStarted returns the one the settings tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tapThrough(mine.findViewById(R.id.tv_set));
        UserInfoSettingActivity settings = Screens.open(Screens.nextStarted(), UserInfoSettingActivity.class);
        assertTrue(settings.findViewById(R.id.ll_wechat).isShown());
        assertEquals("zhou_tutor", AppSteps.text(settings, R.id.tv_wechat));
    }
}
