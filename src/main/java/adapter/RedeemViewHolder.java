/*
 * Keeps the redeem row binding so MultiItemAdapter can set the payout texts and image.
 */
package adapter;

import com.vallabex.android.base.BaseViewHolder;

import databinding.RedeemItemBinding;

public final class RedeemViewHolder extends BaseViewHolder {

    public final RedeemItemBinding binding;

    public RedeemViewHolder(RedeemItemBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
