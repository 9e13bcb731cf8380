package reader;

import java.io.IOException;

/** Reads bytes, big-endian shorts and skips from an underlying source. */
public interface StreamReader {
    short readShort() throws IOException;

    long skipBytes(long total) throws IOException;

    /**
     * Two bytes read as 0 to 65535, unlike readShort's signed -32768 to 32767.
     */
    int readUnsignedShort() throws IOException;

    int readFully(int byteCount, byte[] buffer) throws IOException;
}
