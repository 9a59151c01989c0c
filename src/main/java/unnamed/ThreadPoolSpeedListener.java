/*
 * Reacts to network speed changes by logging them and resizing the shared IO executor's core pool:
 * 3 threads when the speed is Slow, otherwise 2.
 */
package unnamed;

final class ThreadPoolSpeedListener implements NetworkSpeedListener {
    @Override
    public void onSpeedChanged(NetworkSpeed networkSpeed) {
        // The monitor's speed is cast to int before it is multiplied by 1024, so a fractional
        // speed such as 1.7 is truncated to 1 first and is logged as 1024.
        Logger.log("awcn.ThreadPoolExecutorFactory", "", null, "Network", networkSpeed, "Speed",
                Integer.valueOf(((int) NetworkSpeedMonitor.getInstance().getSpeed()) * 1024));
        ExecutorHolder.getIoExecutor().setCorePoolSize(networkSpeed == NetworkSpeed.Slow ? 3 : 2);
    }
}
