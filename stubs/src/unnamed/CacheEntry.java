// Stand-in for ANet's cache entry (not served): a stored response.
package unnamed;

import java.util.List;
import java.util.Map;

class CacheEntry {
    Map<String, List<String>> headers;
    byte[] data;
}
