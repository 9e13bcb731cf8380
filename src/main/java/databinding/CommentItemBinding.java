package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout comment_item: no view of it is touched, so it holds only the root.
 */
public class CommentItemBinding extends ViewDataBinding {
    public CommentItemBinding(View root) {
        // Only the root is kept, and children are reached through it.
        super(root);
    }
}
