/*
 * Fills RecyclerView rows with redeem history entries using the trans_item layout.
 * onCreateViewHolder wraps each inflated binding in a RedeemHistoryViewHolder. bindItem writes the
 * title, a "+"-prefixed short text, the date and the status. No context is kept because nothing
 * here loads images or resources.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vallabex.android.R;
import com.vallabex.android.base.BaseRecyclerAdapter;
import com.vallabex.android.base.BaseViewHolder;
import com.vallabex.android.data.HistoryData;

import databinding.TransItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemHistoryAdapter extends BaseRecyclerAdapter {

    public RedeemHistoryAdapter(FragmentActivity context, List<?> list) {
        super(context, list);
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
        return new RedeemHistoryViewHolder(binding);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object t) {
        RedeemHistoryViewHolder rObject = (RedeemHistoryViewHolder) holder;
        // Holders and elements are cast without checks, so every element must be a
        // HistoryData.Redeem.
        HistoryData.Redeem tObject = (HistoryData.Redeem) t;
        Intrinsics.checkNotNullParameter(rObject, "holder");
        Intrinsics.checkNotNullParameter(tObject, "t");
        TransItemBinding binding = rObject.binding;
        binding.title.setText(tObject.getTitle());
        // A short text of "50" shows as "+50"; null shows as "+null".
        String amountText = "+" + tObject.getShortTxt();
        Intrinsics.checkNotNullExpressionValue(amountText, "StringBuilder().apply(builderAction).toString()");
        binding.amount.setText(amountText);
        binding.date.setText(tObject.getDate());
        binding.status.setText(tObject.getStatus());
    }
}
