package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;

/** Builds the fetcher that reads one content Uri. */
public interface UriFetcherFactory {
    /**
     * The fetcher returned reads the given Uri's data as an InputStream.
     */
    DataFetcher<InputStream> createFetcher(Uri uri);
}
