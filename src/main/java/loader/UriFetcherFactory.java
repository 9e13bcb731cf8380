package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

/** Builds the fetcher that reads one content Uri. */
public interface UriFetcherFactory {
    e_2 createFetcher(Uri uri);
}
