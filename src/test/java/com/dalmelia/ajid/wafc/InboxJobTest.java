/*
 * Tests of the Inbox tab in its logged-out, logged-in and empty states. They also hold two helpers
 * shared with other tests: fragment finds a main-screen fragment by class, and pull drives a
 * refresh layout with real touch events. After loginCustomer the test pulls to refresh so that the
 * tab fetches again under the new session before the applications are checked.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalmelia.ajid.wafc.ui.inbox.fragment.InboxFragment;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.LoginActivity;

import org.junit.Test;

import java.time.Duration;

public class InboxJobTest extends JobTest {

    /** Logged out: the login prompt; logged in: the applications with their agent; pull to refresh. */
    @Test
    public void inboxShowsApplicationsWithAgentAfterLogin() {
        MainActivity main = LaunchTest.launch();
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_inbox);
        View root = main.getWindow().getDecorView();
        waitFor(() -> shows(root, "登录后查看您的购车申请"));
        main.findViewById(R.id.tv_login).performClick();
        // The login is started for a result, so its intent is found in that queue, not among plain
        // starts.
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("back", 0));

        loginCustomer("13800138000");
        pull(fragment(main, InboxFragment.class).refreshLayout);
        waitFor(() -> shows(root, "张伟"));
        assertTrue(shows(root, "13900000001"));
        assertTrue(texts(root).contains("广东省广州市天河区天河路100号"));
        assertTrue(shows(root, "Polo"));
        // Both GONE and INVISIBLE pass; the prompt only must not still be shown.
        assertTrue(main.findViewById(R.id.view_empty_inbox_login).getVisibility() != View.VISIBLE);
    }

    /** The main screen's fragment of that class (several tabs have views of the same ids). */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // The first fragment of the class that the support manager holds wins; nested fragments
        // are not searched.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * A finger pulling the layout down from its top, as to refresh. Robolectric runs the spinner's
     * animation without calling the view's onAnimationEnd, which a device calls when it is drawn
     * and which tells the listener: so that call is made here.
     */
    static void pull(ViewGroup layout) {
        long t = SystemClock.uptimeMillis();
        // The finger moves down the horizontal middle of the layout, starting 10 px below its top.
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Thirty moves in 40 px steps, from y 40 to y 1200, each timed y ms after the down event,
        // far enough that the release starts a refresh.
        for (int y = 40; y <= 1200; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The release comes 100 ms after the last move, at the same height.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        // One second of main-looper time lets the spinner animation started on release play out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // The spinner view is found by its simple class name. getMethod only finds a public
            // onAnimationEnd, and a missing one fails the test through the AssertionError.
            if (child.getClass().getSimpleName().equals("CircleImageView")) {
                try {
                    child.getClass().getMethod("onAnimationEnd").invoke(child);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** A new customer has no applications: the "find a car" prompt switches to the Type tab. */
    @Test
    public void emptyInboxLeadsToTypeTab() {
        loginCustomer("13911112222");
        MainActivity main = LaunchTest.launch();
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_inbox);
        View root = main.getWindow().getDecorView();
        waitFor(() -> shows(root, "暂无购车申请"));
        // The prompt switches tabs in place without starting an activity, so settling is enough
        // before checking the Type tab.
        main.findViewById(R.id.tv_find).performClick();
        settle();
        assertEquals(1, main.currentTab);
        assertTrue(main.bottomNavigationView.getMenu().findItem(R.id.drawer_type).isChecked());
    }
}
