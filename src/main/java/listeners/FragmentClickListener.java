/*
 * Handles a tap on one of Dash's menu items, chosen by the kind number fixed at construction. Tab
 * kinds select an item of the hosting Home's bottom navigation, screen kinds start an activity,
 * and the policy kinds call Dash's showPrivacyDialog with a title and a link from string
 * resources. The share kind fetches invite data and, through this object's Retrofit callbacks,
 * opens a share chooser.
 */
package listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.vallabex.android.R;
import com.vallabex.android.activity.History;
import com.vallabex.android.activity.Home;
import com.vallabex.android.activity.Invite;
import com.vallabex.android.activity.Redeem;
import com.vallabex.android.data.InviteData;
import com.vallabex.android.fragment.Dash;
import com.vallabex.android.network.ApiClient;
import com.vallabex.android.network.ApiRequest;
import com.vallabex.android.network.NetworkHelper;

import databinding.ActivityHomeBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dash's menu items, each labelled in the dash layout: 0 to 3 switch to the Offers, Coupons, Game
 * and Shorts tabs; 4 Redeem, 5 History, 6 Invite; 7 shares the invite link; 8 and 9 show the
 * privacy policy and the terms; 10 (Wallet) opens Redeem as Home's coins button does.
 */
public final class FragmentClickListener implements View.OnClickListener, Callback<InviteData> {

    public final Dash dash;
    public final int kind;

    public FragmentClickListener(Dash dash, int kind) {
        this.dash = dash;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = dash.getHostActivity();
        switch (kind) {
            case 0:
                showTab(R.id.offers);
                break;
            case 1:
                showTab(R.id.shops);
                break;
            case 2:
                showTab(R.id.game);
                break;
            case 3:
                showTab(R.id.shorts);
                break;
            case 5:
                activity.startActivity(new Intent(activity, History.class));
                break;
            case 6:
                activity.startActivity(new Intent(activity, Invite.class));
                break;
            case 7:
                // Without a network nothing is requested, so no share sheet appears and only the
                // toast tells the user.
                if (NetworkHelper.INSTANCE.isNetworkAvailable(activity)) {
                    ApiClient.Companion.getApi().getInvite(ApiRequest.Companion.createRequest(activity)).enqueue(this);
                } else {
                    Toast.makeText(activity, "Network Not Available", Toast.LENGTH_SHORT).show();
                }
                break;
            case 8:
                dash.showPrivacyDialog("Privacy Policy", activity.getString(R.string.privacy_link));
                break;
            case 9:
                dash.showPrivacyDialog("Terms of Service", activity.getString(R.string.term_n_cond_link));
                break;
            // Kinds 4 and 10 have no case of their own and land here, as does any number outside 0
            // to 9; for example, kind 42 also opens Redeem.
            default:
                activity.startActivity(new Intent(activity, Redeem.class));
                break;
        }
    }

    /**
     * Selecting the bottom bar's item navigates there and keeps the bar in step.
     */
    private void showTab(int itemId) {
        // Assumes Dash is hosted by Home; any other host throws ClassCastException on this cast.
        Home home = (Home) dash.getHostActivity();
        ((ActivityHomeBinding) home.getBinding()).bottomNavigation.setSelectedItemId(itemId);
    }

    @Override
    public final void onResponse(Call<InviteData> call, Response<InviteData> response) {
        InviteData data = response.body();
        // Only status 1 counts as success. A null body (as a non-2xx reply gives), any other
        // status, or a Dash no longer attached to an activity ends here with a log line, since
        // startActivity on a detached fragment throws.
        if (data == null || data.getStatus() != 1 || dash.getActivity() == null) {
            Log.e("FragmentClickListener", "inviteData gave no link");
            return;
        }
        // The shared text is the invite text, a newline, then the refer URL: invite text Join and
        // URL u give the two lines Join and u.
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, data.getInviteText() + "\n" + data.getReferUrl());
        dash.startActivity(Intent.createChooser(share, "Invite via"));
    }

    @Override
    public final void onFailure(Call<InviteData> call, Throwable t) {
        Log.e("FragmentClickListener", "inviteData failed: " + t.getMessage());
    }
}
