// Stand-in for ANet's NetworkEnv (not served): the application context the network code runs in.
package unnamed;

import android.content.Context;

final class NetworkEnv {
    static volatile Context context;

    static void init(Context context) {
        if (context != null) {
            NetworkEnv.context = context.getApplicationContext();
        }
    }
}
