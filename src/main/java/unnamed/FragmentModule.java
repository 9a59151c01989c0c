/*
 * Keeps the fragment it was built with and hands out that fragment's host activity whenever asked.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Supplies the activity that holds the fragment a FragmentComponent is built for.
 */
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public Activity provideActivity() {
        // Fragment.getActivity returns null while the fragment is not attached, so this only gives
        // an activity between attach and detach.
        return fragment.getActivity();
    }
}
