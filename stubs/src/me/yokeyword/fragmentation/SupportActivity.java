// Stand-in for Fragmentation's SupportActivity (not served): the base activity's back handling.
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

/**
 * Back (the key, or onBackPressedSupport() from a toolbar) runs a chain of steps that screens
 * override under different names: onBackPressedSupport, onBack, handleBackPressed, onBackClick,
 * goBack, finishWithResult. Each step by default runs the next one, so a screen's override of any
 * of them runs on back. The last step pops this activity's fragment back stack if it has entries,
 * else finishes the activity.
 */
public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        onBack();
    }

    public void onBack() {
        handleBackPressed();
    }

    public void handleBackPressed() {
        onBackClick();
    }

    public void onBackClick() {
        goBack();
    }

    public void goBack() {
        finishWithResult();
    }

    public void finishWithResult() {
        FragmentManager fm = getSupportFragmentManager();
        // Pops even when only one entry is left. Fragmentation's SupportActivity first offers back
        // to the top fragment, then finishes unless more than one entry remains.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }
}
