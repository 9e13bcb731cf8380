package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/** Access to a ContentInfo and its clip, source and flags. */
public interface ContentInfoAccess {
    ContentInfo getContentInfo();

    ClipData getClip2();

    int getSource2();

    int getFlags2();
}
