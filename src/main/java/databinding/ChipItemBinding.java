package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallabex.android.R;

/**
 * Binding of layout chip_item: the views its users touch, found by id.
 */
public class ChipItemBinding extends ViewDataBinding {
    public final TextView chipName;

    public ChipItemBinding(View root) {
        super(root);
        // Null if the inflated layout has no view with id chipName.
        this.chipName = root.findViewById(R.id.chipName);
    }
}
