/*
 * Adjusts an activity's window so its status bar is tinted or see-through and its icons are dark.
 * setTransparent picks the API by Android version and, when given a view, lets content run under
 * the bar while pushing that view down. setLightMode adds a single system UI flag.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A see-through status bar, and dark status bar icons.
 */
public class StatusBarHelper {

    /**
     * Draws the status bar in black at alpha (0 = fully transparent), so the window background
     * shows through it. With an offsetView the layout also goes under the bar, and offsetView is
     * moved down by the bar's height.
     */
    public static void setTransparent(Activity activity, int alpha, View offsetView) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the colour is set directly. FLAG_TRANSLUCENT_STATUS is cleared
            // because it overrides setStatusBarColor, which also needs
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. For example, alpha 51 gives a 20% black tint.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        } else {
            // Before Lollipop only a translucent bar exists, so alpha has no effect there.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (offsetView != null) {
            View decorView = window.getDecorView();
            // OR-ing keeps flags that are already set. LAYOUT_FULLSCREEN puts content under the
            // bar, and LAYOUT_STABLE keeps the insets steady.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            ViewGroup.LayoutParams params = offsetView.getLayoutParams();
            // Other LayoutParams types have no top margin, so the view stays where it is. Calling
            // this twice adds the bar height twice.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin += getStatusBarHeight(activity);
                offsetView.setLayoutParams(params);
            }
        }
    }

    /**
     * Dark icons and text in the status bar, for light screens (Android 6.0 and later).
     */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Uses the platform's status_bar_height dimension, or 0 when that id is not found.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
