/*
 * Checks the integer code NetworkUtil.getNetworkState returns for each kind of active network.
 * Under Robolectric, each case swaps the network the ConnectivityManager shadow reports, then
 * asserts the code: 1 for connected Wi-Fi, 0 for connected mobile, and -1 for disconnected Wi-Fi
 * or for no active network at all.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    @Test
    public void stateCodes() {
        // The same application context is used to set the shadow here and to call the code under
        // test below.
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
        assertEquals(1, NetworkUtil.getNetworkState(context));

        shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED));
        assertEquals(0, NetworkUtil.getNetworkState(context));

        shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
        assertEquals(-1, NetworkUtil.getNetworkState(context));

        // Null stands for a device with no active network; it must give the same -1 as a
        // disconnected one.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(-1, NetworkUtil.getNetworkState(context));
    }

    private static NetworkInfo network(int type, NetworkInfo.State state) {
        // The detailed state is kept in step with the coarse one, so the built NetworkInfo never
        // reports two conflicting states.
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // Subtype 0 and available true are fixed; only the type and the state differ between the
        // cases.
        return ShadowNetworkInfo.newInstance(detailed, type, 0, true, state);
    }
}
