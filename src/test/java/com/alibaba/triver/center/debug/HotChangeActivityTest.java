/*
 * Opens the hot-change debug screen under Robolectric through open, which always passes a
 * hotChange type, an app id and a package URL, then checks the screen's finishing state, its
 * latest toast and its views. Each test opens its own screen.
 */
package com.alibaba.triver.center.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.triver.R;
import com.alibaba.triver.center.AppInfoCenter;
import com.belrilin.modules.app.AppSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The hot-change debug screen takes only the appx package, and only once both versions are typed; without the
 * app's info it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class HotChangeActivityTest {
    private static HotChangeActivity open(String appId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotChangeActivity.class)
                .putExtra("type", "hotChange").putExtra("appId", appId).putExtra("url", "http://localhost/appx.zip");
        // setup() carries the activity through create, start and resume, so a finish chosen while
        // creating already shows in isFinishing.
        return Robolectric.buildActivity(HotChangeActivity.class, intent).setup().get();
    }

    @Test
    public void onlyAppxIsReplacedAndBothVersionsAreRequired() {
        // This app id is expected to close the screen during setup, before any input.
        assertTrue(open("3000000001").isFinishing());

        HotChangeActivity activity = open("66666692");
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.etDeployVersion)).setText("1.0.0");
        // With only the deploy version typed, the click should toast that the develop version may
        // not be empty, move focus to that field and leave the screen open.
        activity.findViewById(R.id.btnSure).performClick();
        assertEquals("developVersion不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.etDevelopVersion).isFocused());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theNoticeGivesTheAsyncWindowInMinutes() {
        // Both limits are passed as -1 before opening, and the notice is then expected to say 30
        // minutes.
        AppInfoCenter.updateCacheLimits(-1, -1);
        TextView notice = open("66666692").findViewById(R.id.tvContent);
        assertTrue(notice.getText().toString(), notice.getText().toString().contains("生效时间为30分钟"));
    }

    @Test
    public void withoutTheAppsInfoTheScreenClosesWithAnEmptyToast() {
        HotChangeActivity activity = open("66666692");
        ((EditText) activity.findViewById(R.id.etDevelopVersion)).setText("0.1.0");
        ((EditText) activity.findViewById(R.id.etDeployVersion)).setText("1.0.0");
        activity.findViewById(R.id.btnSure).performClick();
        // waitFor idles the main looper for up to 1500 rounds, 10 ms apart, because the close can
        // come after the click returns.
        AppSteps.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }
}
