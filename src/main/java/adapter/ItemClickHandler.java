/*
 * Serves three kinds of clickable views with one listener class, chosen by kind: 0 for banner
 * pages, 1 for recycler rows and any other value for popup options. The target is cast to the type
 * that the kind implies, so kind and target must be passed as a matching pair. The position is
 * fixed when the listener is created and indexes into the target's list or array at click time.
 */
package adapter;

import android.os.Bundle;
import android.view.View;

import com.vallabex.android.activity.OfferDetails;
import com.vallabex.android.activity.ShopDetails;
import com.vallabex.android.base.BaseFragment;
import com.vallabex.android.base.BaseRecyclerAdapter;
import com.vallabex.android.base.OnItemClickListener;
import com.vallabex.android.data.SliderData;
import com.vallabex.android.fragment.Offers;
import com.vallabex.android.fragment.Shops;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import popup.PopupOptionList;
import popup.PopupSelector;
import slider.SliderClickHandler;

public final class ItemClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final int position;

    public ItemClickHandler(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {

        switch (kind) {
            case 0:
                BannerPagerAdapter bannerAdapter = (BannerPagerAdapter) target;
                Intrinsics.checkNotNullParameter(bannerAdapter, "this$0");
                BannerClickListener listener = bannerAdapter.listener;
                if (listener != null) {
                    // The banner listener is cast to SliderClickHandler, whose kind chooses
                    // between opening offer details and shop details for the clicked slider.
                    SliderClickHandler handler = (SliderClickHandler) listener;
                    int handlerKind = handler.kind;
                    BaseFragment fragment = handler.fragment;
                    List<?> sliders = handler.sliders;
                    switch (handlerKind) {
                        // Handler kind 0 requires the fragment to be Offers and sends the slider
                        // id under "offer_id".
                        case 0: {
                            Bundle bundle = new Bundle();
                            // The handler's own sliders list is indexed, so it must line up with
                            // the adapter's banners position for position.
                            bundle.putString("offer_id", ((SliderData) sliders.get(position)).getId());
                            BaseFragment offers = (Offers) fragment;
                            OfferDetails details = new OfferDetails();
                            offers.openActivity(details, bundle);
                            break;
                        }
                        // Any other handler kind requires a Shops fragment and sends the same
                        // slider id under "coupon_id".
                        default: {
                            Bundle bundle = new Bundle();
                            bundle.putString("coupon_id", ((SliderData) sliders.get(position)).getId());
                            BaseFragment shops = (Shops) fragment;
                            ShopDetails details = new ShopDetails();
                            shops.openActivity(details, bundle);
                            break;
                        }
                    }
                }
                return;
            case 1:
                BaseRecyclerAdapter baseAdapter = (BaseRecyclerAdapter) target;
                Intrinsics.checkNotNullParameter(baseAdapter, "this$0");
                // With no listener set, a row click does nothing.
                OnItemClickListener clickListener = baseAdapter.itemClickListener;
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
                return;
            default:
                PopupOptionList popupOptions = (PopupOptionList) target;
                int selectedIndex = popupOptions.selectedIndex;
                PopupSelector selector = popupOptions.popup;
                // Choosing the option that is already selected only closes the popup; a different
                // option is reported first, and the popup is dismissed in both cases.
                if (position != selectedIndex) {
                    PopupSelector.onOptionSelected(selector, popupOptions.options[position]);
                }
                selector.popupWindow.dismiss();
                return;
        }
    }
}
