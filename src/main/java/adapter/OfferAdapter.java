/*
 * Fills RecyclerView rows with offer entries. onCreateViewHolder inflates an offer_item binding
 * inside an OfferViewHolder, and bindItem writes the offer name, payout type, image and a
 * "+"-prefixed amount into it. Holders and elements are cast without checks, so every element must
 * be an OfferList.Offer.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallabex.android.R;
import com.vallabex.android.base.BaseRecyclerAdapter;
import com.vallabex.android.base.BaseViewHolder;
import com.vallabex.android.data.OfferList;

import databinding.OfferItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OfferAdapter extends BaseRecyclerAdapter {

    public final Context context;

    public OfferAdapter(FragmentActivity context, List<?> list) {
        super(context, list);
        this.context = context;
        // The list is checked only after super has already received it.
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ignoredViewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is ignored, so all rows use offer_item; attachToRoot is false because
        // RecyclerView attaches rows itself.
        OfferItemBinding binding = (OfferItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.offer_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new OfferViewHolder(binding);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object t) {
        OfferViewHolder oObject = (OfferViewHolder) holder;
        OfferList.Offer ootObject = (OfferList.Offer) t;
        Intrinsics.checkNotNullParameter(oObject, "holder");
        Intrinsics.checkNotNullParameter(ootObject, "t");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        OfferItemBinding binding = oObject.binding;
        binding.offerName.setText(ootObject.getOfferName());
        binding.payoutType.setText(ootObject.getPayoutType());
        Glide.with(context).load(ootObject.getImageUrl()).into(binding.offerImage);
        // An offer amount of 100 yields "+100"; a null amount yields "+null".
        String amountText = "+" + ootObject.getOfferAmount();
        Intrinsics.checkNotNullExpressionValue(amountText, "StringBuilder().apply(builderAction).toString()");
        binding.offerAmount.setText(amountText);
    }
}
