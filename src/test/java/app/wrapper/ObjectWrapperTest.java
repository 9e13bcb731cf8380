/*
 * Robolectric tests for ObjectWrapper, whose behaviour depends on its constructor arguments: the
 * object passed in, plus an int the section comments call its kind. Each section builds the
 * wrapper it needs and exercises one behaviour. The behaviours are a byte reader over a stream, a
 * composite of position loaders, a single-segment index, an image-type check over a ByteBuffer,
 * and a manifest parser. The rest are a ContentInfo wrapper, a package-name provider, a
 * main-looper handler, loader builders and font-entry accessors.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContentInfo;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import errors.ParsingException;
import fonts.FontEntry;
import inject.InstanceSource;
import loader.DefaultLoader;
import loader.FactoryLoader;
import loader.LoaderRegistry;
import loader.ResourceLoader;
import manifest.Manifest;
import parsing.SourceInputStream;
import ranges.SegmentUri;
import reader.EndOfStreamException;
import source.PositionLoader;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

    // --- byte reader over an InputStream ---

    @Test
    public void readsBigEndianAndThrowsAtEndOfStream() throws IOException {
        // Big-endian: 0x12 then 0x34 read as 0x1234. readShort then consumes the single remaining
        // byte 0xF0 and returns 240, not a sign-extended value, and one more read throws.
        ObjectWrapper reader = new ObjectWrapper(new ByteArrayInputStream(new byte[] {0x12, 0x34, (byte) 0xF0}), 0);
        assertEquals(0x1234, reader.readUnsignedShort());
        assertEquals(0xF0, reader.readShort());
        assertThrows(EndOfStreamException.class, reader::readShort);
    }

    @Test
    public void skipsAndReadsPartially() throws IOException {
        // Skipping 8 bytes from a 6-byte stream stops at the end and reports the 6 actually
        // skipped.
        assertEquals(6, new ObjectWrapper(new ByteArrayInputStream(new byte[6]), 0).skipBytes(8));
        // skip() that never moves: the reader skips by reading single bytes
        InputStream stalling = new FilterInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6})) {
            @Override
            public long skip(long n) {
                return 0;
            }
        };
        ObjectWrapper reader = new ObjectWrapper(stalling, 0);
        // A negative count skips nothing and returns 0.
        assertEquals(0, reader.skipBytes(-1));
        assertEquals(2, reader.skipBytes(2));
        byte[] buffer = new byte[10];
        // After 1 and 2 have been skipped, readFully asks for 10 bytes but only 3 to 6 remain, so
        // it returns 4 with buffer[0] = 3.
        assertEquals(4, reader.readFully(10, buffer));
        assertEquals(3, buffer[0]);
        // At the end, skip returns 0 instead of throwing, while readFully of even one byte throws
        // EndOfStreamException.
        assertEquals(0, reader.skipBytes(5));
        assertThrows(EndOfStreamException.class, () -> reader.readFully(1, buffer));
    }

    // --- composite loader ---

    /** Moves step at a time until end, then reports Long.MIN_VALUE; a step of 0 never makes progress. */
    private static final class Child implements PositionLoader {
        long next;
        final long step;
        final long end;
        int calls;

        Child(long next, long step, long end) {
            this.next = next;
            this.step = step;
            this.end = end;
        }

        @Override public boolean hasData() { return next != Long.MIN_VALUE; }
        @Override public long getBufferedPosition() { return next; }
        @Override public long getNextLoadPosition() { return next; }
        @Override public void reevaluate(long position) { }

        @Override
        public boolean continueLoading(long position) {
            calls++;
            if (step == 0) return false;
            // With next 0, step 100 and end 200, the first call moves to 100 and the second
            // reaches 200 >= end and marks the child finished, so child a is called twice.
            next = next + step >= end ? Long.MIN_VALUE : next + step;
            return true;
        }
    }

    @Test
    public void compositeLoaderReportsMinimumPositionsAndLoadsUntilNoProgress() {
        // done starts finished, a needs two calls, and b needs one because 500 + 100 reaches 600;
        // the group keeps loading while any child makes progress.
        Child a = new Child(0, 100, 200), b = new Child(500, 100, 600), done = new Child(Long.MIN_VALUE, 100, 0);
        ObjectWrapper group = new ObjectWrapper(new PositionLoader[] {b, done, a}, 0);
        assertTrue(group.hasData());
        // The group reports the smallest position among unfinished children, 0 from a, and skips
        // done's Long.MIN_VALUE even though it is numerically smaller.
        assertEquals(0, group.getNextLoadPosition());
        assertEquals(0, group.getBufferedPosition());
        assertTrue(group.continueLoading(0));
        assertEquals(2, a.calls);
        assertEquals(1, b.calls);
        // done is never called because it already reports Long.MIN_VALUE.
        assertEquals(0, done.calls);
        // Once every child reports Long.MIN_VALUE the group reports it too, and a further
        // continueLoading returns false.
        assertEquals(Long.MIN_VALUE, group.getNextLoadPosition());
        assertEquals(Long.MIN_VALUE, group.getBufferedPosition());
        assertFalse(group.continueLoading(0));
        assertFalse(group.hasData());
    }

    @Test
    public void continueLoadingAlsoCallsChildrenBehindThePlaybackPosition() {
        // first finishes on its single call; stalled stays at 50 and returns false on every call.
        Child first = new Child(0, 100, 100), stalled = new Child(50, 0, 1000);
        ObjectWrapper group = new ObjectWrapper(new PositionLoader[] {first, stalled}, 0);
        // The result is still true because first made progress.
        assertTrue(group.continueLoading(50));
        // once as behind position 50 in the first pass, once as the earliest in the second
        assertEquals(2, stalled.calls);
    }

    // --- single-segment index ---

    @Test
    public void singleSegmentIndexCoversTheWholePeriod() {
        SegmentUri uri = new SegmentUri("https://example.com/v.mp4", 0, -1);
        // The index wraps one SegmentUri, so every lookup returns that same object.
        ObjectWrapper index = new ObjectWrapper(uri, 0);
        assertSame(uri, index.segmentAt(7));
        // Over a duration of 5000 there is one segment, every time maps to segment 0, and that
        // segment lasts the whole 5000.
        assertEquals(1, index.segmentCount(5_000));
        assertEquals(0, index.segmentNumAt(4_000, 5_000));
        assertEquals(5_000, index.segmentDuration(0, 5_000));
        assertEquals(Long.MIN_VALUE + 1, index.nextAvailableTime(5_000, 0));
    }

    // --- image type ---

    @Test
    public void decodeTypeResetsTheBufferEvenWhenTheParserFails() throws IOException {
        // The two parsers move the position by 2 and then 4 bytes; both position checks show
        // decodeType rewinds the buffer afterwards, on success and when the parser throws.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0});
        ObjectWrapper reader = new ObjectWrapper(buffer, 0);
        assertEquals(ImageType.JPEG, reader.decodeType(b -> {
            b.getShort();
            return ImageType.JPEG;
        }));
        assertEquals(0, buffer.position());
        assertThrows(IOException.class, () -> reader.decodeType(b -> {
            b.getInt();
            throw new IOException("bad header");
        }));
        assertEquals(0, buffer.position());
    }

    // --- manifest parsing (kind 21) ---

    private static SourceInputStream xml(String text) {
        // Encodes the text with the platform default charset and wraps the bytes in the parser's
        // input type.
        return new SourceInputStream(new ByteArrayInputStream(text.getBytes()));
    }

    @Test
    public void parsesManifestAndTurnsMalformedXmlIntoParsingException() throws Exception {
        ObjectWrapper parser = new ObjectWrapper(21);
        Uri uri = Uri.parse("https://example.com/manifest.xml");
        // The manifest keeps the source URI as a string, the root element name, and its attributes
        // such as Duration = 60.
        Manifest manifest = (Manifest) parser.parse(uri, xml("<Media Duration=\"60\"><Track/></Media>"));
        assertEquals(uri.toString(), manifest.uri);
        assertEquals("Media", manifest.root);
        assertEquals("60", manifest.attributes.get("Duration"));
        // An unclosed Track and an empty document both fail, and the XmlPullParserException is
        // kept as the cause of the ParsingException.
        for (String bad : new String[] {"<Media><Track></Media>", ""}) {
            ParsingException e = assertThrows(ParsingException.class, () -> parser.parse(uri, xml(bad)));
            assertTrue(e.getCause() instanceof XmlPullParserException);
        }
    }

    // --- ContentInfo wrapper (kind 5) ---

    @Test
    public void wrapsContentInfoAndPrintsIt() {
        ContentInfo info = new ContentInfo.Builder(ClipData.newPlainText("label", "hi"), ContentInfo.SOURCE_CLIPBOARD)
                .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        // The single-argument constructor exposes the source and flags and prints as
        // ContentInfoCompat{...}; with a 0 beside it, the wrapper prints Object's default
        // toString.
        ObjectWrapper wrapper = new ObjectWrapper(info);
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, wrapper.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, wrapper.getFlags());
        assertEquals("ContentInfoCompat{" + info + "}", wrapper.toString());
        assertTrue(new ObjectWrapper(info, 0).toString().startsWith("app.wrapper.ObjectWrapper@"));
        // A null ContentInfo is rejected at construction with NullPointerException.
        assertThrows(NullPointerException.class, () -> new ObjectWrapper((ContentInfo) null));
    }

    // --- package-name provider ---

    @Test
    public void providesThePackageNameAndRefusesNull() {
        Context app = RuntimeEnvironment.getApplication();
        // get returns the package name of the context the InstanceSource supplies; a context whose
        // name is null makes get throw NullPointerException rather than return null.
        assertEquals(app.getPackageName(), new ObjectWrapper((InstanceSource) () -> app, 0).get());
        Context nameless = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return null;
            }
        };
        assertThrows(NullPointerException.class, () -> new ObjectWrapper((InstanceSource) () -> nameless, 0).get());
    }

    // --- async main handler (kind 8) ---

    @Test
    public void kind8IsAnAsyncHandlerOnTheMainLooper() throws Exception {
        // delegate holds the underlying Handler, which is bound to the main looper and marks the
        // messages sent through it asynchronous.
        Handler handler = (Handler) new ObjectWrapper(8).delegate;
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = Message.obtain(handler);
        handler.sendMessage(message);
        assertTrue(message.isAsynchronous());
    }

    // --- loaders, fonts ---

    @Test
    public void buildsLoadersByKind() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // Kind 14 builds a ResourceLoader around the given resources and DefaultLoader.INSTANCE;
        // kind 15 builds a FactoryLoader whose factory is the wrapper itself.
        ResourceLoader loader = (ResourceLoader) new ObjectWrapper(resources, 14).buildLoader(new LoaderRegistry());
        assertSame(resources, loader.resources);
        assertSame(DefaultLoader.INSTANCE, loader.delegate);
        ObjectWrapper other = new ObjectWrapper(null, 15);
        assertSame(other, ((FactoryLoader) other.buildLoader(new LoaderRegistry())).factory);
    }

    @Test
    public void readsFontWeightAndItalic() {
        ObjectWrapper reader = new ObjectWrapper(null, 0);
        // getRowCount returns the font weight, and isRowSelected returns the italic flag.
        assertEquals(700, reader.getRowCount(new FontEntry(700, true)));
        assertTrue(reader.isRowSelected(new FontEntry(700, true)));
        assertFalse(reader.isRowSelected(new FontEntry(400, false)));
    }
}
