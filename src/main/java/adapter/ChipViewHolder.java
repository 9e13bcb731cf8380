/*
 * Keeps the inflated chip row binding so MultiItemAdapter can reach the chip's text view while
 * binding.
 */
package adapter;

import com.vallabex.android.base.BaseViewHolder;

import databinding.ChipItemBinding;

public final class ChipViewHolder extends BaseViewHolder {

    public final ChipItemBinding binding;

    public ChipViewHolder(ChipItemBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
