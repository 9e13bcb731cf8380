/*
 * Wraps one delegate object and adapts it to many unrelated interfaces: Android handlers, XML
 * parsing, accessibility node providers, media loaders and segment timing, byte-stream reading,
 * image header buffers, ads overlay events, telemetry calls, window insets and ContentInfo access.
 * A constructor sets the delegate and a numeric kind, and that pair fixes which interface methods
 * make sense for a given instance. Each method casts the delegate to the type it needs, so calling
 * a method meant for another kind fails with ClassCastException. Only buildLoader and toString
 * branch on kind; the other methods rely on the delegate's runtime type alone.
 */
package app.wrapper;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbsk;
import com.google.android.gms.internal.ads.zzbzg;
import com.google.android.gms.internal.ads.zzfnn;
import com.google.android.gms.internal.ads.zzfno;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.TaskCompletionSource;

import accessibility.LegacyNodeProvider;
import accessibility.ModernNodeProvider;
import accessibility.NodeInfo;

import adrequest.AdKind;
import adrequest.AdRequestData;

import adsconfig.AdsSettings;

import buffers.BufferUtil;

import callbacks.QueryCallback;

import checks.Guard;

import compat.HandlerFactory;

import errors.ParsingException;

import fonts.FontEntry;

import imageheader.HeaderParser;
import imageheader.ImageTypeReader;

import inject.InstanceSource;

import loader.BytesConverter;
import loader.DefaultLoader;
import loader.FactoryLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceLoader;
import loader.UriFetcherFactory;

import manifest.ManifestParser;

import overlay.OverlayEventSink;

import parsing.SourceInputStream;
import parsing.StreamParser;

import ranges.SegmentUri;

import reader.EndOfStreamException;
import reader.StreamReader;

import segments.SegmentLookup;

import sheet.EdgeCallback;
import sheet.SheetDialog;

import source.PositionLoader;

import support.Binding;

import tasks.AdTaskRunnable;

import telemetry.TelemetryClient;
import telemetry.TelemetryServiceProxy;

import timing.SegmentTiming;

import tracking.Tracker;

import typeface.StyleReader;

import viewcompat.ContentInfoAccess;
import viewcompat.InsetsListener;
import viewcompat.WindowInsetsInfo;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Provider;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Multi-purpose adapter whose behaviour depends on {@code kind} and the wrapped {@code delegate}.
 */
public class ObjectWrapper implements BytesConverter, UriFetcherFactory, LoaderFactory, StreamReader, SegmentTiming, PositionLoader, SegmentLookup, StreamParser, zzfno, RemoteCall, InsetsListener, Provider, StyleReader, ContentInfoAccess, ImageTypeReader {
    /**
     * Its runtime type is chosen by the constructor, for example a Handler for kind 8, an
     * XmlPullParserFactory for kind 21, a PositionLoader array for the loading methods, or an
     * InputStream for the reader methods.
     */
    public final Object delegate;
    /**
     * Read only by buildLoader (14 selects the Resources loader) and toString (5 selects the
     * ContentInfoCompat format); the constructors set it to 13, 8, 21, 5, 18, 26 or a
     * caller-supplied value.
     */
    public int kind;

    /**
     * Kind 13 passes this half-built wrapper to Binding, so Binding must not call back into the
     * wrapper before construction finishes.
     */
    public ObjectWrapper() {
        this.kind = 13;
        this.delegate = new Binding(this);
    }

