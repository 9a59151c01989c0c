// Stand-in for com.abc.packagelibrary's TempActivity (not served): the launcher that opens the app's first screen.
package com.abc.packagelibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the activity getLaunchActivity() names and finishes. b(), e() and f() are the packager's
 * settings (package name, a number and a flag); this stand-in has no use for them.
 */
public abstract class TempActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, getLaunchActivity()));
        finish();
    }

    public abstract String b();

    public abstract int e();

    public abstract String f();

    public abstract Class<?> getLaunchActivity();
}
