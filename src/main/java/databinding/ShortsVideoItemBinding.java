/*
 * Gives one short video item's views as fields, found by id under its root: the SurfaceView the
 * video draws on, the artist, description and like, comment and share count texts, and the report
 * button.
 */
package databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallabex.android.R;

/**
 * Binding of layout shorts_video_item: the views its users touch, found by id.
 */
public class ShortsVideoItemBinding extends ViewDataBinding {
    public final SurfaceView videoSurface;
    public final TextView artistName;
    public final TextView description;
    public final TextView likeCount;
    public final TextView commentCount;
    public final TextView shareCount;
    public final Button reportBt;

    public ShortsVideoItemBinding(View root) {
        super(root);
        // videoSurface must be a SurfaceView in the layout, as the implicit cast throws
        // ClassCastException on any other view type at this id.
        this.videoSurface = root.findViewById(R.id.videoSurface);
        this.artistName = root.findViewById(R.id.artistName);
        this.description = root.findViewById(R.id.description);
        this.likeCount = root.findViewById(R.id.likeCount);
        this.commentCount = root.findViewById(R.id.commentCount);
        this.shareCount = root.findViewById(R.id.shareCount);
        this.reportBt = root.findViewById(R.id.reportBt);
    }
}
