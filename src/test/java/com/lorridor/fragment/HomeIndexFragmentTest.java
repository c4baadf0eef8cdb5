package com.lorridor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.coupon.view.activity.SplashActivityTest;
import com.lorridor.R;
import com.lorridor.activity.MainActivity;
import com.lorridor.activity.Screens;
import com.lorridor.activity.ZhiDeMaiActivity;
import com.lorridor.bean.CouponItem;
import com.lorridor.utils.UIHelper;
import com.belrilin.modules.coupon.view.adapter.DoubleItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** The home tab of a signed-in user: the seckill block's time tabs, the server's category tabs, and a category's coupon list. */
@RunWith(RobolectricTestRunner.class)
public class HomeIndexFragmentTest {

    @Test
    public void homeShowsTheSeckillTimesTheServersCategoriesAndACategoryListsItsCoupons() {
        Intent started = SplashActivityTest.launch()[0];
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                started.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName())).setup();
        MainActivity main = screen.get();
        // Signed in, the login hands back to the main screen (singleTask) with "login" (BaseActivity): it reloads the home list.
        AppSteps.signIn(AppSteps.BUYER);
        Bundle login = new Bundle();
        login.putBoolean("login", true);
        Screens.settle();
        UIHelper.routeWithBundle(main, "xsj://index", login);
        screen.newIntent(Screens.nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeIndexFragment home = (HomeIndexFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        ViewPager pager = home.getView().findViewById(R.id.home_view_pager);
        Screens.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // The seckill block's time tabs (644) in the 首页 list, each with its time and state: a person waits for the
        // header's blocks (677's menu, 622's hot picks), swipes it up until the list shows, then reads down the list.
        AppSteps.waitFor(() -> Screens.texts(main.getWindow().getDecorView()).contains("链接转换")
                && Screens.texts(main.getWindow().getDecorView()).contains("人在抢"));
        View times = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_view_pager + ":0")
                .getView().findViewById(R.id.recycler_view);
        String[] seckill = {""};
        AppSteps.waitFor(() -> {
            if (!times.getGlobalVisibleRect(new android.graphics.Rect())) {
                swipeUp(main);
                // Here the header may drag only as far as its height at an earlier layout: what the swipe leaves, it collapses.
                ((android.support.design.widget.AppBarLayout) home.getView().findViewById(R.id.app_bar_new)).setExpanded(false, false);
                Screens.layOut(main.getWindow().getDecorView());
            }
            return (seckill[0] = Screens.readDown(times)).contains("14:00");
        });
        assertTrue(seckill[0], seckill[0].contains("10:00") && seckill[0].contains("20:00")
                && (seckill[0].contains("抢购中") || seckill[0].contains("即将开始")));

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
        // A person scrolls the header away and taps 价格: it sends the price sort (first tap high to low), not the sales one.
        Screens.frames(pager);
        for (int i = 0; i < 8 && AppSteps.find(women.getView(), "价格") == null; i++) {
            swipeUp(main);
            Screens.layOut(main.getWindow().getDecorView());
        }
        Screens.tapText(women.getView(), "价格");
        Screens.waitFor(() -> titles(list).indexOf("Running shoes") == 0);
        // Read down to the end: the next page (女装 has eleven goods, ten a page) comes on in the same order.
        Screens.readDown(list);
        Screens.waitFor(() -> titles(list).size() == 11);
        List<String> dearestFirst = Arrays.asList("Running shoes", "Linen shirt", "Cotton summer dress", "Denim jacket",
                "Wool cardigan", "Pleated skirt", "Silk blouse", "Knit beanie", "Wool gloves", "Canvas belt", "Velvet scrunchie");
        String shown = Screens.readDown(list);
        assertEquals(shown, dearestFirst, readOrder(shown, dearestFirst));
        // The rows' prices as a person reads them, and the list's end under the last row.
        assertTrue(shown, shown.contains("59.00") && shown.contains("19.90") && shown.contains(main.getString(R.string.no_more_tip)));
    }

    /** The 首页 list loads once a person has scrolled the home tab's header up to it. */
    @Test
    public void scrollingTheHomeTabUpLoadsTheFirstPagesList() {
        AppSteps.signIn(AppSteps.BUYER);
        MainActivity main = Screens.open("xsj://index", MainActivity.class);
        HomeIndexFragment home = (HomeIndexFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        ViewPager pager = home.getView().findViewById(R.id.home_view_pager);
        Screens.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        View list = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_view_pager + ":0")
                .getView().findViewById(R.id.recycler_view);
        assertFalse(Screens.texts(list), Screens.texts(list).contains("已购"));
        for (int i = 0; i < 12 && !Screens.texts(list).contains("已购"); i++) {
            swipeUp(main);
        }
        Screens.waitFor(() -> Screens.texts(list).contains("已购"));
        String shown = Screens.texts(list);
        assertTrue(shown, shown.contains("Cotton summer dress") && shown.contains("已购1200件"));
    }

    /** The titles of the list's coupons, in its order. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (CouponItem item : ((DoubleItemAdapter) list.getAdapter()).getItems()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /**
     * The server's message bar: left alone, it hides when its seconds run out and comes back on the next load;
     * 查看详情 opens the 9.9包邮 topic, which lists its goods, and the message then stays away on a reload.
     */
    @Test
    public void theMessageBarHidesWhenItsCountdownEndsAndOnceTappedOpensItsTopicAndStaysAway() {
        MainActivity main = Screens.open("xsj://index", MainActivity.class);
        View bar = main.findViewById(R.id.rl_message);
        Screens.shown(main, "9.9包邮专场上新，限时抢购");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, bar.getVisibility());

        MainActivity again = Screens.open("xsj://index", MainActivity.class);
        Screens.shown(again, "9.9包邮专场上新，限时抢购");
        Screens.settle();
        Screens.tapText(again.getWindow().getDecorView(), "查看详情");
        Intent link = Screens.nextStarted();
        assertEquals("xsj://zhidemai?type=4", link.getDataString());
        ZhiDeMaiActivity topic = Screens.open(link, ZhiDeMaiActivity.class);
        String goods = Screens.shown(topic, "Cotton socks 5 pairs");
        assertTrue(goods, goods.contains("淘宝") && goods.contains("9.90") && !goods.contains("Sun hat"));

        MainActivity reloaded = Screens.open("xsj://index", MainActivity.class);
        HomeIndexFragment home = (HomeIndexFragment) reloaded.getSupportFragmentManager().findFragmentByTag("0");
        ViewPager pager = home.getView().findViewById(R.id.home_view_pager);
        Screens.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        String shown = Screens.texts(reloaded.getWindow().getDecorView());
        assertTrue(shown, shown.contains("女装") && !shown.contains("9.9包邮专场上新，限时抢购"));
        // Nor does it leave an empty strip over the feed.
        assertFalse(reloaded.findViewById(R.id.rl_message).getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** The titles in the order a person first reads them. */
    private static List<String> readOrder(String read, List<String> titles) {
        List<String> order = new ArrayList<>(titles);
        order.removeIf(title -> !read.contains(title));
        order.sort(Comparator.comparingInt(read::indexOf));
        return order;
    }

    /** A person's finger drawn up the middle of the screen, then lifted. */
    private static void swipeUp(MainActivity screen) {
        int height = screen.getWindow().getDecorView().getHeight();
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 180, height * 0.7f, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    180, height * (0.7f - 0.055f * step), 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 180, height * 0.15f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
