/*
 * Persists OkHttp cookies as strings in private SharedPreferences. add writes or deletes one entry
 * per cookie, and getAll rebuilds every cookie from its stored string, pruning entries that are
 * expired or can't be parsed. get filters that result down to the cookies that apply to a request
 * url.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The cookies of every host, kept in the "Cookies_Prefs" preferences and read from there on each
 * call, so clearing that file (as logout does) ends the session at once. Each entry is keyed by
 * the host it came from, the cookie's domain, path and name, and holds the cookie as a Set-Cookie
 * header value.
 */
public class CookieStorage {
    private static final String SEPARATOR = "|";

    private final SharedPreferences prefs;

    public CookieStorage(Context context) {
        prefs = context.getSharedPreferences("Cookies_Prefs", Context.MODE_PRIVATE);
    }

    /**
     * Stores the cookie url's server set, replacing the one of the same domain, path and name; an
     * expired cookie removes it instead.
     */
    public void add(HttpUrl url, Cookie cookie) {
        // Example: host a, domain a, path / and name n give the key a|a|/|n, so a new cookie with
        // the same four parts overwrites the old one.
        String key = url.host() + SEPARATOR + cookie.domain() + SEPARATOR + cookie.path() + SEPARATOR
                + cookie.name();
        // In OkHttp, a cookie without an expiry has a far-future expiresAt, so session cookies are
        // stored and survive restarts like persistent ones.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, cookie.toString()).apply();
        }
    }

    /**
     * The stored cookies that are still valid and apply to url.
     */
    public List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie cookie : getAll()) {
            // Cookie.matches checks domain, path and the secure flag against url. Because this
            // goes through getAll, every lookup also prunes stale entries.
            if (cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    /**
     * Every stored cookie that has not expired; expired ones are dropped from the file.
     */
    public List<Cookie> getAll() {
        List<Cookie> cookies = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = null;
            // The host is the key's text before the first separator. A key with no host part is
            // treated as unreadable and removed.
            int end = entry.getKey().indexOf(SEPARATOR);
            if (end > 0 && entry.getValue() instanceof String) {
                HttpUrl url = new HttpUrl.Builder().scheme("http").host(entry.getKey().substring(0, end)).build();
                // A host-only cookie's string carries no domain, so the host saved in the key is
                // what restores it when the cookie is parsed.
                cookie = Cookie.parse(url, (String) entry.getValue());
            }
            if (cookie == null || cookie.expiresAt() < now) {
                prefs.edit().remove(entry.getKey()).apply();
            } else {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
