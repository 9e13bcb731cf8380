// Small replacement for the data-binding runtime (not served): only what this app's code calls.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every binding class: holds the root view of its inflated layout.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // bindingComponent is ignored here, unlike the library.
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
