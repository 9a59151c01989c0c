/*
 * Shows a message in a short Snackbar. Snackbar.make walks up from the given view to find a parent
 * it can attach to.
 */
package unnamed;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Short messages at the bottom of the screen.
 */
public class SnackbarUtil {

    /**
     * view is any view of the screen; the message is shown for a short time.
     */
    public static void show(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
