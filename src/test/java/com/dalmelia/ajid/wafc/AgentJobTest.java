/*
 * Shared setup for the agent's job tests. launchAgent stores susu type 1 and opens MainActivity on
 * a bottom tab. The other helpers find fragments, pager pages and list rows, follow started
 * screens, and read records back from the backend snapshot. Every test in a subclass runs between
 * recordCrashes and noCrashes, so an error that escapes an Rx callback fails that test even when
 * its own assertions pass.
 */
package com.dalmelia.ajid.wafc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceHelper;

/**
 * Job tests of the agent's tabs: the launcher path with susu type 1 (as an agent login leaves it).
 */
public abstract class AgentJobTest extends JobTest {

    /** What a device would crash on: errors thrown inside the screens' Rx callbacks. */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void recordCrashes() {
        // Registered before each test, so every error Rx routes to its plugin handler during the
        // test lands in crashes instead of taking Rx's default path.
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void noCrashes() {
        // The handler is cleared before the assertion, so a failing assertion still leaves no
        // handler behind for the next test.
        RxJavaPlugins.reset();
        assertTrue("crashed: " + crashes, crashes.isEmpty());
    }

    /** The launcher path with the agent's role stored (as the agent login leaves it), on that tab. */
    static MainActivity launchAgent(int tab) {
        // Written before the launch so MainActivity already starts with the agent's type; settle()
        // then lets the chosen tab's fragment attach and load.
        new PreferenceHelper(RuntimeEnvironment.getApplication(), "susu").put("type", 1);
        MainActivity main = LaunchTest.launch();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        settle();
        return main;
    }

    /** The backend's stored record of that kind ("applications", "orders") with that id. */
    static JsonObject record(String kind, int id) {
        // Linear scan of a fresh snapshot: the first match wins if ids repeat, and null comes back
        // when no record has that id.
        for (JsonElement e : backend().snapshot().getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Waits for the activity to start that screen (its latest start), then starts it as the system would. */
    static <T extends Activity> T followStarted(Activity from, Class<T> expected) {
        // Peeking removes nothing, so the matching intent is still queued when follow runs.
        waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && expected.getName().equals(next.getComponent().getClassName());
        });
        return follow(from, expected);
    }

    /** Waits for the activity to ask for that screen (for a result), then starts it as the system would. */
    static <T extends Activity> T followForResult(Activity from, Class<T> expected) {
        // A one-slot array, because the lambda cannot assign a local; once a match is stored it
        // stays, even if later polls return null.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Each poll takes an entry off the queue, so requests for other screens seen while
            // waiting are dropped.
            ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
            if (started != null && expected.getName().equals(started.intent.getComponent().getClassName())) {
                next[0] = started.intent;
            }
            return next[0] != null;
        });
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** Taps the tab at that index, as a user does. */
    static void showTab(SlidingTabLayout tabs, int index) {
        ((View) tabs.getTitleView(index).getParent()).performClick();
    }

    /** The fragment the pager shows at that index. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(ViewPager pager, int index) {
        // instantiateItem returns the fragment the adapter already holds for that index, or makes
        // one; the caller's T is not checked until the result is used.
        return (T) pager.getAdapter().instantiateItem(pager, index);
    }

    /** The first fragment of that class anywhere below the manager. */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Depth-first: a fragment's children are searched before its later siblings. Only
            // added fragments are descended into, because a child manager needs its fragment
            // attached.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The laid-out row of the list that shows the given text, or null. */
    static View row(RecyclerView list, String part) {
        // Measuring and laying out at 1080 by 20000 pixels lets the list bind every row that fits,
        // so rows below a normal screen height are children too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), part)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
