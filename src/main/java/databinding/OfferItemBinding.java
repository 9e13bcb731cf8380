/*
 * Gives one offer row's image, name, payout type and amount views as fields, each found by id
 * under the row's root; each instance binds only the root it was built with, so every inflated row
 * needs its own.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallabex.android.R;

/**
 * Binding of layout offer_item: the views its users touch, found by id.
 */
public class OfferItemBinding extends ViewDataBinding {
    public final ImageView offerImage;
    public final TextView offerName;
    public final TextView payoutType;
    public final TextView offerAmount;

    public OfferItemBinding(View root) {
        super(root);
        this.offerImage = root.findViewById(R.id.offerImage);
        this.offerName = root.findViewById(R.id.offerName);
        this.payoutType = root.findViewById(R.id.payoutType);
        this.offerAmount = root.findViewById(R.id.offerAmount);
    }
}
