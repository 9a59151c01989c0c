/*
 * Checks three things: values written through one PreferenceHelper come back with their type
 * through a second helper opened on the same name; a missing key yields the given default; and
 * clear on either helper is seen by the other.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    @Test
    public void valuesKeepTheirType() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper prefs = new PreferenceHelper(context, "susu");
        prefs.put("type", 1);
        prefs.put("login", 1);
        // A SpannableStringBuilder, not a String, is stored here; the read below expects the plain
        // String text back.
        prefs.put("phone", new SpannableStringBuilder("13800138000"));

        // Read through another instance, as the next screen does.
        PreferenceHelper again = new PreferenceHelper(context, "susu");
        assertEquals(Integer.valueOf(1), again.get("type", 0));
        assertEquals(1, (int) again.get("login", 0));
        assertEquals(Integer.valueOf(1), again.getValue("type", 0));
        assertEquals("13800138000", again.get("phone", ""));
        assertEquals("", again.get("username", ""));

        again.clear();
        // This reads through the first helper after clearing through the second, so both helpers
        // must share one store.
        assertEquals(Integer.valueOf(0), prefs.get("type", 0));
    }
}
