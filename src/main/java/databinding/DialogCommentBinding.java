package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_comment: no view of it is touched, so it holds only the root.
 */
public class DialogCommentBinding extends ViewDataBinding {
    public DialogCommentBinding(View root) {
        super(root);
    }
}
