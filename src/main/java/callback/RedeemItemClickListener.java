/*
 * Handles taps on the redeem grid and is also the Retrofit callback for the submit request that a
 * tap can lead to. onItemClick checks selectedPoints against two thresholds and then builds a
 * dialog. The dialog's button validates the entry and calls submit, which enqueues this object.
 * onResponse replaces selectedPoints after a successful redeem, so later taps are checked against
 * the new balance.
 */
package callback;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.vallabex.android.R;
import com.vallabex.android.activity.Home;
import com.vallabex.android.activity.Redeem;
import com.vallabex.android.base.OnItemClickListener;
import com.vallabex.android.data.RedeemListData;
import com.vallabex.android.data.RedeemSubmitData;
import com.vallabex.android.network.ApiClient;
import com.vallabex.android.network.NetworkHelper;
import com.vallabex.android.utils.AppUtils;

import java.util.List;

import databinding.RedeemSubmitBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A tap on a payout of Redeem's grid. The user's coins must reach the reward's redeem limit and
 * the payout's price (its payoutValue); then a redeem_submit form asks the payout detail the
 * reward type needs (a UPI id, a phone number, else an email) and sends redeemSubmit. The
 * answered message shows, and the answered balance replaces the coins shown and Home.userCoins.
 */
public final class RedeemItemClickListener implements OnItemClickListener, Callback<RedeemSubmitData> {

    /**
     * Indexed directly by the tapped position, so it must be in the same order as the list the
     * grid shows.
     */
    public final List<RedeemListData> rewardList;
    public final Redeem redeem;
    /**
     * The user's coins as a number. It is not final because a successful redeem replaces it.
     */
    public double selectedPoints;
    public final long mLimit;

    public RedeemItemClickListener(List<RedeemListData> rewardList, Redeem redeem, double selectedPoints, long mLimit) {
        this.rewardList = rewardList;
        this.redeem = redeem;
        this.selectedPoints = selectedPoints;
        this.mLimit = mLimit;
    }

    @Override
    public final void onItemClick(int position) {
        RedeemListData item = rewardList.get(position);
        // Example: 40 coins against a limit of 50 stops here with the limit in the message.
        if (selectedPoints < mLimit) {
            Toast.makeText(redeem, "You need at least " + mLimit + " coins to redeem", Toast.LENGTH_SHORT).show();
            return;
        }
        // payoutValue must be numeric text; surrounding spaces are trimmed. Example: " 100"
        // against 80 coins gives "Not enough coins".
        if (selectedPoints < Double.parseDouble(item.getPayoutValue().trim())) {
            Toast.makeText(redeem, "Not enough coins", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(redeem);
        // Inflated without a parent because the dialog, not a view group, hosts it.
        RedeemSubmitBinding form = (RedeemSubmitBinding) DataBindingUtil.inflate(LayoutInflater.from(redeem), R.layout.redeem_submit, null, false);
        dialog.setContentView(form.getRoot());
        // Computed once, so the hint and the empty-field message use the same wording.
        String detailName = detailName(item.getRewardType());
        form.submitTitle.setText(item.getTitle() + ": " + item.getPayoutReward());
        form.detailEt.setHint(detailName);
        // An empty entry or a missing network shows a toast and leaves the dialog open for another
        // try. Only a valid entry dismisses the dialog and submits.
        form.submitBt.setOnClickListener(v -> {
            String detail = form.detailEt.getText().toString().trim();
            if (detail.isEmpty()) {
                Toast.makeText(redeem, "Please enter your " + detailName, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!NetworkHelper.INSTANCE.isNetworkAvailable(redeem)) {
                Toast.makeText(redeem, "Network Not Available", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            submit(item, detail);
        });
        // Keeps a dialog window from being shown over a screen that is already closing.
        if (!redeem.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Matching ignores case: "UPI" gives "UPI ID" and "Phone" gives "phone number". Anything else,
     * null included, gives "email", since equalsIgnoreCase(null) is false.
     */
    private static String detailName(String rewardType) {
        if ("upi".equalsIgnoreCase(rewardType)) {
            return "UPI ID";
        }
        return "phone".equalsIgnoreCase(rewardType) ? "phone number" : "email";
    }

    /** The detail goes in the form field of the reward type; the other two are left empty. */
    private void submit(RedeemListData item, String detail) {
        // Uses the same case-insensitive matching as detailName, so the slot that is filled agrees
        // with the hint the user saw.
        String type = item.getRewardType();
        boolean upi = "upi".equalsIgnoreCase(type);
        boolean phone = "phone".equalsIgnoreCase(type);
        // The detail fills the first slot for any type other than upi or phone, the second slot
        // for phone and the last slot for upi. The other slots are sent as empty text.
        ApiClient.Companion.getApi().getRedeemSubmit(
                AppUtils.getUserId(redeem), AppUtils.getSecurityToken(redeem), "1.5", 5,
                upi || phone ? "" : detail, phone ? detail : "",
                item.getPayoutValue(), item.getTitle(), type, upi ? detail : ""
        ).enqueue(this);
    }

    @Override
    public final void onResponse(Call<RedeemSubmitData> call, Response<RedeemSubmitData> response) {
        RedeemSubmitData body = response.body();
        if (body == null) {
            Toast.makeText(redeem, "Something went wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        // The message is shown whatever the status.
        Toast.makeText(redeem, body.getMessage(), Toast.LENGTH_SHORT).show();
        // On status 1 the answered balance goes to three places: Home.userCoins, the shown text,
        // and selectedPoints. For example, "120" makes the next tap compare against 120.0.
        if (body.getStatus() == 1) {
            Home.userCoins = body.getUserCoin();
            redeem.getBinding().coinsTv.setText(body.getUserCoin());
            selectedPoints = Double.parseDouble(body.getUserCoin().trim());
        }
    }

    @Override
    public final void onFailure(Call<RedeemSubmitData> call, Throwable t) {
        // The balance and dialog state stay as they were; only a toast is shown.
        Toast.makeText(redeem, "Something went wrong", Toast.LENGTH_SHORT).show();
    }
}
