/*
 * Runs the app module's account screens end to end under Robolectric against the test backend of
 * TestXsjApp, signing in first as one of the AppSteps accounts. Screens are opened by route or by
 * the intent the previous screen started. Each step that waits on a network answer goes through
 * waitFor, which idles the main looper until the expected toast, dialog or started intent shows.
 * Outcomes are checked both on screen and in the backend store, which is read through userField.
 */
package com.belrilin.modules.app;

import static com.belrilin.modules.app.AppSteps.AGENT;
import static com.belrilin.modules.app.AppSteps.click;
import static com.belrilin.modules.app.AppSteps.BUYER;
import static com.belrilin.modules.app.AppSteps.open;
import static com.belrilin.modules.app.AppSteps.signIn;
import static com.belrilin.modules.app.AppSteps.started;
import static com.belrilin.modules.app.AppSteps.toast;
import static com.belrilin.modules.app.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrilin.modules.app.view.activity.ApplySelfCodeActivity;
import com.belrilin.modules.app.view.activity.BindNewPhoneActivity;
import com.belrilin.modules.app.view.activity.CertificationActivity;
import com.belrilin.modules.app.view.activity.ChooseBindPhoneActivity;
import com.belrilin.modules.app.view.activity.SetChannelPositionActivity;
import com.belrilin.modules.app.view.activity.SetWeChatActivity;
import com.belrilin.modules.app.view.activity.TaoBaoUnionActivity;
import com.belrilin.modules.app.view.activity.UnbindByPhoneActivity;
import com.belrilin.modules.app.view.activity.UploadIdCardActivity;
import com.lorridor.R;
import com.lorridor.TestXsjApp;
import com.lorridor.activity.Screens;
import com.lorridor.activity.TbsWebViewActivity;
import com.lorridor.activity.WebPagesTest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Account jobs of the app module: invite code, bound phone, real name, WeChat ID, Union PID. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Reads one key from the stored user's info object, returning null when the key is absent and
     * its string form otherwise.
     */
    private static String userField(String phone, String key) {
        com.google.gson.JsonElement e = TestXsjApp.backend().store().user(phone).info.get(key);
        return e == null ? null : e.getAsString();
    }

    @Test
    public void agentAppliesForAnInviteCodeAfterConfirming() {
        signIn(AGENT);
        // The agent's route carries type=2, and the buyer's test opens the same route without it.
        ApplySelfCodeActivity screen = open("xsj://app/code/apply?type=2", ApplySelfCodeActivity.class);
        waitFor(() -> screen.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        EditText code = screen.findViewById(R.id.et_code);

        // S7CODE is expected to be taken already, and the screen toasts so.
        code.setText("S7CODE");
        click(screen.findViewById(R.id.tv_apply));
        waitFor(() -> "该口令已被占用".equals(toast()));
        assertEquals("该口令已被占用", toast());

        code.setText("LIN2026");
        click(screen.findViewById(R.id.tv_apply));
        waitFor(() -> AppSteps.dialogButton("确定") != null);
        click(AppSteps.dialogButton("确定"));
        // shadowStarted only peeks, so the intent is still queued for started() to take on the
        // next line.
        waitFor(() -> shadowStarted() != null);
        assertEquals("xsj://action_mine", started().getDataString());
        assertEquals("LIN2026", userField(AGENT, "selfCode"));
    }

    @Test
    public void buyerCannotApplyForACode() {
        signIn(BUYER);
        ApplySelfCodeActivity screen = open("xsj://app/code/apply", ApplySelfCodeActivity.class);
        waitFor(() -> screen.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        // For a buyer the code field is expected to be hidden, so nothing can be applied for.
        assertEquals(View.GONE, screen.findViewById(R.id.et_code).getVisibility());
    }

    @Test
    public void changesTheBoundPhoneAfterVerifyingTheOldOne() {
        signIn(BUYER);
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), ChooseBindPhoneActivity.class)
                .putExtra("bundle_phone", BUYER);
        // The chooser is built directly, with the bound phone in its extras, instead of being
        // reached by route.
        ChooseBindPhoneActivity chooser = Robolectric.buildActivity(ChooseBindPhoneActivity.class, choose).setup().get();
        click(chooser.findViewById(R.id.tv_bind_phone));
        waitFor(() -> AppSteps.dialogButton("原手机号验证") != null);
        click(AppSteps.dialogButton("原手机号验证"));
        // open throws an AssertionError if the started intent resolves to any screen other than
        // UnbindByPhoneActivity.
        UnbindByPhoneActivity unbind = open(started(), UnbindByPhoneActivity.class);

        Screens.tapText(unbind.getWindow().getDecorView(), "获取验证码");
        waitFor(() -> "验证码已发送".equals(toast()));
        ((EditText) unbind.findViewById(R.id.et_code)).setText("0000".equals(AppSteps.sms(BUYER)) ? "1111" : "0000");
        click(unbind.findViewById(R.id.tv_next));
        waitFor(() -> "验证码错误".equals(toast()));
        ((EditText) unbind.findViewById(R.id.et_code)).setText(AppSteps.sms(BUYER));
        click(unbind.findViewById(R.id.tv_next));
        waitFor(() -> shadowStarted() != null);
        BindNewPhoneActivity bind = open(started(), BindNewPhoneActivity.class);

        String newPhone = "13900000077";
        ((EditText) bind.findViewById(R.id.et_account)).setText(newPhone);
        Screens.tapText(bind.getWindow().getDecorView(), "获取验证码");
        waitFor(() -> "验证码已发送".equals(toast()));
        ((EditText) bind.findViewById(R.id.et_code)).setText(AppSteps.sms(newPhone));
        click(bind.findViewById(R.id.tv_next));
        waitFor(() -> "换绑成功".equals(toast()));
        // After the rebind, the store is expected to hold the user under the new phone, and the
        // app to route to the settings index.
        assertEquals(newPhone, TestXsjApp.backend().store().user(newPhone).phone());
        assertEquals("xsj://setting_index", started().getDataString());
    }

    /**
     * Unlike started(), peekNextStartedActivity leaves the intent in the queue, so it can serve as
     * a wait condition.
     */
    private static Intent shadowStarted() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void realNameNeedsAValidIdNumberAndBothPhotosAndIsSavedOnAgreeing() throws Exception {
        signIn(BUYER);
        CertificationActivity screen = open("xsj://app/realname/authentication", CertificationActivity.class);
        // Waits until the validity field shows text before typing anything.
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_validity)).length() > 0);
        ((EditText) screen.findViewById(R.id.et_realname)).setText("吴小明");
        // the sex row opens the choice; the chosen one shows in the row
        Screens.tapText(screen.getWindow().getDecorView(), "男");
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the choice is expected to be 女, and the positive button confirms it.
        org.robolectric.Shadows.shadowOf(sex).clickOnItem(1);
        click(sex.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("女", ((TextView) screen.findViewById(R.id.tv_sex)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_id_number)).setText("110101199003070000");
        click(screen.findViewById(R.id.tv_next_step));
        // The first ID number is refused without a network wait, so the toast is read at once.
        assertEquals("请填写正确的证件号码", toast());

        ((EditText) screen.findViewById(R.id.et_id_number)).setText("110101199003070011");
        ((TextView) screen.findViewById(R.id.tv_validity)).setText("2036-03-07");
        ((EditText) screen.findViewById(R.id.et_address_detial)).setText("一号院");
        // never certified: no area yet, and the step asks for one
        assertEquals("", AppSteps.text(screen, R.id.tv_address));
        // The area is still empty at this point, so the step asks for it first.
        click(screen.findViewById(R.id.tv_next_step));
        assertEquals("请选择常住地区", toast());
        Screens.tapThrough(screen.findViewById(R.id.tv_address));
        // Province, city and district are picked in turn, and the row then shows the three names
        // joined with no separator.
        pickArea("北京市", "北京市", "东城区");
        assertEquals("北京市北京市东城区", AppSteps.text(screen, R.id.tv_address));
        click(screen.findViewById(R.id.tv_next_step));
        UploadIdCardActivity upload = open(started(), UploadIdCardActivity.class);

        // both photos go to the app's fixed https upload address; each then shows with its delete mark
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.png");
        // Writes a small file in the cache dir, and its path is what each photo result hands back.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // For each side, the tap starts an intent, and its result is fed straight back as
        // RESULT_OK with photo_path set, as if a photo had been chosen.
        for (int side : new int[]{R.id.sdv_card_front, R.id.sdv_card_reverse}) {
            Screens.tapThrough(upload.findViewById(side));
            org.robolectric.Shadows.shadowOf(upload).receiveResult(org.robolectric.Shadows.shadowOf(upload).getNextStartedActivity(),
                    Activity.RESULT_OK, new Intent().putExtra("photo_path", photo.getPath()));
        }
        // The uploads answer asynchronously, so both delete marks are waited for before they are
        // asserted.
        waitFor(() -> upload.findViewById(R.id.img_delete_card_front).getVisibility() == View.VISIBLE
                && upload.findViewById(R.id.img_delete_card_reverse).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, upload.findViewById(R.id.img_delete_card_front).getVisibility());
        assertEquals(View.VISIBLE, upload.findViewById(R.id.img_delete_card_reverse).getVisibility());
        click(upload.findViewById(R.id.tv_confirm));

        // the agreement opens on the web screen that submits it; agreeing sends the page's bridge call
        TbsWebViewActivity agreement = open(started(), TbsWebViewActivity.class);
        String page = AppSteps.loaded(agreement);
        assertTrue(page, page.contains("/h5s/protocol/realname"));
        // Finds the first callHandler('name','arg') in the page source, fetched outside the web
        // view, and replays that bridge call as agreeing would.
        Matcher agree = Pattern.compile("callHandler\\('(\\w+)','([^']*)'").matcher(fetch(page));
        assertTrue(agree.find());
        WebPagesTest.callBridge(agreement, agree.group(1), agree.group(2));
        waitFor(() -> shadowStarted() != null);
        assertEquals("xsj://action_mine", started().getDataString());

        // reopened, the certification shows the stored name and area
        CertificationActivity again = open("xsj://app/realname/authentication", CertificationActivity.class);
        // Reopening reads the stored record back, and the wait ends once the area row is filled.
        waitFor(() -> AppSteps.text(again, R.id.tv_address).length() > 0);
        assertEquals("吴小明", AppSteps.text(again, R.id.et_realname));
        assertEquals("北京市北京市东城区", AppSteps.text(again, R.id.tv_address));
    }

    @Test
    public void sexStaysAsConfirmedWhenTheChoiceIsReopenedAfterACancel() {
        signIn(BUYER);
        CertificationActivity screen = open("xsj://app/realname/authentication", CertificationActivity.class);
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_validity)).length() > 0);
        View root = screen.getWindow().getDecorView();
        // picks the other one, then thinks better of it
        Screens.tapText(root, "男");
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        org.robolectric.Shadows.shadowOf(first).clickOnItem(1);
        // The negative button cancels, so the pick of item 1 is expected not to stick.
        click(first.getButton(AlertDialog.BUTTON_NEGATIVE));
        // opens the choice once more and confirms it as it stands
        Screens.tapText(root, "男");
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming without picking anything is expected to keep 男 in the row.
        click(second.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("男", AppSteps.text(screen, R.id.tv_sex));
    }

    /** The page as the web view gets it, through the JVM's proxy: the backend stand-in. */
    private static String fetch(String url) throws Exception {
        // The \A delimiter matches only at the start of input, so next() returns the whole page as
        // one token. An empty page would make next() throw.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Picks the province, city and district in the area popup shown last, and confirms. */
    private static void pickArea(String... names) {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The area view's child at index 1 holds one ListView column per level, with province
        // first.
        android.view.ViewGroup columns = (android.view.ViewGroup) ((android.view.ViewGroup) popup.getContentView()
                .findViewById(R.id.apvAddress)).getChildAt(1);
        for (int level = 0; level < names.length; level++) {
            android.widget.ListView list = (android.widget.ListView) columns.getChildAt(level);
            // Waits until the column's adapter has items before searching it.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Items are compared with equals on the adapter's item. When no item matches,
                // nothing is clicked at this level and the loop moves on.
                if (names[level].equals(list.getAdapter().getItem(i))) {
                    list.performItemClick(null, i, i);
                    break;
                }
            }
        }
        // Confirms the popup by tapping its 确定 text.
        Screens.tapText(popup.getContentView(), "确定");
    }

    @Test
    public void aCertifiedUserSeesTheAreaOfTheirRecord() {
        // This account is expected to be certified already in the store, with a Shanghai area and
        // a name field that cannot be edited.
        signIn("13800000004");
        CertificationActivity screen = open("xsj://app/realname/authentication", CertificationActivity.class);
        waitFor(() -> AppSteps.text(screen, R.id.tv_address).length() > 0);
        assertEquals("上海市上海市徐汇区", AppSteps.text(screen, R.id.tv_address));
        assertFalse(screen.findViewById(R.id.et_realname).isEnabled());
    }

    @Test
    public void setsTheWechatIdAndRefusesABadOne() {
        signIn(BUYER);
        SetWeChatActivity screen = Robolectric.buildActivity(SetWeChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetWeChatActivity.class)).setup().get();
        EditText field = screen.findViewById(R.id.et_wechat);
        // 1x is expected to fail the WeChat ID format check, toast, and leave the screen open.
        field.setText("1x");
        click(screen.findViewById(R.id.tv_save));
        waitFor(() -> "微信号格式不正确".equals(toast()));
        assertFalse(screen.isFinishing());

        field.setText("wu_buyer88");
        click(screen.findViewById(R.id.tv_save));
        // A valid ID closes the screen once it is saved, and the store then holds it under wechat.
        waitFor(screen::isFinishing);
        assertEquals("wu_buyer88", userField(BUYER, "wechat"));
    }

    @Test
    public void savesTheChannelPidShownOnTheUnionPage() {
        signIn(AGENT);
        // Bills are settled first so the mine tab's billing gate lets the agent through to the
        // menu.
        AppSteps.billsPaid(AGENT);
        TaoBaoUnionActivity union = AppSteps.tapMenu("xsj://action_mine", "联盟PID", TaoBaoUnionActivity.class);
        // The list's adapter being set is taken as the sign that the page has bound its content.
        waitFor(() -> ((RecyclerView) union.findViewById(R.id.recycler_view)).getAdapter() != null);
        assertEquals(View.VISIBLE, union.findViewById(R.id.rl_channel_position).getVisibility());

        SetChannelPositionActivity pid = Robolectric.buildActivity(SetChannelPositionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetChannelPositionActivity.class)).setup().get();
        ((EditText) pid.findViewById(R.id.et_channel)).setText("pid-1");
        click(pid.findViewById(R.id.tv_save));
        // pid-1 is refused by the format check, while mm_7_1_9 is accepted and the screen closes.
        waitFor(() -> "渠道PID格式不正确".equals(toast()));
        ((EditText) pid.findViewById(R.id.et_channel)).setText("mm_7_1_9");
        click(pid.findViewById(R.id.tv_save));
        waitFor(pid::isFinishing);
        assertTrue(pid.isFinishing());
    }

    /** A pull the backend refuses (signed out meanwhile) is toasted and the header goes back up. */
    @Test
    public void refusedUnionPullStopsRefreshing() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        TaoBaoUnionActivity union = AppSteps.tapMenu("xsj://action_mine", "联盟PID", TaoBaoUnionActivity.class);
        waitFor(() -> ((RecyclerView) union.findViewById(R.id.recycler_view)).getAdapter() != null);

        // The user is signed out while on the page, so the next pull is expected to be refused.
        Screens.asGuest();
        PtrFrameLayout ptr = union.findViewById(R.id.ptr_frame_layout);
        // animations off: the header jumps down and back up (a slide never ends on the test's paused clock)
        ptr.setDurationToCloseHeader(0);
        // Starts a refresh as a pull would, with no header animation.
        ptr.autoRefresh(true, 0);
        waitFor(() -> "请先登录".equals(toast()));
        // Runs frames so the header can finish going back up before refreshing is checked.
        Screens.frames(ptr);
        assertFalse(ptr.isRefreshing());
    }
}
