// Stand-in for com.abc.packagelibrary's CasePackageApp (not served): the application base, here a plain Application.
package com.abc.packagelibrary;

import android.app.Application;

public class CasePackageApp extends Application {
}
