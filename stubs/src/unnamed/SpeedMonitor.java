// Stand-in for ANet's SpeedMonitor (not served): tells listeners when the measured speed changes class.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class SpeedMonitor {
    private static final SpeedMonitor INSTANCE = new SpeedMonitor();
    private final Map<NetworkSpeedListener, ValueRule> rules = new ConcurrentHashMap<>();
    private final Map<NetworkSpeedListener, NetworkSpeed> heard = new ConcurrentHashMap<>();

    static SpeedMonitor getInstance() {
        return INSTANCE;
    }

    void register(NetworkSpeedListener listener, ValueRule slowRule) {
        rules.put(listener, slowRule);
    }

    /** A listener hears Slow while its rule holds for the speed, else Fast; only changes are told. */
    void onSpeed(double speed) {
        for (Map.Entry<NetworkSpeedListener, ValueRule> entry : rules.entrySet()) {
            NetworkSpeed networkSpeed = entry.getValue().isWithinLimit(speed) ? NetworkSpeed.Slow : NetworkSpeed.Fast;
            if (heard.put(entry.getKey(), networkSpeed) != networkSpeed) {
                entry.getKey().onSpeedChanged(networkSpeed);
            }
        }
    }
}
