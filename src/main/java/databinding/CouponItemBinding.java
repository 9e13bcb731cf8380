/*
 * Holds one row of the coupon list: its image, offer name, cashback text, and amount. Each is
 * looked up once by id under the row's root; an id absent from the layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallabex.android.R;

/**
 * Binding of layout coupon_item: the views its users touch, found by id.
 */
public class CouponItemBinding extends ViewDataBinding {
    public final ImageView couponImage;
    public final TextView offerName;
    public final TextView cashBack;
    public final TextView couponAmount;

    public CouponItemBinding(View root) {
        super(root);
        this.couponImage = root.findViewById(R.id.couponImage);
        this.offerName = root.findViewById(R.id.offerName);
        this.cashBack = root.findViewById(R.id.cashBack);
        this.couponAmount = root.findViewById(R.id.couponAmount);
    }
}
