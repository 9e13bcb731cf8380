/*
 * Gives one transaction row's title, amount, date and status texts as fields, each found by id
 * under that row's root view, so every inflated row needs its own binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallabex.android.R;

/**
 * Binding of layout trans_item: the views its users touch, found by id.
 */
public class TransItemBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView amount;
    public final TextView date;
    public final TextView status;

    public TransItemBinding(View root) {
        super(root);
        this.title = root.findViewById(R.id.title);
        this.amount = root.findViewById(R.id.amount);
        this.date = root.findViewById(R.id.date);
        this.status = root.findViewById(R.id.status);
    }
}
