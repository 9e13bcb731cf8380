package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallabex.android.R;

/**
 * Binding of layout rewards: the views its users touch, found by id.
 */
public class RewardsBinding extends ViewDataBinding {
    public final RecyclerView rewardsRv;

    public RewardsBinding(View root) {
        super(root);
        // The binding only finds this list; its layout manager and adapter are set by
        // RewardsFragment.
        this.rewardsRv = root.findViewById(R.id.rewardsRv);
    }
}
