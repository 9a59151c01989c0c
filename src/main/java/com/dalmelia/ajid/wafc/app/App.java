/*
 * Application object that sets up process-wide state at startup. It records screen metrics with
 * width as the shorter side, and records whether Wi-Fi is active. It copies the saved "host"
 * setting into HttpConfig.host and registers the connectivity receiver. It keeps the set of live
 * activities, which SimpleActivity adds in onCreate and removes in onDestroy, so exit() can finish
 * them all before killing the process. getAppComponent builds the app-level component from
 * instance, so it must not run before onCreate.
 */
package com.dalmelia.ajid.wafc.app;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.abc.packagelibrary.CasePackageApp;
import com.dalmelia.ajid.wafc.ui.main.receiver.NetBroadcastReceiver;

import java.util.HashSet;
import java.util.Set;

import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.HttpConfig;
import unnamed.HttpModule;

/**
 * describe app对象
 */
public class App extends CasePackageApp
{
    /**
     * feature 已经启动的界面集合
     */
    private Set<Activity> activities;
    /**
     * Built on the first getAppComponent call and then shared; null until then.
     */
    public static AppComponent appComponent;
    /**
     * feature 全局的app 单例模式
     */
    private static App instance;
    /**
     * feature app屏幕宽度
     */
    public static int screenWidth = -1;
    /**
     * feature app屏幕高度
     */
    public static int screenHeight = -1;
    /**
     * feature app密度
     */
    public static float screenDensity = -1;
    /**
     * feature 密度dpi
     */
    public static int screenDensityDpi = -1;
    /**
     * feature WIFI连接状态
     */
    public static boolean networkWifi = false;
    /**
     * feature WIFI连接状态
     */
    public static boolean wifiConnected = false;

    // 关闭夜间模式
    static
    {
        // A static initializer runs once when the class loads, before any activity exists, so
        // every screen starts in the light theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static synchronized App getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Assigned first so that getAppComponent and SimpleActivity.onCreate can reach the app
        // object during later startup work.
        instance = this;

        initScreenMetrics();

        // Both flags take the same reading taken once at startup; nothing in this class refreshes
        // them later.
        networkWifi = isWifiConnected(getApplicationContext());
        wifiConnected = isWifiConnected(getApplicationContext());
        //优先取出应用程序设置的值
        String configUrl = getSharedPreferences("sys_setting", MODE_PRIVATE).getString("host", HttpConfig
                .host);
        // When no "host" key is saved, the default is the current HttpConfig.host, so the field
        // keeps its value.
        setHost(configUrl);
        // BaseActivity.netStateListener hears network changes through this receiver.
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * describe 赋值
     */
    private void setHost(String configUrl)
    {
        // Writes the shared static field, so any code that reads HttpConfig.host after this call
        // sees the configured host.
        HttpConfig.host = configUrl;
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing the secondary dex files here lets
        // classes from them load during startup.
        MultiDex.install(this);
    }

    /**
     * The set is created on the first add; HashSet keeps a single entry if the same activity is
     * added twice.
     */
    public void addActivity(Activity activity)
    {
        if (activities == null)
        {
            activities = new HashSet<Activity>();
        }

        activities.add(activity);
    }

    /**
     * Does nothing if no activity was ever added.
     */
    public void removeActivity(Activity activity)
    {
        if (activities != null)
        {
            activities.remove(activity);
        }
    }

    /**
     * describe 关闭所有界面并结束进程
     */
    public void exit()
    {
        if (activities != null)
        {
            synchronized (activities)
            {
                for (Activity activity : activities)
                {
                    // finish only asks each activity to close; the process kill below ends
                    // everything regardless.
                    activity.finish();
                }
            }
        }

        android.os.Process.killProcess(android.os.Process.myPid());

        // Reached only if killProcess returns without ending the process.
        System.exit(0);
    }


    /**
     * describe 初始化界面宽高
     */
    private void initScreenMetrics()
    {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // density is the scale over 160 dpi; for example, 480 dpi gives 3.0.
        screenDensity = dm.density / 1.0f;
        screenDensityDpi = dm.densityDpi;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Stores the portrait sizes: a 1920x1080 landscape reading becomes screenWidth 1080 and
        // screenHeight 1920.
        if (screenWidth > screenHeight)
        {
            int tmp = screenHeight;
            screenHeight = screenWidth;
            screenWidth = tmp;
        }
    }

    /**
     * 判断WIFI网络是否可用, 需要 <b>android.permission.ACCESS_NETWORK_STATE</b>
     * 权限;
     *
     * @param context
     * @return 可用返回true, 否则false;
     */
    public static boolean isWifiConnected(Context context)
    {
        NetworkInfo activeNetInfo = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network means nothing is connected, so the result is false; mobile data
        // also gives false, because only the Wi-Fi type counts.
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI)
        {
            return true;
        }
        return false;
    }
    /**
     * 懒加载创建全局的AppComponent
     */
    public static AppComponent getAppComponent()
    {
        // Both modules receive instance, so this must first be called after App.onCreate has run.
        if (appComponent == null)
        {
            appComponent = AppComponent.builder()
                    .appModule(new AppModule(instance))
                    .httpModule(new HttpModule(instance))
                    .build();
        }
        return appComponent;
    }
}
