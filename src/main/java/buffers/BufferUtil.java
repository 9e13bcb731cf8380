package buffers;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferUtil {
    private BufferUtil() {
    }

    /** Puts the buffer back at its start, so the next reader sees every byte again. */
    public static void reset(ByteBuffer buffer) {
        ((Buffer) buffer).position(0);
    }
}
