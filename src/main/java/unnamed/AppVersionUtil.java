/*
 * Reads the running app's own package through the package manager, and turns a failed lookup into
 * default values instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version, as the package manager reports it.
 */
public class AppVersionUtil {

    /**
     * 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionName can be null even when the package is found, so both cases are checked.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Flag 0 asks for no extra package details, since only the version fields are read. A
     * NameNotFoundException becomes null, which both public getters check for.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
