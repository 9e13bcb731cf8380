package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout video_controller: no view of it is touched, so it holds only the root.
 */
public class VideoControllerBinding extends ViewDataBinding {
    /**
     * The controller root alone; its children are not found here.
     */
    public VideoControllerBinding(View root) {
        super(root);
    }
}
