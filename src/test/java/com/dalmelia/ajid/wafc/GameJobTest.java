/*
 * Tests of GameActivity's WebView. The address it loads depends on whether a session token is
 * stored, and its WebViewClient takes over a login that the page performs on its own. openGame
 * reaches the activity from Home. pageLoadsUserInfo sets the cookie the WebView would hold and
 * then calls onLoadResource directly for the user_infor request, as the page's own load would.
 * Results are read from what the app keeps: the susu values, the session cookie and an
 * authenticated call through the app's own service.
 */
package com.dalmelia.ajid.wafc;

import static com.dalmelia.ajid.wafc.LoginJobTest.click;
import static com.dalmelia.ajid.wafc.LoginJobTest.sessionCookie;
import static com.dalmelia.ajid.wafc.LoginJobTest.susu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmelia.ajid.wafc.app.App;
import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.User;
import com.dalmelia.ajid.wafc.ui.home.activity.GameActivity;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The game page from Home, at the address the setting names (here the stand-in's /app/). */
public class GameJobTest extends JobTest {

    private static String gameUrl() {
        // The game address is the backend base URL plus app/#/; the token query is appended after
        // the hash route.
        return backend().baseUrl() + "app/#/";
    }

    /** Home's game entry opens the game; the setting (see TestApp) points it at this machine. */
    private static WebView openGame() {
        MainActivity main = LaunchTest.launch();
        // findViewById returns null until the home content is in place, so the entry is awaited
        // before the click.
        waitFor(() -> main.findViewById(R.id.iv_game) != null);
        click(main.findViewById(R.id.iv_game));
        return follow(main, GameActivity.class).findViewById(R.id.webview);
    }

    /** The page's request for user_infor, as the WebView reports it with the page's cookies. */
    private static void pageLoadsUserInfo(WebView webView, String cookie) {
        // The cookie is set before onLoadResource because the client's reaction to the user_infor
        // load depends on the cookie the page holds at that moment, as the two tests show.
        CookieManager.getInstance().setCookie(backend().baseUrl(), cookie);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onLoadResource(webView, backend().baseUrl() + "user/user_infor");
    }

    @Test
    public void gameOpensWithStoredToken() {
        loginCustomer("13800138000");
        // Keeps the part before the first ";" and drops the "token=" prefix, leaving the bare
        // value: "token=abc; Path=/" gives "abc".
        String token = sessionCookie().split(";")[0].substring("token=".length());
        WebView webView = openGame();
        assertEquals(gameUrl() + "?token=" + token, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void tokenSetByThePageLogsTheUserIn() throws Exception {
        WebView webView = openGame();
        assertEquals(gameUrl(), shadowOf(webView).getLastLoadedUrl());
        // The page without a login: nothing is stored.
        pageLoadsUserInfo(webView, "token=undefined");
        assertNull(susu("login"));
        assertNull(sessionCookie());

        // The page logs a customer in with the backend and sets the session cookie.
        OkHttpClient http = new OkHttpClient();
        String phone = "13700001111";
        http.newCall(new Request.Builder().url(backend().baseUrl() + "user/send_message?phone=" + phone).build())
                .execute().close();
        String token;
        try (Response login = http.newCall(new Request.Builder().url(backend().baseUrl() + "user/verify_phone?phone="
                + phone + "&code=" + backend().smsCode(phone)).build()).execute()) {
            token = login.header("Set-Cookie").split(";")[0].substring("token=".length());
        }
        pageLoadsUserInfo(webView, "token=" + token);
        assertEquals("1", susu("login"));
        // type "0" is what the client stores for a customer login.
        assertEquals("0", susu("type"));
        assertTrue(sessionCookie().startsWith("token=" + token));
        // The app's own calls now carry that session.
        Result<User> user = App.getAppComponent().provideAppService().getUser().blockingFirst();
        assertTrue(user.isSuccess());
        assertEquals(phone, user.getRows().getPhone());
    }
}