    /**
     * Chooses the delegate by typeId: 8 builds an asynchronous main-looper Handler, 21 builds an
     * XmlPullParserFactory, and any other id builds an accessibility node provider suited to the
     * running SDK.
     */
    public ObjectWrapper(int typeId) throws XmlPullParserException {
        this.kind = typeId;
        switch (typeId) {
            case 8: {
                // Asynchronous handler on the main looper
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // API 28 and later can create async handlers directly; older releases need the
                // hidden three-argument constructor reached by reflection, passing true for the
                // async flag.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerFactory.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        // If reflection cannot reach the constructor, this falls back to an
                        // ordinary handler, which is not asynchronous.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // A failure thrown inside the constructor itself is rethrown unwrapped
                        // when it is unchecked, and wrapped in a RuntimeException only when it is
                        // checked.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.delegate = handler;
                return;
            }
            case 21:
                try {
                    this.delegate = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // Factory creation failure becomes unchecked here, so the declared
                    // XmlPullParserException never actually escapes this constructor.
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
            default:
                // SDK 26 and later get ModernNodeProvider and earlier ones LegacyNodeProvider;
                // both receive this wrapper, so the node callbacks below are what they reach.
                this.delegate = Build.VERSION.SDK_INT >= 26 ? new ModernNodeProvider(this) : new LegacyNodeProvider(this);
                return;
        }
    }

    public ObjectWrapper(ContentInfo delegate) {
        this.kind = 5;
        // Calling getClass dereferences the argument, so a null ContentInfo fails here with
        // NullPointerException rather than later in an accessor.
        delegate.getClass();
        this.delegate = (ContentInfo) delegate;
    }

    public ObjectWrapper(com.google.android.exoplayer2.drm.b_2 drmSource) {
        this(drmSource, 18);
    }

    public ObjectWrapper(Object delegate, int typeId) {
        this.kind = typeId;
        this.delegate = delegate;
    }

    public ObjectWrapper(Tracker tracker) {
        this.kind = 26;
        Guard.notNull(tracker);
        this.delegate = tracker;
    }

    /**
     * When both the zzbdd.zzk value and the zzjJ flag in AdsSettings are true, the work goes to
     * the zzbzg.zzb executor as an AdTaskRunnable; otherwise a zzbsk built from the request
     * payload is run directly with the callback.
     */
    public static void initializeAds(Context context, AdKind responseInfo, AdRequestData codecResult, QueryCallback relateVideo) {
        zzbbm.zza(context);
        if (((Boolean) zzbdd.zzk.zze()).booleanValue() && ((Boolean) AdsSettings.current.flags.zzb(zzbbm.zzjJ)).booleanValue()) {
            zzbzg.zzb.execute(new AdTaskRunnable(context, responseInfo, codecResult, relateVideo, 9, 0));
        } else {
            new zzbsk(context, responseInfo, codecResult.payload).zzb(relateVideo);
        }
    }

    public boolean performAction(int ordinal, int pendant, Bundle badges) { return false; }

    public NodeInfo onPrepareResource(int id) {
        return null;
    }

    public NodeInfo onCreateResource(int id) {
        return null;
    }

    @Override
    public final boolean hasData() {
        // True as soon as any child loader reports data; an empty array gives false.
        for (PositionLoader media : (PositionLoader[]) this.delegate) {
            if (media.hasData()) return true;
        }
        return false;
    }

    @Override
    public final long getBufferedPosition() {
        // Long.MIN_VALUE from a child is skipped rather than taken as the minimum. Children
        // reporting 5000, MIN_VALUE and 3000 give 3000; if every child reports MIN_VALUE, or there
        // are none, the result is MIN_VALUE.
        long min = Long.MAX_VALUE;
        for (PositionLoader media : (PositionLoader[]) this.delegate) {
            long position = media.getBufferedPosition();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public final long getNextLoadPosition() {
        // Same rule as getBufferedPosition: the smallest next-load position across children,
        // ignoring Long.MIN_VALUE, and Long.MIN_VALUE when none remains.
        long min = Long.MAX_VALUE;
        for (PositionLoader media : (PositionLoader[]) this.delegate) {
            long position = media.getNextLoadPosition();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public final boolean continueLoading(long player) {
        boolean progressed = false;
        boolean madeProgress;
        // Repeats while a pass advances some child, since loading can move the earliest next-load
        // position. With children due at 1000 and 4000 and player 2000, only the first is
        // advanced; if it returns true, the positions are read again and another pass runs.
        do {
            long next = getNextLoadPosition();
            // Every child has reported Long.MIN_VALUE, so no child has more to load.
            if (next == Long.MIN_VALUE) {
                break;
            }
            madeProgress = false;
            // Advance every child that is due at the earliest position or already behind the given one
            for (PositionLoader playlist : (PositionLoader[]) this.delegate) {
                long position = playlist.getNextLoadPosition();
                if (position == next || (position != Long.MIN_VALUE && position <= player)) {
                    madeProgress |= playlist.continueLoading(player);
                }
            }
            // The result is true if any pass made progress, even though the final pass, the one
            // that ends the loop, made none.
            progressed |= madeProgress;
        } while (madeProgress);
        return progressed;
    }

    @Override
    public final void reevaluate(long mediaItem) {
        for (PositionLoader media : (PositionLoader[]) this.delegate) {
            media.reevaluate(mediaItem);
        }
    }

    @Override
    public final Loader buildLoader(LoaderRegistry dataSpec) {
        // Kind 14 expects a Resources delegate; every other kind builds a FactoryLoader that calls
        // back into this wrapper.
        switch (this.kind) {
            case 14:
                return new ResourceLoader((Resources) this.delegate, DefaultLoader.INSTANCE);
            default:
                return new FactoryLoader(this);
        }
    }

    @Override
    public final DataFetcher<InputStream> createFetcher(Uri uri) {
        // Needs a ContentResolver delegate; each call builds a new fetcher for the given uri.
        return new StreamLocalUriFetcher((ContentResolver) this.delegate, uri);
    }

    @Override
    public final long nextAvailableTime(long index, long duration) {
        return -9223372036854775807L;
    }

    @Override
    public final long segmentNumAt(long index, long duration) {
        return 0L;
    }

    @Override
    public final long segmentDuration(long index, long duration) {
        return duration;
    }

    @Override
    public final long firstAvailableSegment(long index, long duration) {
        return 0L;
    }

    @Override
    public final long availableSegmentCount(long index, long duration) {
        return 1L;
    }

    @Override
    public final long segmentCount(long duration) {
        return 1L;
    }

    @Override
    public final long segmentTime(long index) {
        return 0L;
    }

    @Override
    public final long firstSegment() {
        return 0L;
    }

    @Override
    public final SegmentUri segmentAt(long index) {
        return (SegmentUri) this.delegate;
    }

    @Override
    public final Object get() {
        String packageName = ((Context) ((InstanceSource) this.delegate).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final WindowInsetsInfo onApplyInsets(View v, WindowInsetsInfo insets) {
        SheetDialog dialog = (SheetDialog) this.delegate;
        EdgeCallback previous = dialog.edgeCallback;
        if (previous != null) {
            dialog.behavior.W.remove(previous);
        }
        dialog.edgeCallback = new EdgeCallback(dialog.container, insets);
        dialog.edgeCallback.attach(dialog.getWindow());
        ArrayList list = dialog.behavior.W;
        if (!list.contains(dialog.edgeCallback)) {
            list.add(dialog.edgeCallback);
        }
        return insets;
    }

    @Override
    public final void zza(zzfnn event) {
        OverlayEventSink sink = (OverlayEventSink) this.delegate;
        // The event's token replaces the sink's token only when it is non-empty and the zzjQ flag
        // in AdsSettings is off.
        if (!TextUtils.isEmpty(event.zzb()) && !((Boolean) AdsSettings.current.flags.zzb(zzbbm.zzjQ)).booleanValue()) {
            sink.token = event.zzb();
        }
        // Codes not listed here are ignored after the token update above.
        switch (event.zza()) {
            case 8152:
                sink.sendEvent("onLMDOverlayOpened");
                break;
            case 8153:
                sink.sendEvent("onLMDOverlayClicked");
                break;
            case 8155:
                sink.sendEvent("onLMDOverlayClose");
                break;
            case 8157:
                // This code clears the sink's token and payload and marks it not opened.
                sink.token = null;
                sink.payload = null;
                sink.opened = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                HashMap map = new HashMap();
                // The three failure codes share one event, each sending its own numeric code as a
                // string, for example "8161".
                map.put("error", String.valueOf(event.zza()));
                sink.sendEventWithParams("onLMDOverlayFailedToOpen", map);
                break;
        }
    }

    @Override
    public final ImageHeaderParser.ImageType decodeType(HeaderParser data) throws IOException {
        // The same ByteBuffer is read on every call, so BufferUtil.reset runs in finally even when
        // getType throws.
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        try {
            return data.getType(byteBuffer);
        } finally {
            BufferUtil.reset(byteBuffer);
        }
    }

    @Override
    public final Object wrapBytes(byte[] bytes) {
        // ByteBuffer.wrap shares the given array rather than copying it, so later changes to the
        // array show through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final short readShort() throws IOException {
        // Reads one byte, 0 to 255, as a short; end of stream becomes EndOfStreamException instead
        // of -1.
        int value = ((InputStream) this.delegate).read();
        if (value == -1) {
            throw new EndOfStreamException();
        }
        return (short) value;
    }

    @Override
    public final long skipBytes(long mediaItem) throws IOException {
        // A negative count skips nothing and returns 0.
        if (mediaItem < 0) return 0L;
        long remaining = mediaItem;
        while (remaining > 0) {
            long skipped = ((InputStream) this.delegate).skip(remaining);
            // If skip reports no progress, one byte is read instead so the loop still moves
            // forward, and end of stream ends it. Asking for 10 when skip returns 4, then 0, then
            // the single read hits end of stream leaves 6 to go and returns 4.
            if (skipped <= 0) {
                // skip() made no progress; fall back to reading a single byte
                if (((InputStream) this.delegate).read() == -1) break;
                remaining--;
            } else {
                remaining -= skipped;
            }
        }
        return mediaItem - remaining;
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        // The first byte becomes the high half, so bytes 0x12 then 0x34 give 0x1234, that is 4660;
        // Java evaluates the left call first, so the order is fixed.
        return readShort() << 8 | readShort();
    }

    @Override
    public final int readFully(int mediaItem, byte[] passes) throws IOException {
        int total = 0;
        int count = 0;
        // Stops when the requested count is filled or at end of stream; a short read returns the
        // bytes already copied into passes.
        while (total < mediaItem) {
            count = ((InputStream) this.delegate).read(passes, total, mediaItem - total);
            if (count == -1) {
                break;
            }
            total += count;
        }
        // Only a read that hits end of stream before getting any byte raises EndOfStreamException;
        // a request for zero bytes returns 0 without reading.
        if (total == 0 && count == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    @Override
    public final Object parse(Uri width, SourceInputStream height) throws IOException {
        try {
            // A new pull parser per call; passing a null encoding lets the parser work out the
            // input encoding itself.
            XmlPullParser parser = ((XmlPullParserFactory) this.delegate).newPullParser();
            parser.setInput(height, null);
            return new ManifestParser(width.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            // XML errors become a malformed ParsingException with no message.
            throw ParsingException.malformed(null, e);
        }
    }

    @Override
    public final void accept(Object client, Object taskSource) {
        try {
            TelemetryData telemetryData = (TelemetryData) this.delegate;
            // The TelemetryData delegate is written into a parcel from the service proxy and sent
            // through zad with code 1; only after that does the task complete with a null result.
            TelemetryServiceProxy proxy = (TelemetryServiceProxy) ((TelemetryClient) client).getService();
            Parcel parcel = proxy.zaa();
            zac.zac(parcel, telemetryData);
            proxy.zad(1, parcel);
            ((TaskCompletionSource) taskSource).setResult(null);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword just lets this statement compile as an
            // exit path.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Class<ByteBuffer> getBufferType() {
        return ByteBuffer.class;
    }

    @Override
    public final int getRowCount(Object value) {
        // The FontEntry weight is returned as the count.
        return ((FontEntry) value).weight;
    }

    @Override
    public final boolean isRowSelected(Object value) {
        // Reports the FontEntry italic flag.
        return ((FontEntry) value).italic;
    }

    @Override
    public final ContentInfo getContentInfo() {
        // The accessors below need the ContentInfo delegate set by the kind 5 constructor.
        return (ContentInfo) this.delegate;
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                // Kind 5 wraps the platform ContentInfo's text in ContentInfoCompat{...}; other
                // kinds use the default Object form.
                return "ContentInfoCompat{" + ((Object) ((ContentInfo) this.delegate)) + "}";
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked and the original throwable is thrown as is.
        throw (T) thrown;
    }
}
