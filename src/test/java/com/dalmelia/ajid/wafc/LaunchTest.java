/*
 * Follows the launcher path shared by most job tests: MainsActivity starts the splash, and after
 * the splash's delay the splash starts MainActivity. launch is reused by the other tests, and the
 * test here checks that home opens on the home tab with the backend's hot cars.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;

import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.main.MainsActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.AnimActivity;

import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LaunchTest extends JobTest {

    /** The launcher path a device takes: MainsActivity, the splash, then MainActivity. */
    static MainActivity launch() {
        MainsActivity launcher = Robolectric.buildActivity(MainsActivity.class).setup().get();
        AnimActivity splash = follow(launcher, AnimActivity.class);
        // Advancing the main looper's clock by 2.1 s runs the splash's delayed work, so that
        // MainActivity's start intent is queued before follow looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return follow(splash, MainActivity.class);
    }

    @Test
    public void launcherReachesHomeWithHotCars() {
        MainActivity main = launch();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        assertTrue(nav.getMenu().findItem(R.id.drawer_home).isChecked());
        // The backend's hot cars (hot == 1) fill the two-column list; the others are left out.
        waitFor(() -> shows(main.getWindow().getDecorView(), "Polo"));
        assertTrue(shows(main.getWindow().getDecorView(), "朗逸"));
        HeaderRecyclerView list = main.findViewById(R.id.recycleView);
        // The header and footer items are subtracted so only the car rows are counted: six hot
        // cars.
        assertEquals(6, list.getAdapter().getItemCount() - list.getHeadersCount() - list.getFootersCount());
    }
}
