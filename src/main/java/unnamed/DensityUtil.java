/*
 * Converts density-independent pixels to device pixels. It multiplies by the display density and
 * adds one half before the int cast, so non-negative results round to the nearest pixel instead of
 * being cut down.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixels, rounded to the nearest pixel. dp2px and dpToPx are the same conversion.
 */
public class DensityUtil {

    /**
     * With the system display density.
     */
    public static int dp2px(float dp) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which casts to 28. Without the
        // half it would be 27.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    /**
     * With the density of context's resources.
     */
    public static int dp2px(Context context, double dp) {
        // Works in double, so a fractional dp such as 0.5 at density 3 gives 1.5 + 0.5 = 2.0,
        // which is 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
