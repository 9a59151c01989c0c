/*
 * Exercises the Mine tab: its header, its pager of child fragments and their empty notes, for a
 * logged-out and for a new customer. openMine and page reach the fragments, and row and copies
 * inspect list children. IntegrationJobTest reuses openMine and page. Logging in from the header
 * is done by calling loginCustomer and then delivering the 201 result the login screen would send.
 * That result makes the header reload with the masked phone and the counts.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.LoginActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.SettingActivity;
import com.dalmelia.ajid.wafc.ui.mine.fragment.HistoryFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.MineMainFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.RucksackFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class MineJobTest extends JobTest {

    /** Switches to the mine tab and returns its fragment. */
    static MineMainFragment openMine(MainActivity main) {
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_mine);
        settle();
        return InboxJobTest.fragment(main, MineMainFragment.class);
    }

    /** Swipes the mine tab's pager to the page and returns its fragment as it is now. */
    static <T extends Fragment> T page(MineMainFragment mine, int index, Class<T> type) {
        // Without smooth scrolling the pager jumps straight to the page; settle then lets the
        // child fragment load.
        mine.mViewPager.setCurrentItem(index, false);
        settle();
        for (Fragment f : mine.getChildFragmentManager().getFragments()) {
            // The pager's adapter marks only the current page as visible to the user, so this
            // picks the shown page even when other pages of the same class exist.
            if (type.isInstance(f) && f.getUserVisibleHint()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list row showing a text with the part. */
    static View row(ViewGroup list, String part) {
        // Rows are searched in child order and the first one showing the part is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), part)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + part);
    }

    /** How many children of the parent have the id. */
    static int copies(ViewGroup parent, int id) {
        int n = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Only direct children are counted, which is where the pages add their empty-state
            // views; a count above 1 means a note was added twice.
            n += parent.getChildAt(i).getId() == id ? 1 : 0;
        }
        return n;
    }

    /** Logged out, the header opens login for a result; back logged in it shows the masked phone and counts. */
    @Test
    public void mineHeaderLoginSettingsAndCounts() {
        MainActivity main = LaunchTest.launch();
        MineMainFragment mine = openMine(main);
        View page = mine.getView();
        waitFor(() -> "登录".equals(mine.login.getText().toString()));
        // The first page, the redeemed gifts, asks for login too, once however often it is pulled.
        waitFor(() -> shows(page, "登录后才能查看"));
        RucksackFragment gifts = page(mine, 0, RucksackFragment.class);
        InboxJobTest.pull(gifts.refreshLayout);
        settle();
        // Pulling to refresh while logged out must not add a second login-prompt view, so exactly
        // one remains.
        assertEquals(1, copies(gifts.parentView, R.id.view_empty_no_login));
        mine.login.performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1, login.intent.getIntExtra("back", 0));

        loginCustomer("13800138000");
        // loginCustomer sets the session and the preferences first, so the fragment finds a
        // logged-in customer when it reloads after the 201 result.
        shadowOf(main).receiveResult(login.intent, 201, new Intent());
        waitFor(() -> shows(page, "138****8000"));
        waitFor(() -> shows(page, "收藏车辆 3"));
        waitFor(() -> shows(page, "兑换记录 0"));
        assertTrue(shows(page, "浏览记录"));

        page.findViewById(R.id.iv_setting).performClick();
        settle();
        ShadowActivity.IntentForResult setting = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), setting.intent.getComponent().getClassName());
        // The support library packs the fragment's index into the high bits of a fragment's
        // request code; masking with 0xffff recovers the 104 the header used.
        assertEquals(104, setting.requestCode & 0xffff);
    }

    /** A customer with no favourites and no history opens mine again: pages not shown yet wait, history's empty note stays one. */
    @Test
    public void mineOpensAgainForNewCustomer() {
        // RxJava hands an exception thrown in a view callback to the thread's handler, as a crash.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // The handler is set before launch so that any error raised while the tabs and pages load
        // is recorded in crash[0] instead of ending the test.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        loginCustomer("13911112222");
        MainActivity main = LaunchTest.launch();
        MineMainFragment mine = openMine(main);
        waitFor(() -> shows(mine.getView(), "收藏车辆 0"));
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_home);
        openMine(main);
        HistoryFragment history = page(mine, 2, HistoryFragment.class);
        waitFor(() -> shows(history.getView(), "暂无浏览记录"));
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_home);
        openMine(main);
        settle();
        // The old handler is put back before the assertions, so a failing assertion does not leave
        // the capturing handler installed.
        Thread.currentThread().setUncaughtExceptionHandler(before);
        assertNull(crash[0]);
        // Opening the tab twice more must not stack a second empty note on the history page.
        assertEquals(1, copies(history.parentView, R.id.view_empty_history));
    }
}
