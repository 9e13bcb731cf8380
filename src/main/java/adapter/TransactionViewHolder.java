/*
 * Keeps the trans_item binding for transaction rows so TransactionAdapter can reach the row's
 * views.
 */
package adapter;

import com.vallabex.android.base.BaseViewHolder;

import databinding.TransItemBinding;

public final class TransactionViewHolder extends BaseViewHolder {

    public final TransItemBinding binding;

    public TransactionViewHolder(TransItemBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
