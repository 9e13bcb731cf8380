package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout video_item: no view of it is touched, so it holds only the root.
 */
public class VideoItemBinding extends ViewDataBinding {
    /**
     * Keeps the item root only, with no child lookups.
     */
    public VideoItemBinding(View root) {
        super(root);
    }
}
