// Stand-in for ANet's NetworkSpeedMonitor (not served): the download speed last measured.
package unnamed;

final class NetworkSpeedMonitor {
    private static final NetworkSpeedMonitor INSTANCE = new NetworkSpeedMonitor();
    private volatile double speed;

    static NetworkSpeedMonitor getInstance() {
        return INSTANCE;
    }

    /** KB/s, 0 before the first measurement. */
    double getSpeed() {
        return speed;
    }

    /** Measures a response body; one under 10 KB or 10 ms is too small to count. */
    void record(long bytes, long millis) {
        if (bytes >= 10240 && millis >= 10) {
            speed = bytes / 1.024 / millis;
            SpeedMonitor.getInstance().onSpeed(speed);
        }
    }
}
