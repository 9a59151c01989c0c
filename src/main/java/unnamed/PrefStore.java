/*
 * Opens the app's private SharedPreferences file "my_sp" through the App singleton each time a
 * PrefStore is constructed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmelia.ajid.wafc.app.App;

public class PrefStore implements SecondaryApi {
    private final SharedPreferences prefs = App.getInstance().getSharedPreferences("my_sp", Context.MODE_PRIVATE);
}
