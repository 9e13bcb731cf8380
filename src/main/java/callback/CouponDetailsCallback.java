/*
 * Serves as both the Retrofit callback for the shop details request and the deal button's click
 * listener. The button gets this listener only after a successful answer, so a deal request can
 * start from this object only after the details have loaded. The deal answer goes through an inner
 * callback to OfferDetailsCallback.openUrl. Each failure ends in a short toast with the server's
 * message or a generic one.
 */
package callback;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.vallabex.android.activity.ShopDetails;
import com.vallabex.android.data.CouponClickData;
import com.vallabex.android.data.ShopDetailsData;
import com.vallabex.android.network.ApiClient;
import com.vallabex.android.network.ApiRequest;
import com.vallabex.android.network.NetworkHelper;

import databinding.ShopDetailsBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills ShopDetails from the couponDetails answer: name, category, cashback, image and both
 * descriptions, then shows the content and the deal button and hides the spinner. The deal button
 * asks couponClicked for couponId and opens the answered url.
 */
public final class CouponDetailsCallback implements Callback<ShopDetailsData>, View.OnClickListener {

    public final View mainCon;
    public final View dealBt;
    public final View progress;
    public final ShopDetails activity;
    /**
     * Sent with each deal request to name the coupon clicked.
     */
    public final String couponId;

    public CouponDetailsCallback(View mainCon, View dealBt, View progress, ShopDetails activity, String couponId) {
        this.mainCon = mainCon;
        this.dealBt = dealBt;
        this.progress = progress;
        this.activity = activity;
        this.couponId = couponId;
    }

    @Override
    public final void onResponse(Call<ShopDetailsData> call, Response<ShopDetailsData> response) {
        // Hidden before any check, so the spinner also goes away on an error answer.
        progress.setVisibility(View.GONE);
        ShopDetailsData body = response.body();
        // A usable answer needs a body, status 1 and offer details. Otherwise the body's message
        // is toasted, or a generic text when there is no body, and the content stays hidden.
        if (body == null || body.getStatus() != 1 || body.getOfferDetails() == null) {
            Toast.makeText(activity, body != null ? body.getMessage() : "Something went wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        ShopDetailsData.OfferDetails details = body.getOfferDetails();
        ShopDetailsBinding binding = activity.getBinding();
        binding.couponName.setText(details.getOfferName());
        binding.couponCategory.setText(details.getCategory());
        // Example: a cashback of 20 is shown as "Flat Rs.20 Cashback", as in the coupon list.
        binding.cashBack.setText("Flat Rs." + details.getCashBack() + " Cashback");
        binding.shortDescription.setText(details.getShortDescription());
        binding.longDescription.setText(details.getLongDescription());
        // Glide refuses to load for a destroyed activity, so the image is skipped if the answer
        // arrives after the screen closed; the texts are still set.
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(details.getImageUrl()).into(binding.couponImage);
        }
        // Revealed only after every field is filled, so the content never appears half empty.
        mainCon.setVisibility(View.VISIBLE);
        dealBt.setVisibility(View.VISIBLE);
        dealBt.setOnClickListener(this);
    }

    @Override
    public final void onFailure(Call<ShopDetailsData> call, Throwable t) {
        progress.setVisibility(View.GONE);
        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    /** The deal button. */
    @Override
    public final void onClick(View view) {
        // Checked before the request, so no call is made while offline.
        if (!NetworkHelper.INSTANCE.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "Network Not Available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request body is built from the activity and this screen's couponId.
        ApiClient.Companion.getApi().getCouponClick(ApiRequest.Companion.offerRequest(activity, couponId))
                .enqueue(new Callback<CouponClickData>() {
                    @Override
                    public void onResponse(Call<CouponClickData> call, Response<CouponClickData> response) {
                        CouponClickData body = response.body();
                        // Same acceptance rule as the details answer, with actionUrl as the
                        // required field.
                        if (body == null || body.getStatus() != 1 || body.getActionUrl() == null) {
                            Toast.makeText(activity, body != null ? body.getMessage() : "Something went wrong", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        OfferDetailsCallback.openUrl(activity, body.getActionUrl());
                    }

                    @Override
                    public void onFailure(Call<CouponClickData> call, Throwable t) {
                        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
