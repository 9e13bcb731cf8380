package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallabex.android.R;

/**
 * Binding of layout coins: the views its users touch, found by id.
 */
public class CoinsBinding extends ViewDataBinding {
    public final RecyclerView coinsRv;

    public CoinsBinding(View root) {
        super(root);
        // The list's adapter and layout manager are not set here but by the caller.
        this.coinsRv = root.findViewById(R.id.coinsRv);
    }
}
