package loader;

/** Turns raw bytes into the data type a loader hands on. */
public interface BytesConverter {
    /**
     * The result is typed Object, so callers must cast it to what they expect.
     */
    Object wrapBytes(byte[] bytes);

    Class<java.nio.ByteBuffer> getBufferType();
}
