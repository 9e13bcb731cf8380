/*
 * Posts a list answer into the view model's LiveData chosen by kind. The codes are 1 coupons, 2
 * games, 5 offers and 6 rewards.
 */
package viewmodel

import android.util.Log
import com.vallabex.android.data.GameData
import com.vallabex.android.data.OfferList
import com.vallabex.android.data.RedeemData
import com.vallabex.android.data.ShopData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts a list answer into the view model: 1 coupons, 2 games, 5 offers, 6 rewards.
 */
class RedeemCallback<T>(private val viewModel: RedeemViewModel, private val kind: Int) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        // Other kinds post nothing. An unsuccessful HTTP status gives a null body, which is posted
        // as null to the chosen LiveData.
        when (kind) {
            1 -> viewModel.couponListLiveData.postValue(body as ShopData?)
            2 -> viewModel.gameLiveData.postValue(body as GameData?)
            5 -> viewModel.offersLiveData.postValue(body as OfferList?)
            6 -> viewModel.redeems.postValue(body as RedeemData?)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // A network failure is only logged; nothing is posted, so observers of these LiveData are
        // not told of it.
        Log.e("RedeemCallback", "request $kind failed: ${t.message}")
    }
}
