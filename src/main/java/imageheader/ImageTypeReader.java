package imageheader;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads the image type of some data with the given parser. */
public interface ImageTypeReader {
    /**
     * Passes its own data to the parser; the parser's IOException propagates.
     */
    ImageHeaderParser.ImageType decodeType(HeaderParser parser) throws IOException;
}
