/*
 * Hosts a web game in a WebView and passes a login token between the app's cookie store and the
 * page. On start it reads the game address from the "sys_setting" preferences, appends the stored
 * token as a query parameter when the first stored cookie is named "token", and loads the page.
 * While resources load, any URL containing "user_infor" makes it read the WebView's cookies; a
 * token found there is saved into the app's cookie store and marks the user as logged in. The
 * cache directory is emptied on every start, and JavaScript is switched off while the screen is
 * stopped.
 */
package com.dalmelia.ajid.wafc.ui.home.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.app.App;
import com.dalmelia.ajid.wafc.base.SimpleActivity;

import java.io.File;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import unnamed.CookieStorage;
import unnamed.CookiesManager;
import unnamed.PreferenceHelper;

public class GameActivity extends SimpleActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }


    @BindView(R.id.webview)
    public WebView webView;
    private WebSettings webSettings;
    private PreferenceHelper preferences;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initData() {
        //toolbar
        setupToolbar(toolbar);
        // Sets up caching first: cached pages are preferred over the network, and the app cache
        // lives under files/webcache.
        configureWebSettings();
        // The app-wide cookie manager; its store supplies the login token here and receives new
        // tokens in onLoadResource.
        cookieJar = new CookiesManager(App.getInstance());
        cookieStore = cookieJar.cookieStore;
        List<Cookie> cookies = cookieStore.getAll();
        // The game address: a "game" value saved in the "sys_setting" preferences, else the built-in one.
        String gameUrl = getSharedPreferences("sys_setting", MODE_PRIVATE).getString("game", "http://203.0.113.10:8080/app/#/");
        // Only the first stored cookie is checked: if it is named "token" with value abc, the game
        // address followed by "?token=abc" is loaded; in every other case the plain address is
        // loaded.
        if (cookies.isEmpty()) {
            // currentUrl is kept because its host becomes the domain of the token cookie saved in
            // onLoadResource.
            currentUrl = HttpUrl.parse(gameUrl);
            webView.loadUrl(gameUrl);
        } else if ("token".equals(cookies.get(0).name())) {
            currentUrl = HttpUrl.parse(gameUrl + "?token=" + cookies.get(0).value());
            webView.loadUrl(gameUrl + "?token=" + cookies.get(0).value());
        } else {
            currentUrl = HttpUrl.parse(gameUrl);
            webView.loadUrl(gameUrl);
        }
        // These settings run after configureWebSettings, so the false DOM storage value set there
        // is overridden with true here.
        webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        //支持js脚本
        webSettings.setJavaScriptEnabled(true);
        //支持手机分辨率
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }



            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Only resources whose URL contains "user_infor" trigger a token check, which
                // reads the WebView's own cookies for that URL.
                if (url.contains("user_infor")) {
                    CookieManager cookieManager = CookieManager.getInstance();
                    // 获取 cookies
                    String cookie = cookieManager.getCookie(url);
                    String token = "";
                    if (cookie != null) {
                        // The cookie parts are scanned in order, and the last one that contains
                        // "token" but not "undefined" wins.
                        String[] cookieParts = cookie.split(";");
                        for (int i = 0; i < cookieParts.length; i++) {
                            if (cookieParts[i].contains("token") && !cookieParts[i].contains("undefined")) {
                                token = cookieParts[i];
                            }
                        }
                        // Keeps the text after the first "=", so " token=abc" gives "abc". With no
                        // match, token is empty, indexOf returns -1 and substring(0) keeps it
                        // empty, so nothing is stored.
                        String finalToken = token.substring(token.indexOf("=") + 1);
                        Cookie.Builder builder = new Cookie.Builder();
                        builder.domain(currentUrl.host());
                        builder.name("token");
                        builder.path("/");
                        builder.value(finalToken);
                        Cookie tokenCookie = builder.build();
                        // Only a non-empty token is saved, as cookie "token" for currentUrl's host
                        // with path "/", and the login flags are written after it.
                        if (finalToken != null && !finalToken.isEmpty()) {
                            cookieStore.add(currentUrl, tokenCookie);
                            saveLoginState();
                        }
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }
        });

        // Runs after the page load has started and removes the app's cache directory tree.
        clearCache();
    }
    private void saveLoginState() {
        // Writes login 1 and type 0 into the "susu" preferences, which FeatureActivity reads to
        // decide whether to show its favorite icon.
        preferences = new PreferenceHelper(this, "susu");
        preferences.put("login", 1);
        preferences.put("type", 0);
    }

    private CookieStorage cookieStore;
    private CookiesManager cookieJar;
    private HttpUrl currentUrl;

    /**
     * 配置WebView
     */
    private void configureWebSettings() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        //优先使用缓存:
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
//预缓存数据库数据:
        webView.getSettings().setDomStorageEnabled(false);
        webView.getSettings().setDatabaseEnabled(true);
        String dir = getFilesDir().getAbsolutePath() + "/webcache";
        webView.getSettings().setAppCachePath(dir);
//开启缓存机制:
        webView.getSettings().setAppCacheEnabled(true);
    }

    //清理缓存文件
    public void clearCache() {
        deleteRecursively(getApplicationContext().getCacheDir().getAbsoluteFile());
    }

    /**
     * Deletes depth-first: children go first, so a directory is already empty when its own delete
     * runs; a missing path is only logged.
     */
    public void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            file.delete();
        } else {
            Log.e("TAG", "delete file no exists " + file.getAbsolutePath());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the settings object stored in initData, so it relies on initData having run first;
        // this turns JavaScript back on after onStop turned it off.
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // JavaScript is paused while the screen is not visible.
        webSettings.setJavaScriptEnabled(false);
    }
}
