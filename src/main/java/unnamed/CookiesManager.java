/*
 * Connects OkHttp's CookieJar callbacks to CookieStorage: responses write through add, and
 * requests read through get, which rereads the preferences each time.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The HTTP client's cookie jar: every cookie a response sets goes to cookieStore, and each request
 * carries the stored cookies that apply to its url. The backend keeps the login in the "token"
 * cookie.
 */
public class CookiesManager implements CookieJar {
    /**
     * Public and final, so other code can reach the same store, and every cookie operation goes
     * through this one instance.
     */
    public final CookieStorage cookieStore;

    public CookiesManager(Context context) {
        cookieStore = new CookieStorage(context);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            // Each cookie is handled separately, so an expired cookie in the list deletes its
            // stored entry while the others are still saved.
            cookieStore.add(url, cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }
}
