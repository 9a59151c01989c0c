/*
 * Subclass of TempActivity whose overrides all return constants: b returns a fixed package-style
 * string, e returns 0 and f returns "0", so none of them depends on state or input.
 */
package com.dalmelia.ajid.wafc.ui.main;

import com.abc.packagelibrary.TempActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.AnimActivity;

/**
 * Overrides TempActivity with fixed values. getLaunchActivity() returns AnimActivity.
 */
public class MainsActivity extends TempActivity {

    @Override
    public String b() {
        return "com.example.app";

    }

    @Override
    public int e() {
        return 0;
    }

    @Override
    public String f() {
        return "0";
    }

    @Override
    public Class<?> getLaunchActivity() {
        return AnimActivity.class;

    }
}
