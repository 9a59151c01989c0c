// Stand-in for ANet's ErrorMessages (not served): the texts of the negative request codes.
package unnamed;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** Null for a code that is not an error code here (e.g. an HTTP status). */
    public static String getMessage(int code) {
        switch (code) {
            case -101: return "network I/O error";
            case -103: return "remote call failed";
            case -201: return "request failed";
            case -202: return "request timed out";
            case -204: return "request cancelled";
            default: return null;
        }
    }
}
