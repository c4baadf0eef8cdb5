package com.lorridor.module.college;

import static com.lorridor.activity.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.lorridor.R;
import com.lorridor.activity.Screens;
import com.lorridor.module.college.view.activity.CollegeIndexActivity;
import com.lorridor.module.college.view.activity.CollegeItemActivity;
import com.lorridor.module.college.view.activity.SearchCourseResultActivity;
import com.lorridor.utils.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The college: index, course search and a group's course tabs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollegeTest {

    /** Follows the route the way the app does and opens the screen the manifest binds it to. */
    private static <T extends Activity> T open(String route, Class<T> screen) {
        // routeAny starts an intent; getNextStartedActivity takes it, and resolveActivity checks
        // which activity the manifest binds to it before that class is built.
        UIHelper.routeAny(RuntimeEnvironment.getApplication(), route);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String bound = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(screen.getName(), bound);
        return start(intent, screen);
    }

    private static <T extends Activity> T start(Intent intent, Class<T> screen) {
        // An explicit class name makes buildActivity launch the expected screen while keeping the
        // route's data and extras.
        intent.setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs work that setup posted to the main looper, such as the screen's first requests.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets the backend answer and the main looper deliver it. */
    private static void step() {
        // Idling the looper delivers answers already posted; the 10 ms sleep gives background
        // threads time to post more before the next poll.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked so callers' loops need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first: a view that is not VISIBLE drops out with its whole subtree, and each TextView
     * adds its text and a newline. For example, a visible layout holding TextView "a" and a GONE
     * TextView "b" yields "a\n".
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void theIndexRouteShowsTheServersMenusNoticesAndRecommendedGroup() {
        CollegeIndexActivity index = open("xsj://app/college/index", CollegeIndexActivity.class);
        // shown waits until the given text is on screen and returns what the screen shows.
        String texts = shown(index, "新手入门");
        assertTrue(texts, texts.contains("新手必学"));
        assertTrue(texts, texts.contains("本周新增 3 门推广课程"));
        assertTrue(texts, texts.contains("新手第一课：认识优选"));
        // the menus stand in a row on the screen: the second one opens its courses
        View menu = AppSteps.find(index.getWindow().getDecorView(), "推广技巧");
        // getGlobalVisibleRect returns true only when some part of the menu is actually on screen.
        assertTrue(menu.getGlobalVisibleRect(new Rect()));
        Screens.tapThrough(menu);
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchCourseResultActivity.class.getName(), Screens.screenOf(search));
    }

    @Test
    public void searchListsOnlyCoursesWithTheKeywordAndLocksThemForAGuest() {
        SearchCourseResultActivity result = open("xsj://app/college/searchResult?q=" + Uri.encode("推广"),
                SearchCourseResultActivity.class);
        String texts = shown(result, "推广选品的五个原则");
        assertTrue(texts, texts.contains("推广选品的五个原则"));
        assertTrue(texts, texts.contains("朋友圈推广文案模板"));
        assertFalse(texts, texts.contains("社群冷启动三步法"));
        // Each text ends with a newline, so split leaves one more piece than there are matches:
        // "A\n待解锁\nB\n待解锁\n" gives 3 pieces, 2 locks.
        assertEquals(2, texts.split("待解锁").length - 1);
    }

    @Test
    public void aGroupOpensOneTabPerCategoryWithThatCategorysCourses() {
        CollegeIndexActivity index = open("xsj://app/college/index", CollegeIndexActivity.class);
        View root = index.getWindow().getDecorView();
        View list = index.findViewById(R.id.recycler_view);
        View card = null;
        // Up to 300 polls, roughly 3 s of sleeping, before card stays null and the tap fails.
        for (int i = 0; i < 300 && card == null; i++) {
            step();
            Screens.layOut(root);
            // the group's row in the list, once its 查看更多 is on the screen
            View row = AppSteps.find(root, "推广进阶");
            // Climbs from the group's title to the row that is a direct child of the list.
            while (row != null && row.getParent() != list) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            // The row counts only once its 查看更多 button is bound inside it.
            card = row != null && AppSteps.find(row, "查看更多") != null ? row : null;
            if (card == null && list.isLaidOut()) {
                // Scrolling a quarter of the height at a time brings rows into view without
                // skipping past the group.
                list.scrollBy(0, list.getHeight() / 4); // a person scrolls on down
            }
        }
        Screens.tapThrough(AppSteps.find(card, "查看更多"));
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The 查看更多 intent must resolve to CollegeItemActivity before it is started.
        assertEquals(CollegeItemActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(more, 0).activityInfo.name);
        CollegeItemActivity group = start(more, CollegeItemActivity.class);
        shown(group, "文案");
        Screens.layOut(group.getWindow().getDecorView());
        // The view is laid out just before the tap, so the tab's position is known when it is
        // tapped.
        Screens.tapText(group.getWindow().getDecorView(), "文案");
        shown(group, "素材图片制作入门");
        ViewPager pager = group.findViewById(R.id.view_pager);
        // Two categories in the group give two pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("文案", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        String texts = "";
        for (Fragment page : group.getSupportFragmentManager().getFragments()) {
            // Fragment pager adapters mark only the current page's fragment as visible to the
            // user, so the other tab's courses stay out of texts.
            if (page.getUserVisibleHint()) {
                texts += texts(page.getView());
            }
        }
        assertTrue(texts, texts.contains("朋友圈推广文案模板") && texts.contains("素材图片制作入门"));
        // A course that belongs to the other category must not appear on this tab.
        assertFalse(texts, texts.contains("爆款推广时间表"));
    }

    @Test
    public void anUnknownGroupShowsTheServersRefusalAndNoTabs() {
        CollegeItemActivity group = open("xsj://app/college/item?groupId=g9", CollegeItemActivity.class);
        // Polls until the server's refusal shows as a toast, up to 300 steps.
        for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null; i++) {
            step();
        }
        assertEquals("课程分组不存在", ShadowToast.getTextOfLatestToast());
        ViewPager pager = group.findViewById(R.id.view_pager);
        // The adapter may never be set, or may be set with no pages.
        assertTrue(pager.getAdapter() == null || pager.getAdapter().getCount() == 0);
    }
}
