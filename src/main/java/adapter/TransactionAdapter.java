/*
 * Fills RecyclerView rows with transaction history entries using the shared trans_item layout.
 * onCreateViewHolder wraps each binding in a TransactionViewHolder. bindItem writes the name, a
 * "+"-prefixed amount, the date and the status. Elements are cast without checks, so every element
 * must be a HistoryData.Transaction.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallabex.android.R;
import com.vallabex.android.base.BaseRecyclerAdapter;
import com.vallabex.android.base.BaseViewHolder;
import com.vallabex.android.data.HistoryData;

import databinding.TransItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionAdapter extends BaseRecyclerAdapter{

    public TransactionAdapter(Context context, List<?> list) {
        super(context, list);
        // Both arguments are checked only after super has received them.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ignoredViewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is ignored, so every row uses trans_item; attachToRoot is false because
        // RecyclerView adds the row.
        TransItemBinding binding = (TransItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.trans_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new TransactionViewHolder(binding);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object t) {
        TransactionViewHolder rObject = (TransactionViewHolder) holder;
        HistoryData.Transaction trObject = (HistoryData.Transaction) t;
        Intrinsics.checkNotNullParameter(rObject, "holder");
        Intrinsics.checkNotNullParameter(trObject, "t");
        TransItemBinding binding = rObject.binding;
        binding.title.setText(trObject.getTransName());
        // An amount of 25 shows as "+25"; a null amount shows as "+null".
        String amountText = "+" + trObject.getAmount();
        Intrinsics.checkNotNullExpressionValue(amountText, "StringBuilder().apply(builderAction).toString()");
        binding.amount.setText(amountText);
        binding.date.setText(trObject.getTransDate());
        binding.status.setText(trObject.getStatus());
    }
}
