package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout shorts: no view of it is touched, so it holds only the root.
 */
public class ShortsBinding extends ViewDataBinding {
    /**
     * Wraps the shorts root alone, with no view fields.
     */
    public ShortsBinding(View root) {
        super(root);
    }
}
