package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout splash: no view of it is touched, so it holds only the root.
 */
public class SplashBinding extends ViewDataBinding {
    /**
     * Holds only the splash root; no lookup is done.
     */
    public SplashBinding(View root) {
        super(root);
    }
}
