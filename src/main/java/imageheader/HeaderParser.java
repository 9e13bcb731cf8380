package imageheader;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Tells the image type from the header bytes in a buffer. */
public interface HeaderParser {
    /**
     * Throws IOException when the buffer's bytes cannot be read.
     */
    ImageHeaderParser.ImageType getType(ByteBuffer buffer) throws IOException;
}
