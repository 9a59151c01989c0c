// Stand-in for the address picker's data loader (not served): reads the region list shipped with the app.
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * execute() reads the provinces, with their cities and districts, from the asset region.json and
 * hands them to the listener: onSuccess with the list, or onFailure if the file cannot be read or
 * holds none. The file is small, so it is read at once on the calling thread.
 */
public class AddressPicker {
    static final String REGION_ASSET = "region.json";

    public interface Listener {
        void onFailure();

        void onSuccess(ArrayList<Province> provinces);
    }

    private final Activity activity;
    private final Listener listener;

    public AddressPicker(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void execute() {
        ArrayList<Province> provinces = null;
        try (Reader reader = new InputStreamReader(activity.getAssets().open(REGION_ASSET), "UTF-8")) {
            provinces = new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
        } catch (Exception e) {
            provinces = null;
        }
        if (provinces == null || provinces.isEmpty()) {
            listener.onFailure();
        } else {
            listener.onSuccess(provinces);
        }
    }
}
