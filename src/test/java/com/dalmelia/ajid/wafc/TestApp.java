/*
 * Application the tests run. Each time it is created it starts a new backend on a free port and
 * writes its address as host and game into sys_setting. The write uses commit, so it is done
 * before App.onCreate reads it. It then clears App.appComponent and runs the normal start.
 */
package com.dalmelia.ajid.wafc;

import com.dalmelia.ajid.wafc.app.App;

import stubs.backend.StubBackend;

/**
 * The app as a device runs it whose `sys_setting` (`host`, and `game` for the game page) was
 * pointed at the stand-in backend before launch: starts a fresh backend, saves its address, then
 * lets App.onCreate read it.
 */
public class TestApp extends App {
    static StubBackend backend;

    @Override
    public void onCreate() {
        backend = StubBackend.start(0);
        getSharedPreferences("sys_setting", MODE_PRIVATE).edit().putString("host", backend.baseUrl())
                .putString("game", backend.baseUrl() + "app/#/").commit();
        App.appComponent = null;
        super.onCreate();
    }
}
