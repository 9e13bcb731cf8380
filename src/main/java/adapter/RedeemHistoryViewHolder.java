/*
 * Keeps the trans_item binding for redeem history rows so the adapter can set title, amount, date
 * and status.
 */
package adapter;

import com.vallabex.android.base.BaseViewHolder;

import databinding.TransItemBinding;

public final class RedeemHistoryViewHolder extends BaseViewHolder {

    public final TransItemBinding binding;

    public RedeemHistoryViewHolder(TransItemBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
