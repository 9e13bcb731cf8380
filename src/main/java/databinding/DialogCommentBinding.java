package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallabex.android.R;

/**
 * Binding of layout dialog_comment: no view of it is touched, so it holds only the root.
 */
public class DialogCommentBinding extends ViewDataBinding {
    public DialogCommentBinding(View root) {
        super(root);
    }
}
