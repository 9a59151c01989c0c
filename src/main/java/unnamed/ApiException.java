/*
 * Unchecked, so it can be thrown from callbacks without a throws clause.
 */
package unnamed;

/**
 * A response the server marked as failed; getMessage() is the server's message (e.g. "411").
 */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
