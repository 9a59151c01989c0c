/*
 * Base class that every job test runs under, with Robolectric and TestApp. It holds the helpers
 * the tests share. loginCustomer and loginAgent sign in through the app's own CompositeApi and
 * write the same "susu" preferences that the app's login screens write, so they must run before
 * the first activity is launched. waitFor and settle drive the main looper while backend answers
 * arrive on other threads. follow starts the activity that another one requested. texts and shows
 * read the visible text under a view, and every screen assertion goes through them.
 */
package com.dalmelia.ajid.wafc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.dalmelia.ajid.wafc.app.App;

import stubs.backend.StubBackend;
import unnamed.CompositeApi;
import unnamed.PreferenceHelper;

/**
 * Base of the job tests: the app runs under Robolectric against a fresh stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public abstract class JobTest {

    /**
     * TestApp.backend is read on every call, so a test that starts a new backend mid-way gets the
     * new one from here.
     */
    protected static StubBackend backend() {
        return TestApp.backend;
    }

    @After
    public void stopBackend() {
        // Runs what the last click posted (ButterKnife re-enables clicks through a post).
        shadowOf(Looper.getMainLooper()).idle();
        // Whatever backend TestApp.backend holds at the end is the one stopped, including one a
        // test started itself after stopping the first.
        if (TestApp.backend != null) {
            TestApp.backend.stop();
        }
    }

    /**
     * Logs a customer in through the app's own API (SMS code, then phone and code) and remembers
     * it as LoginActivity does; the session cookie lands in the app's cookie store.
     */
    protected static void loginCustomer(String phone) {
        // The SMS code has to be requested first: the backend only issues a code for a phone after
        // sendMessage, and smsCode reads that code back for the login call.
        CompositeApi api = App.getAppComponent().provideAppService();
        api.sendMessage(phone).blockingFirst();
        api.login(phone, backend().smsCode(phone)).blockingFirst();
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication(), "susu");
        // Type 0 marks a customer and type 1 an agent; MainActivity picks its tabs from these
        // values at launch, as MainTabsJobTest shows.
        prefs.put("login", 1);
        prefs.put("type", 0);
        prefs.put("phone", phone);
    }

    /** Logs the seeded agent in through the app's own API and remembers it as AngentLoginActivity does. */
    protected static void loginAgent() {
        App.getAppComponent().provideAppService().agentLogin("agent01", "123456").blockingFirst();
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication(), "susu");
        prefs.put("login", 1);
        prefs.put("type", 1);
        prefs.put("username", "agent01");
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        // The deadline is ten seconds of wall-clock time, because the backend answers on real
        // threads that Robolectric's clock does not control.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Idling before each check runs any callbacks that network answers have posted, so
                // the condition sees their effect on the views.
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 10 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending network answers and main-looper work settle. */
    protected static void settle() {
        // settle has no condition to wait for: it always idles for about 600 ms. It is used where
        // a test has nothing specific to poll.
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Starts the activity the given one asked for, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue. An earlier peek therefore does
        // not disturb follow, but a second follow for the same start fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + next);
        }
        // setup drives the new activity through create, start and resume to a visible window,
        // using the very intent the caller sent.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The texts of every shown TextView below the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** Whether any shown text below the view contains the given part. */
    protected static boolean shows(View view, String part) {
        for (String text : texts(view)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View view, List<String> out) {
        // A view that is invisible or gone hides its whole subtree, which keeps texts from hidden
        // empty states or pages out of the results.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped, so texts only lists text that is actually shown.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
