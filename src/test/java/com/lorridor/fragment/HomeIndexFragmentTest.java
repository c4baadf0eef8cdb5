package com.lorridor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.belrilin.modules.coupon.view.activity.SplashActivityTest;
import com.lorridor.R;
import com.lorridor.activity.MainActivity;
import com.lorridor.activity.Screens;
import com.lorridor.bean.CouponItem;
import com.belrilin.modules.coupon.view.adapter.DoubleItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab: the server's category tabs, and a category's coupon list from the backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeIndexFragmentTest {

    @Test
    public void homeShowsTheServersCategoriesAndACategoryListsItsCoupons() {
        MainActivity main = Screens.open(SplashActivityTest.launch()[0], MainActivity.class);
        HomeIndexFragment home = (HomeIndexFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        ViewPager pager = home.getView().findViewById(R.id.home_view_pager);
        Screens.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertEquals("女装", pager.getAdapter().getPageTitle(1).toString());

        pager.setCurrentItem(1);
        Fragment women = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_view_pager + ":1");
        assertTrue(women instanceof HomeCouponFragment);
        RecyclerView list = women.getView().findViewById(R.id.recycler_view);
        Screens.waitFor(() -> list.getAdapter() != null && ((DoubleItemAdapter) list.getAdapter()).getItems() != null);
        List<String> titles = new ArrayList<>();
        for (CouponItem item : ((DoubleItemAdapter) list.getAdapter()).getItems()) {
            titles.add(item.getTitle());
        }
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("Cotton summer dress", "Linen shirt")));
        assertFalse(titles.toString(), titles.contains("Wireless earbuds"));
        // The rows' prices as a person reads them, and the list's end under the last row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        String shown = Screens.texts(list);
        assertTrue(shown, shown.contains("59.00") && shown.contains(main.getString(R.string.no_more_tip)));
    }
}
