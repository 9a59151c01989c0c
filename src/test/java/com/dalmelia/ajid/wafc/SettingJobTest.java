/*
 * Drives the settings screen of the Mine tab against the test backend. A logged-in customer checks
 * the version, about, function and feedback pages, then logs out and comes back in through the
 * start screen. A logged-out user is sent to login instead. openSetting and logout are shared
 * steps that other job tests can call, and both settle the main looper after each move so the next
 * screen or toast exists before it is checked.
 */
package com.dalmelia.ajid.wafc;

import static com.dalmelia.ajid.wafc.LoginJobTest.click;
import static com.dalmelia.ajid.wafc.LoginJobTest.sessionCookie;
import static com.dalmelia.ajid.wafc.LoginJobTest.susu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.LoginActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.StartActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.AboutActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.FeedBackActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.FunctionActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.SettingActivity;
import com.dalmelia.ajid.wafc.ui.mine.fragment.MineMainFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Settings from the Mine tab: version, about, function, feedback, logout to the start screen. */
public class SettingJobTest extends JobTest {

    /**
     * Selects the Mine tab and settles before clicking, because the setting icon belongs to that
     * tab's layout; follow then takes the activity the click started.
     */
    static SettingActivity openSetting(MainActivity main) {
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_mine);
        settle();
        click(main.findViewById(R.id.iv_setting));
        SettingActivity setting = follow(main, SettingActivity.class);
        settle();
        return setting;
    }

    /** Logs out from the settings; the start screen opens. */
    static StartActivity logout(SettingActivity setting) {
        click(setting.findViewById(R.id.btn_out));
        // The start screen is not launched at once on logout, so the toast and the start activity
        // are checked only after an activity has been queued.
        waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        return follow(setting, StartActivity.class);
    }

    @Test
    public void customerSettingsAndLogoutToStart() throws Exception {
        loginCustomer("13800138000");
        // The cookie is kept before logout so the backend can be asked with it afterwards.
        String cookie = sessionCookie();
        MainActivity main = LaunchTest.launch();
        SettingActivity setting = openSetting(main);
        assertEquals("1.0", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());

        click(setting.findViewById(R.id.tv_about));
        AboutActivity about = follow(setting, AboutActivity.class);
        assertEquals("\u94ea\u98ce\u8f66 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // Each page is opened from the same settings activity, and follow reads the next started
        // activity, so every click is made on the settings screen.
        click(setting.findViewById(R.id.tv_function));
        FunctionActivity function = follow(setting, FunctionActivity.class);
        assertTrue(shows(function.getWindow().getDecorView(), "首页：查看热门车型"));
        click(setting.findViewById(R.id.tv_feedback));
        follow(setting, FeedBackActivity.class);

        StartActivity start = logout(setting);
        // Logout must empty the susu preferences entirely and drop the session cookie.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("susu", Context.MODE_PRIVATE).getAll().isEmpty());
        assertNull(sessionCookie());
        // The backend ended the session too.
        Request request = new Request.Builder().url(backend().baseUrl() + "user/user_infor").header("Cookie", cookie).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"411\""));
        }

        // The person button leads back in as a customer, which the stored type value "0" records.
        click(start.findViewById(R.id.btn_person));
        MainActivity customerMain = follow(start, MainActivity.class);
        assertEquals("0", susu("type"));
        customerMain.bottomNavigationView.setSelectedItemId(R.id.drawer_mine);
        settle();
        assertTrue(customerMain.getSupportFragmentManager().findFragmentById(R.id.fl_change) != null);
        // Several fragments may be attached; the Mine page counts only if some MineMainFragment
        // among them is not hidden.
        boolean customerMine = false;
        for (android.support.v4.app.Fragment f : customerMain.getSupportFragmentManager().getFragments()) {
            customerMine |= f instanceof MineMainFragment && !f.isHidden();
        }
        assertTrue(customerMine);
    }

    @Test
    public void loggedOutFeedbackAsksForLogin() {
        MainActivity main = LaunchTest.launch();
        SettingActivity setting = openSetting(main);
        // Without a login the logout button answers only with a toast.
        click(setting.findViewById(R.id.btn_out));
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        click(setting.findViewById(R.id.tv_feedback));
        // Feedback needs a login: it starts LoginActivity for a result with request code 101 and
        // the extra back set to 1.
        ShadowActivity.IntentForResult login = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1, login.intent.getIntExtra("back", 0));
        assertEquals(101, login.requestCode);
    }
}
