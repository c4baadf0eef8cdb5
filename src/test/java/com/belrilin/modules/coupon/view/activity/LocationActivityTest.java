/*
 * Drives the city picker and the deal screen. Typing Latin letters filters the city list, a phone
 * placed at fixed coordinates fills the located-city row, and tapping that row picks the city and
 * closes the picker. The helper that opens a deal is checked by resolving the intent it starts to
 * the deal screen, which is then built from that intent and must show the deal's title.
 */
package com.belrilin.modules.coupon.view.activity;

import static com.belrilin.modules.coupon.CouponSteps.locateAt;
import static com.belrilin.modules.coupon.CouponSteps.open;
import static com.belrilin.modules.coupon.CouponSteps.showsSoon;
import static com.belrilin.modules.coupon.CouponSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrilin.modules.coupon.CouponSteps;
import com.belrilin.modules.coupon.entity.meituan.CityInfoEntity;
import com.lorridor.R;
import com.lorridor.utils.UIHelper;
import com.lorridor.activity.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Meituan city picker (the city the phone is in, hot cities, typing finds a city) and the deal page a deal opens. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    @Test
    public void cityPickerShowsHotCitiesAndFindsTypedOnes() {
        LocationActivity screen = open(LocationActivity.class, "xsj://coupon/meituan/location");
        assertTrue(showsSoon(screen, "上海"));
        // The key is Latin letters, yet the one match expected carries a Chinese name. The list is
        // therefore searched by more than the shown name.
        screen.etSearchKey.setText("cheng");
        waitFor(() -> screen.listView.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, screen.listView.getVisibility());
        // Exactly one row. The adapter item is cast to the city entity to read its name rather
        // than the row's text.
        assertEquals(1, screen.listView.getAdapter().getCount());
        assertEquals("成都", ((CityInfoEntity) screen.listView.getAdapter().getItem(0)).getCityName());
    }

    @Test
    @Config(shadows = CouponSteps.BeijingGeocoder.class)
    public void cityPickerOffersTheCityThePhoneIsIn() {
        // The position is set before the screen opens so its first location lookup already has it.
        // The geocoder shadow named in the test's config turns those coordinates into the city
        // name asserted below.
        locateAt(39.91, 116.39);
        LocationActivity screen = open(LocationActivity.class, "xsj://coupon/meituan/location");
        TextView located = screen.findViewById(R.id.tv_location);
        waitFor(() -> "北京".equals(located.getText().toString()));
        assertEquals("北京", located.getText().toString());
        // Tapping the located city picks it and ends the picker, so the activity must be finishing
        // right after the tap.
        Screens.tapThrough(located);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dealPageOpensWithTheDealsShareText() {
        UIHelper.openMeituanDetail(RuntimeEnvironment.getApplication(), "http://meituan.example/deal/m1",
                "Copper pot hotpot for two ¥128", "m1", "501");
        // The intent is read off the application's started list instead of being launched.
        // Resolving it through the package manager proves it targets the deal screen by its
        // declared activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeituanDetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Building the screen from that same intent hands it the title, id and price extras, and
        // the title must then show on the page.
        MeituanDetailActivity screen = Robolectric.buildActivity(MeituanDetailActivity.class, intent).setup().get();
        assertTrue(showsSoon(screen, "Copper pot hotpot for two ¥128"));
    }
}
