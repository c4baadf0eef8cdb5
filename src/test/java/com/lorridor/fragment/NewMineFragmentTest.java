package com.lorridor.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.TestXsjApp;
import com.lorridor.XsjApp;
import com.lorridor.activity.MainActivity;
import com.lorridor.activity.Screens;
import com.lorridor.activity.UserInfoSettingActivity;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.GetCaptchaResp;
import com.lorridor.network.bean.LoginResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The mine tab of a signed-in user: who is signed in, and the way to the settings. */
@RunWith(RobolectricTestRunner.class)
public class NewMineFragmentTest {

    /** Phone sign-in through the app's network code (525, then 530), kept as the login screen keeps it. */
    private static void signIn(String phone) {
        Object[] done = new Object[1];
        NetworkManager.getInstance().get(525, GetCaptchaResp.class, (ok, data) -> done[0] = ok,
                new ParamPair("phone", phone), new ParamPair("type", "bind"), new ParamPair("isCheckCode", "0"),
                new ParamPair("checkCode", ""));
        Screens.waitFor(() -> done[0] != null);
        Object[] login = new Object[1];
        NetworkManager.getInstance().requestAsync(530, HttpType.POST, LoginResp.class, (ok, data) -> login[0] = data,
                Arrays.asList(new ParamPair("phone", phone),
                        new ParamPair("captcha", TestXsjApp.backend().store().smsSentTo(phone)),
                        new ParamPair("isFirst", "0"), new ParamPair("isNew", "0"), new ParamPair("openId", "")));
        Screens.waitFor(() -> login[0] != null);
        LoginResp resp = (LoginResp) login[0];
        NetworkManager.getInstance().setSign(resp.getSign());
        CommonModule.getInstance().setUserInfo(resp.getUserInfo());
        XsjApp.getInstance().setActiveResp(resp.getActiveResp());
    }

    @Test
    public void mineTabShowsTheSignedInUserAndLeadsToSettings() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("4") != null);
        NewMineFragment mine = (NewMineFragment) main.getSupportFragmentManager().findFragmentByTag("4");
        TextView name = mine.getView().findViewById(R.id.tv_user_name);
        Screens.waitFor(() -> "Agent Lin".contentEquals(name.getText()));
        assertEquals("Agent Lin", name.getText().toString());

        mine.getView().findViewById(R.id.tv_set).performClick();
        assertEquals(UserInfoSettingActivity.class.getName(), Screens.screenOf(Screens.nextStarted()));
    }
}
