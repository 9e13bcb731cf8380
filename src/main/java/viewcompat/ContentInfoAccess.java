package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/** Access to a ContentInfo and its clip, source and flags. */
public interface ContentInfoAccess {
    /**
     * ContentInfo exists from API 31, so callers must check the platform level.
     */
    ContentInfo getContentInfo();

    ClipData getClip();

    int getSource();

    int getFlags();
}
