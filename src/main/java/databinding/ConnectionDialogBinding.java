package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout connection_dialog: no view of it is touched, so it holds only the root.
 */
public class ConnectionDialogBinding extends ViewDataBinding {
    public ConnectionDialogBinding(View root) {
        // Only the root is kept; callers reach any child through it.
        super(root);
    }
}
