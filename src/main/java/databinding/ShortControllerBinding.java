package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout short_controller: no view of it is touched, so it holds only the root.
 */
public class ShortControllerBinding extends ViewDataBinding {
    /**
     * Only the root is kept; the layout's views are not looked up.
     */
    public ShortControllerBinding(View root) {
        super(root);
    }
}
