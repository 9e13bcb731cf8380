/*
 * Fills RecyclerView rows with coupon entries on top of BaseRecyclerAdapter. onCreateViewHolder
 * inflates one coupon_item binding per row and wraps it in a CouponViewHolder. bindItem receives
 * that holder and one list element, then sets the image, name, cashback line and amount. Both
 * arguments are cast without checks, so every element must be a ShopData.Coupon and every holder a
 * CouponViewHolder.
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
import com.vallabex.android.data.ShopData;

import databinding.CouponItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CouponAdapter extends BaseRecyclerAdapter {

    public final Context context;

    public CouponAdapter(FragmentActivity context, List<?> list) {
        super(context, list);
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ignoredViewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is ignored, so all rows share this layout; attachToRoot is false because
        // RecyclerView attaches the row itself.
        CouponItemBinding binding = (CouponItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coupon_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new CouponViewHolder(binding);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object t) {
        CouponViewHolder cObject = (CouponViewHolder) holder;
        ShopData.Coupon ctObject = (ShopData.Coupon) t;
        Intrinsics.checkNotNullParameter(cObject, "holder");
        Intrinsics.checkNotNullParameter(ctObject, "t");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        CouponItemBinding binding = cObject.binding;
        // Glide loads the image asynchronously into the row's ImageView.
        Glide.with(context).load(ctObject.getImageUrl()).into(binding.couponImage);
        binding.offerName.setText(ctObject.getOfferName());
        // For a cash back of 50 this yields "Flat Rs.50 Cashback".
        String cashBackText = "Flat Rs." + ctObject.getCashBack() + " Cashback";
        Intrinsics.checkNotNullExpressionValue(cashBackText, "StringBuilder().apply(builderAction).toString()");
        binding.cashBack.setText(cashBackText);
        // stringPlus appends the amount to "+": 20 gives "+20", and a null amount gives "+null".
        binding.couponAmount.setText(Intrinsics.stringPlus("+", ctObject.getCouponAmount()));
    }
}
