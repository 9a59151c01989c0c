// Stand-in for ANet's ByteArrayPool (not served): hands out read buffers.
package unnamed;

/** Nothing is given back, so every buffer is new. */
final class ByteArrayPool {

    static final class Holder {
        static final ByteArrayPool INSTANCE = new ByteArrayPool();
    }

    ByteArray retrieve(int size) {
        return new ByteArray(new byte[size]);
    }
}
