package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallabex.android.R;

/**
 * Binding of layout comment_item: no view of it is touched, so it holds only the root.
 */
public class CommentItemBinding extends ViewDataBinding {
    public CommentItemBinding(View root) {
        super(root);
    }
}
