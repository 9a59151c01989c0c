/*
 * Calls the app's CompositeApi directly, with no screen involved, to check the HTTP wiring and the
 * session cookie. The test checks the configured host first, then a refused call and a wrong code,
 * then a real login. Finally it drops the app component so the next call must rely on the cookie
 * stored in Cookies_Prefs.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalmelia.ajid.wafc.app.App;
import com.dalmelia.ajid.wafc.model.bean.Address;
import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.CompositeApi;
import unnamed.HttpConfig;

/**
 * The app's wiring: App reads sys_setting/host (TestApp pointed it at the stand-in backend), the
 * app component's CompositeApi calls that server, and the session cookie a login sets is sent
 * back and kept in Cookies_Prefs.
 */
public class SessionJobTest extends JobTest {

    @Test
    public void loginCookieIsSentBackAndKept() {
        assertEquals(backend().baseUrl(), HttpConfig.host);
        CompositeApi api = App.getAppComponent().provideAppService();
        String phone = "13800138000";

        // Without a session the server refuses; a wrong code sets no cookie.
        assertFalse(api.getAddresses().blockingFirst().isSuccess());
        api.sendMessage(phone).blockingFirst();
        // A code is requested first so the backend has one for this phone; "000000" is then a
        // wrong code and not a missing one.
        ResultMessage wrong = api.login(phone, "000000").blockingFirst();
        assertFalse(wrong.isSuccess());
        assertEquals("验证码错误", wrong.getMessage());
        Context app = RuntimeEnvironment.getApplication();
        // The wrong code set no cookie, so the cookie store is still empty at this point.
        assertTrue(app.getSharedPreferences("Cookies_Prefs", Context.MODE_PRIVATE).getAll().isEmpty());

        api.sendMessage(phone).blockingFirst();
        assertTrue(api.login(phone, backend().smsCode(phone)).blockingFirst().isSuccess());
        Result<List<Address>> mine = api.getAddresses().blockingFirst();
        assertTrue(mine.isSuccess());
        // The saved address only comes back when the login cookie is sent with the request.
        assertEquals("体育西路1号", mine.getRows().get(0).getDetail());
        assertTrue(app.getSharedPreferences("Cookies_Prefs", Context.MODE_PRIVATE).getAll().toString()
                .contains("token="));

        // A new component (as after a restart) reads the cookie back from Cookies_Prefs.
        App.appComponent = null;
        assertTrue(App.getAppComponent().provideAppService().getAddresses().blockingFirst().isSuccess());
    }
}
