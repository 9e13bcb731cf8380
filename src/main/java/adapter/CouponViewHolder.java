/*
 * Keeps the coupon row binding so CouponAdapter can set the row's image and texts.
 */
package adapter;

import com.vallabex.android.base.BaseViewHolder;

import databinding.CouponItemBinding;

public final class CouponViewHolder extends BaseViewHolder {

    public final CouponItemBinding binding;

    public CouponViewHolder(CouponItemBinding binding) {
        super(binding);
        this.binding = binding;

    }
}
