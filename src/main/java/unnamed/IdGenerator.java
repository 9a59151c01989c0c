package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds ids from an optional prefix, an optional name and a running counter.
 */
public class IdGenerator {
    /**
     * Id generation counter.
     */
    private static AtomicInteger counter = new AtomicInteger(0);

    /**
     * Generate an id.
     *
     * @param seq prefix, followed by '.' when present
     * @param biz name, followed by the next counter value when present
     * @return the generated id
     */
    public static String generateId(String seq, String biz) {
        StringBuilder builder = new StringBuilder(16);
        if (seq != null) {
            builder.append(seq).append('.');
        }

        if (biz != null) {
            // The mask keeps the number non-negative after the counter wraps. Example: seq "a",
            // biz "b", fifth call gives "a.b5"; both null give "".
            builder.append(biz).append(counter.incrementAndGet() & 0x7FFFFFFF);
        }
        return builder.toString();
    }
}
