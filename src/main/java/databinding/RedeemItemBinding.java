/*
 * Gives one redeem row's image and its reward and value texts as fields, found by id under that
 * row's root view, so each inflated row needs its own binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallabex.android.R;

/**
 * Binding of layout redeem_item: the views its users touch, found by id.
 */
public class RedeemItemBinding extends ViewDataBinding {
    public final ImageView redeemImage;
    public final TextView payoutReward;
    public final TextView payoutValue;

    public RedeemItemBinding(View root) {
        super(root);
        this.redeemImage = root.findViewById(R.id.redeemImage);
        this.payoutReward = root.findViewById(R.id.payoutReward);
        this.payoutValue = root.findViewById(R.id.payoutValue);
    }
}
