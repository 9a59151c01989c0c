// Stand-in for ANet's RequestCallback (not served): where a request's response tasks report.
package unnamed;

import java.util.List;
import java.util.Map;

import anetwork.channel.aidl.DefaultFinishEvent;

interface RequestCallback {

    void onResponseCode(int code, Map<String, List<String>> headers);

    void onDataReceived(byte[] data);

    void onFinish(DefaultFinishEvent event);
}
