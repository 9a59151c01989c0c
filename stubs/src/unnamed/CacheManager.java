// Stand-in for ANet's CacheManager (not served): the HTTP response cache.
package unnamed;

import java.util.Map;

/** This app keeps no response cache (NetworkConfig turns it off), so nothing is ever found. */
final class CacheManager {
    static CacheEntry getCache(String url, Map<String, String> requestHeaders) {
        return null;
    }
}
