/*
 * Serves two row kinds, fixed when the adapter is built: viewType 0 shows selectable chips from
 * ChipData, and any other value shows redeem entries from RedeemListData. The view type that
 * RecyclerView passes to onCreateViewHolder is ignored, so every row of one instance uses the same
 * layout. onCreateViewHolder and bindItem switch on the same field, which keeps each holder
 * matched to the element cast beside it.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallabex.android.R;
import com.vallabex.android.base.BaseRecyclerAdapter;
import com.vallabex.android.base.BaseViewHolder;
import com.vallabex.android.data.ChipData;
import com.vallabex.android.data.RedeemListData;

import databinding.ChipItemBinding;
import databinding.RedeemItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MultiItemAdapter extends BaseRecyclerAdapter {
    /**
     * 0 selects chip rows; any other value selects redeem rows.
     */
    public final int viewType;
    public final Context context;

    public MultiItemAdapter(int viewType, Context context, List<?> list) {
        super(context, list);
        this.viewType = viewType;
        if (viewType != 1) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            return;
        }

        Intrinsics.checkNotNullParameter(context, "context");
        // The context is kept for the drawable, color and Glide lookups in bindItem.
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ignoredViewType) {
        switch (viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                ChipItemBinding chipBinding = (ChipItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.chip_item, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(chipBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new ChipViewHolder(chipBinding);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                RedeemItemBinding binding = (RedeemItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.redeem_item, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new RedeemViewHolder(binding);
        }
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object t) {
        switch (viewType) {
            case 0:
                ChipViewHolder chObject = (ChipViewHolder) holder;
                ChipData cObject = (ChipData) t;
                Intrinsics.checkNotNullParameter(chObject, "holder");
                Intrinsics.checkNotNullParameter(cObject, "t");
                Intrinsics.checkNotNullParameter(context, "context");
                ChipItemBinding chipBinding = chObject.binding;
                TextView chipView = chipBinding.chipName;
                // isSelected returns a boxed Boolean, and checkNotNull throws on null, so every
                // ChipData needs a selection state before it is bound.
                Boolean selected = cObject.isSelected();
                Intrinsics.checkNotNull(selected);
                // A selected chip gets bg_chip_item_select, an unselected one gets bg_chip_item;
                // it is set on every bind because a recycled row would otherwise keep the previous
                // chip's look.
                chipView.setBackground(context.getDrawable((boolean) selected ? R.drawable.bg_chip_item_select : R.drawable.bg_chip_item));
                chipBinding.chipName.setText(cObject.getName());
                chipView = chipBinding.chipName;
                selected = cObject.isSelected();
                Intrinsics.checkNotNull(selected);
                // The text color follows the same state: text_2 when selected, text_1 otherwise.
                chipView.setTextColor(context.getColor((boolean) selected ? R.color.text_2 : R.color.text_1));
                return;
            default:
                RedeemViewHolder robj = (RedeemViewHolder) holder;
                RedeemListData tobj = (RedeemListData) t;
                Intrinsics.checkNotNullParameter(robj, "holder");
                Intrinsics.checkNotNullParameter(tobj, "t");
                Intrinsics.checkNotNullParameter(context, "context");
                RedeemItemBinding binding = robj.binding;
                // Payout value and reward are shown as given, with no formatting.
                binding.payoutValue.setText(tobj.getPayoutValue());
                binding.payoutReward.setText(tobj.getPayoutReward());
                // Glide loads the redeem image asynchronously into the row.
                Glide.with(context).load(tobj.getImageUrl()).into(binding.redeemImage);
                return;
        }
    }
}
