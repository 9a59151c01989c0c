// Stand-in for ANet's NetworkConfig (not served): the network switches.
package unnamed;

final class NetworkConfig {
    /** The HTTP cache is off in this app: every request goes to the network. */
    static boolean isHttpCacheEnabled() {
        return false;
    }
}
