// Stand-in for ANet's StringUtils (not served).
package unnamed;

final class StringUtils {
    static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
