/*
 * Retrofit callback for the offer details request that also acts as the install button's click
 * listener. On a successful answer, onResponse fills the screen's binding, builds the payout list,
 * shows the content and the button, and only then registers itself as the button's listener.
 * Because of that order, the offerId stored in onResponse is always set before onClick can run.
 * onClick sends offerClick with that id and hands the answered action url to openUrl.
 */
package callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.vallabex.android.activity.OfferDetails;
import com.vallabex.android.data.OfferClickData;
import com.vallabex.android.data.OfferDetailsData;
import com.vallabex.android.data.PayoutData;
import com.vallabex.android.network.ApiClient;
import com.vallabex.android.network.ApiRequest;
import com.vallabex.android.network.NetworkHelper;

import java.util.ArrayList;

import adapter.PayoutAdapter;
import databinding.OfferDetailsBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills OfferDetails from the offerDetails answer: name, image, amount, description, detail steps
 * and the payout steps list, then shows the content and the install button and hides the spinner.
 * The install button asks offerClicked and opens the answered url in the browser.
 */
public final class OfferDetailsCallback implements Callback<OfferDetailsData>, View.OnClickListener {

    /**
     * Stays hidden until a successful answer arrives, so the user cannot request a click for an
     * offer that has not loaded.
     */
    public final View btInstall;
    public final View mainCon;
    public final View progress;
    public final OfferDetails activity;
    /**
     * Set in onResponse and read by onClick; it stays null until details arrive.
     */
    public String offerId;

    public OfferDetailsCallback(View btInstall, View mainCon, View progress, OfferDetails activity) {
        this.btInstall = btInstall;
        this.mainCon = mainCon;
        this.progress = progress;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<OfferDetailsData> call, Response<OfferDetailsData> response) {
        // Hidden first so the spinner goes away on every outcome, including each error branch
        // below.
        progress.setVisibility(View.GONE);
        OfferDetailsData body = response.body();
        // Three ways to fail: no body (Retrofit gives none for a non-2xx reply), a status other
        // than 1, or missing details. The server's message is shown when a body exists, otherwise
        // the generic text.
        if (body == null || body.getStatus() != 1 || body.getOfferDetails() == null) {
            Toast.makeText(activity, body != null ? body.getMessage() : "Something went wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        OfferDetailsData.OfferDetails details = body.getOfferDetails();
        // Kept as text because onClick passes it to ApiRequest.offerRequest.
        offerId = String.valueOf(details.getOfferId());
        OfferDetailsBinding binding = activity.getBinding();
        binding.offerName.setText(details.getOfferName());
        // The amount gets a leading plus sign, so 50 is shown as "+50".
        binding.offerAmount.setText("+" + details.getOfferAmount());
        binding.offerDescription.setText(details.getDescription());
        binding.detailSteps.setText(details.getDetailSteps());
        // Glide refuses to start a load for a destroyed activity, and the answer can arrive after
        // the screen has closed. The text setters above run either way.
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(details.getImageUrl()).into(binding.offerImage);
        }
        // A null steps list gives an empty adapter, so the list still gets an adapter and simply
        // shows no rows.
        ArrayList<PayoutData> payouts = new ArrayList<>();
        if (details.getPayoutSteps() != null) {
            for (OfferDetailsData.OfferDetails.PayoutStep step : details.getPayoutSteps()) {
                payouts.add(new PayoutData(step.getPropertyName(), step.getPropertyValue()));
            }
        }
        binding.payoutList.setAdapter(new PayoutAdapter(activity, payouts));
        // Content and button are revealed only on this path. The error and failure paths leave
        // them hidden, so the screen shows only a toast.
        mainCon.setVisibility(View.VISIBLE);
        btInstall.setVisibility(View.VISIBLE);
        btInstall.setOnClickListener(this);
    }

    @Override
    public final void onFailure(Call<OfferDetailsData> call, Throwable t) {
        // Called for transport errors and for answers that cannot be converted; the content stays
        // hidden.
        progress.setVisibility(View.GONE);
        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    /** The install button. */
    @Override
    public final void onClick(View view) {
        // Checked on every tap, before any request is built.
        if (!NetworkHelper.INSTANCE.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "Network Not Available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request carries the activity and the stored offerId; its answer is handled by the
        // anonymous callback below.
        ApiClient.Companion.getApi().getOfferClick(ApiRequest.Companion.offerRequest(activity, offerId))
                .enqueue(new Callback<OfferClickData>() {
                    @Override
                    public void onResponse(Call<OfferClickData> call, Response<OfferClickData> response) {
                        OfferClickData body = response.body();
                        // A url is opened only when the body exists and its status is 1; otherwise
                        // the server's message or the generic text is shown.
                        if (body == null || body.getStatus() != 1) {
                            Toast.makeText(activity, body != null ? body.getMessage() : "Something went wrong", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        openUrl(activity, body.getActionUrl());
                    }

                    @Override
                    public void onFailure(Call<OfferClickData> call, Throwable t) {
                        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Opens the url in the browser; shared with CouponDetailsCallback. */
    static void openUrl(android.app.Activity activity, String url) {
        // Uri.parse does not validate the text. If no installed app handles ACTION_VIEW for it,
        // startActivity throws ActivityNotFoundException, which becomes a toast.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
    }
}
