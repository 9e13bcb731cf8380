package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout comments_sheet: no view of it is touched, so it holds only the root.
 */
public class CommentsSheetBinding extends ViewDataBinding {
    public CommentsSheetBinding(View root) {
        // Only the root is kept, and children are reached through it.
        super(root);
    }
}
