/*
 * Keeps the offer row binding so OfferAdapter can reach the row's views.
 */
package adapter;

import com.vallabex.android.base.BaseViewHolder;

import databinding.OfferItemBinding;

public final class OfferViewHolder extends BaseViewHolder {

    public final OfferItemBinding binding;

    public OfferViewHolder(OfferItemBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
