package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout video_player: no view of it is touched, so it holds only the root.
 */
public class VideoPlayerBinding extends ViewDataBinding {
    /**
     * Holds the player root; no views are looked up.
     */
    public VideoPlayerBinding(View root) {
        super(root);
    }
}
