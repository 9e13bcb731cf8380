package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout short_item: no view of it is touched, so it holds only the root.
 */
public class ShortItemBinding extends ViewDataBinding {
    /**
     * Keeps the item's root only; nothing inside it is found.
     */
    public ShortItemBinding(View root) {
        super(root);
    }
}
