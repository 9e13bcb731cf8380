package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallabex.android.R;

/**
 * Binding of layout payout_item: the views its users touch, found by id.
 */
public class PayoutItemBinding extends ViewDataBinding {
    public final TextView pText;
    public final TextView pValue;

    /**
     * Each of pText and pValue is null if payout_item lacks its id.
     */
    public PayoutItemBinding(View root) {
        super(root);
        this.pText = root.findViewById(R.id.pText);
        this.pValue = root.findViewById(R.id.pValue);
    }
}
