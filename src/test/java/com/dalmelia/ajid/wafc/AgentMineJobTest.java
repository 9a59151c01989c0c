/*
 * Walks the agent Mine tab from logged out to logged out again. A logout without a session is
 * refused, and feedback asks for the agent login first. Once logged in, the three pages open. A
 * real logout returns to the start screen and ends the session on the backend.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.app.App;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.AngentLoginActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.StartActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.AboutActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.FeedBackActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.FunctionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AgentMineJobTest extends AgentJobTest {

    /** A tap on a view the binder debounces: the next tap counts once the main looper ran. */
    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_login)).getText().toString();
    }

    @Test
    public void agentPagesAndLogout() {
        MainActivity main = launchAgent(R.id.drawer_mine);
        waitFor(() -> "登录".equals(name(main)));
        // With no session, logout only gives the login-first toast.
        tap(main, R.id.btn_out);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        // Feedback needs the login first; the agent logs in there and comes back.
        tap(main, R.id.tv_feedback);
        AngentLoginActivity login = followForResult(main, AngentLoginActivity.class);
        assertEquals(1, login.getIntent().getIntExtra("back", 0));
        loginAgent();
        // The test hands the login screen's result (102) to MainActivity, with the intent that
        // asked for it.
        shadowOf(main).receiveResult(login.getIntent(), 102, new Intent());
        waitFor(() -> "agent01".equals(name(main)));

        tap(main, R.id.tv_about);
        followStarted(main, AboutActivity.class);
        tap(main, R.id.tv_function);
        followStarted(main, FunctionActivity.class);
        tap(main, R.id.tv_feedback);
        followStarted(main, FeedBackActivity.class);

        tap(main, R.id.btn_out);
        StartActivity start = followStarted(main, StartActivity.class);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // The backend call for the agent now fails, so the logout also ended the session the
        // backend sees.
        assertFalse(App.getAppComponent().provideAppService().getAgent().blockingFirst().isSuccess());
        // Whoever uses the phone next as a customer is not taken for a logged-in user.
        start.findViewById(R.id.btn_person).performClick();
        MainActivity customer = followStarted(start, MainActivity.class);
        ((BottomNavigationView) customer.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.drawer_mine);
        waitFor(() -> "登录".equals(name(customer)));
    }
}
