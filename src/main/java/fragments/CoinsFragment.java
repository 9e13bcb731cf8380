/*
 * Fills the Coins tab's list with the transactions fetched from the API. setupViews sets a linear
 * layout manager and, if a network is available, enqueues a getTransaction request with this
 * fragment as the Retrofit callback; without a network it shows a toast and the list stays empty.
 * onResponse builds a TransactionAdapter from the body's transactions, and onFailure only logs.
 */
package fragments;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallabex.android.R;
import com.vallabex.android.base.BaseFragment;
import com.vallabex.android.data.HistoryData;
import com.vallabex.android.network.ApiClient;
import com.vallabex.android.network.ApiRequest;
import com.vallabex.android.network.NetworkHelper;

import adapter.TransactionAdapter;
import databinding.CoinsBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * History's Coins tab: the user's transactions from userTransactions.
 */
public final class CoinsFragment extends BaseFragment<CoinsBinding> implements Callback<HistoryData> {

    @Override
    public final void setupViews() {
        getBinding().coinsRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        if (NetworkHelper.INSTANCE.isNetworkAvailable(getHostActivity())) {
            ApiClient.Companion.getApi().getTransaction(ApiRequest.Companion.createRequest(getHostActivity())).enqueue(this);
        } else {
            Toast.makeText(getHostActivity(), "Network Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.coins;
    }

    @Override
    public final void onResponse(Call<HistoryData> call, Response<HistoryData> response) {
        // body() is null for a non-2xx reply, so an error status leaves the list empty without any
        // log line.
        HistoryData data = response.body();
        // The answer may come after the tab's view is gone.
        if (data != null && data.getTransactions() != null && getView() != null) {
            // Retrofit on Android runs this callback on the main thread by default, which lets the
            // adapter be set here directly.
            getBinding().coinsRv.setAdapter(new TransactionAdapter(getHostActivity(), data.getTransactions()));
        }
    }

    @Override
    public final void onFailure(Call<HistoryData> call, Throwable t) {
        Log.e("CoinsFragment", "userTransactions failed: " + t.getMessage());
    }
}
