/*
 * Static readers of android.os.Build fields. Nothing is cached; each call returns the platform's
 * constant directly, and that constant does not change while the process runs.
 */
package unnamed;

import android.os.Build;

/**
 * The phone's maker, model and Android version, as sent with feedback.
 */
public class DeviceInfo {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The release name, for example "9".
     */
    public static String getSystemVersion() {
        // This is the user-visible version string, not the numeric API level.
        return Build.VERSION.RELEASE;
    }
}
