package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout referral_history: no view of it is touched, so it holds only the root.
 */
public class ReferralHistoryBinding extends ViewDataBinding {
    /**
     * Only the root is kept; no view lookup happens here.
     */
    public ReferralHistoryBinding(View root) {
        super(root);
    }
}
