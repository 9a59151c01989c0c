/*
 * Covers customer login from the Inbox tab's login prompt and a retry after the network fails. The
 * helpers click, type, susu and sessionCookie tap views, fill fields and read the two
 * SharedPreferences files the app writes. The first test also walks the terms and privacy pages,
 * the phone check, the code countdown and the stored login state, then delivers the 201 result
 * back to MainActivity. The second test stops the backend and restarts it on the same port, so the
 * host the app already uses reaches it again.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.LoginActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.PrivacyActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.TermsActivity;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.backend.StubBackend;

/** Customer login from the Inbox tab: SMS code, then phone and code; terms and privacy pages. */
public class LoginJobTest extends JobTest {

    /** A tap, then the main looper runs (Butter Knife re-enables its clicks through a post). */
    static void click(View view) {
        // performClick returns false when no click listener handled the tap, so the assertion
        // catches a view that does nothing.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String susu(String key) {
        // Values go through toString, so the int 1 written by the login screen is compared as "1";
        // a missing key gives null.
        Object value = RuntimeEnvironment.getApplication().getSharedPreferences("susu", Context.MODE_PRIVATE)
                .getAll().get(key);
        return value == null ? null : value.toString();
    }

    /** The session cookie the app keeps for the backend, or null. */
    static String sessionCookie() {
        // The cookie store keeps one entry per cookie under keys the test does not rely on, so the
        // value starting with "token=" is searched for instead.
        for (Object value : RuntimeEnvironment.getApplication().getSharedPreferences("Cookies_Prefs",
                Context.MODE_PRIVATE).getAll().values()) {
            if (value.toString().startsWith("token=")) {
                return value.toString();
            }
        }
        return null;
    }

    /** Both pages open from the login screen and show their own text. */
    static void termsAndPrivacyOpen(Activity login) {
        click(login.findViewById(R.id.tv_terms));
        // Each page must show its own text and not the other's, which proves the two links do not
        // open the same page.
        TermsActivity terms = follow(login, TermsActivity.class);
        assertTrue(shows(terms.getWindow().getDecorView(), "欢迎使用本应用"));
        assertFalse(shows(terms.getWindow().getDecorView(), "我们重视您的隐私"));
        click(login.findViewById(R.id.tv_privacy));
        PrivacyActivity privacy = follow(login, PrivacyActivity.class);
        assertTrue(shows(privacy.getWindow().getDecorView(), "我们重视您的隐私"));
        assertFalse(shows(privacy.getWindow().getDecorView(), "欢迎使用本应用"));
    }

    @Test
    public void customerLogsInWithSmsCodeAndReturns() {
        MainActivity main = LaunchTest.launch();
        main.bottomNavigationView.setSelectedItemId(R.id.drawer_inbox);
        waitFor(() -> main.findViewById(R.id.view_empty_inbox_login) != null);
        click(main.findViewById(R.id.view_empty_inbox_login).findViewById(R.id.tv_login));
        Intent request = shadowOf(main).getNextStartedActivity();
        // The intent's "back" extra of 1 asks LoginActivity to finish with a result rather than go
        // elsewhere.
        assertEquals(1, request.getIntExtra("back", 0));
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, request).setup();
        LoginActivity login = screen.get();
        termsAndPrivacyOpen(login);

        TextView time = login.findViewById(R.id.time);
        String phone = "13912345678";
        // The eleven digits are rejected by the phone check before any request, so the backend
        // holds no code for that number.
        type(login, R.id.et_phone, "12345678901");
        click(time);
        assertEquals("联系电话填写错误！", ShadowToast.getTextOfLatestToast());
        assertNull(backend().smsCode("12345678901"));
        type(login, R.id.et_phone, phone);
        click(time);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String counting = time.getText().toString();
        // The first tick may already have fired, so the label reads 60 or 59.
        assertTrue(counting.matches("(59|60)秒后重试"));
        assertFalse(time.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first two characters hold the seconds; three seconds of looper time later the label
        // shows three less, for example 60 becomes 57.
        assertEquals(Integer.parseInt(counting.substring(0, 2)) - 3 + "秒后重试", time.getText().toString());
        // Leaving the screen stops the countdown and frees the button.
        screen.pause().stop().restart().start().resume();
        assertEquals("获取验证码", time.getText().toString());
        assertTrue(time.isClickable());

        click(login.findViewById(R.id.login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_code, backend().smsCode(phone));
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
        // 201 is the result code that MainActivity receives back at the end of the test.
        assertEquals(201, shadowOf(login).getResultCode());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", susu("login"));
        assertEquals("0", susu("type"));
        assertEquals(phone, susu("phone"));
        assertTrue(sessionCookie() != null);
        boolean known = false;
        for (JsonElement user : backend().snapshot().getAsJsonArray("users")) {
            // The flag is ORed across every user, so the phone only needs to match one of them.
            known |= phone.equals(user.getAsJsonObject().get("phone").getAsString());
        }
        assertTrue("the backend registered the new customer", known);
        // The backend drops a code once it has been used, so the same code cannot log in twice.
        assertNull("the code is used up", backend().smsCode(phone));

        // Back in the Inbox tab, the list reloads as the logged-in customer: no applications yet.
        shadowOf(main).receiveResult(request, 201, new Intent());
        waitFor(() -> main.findViewById(R.id.view_empty_inbox) != null
                && main.findViewById(R.id.view_empty_inbox).getVisibility() == View.VISIBLE);
    }

    @Test
    public void codeRequestedAgainAfterANetworkError() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13912345678");
        // The port is kept so that the restarted backend listens where the app's configured host
        // already points.
        int port = backend().port();
        backend().stop();
        click(login.findViewById(R.id.time));
        // With the server down, sending the code fails and the app shows an error dialog, which
        // tv_known dismisses.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_known) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_known));
        // Back online, the request shows the loading spinner, not the error again.
        TestApp.backend = StubBackend.start(port);
        click(login.findViewById(R.id.time));
        // The newest dialog is now the loading one; having no tv_known proves the error dialog was
        // not shown again.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_known));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }
}
