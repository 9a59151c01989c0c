/*
 * Applies two settings to the BottomNavigationView it is given; they affect that view only, so
 * each navigation view needs its own call.
 */
package unnamed;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * Bottom navigation with four fixed tabs.
 */
public class BottomNavUtils {

    /**
     * Every tab shows its label and keeps its place; there is no shifting when one is selected.
     */
    public static void configure(BottomNavigationView view) {
        // LABEL_VISIBILITY_LABELED shows every label at all times.
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
