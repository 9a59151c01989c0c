/*
 * Checks which fragments MainActivity shows under its bottom tabs, depending on the user type
 * stored before launch. tabs selects each tab in TABS order and records the single visible
 * fragment in fl_change. The tests compare that record for a customer, for a recreated activity
 * and for a logged-in agent. Exiting on the second back press is caught through a SecurityManager
 * so the JVM keeps running.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.dalmelia.ajid.wafc.app.App;
import com.dalmelia.ajid.wafc.ui.home.fragment.HomeFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.AgentInboxMainFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.InboxFragment;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.mine.fragment.AgentMineFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.MineMainFragment;
import com.dalmelia.ajid.wafc.ui.type.fragment.TypeMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The launcher path picks the tabs by the stored user type; tabs switch; back twice exits. */
public class MainTabsJobTest extends JobTest {
    /**
     * The order here fixes the order of the expected fragment classes in each test.
     */
    private static final int[] TABS = {R.id.drawer_home, R.id.drawer_type, R.id.drawer_inbox, R.id.drawer_mine};

    /** The fragment each bottom tab shows, in tab order. */
    private static Class<?>[] tabs(MainActivity main) {
        // Each slot gets the class of the fragment that is added and not hidden in fl_change after
        // selecting that tab. A second visible fragment fails the "one tab at a time" check.
        Class<?>[] shown = new Class<?>[TABS.length];
        for (int i = 0; i < TABS.length; i++) {
            main.bottomNavigationView.setSelectedItemId(TABS[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.bottomNavigationView.getMenu().findItem(TABS[i]).isChecked());
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.fl_change && f.isAdded() && !f.isHidden()) {
                    assertEquals("one tab at a time", null, shown[i]);
                    shown[i] = f.getClass();
                }
            }
        }
        return shown;
    }

    @Test
    public void customerTabsSwitchAndBackTwiceExits() {
        MainActivity main = LaunchTest.launch();
        assertArrayEquals(new Class<?>[]{HomeFragment.class, TypeMainFragment.class, InboxFragment.class,
                MineMainFragment.class}, tabs(main));
        // Turned or restored by the system, the screen still shows one tab at a time.
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        // Visiting every tab once before recreating makes all four fragments exist. The recreated
        // activity must then restore them without showing two at once.
        tabs(turned.get());
        assertArrayEquals(new Class<?>[]{HomeFragment.class, TypeMainFragment.class, InboxFragment.class,
                MineMainFragment.class}, tabs(turned.recreate().get()));
        main.onBackPressed();
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press finishes every screen and ends the process (App.exit calls System.exit).
        SecurityManager before = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException the test can catch. The empty
        // checkPermission allows every other action, including putting the old manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            main.onBackPressed();
            fail("the app did not exit");
        } catch (SecurityException e) {
            // The message carries the status passed to System.exit, so this proves the app exits
            // with 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void agentWhoRestartsGetsAgentTabs() {
        loginAgent();
        MainActivity main = LaunchTest.launch();
        assertArrayEquals(new Class<?>[]{HomeFragment.class, TypeMainFragment.class, AgentInboxMainFragment.class,
                AgentMineFragment.class}, tabs(main));
        waitFor(() -> shows(main.findViewById(R.id.tv_login), "agent01"));
        // The session ends meanwhile: the Mine tab shows it when tapped again.
        App.getAppComponent().provideAppService().logOffAgent().blockingFirst();
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_home);
        // Leaving the Mine tab and selecting it again makes it reload, and the reload finds the
        // session gone and shows the login label.
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_mine);
        waitFor(() -> shows(main.findViewById(R.id.tv_login), "登录"));
    }
}
