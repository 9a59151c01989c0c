/*
 * Holds the activity given at construction and returns that same instance on each provideActivity
 * call.
 */
package unnamed;

import android.app.Activity;

/**
 * Supplies the activity an ActivityComponent is built for.
 */
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Activity provideActivity() {
        return activity;
    }
}
