// Stand-in for ANet's ByteArray (not served): a buffer from ByteArrayPool.
package unnamed;

final class ByteArray {
    private final byte[] buffer;

    ByteArray(byte[] buffer) {
        this.buffer = buffer;
    }

    byte[] getBuffer() {
        return buffer;
    }
}
