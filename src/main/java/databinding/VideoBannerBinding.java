package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout video_banner: no view of it is touched, so it holds only the root.
 */
public class VideoBannerBinding extends ViewDataBinding {
    /**
     * Only the root is held; nothing is looked up.
     */
    public VideoBannerBinding(View root) {
        super(root);
    }
}
