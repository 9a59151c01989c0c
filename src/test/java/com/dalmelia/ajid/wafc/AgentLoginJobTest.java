/*
 * Drives the agent login screen from both places it is reached: from the start screen after a
 * customer logs out, and from the Mine tab when the stored type is 1. Results are checked in the
 * susu preferences (login, type, username), the session cookie, the started screens and the agent
 * Mine tab's login label.
 */
package com.dalmelia.ajid.wafc;

import static com.dalmelia.ajid.wafc.LoginJobTest.click;
import static com.dalmelia.ajid.wafc.LoginJobTest.sessionCookie;
import static com.dalmelia.ajid.wafc.LoginJobTest.susu;
import static com.dalmelia.ajid.wafc.LoginJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.AngentLoginActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.StartActivity;
import com.dalmelia.ajid.wafc.ui.mine.fragment.AgentMineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Agent login with name and password, from the start screen and from the agent's Mine tab. */
public class AgentLoginJobTest extends JobTest {

    /**
     * Added but hidden fragments don't count; only a visible AgentMineFragment means the agent
     * Mine tab is shown.
     */
    private static boolean showsAgentMine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AgentMineFragment && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }

    /** The agent Mine tab's login label: the agent's name once logged in. */
    private static String loginLabel(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_login)).getText().toString();
    }

    @Test
    public void agentLogsInFromStartAndGetsAgentTabs() {
        // A customer session comes first, so logging out from settings lands on the start screen
        // that has the agent button.
        loginCustomer("13800138000");
        StartActivity start = SettingJobTest.logout(SettingJobTest.openSetting(LaunchTest.launch()));
        click(start.findViewById(R.id.btn_agent));
        AngentLoginActivity login = follow(start, AngentLoginActivity.class);

        type(login, R.id.et_username, "agent01");
        type(login, R.id.et_password, "654321");
        click(login.findViewById(R.id.login));
        // The wrong password must give the error toast, store no login flag and start no screen.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(susu("login"));
        assertNull(shadowOf(login).peekNextStartedActivity());

        // The same username is kept, now with the right password.
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.login));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", susu("login"));
        assertEquals("1", susu("type"));
        assertEquals("agent01", susu("username"));
        // After success, the three preference values and a session cookie must all be present
        // before MainActivity is followed.
        assertTrue(sessionCookie() != null);
        MainActivity main = follow(login, MainActivity.class);
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_mine);
        settle();
        assertTrue(showsAgentMine(main));
        waitFor(() -> "agent01".equals(loginLabel(main)));
    }

    @Test
    public void agentLogsInFromMineTabAndReturns() {
        // commit() writes synchronously, so the launch that follows already reads type 1 and
        // builds the agent tabs.
        RuntimeEnvironment.getApplication().getSharedPreferences("susu", Context.MODE_PRIVATE).edit()
                .putInt("type", 1).commit();
        MainActivity main = LaunchTest.launch();
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_mine);
        settle();
        assertTrue(showsAgentMine(main));
        waitFor(() -> "登录".equals(loginLabel(main)));
        click(main.findViewById(R.id.tv_login));
        // The login request must carry back=1; the test then builds the login screen from that
        // same intent.
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(1, request.getIntExtra("back", 0));
        AngentLoginActivity login = Robolectric.buildActivity(AngentLoginActivity.class, request).setup().get();
        LoginJobTest.termsAndPrivacyOpen(login);

        type(login, R.id.et_username, "agent01");
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
        // The login screen ends with result code 102. Robolectric does not pass a result to the
        // starting activity by itself, so the test delivers it with the original request intent.
        assertEquals(102, shadowOf(login).getResultCode());
        assertEquals("1", susu("login"));
        shadowOf(main).receiveResult(request, 102, new Intent());
        waitFor(() -> "agent01".equals(loginLabel(main)));
    }
}
