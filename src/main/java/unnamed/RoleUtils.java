/*
 * Reads the saved role from the "susu" file. A value that is missing or not an int yields -1.
 */
package unnamed;

import android.content.Context;

/**
 * The role saved at login in the "susu" preferences under "type".
 */
public class RoleUtils {

    /**
     * 0 customer, 1 agent, -1 when no role has been saved yet.
     */
    public static int getRole(Context context) {
        return new PreferenceHelper(context, "susu").get("type", -1);
    }
}
