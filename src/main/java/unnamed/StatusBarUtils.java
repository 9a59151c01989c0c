/*
 * Forwards both calls unchanged to StatusBarHelper; setTranslucent is another name for
 * setTransparent.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * MainActivity's name for {@link StatusBarHelper}.
 */
public class StatusBarUtils {

    public static void setTranslucent(Activity activity, int alpha, View offsetView) {
        StatusBarHelper.setTransparent(activity, alpha, offsetView);
    }

    public static void setLightMode(Activity activity) {
        StatusBarHelper.setLightMode(activity);
    }
}
