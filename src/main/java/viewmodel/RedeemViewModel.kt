/*
 * Holds observable data for screens and fetches the first page of short videos. Code outside this
 * class fills the three @JvmField holders and redeems. loadShorts instead makes a new holder on
 * each call, starts an asynchronous request and returns the holder at once, so the caller observes
 * it until a response arrives.
 */
package viewmodel

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallabex.android.data.GameData
import com.vallabex.android.data.OfferList
import com.vallabex.android.data.RedeemData
import com.vallabex.android.data.ShopData
import com.vallabex.android.data.ShortData
import com.vallabex.android.network.ApiClient
import com.vallabex.android.network.ApiRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The lists the screens show; RedeemCallback fills the first four.
 */
class RedeemViewModel : ViewModel() {
    @JvmField
    val gameLiveData = MutableLiveData<GameData>()

    @JvmField
    val offersLiveData = MutableLiveData<OfferList>()

    @JvmField
    val couponListLiveData = MutableLiveData<ShopData>()

    val redeems = MutableLiveData<RedeemData>()

    /**
     * Asks the first page of videos.
     */
    fun loadShorts(activity: FragmentActivity): LiveData<ShortData> {
        // Each call gets its own holder, so two calls give two independent streams, and nothing is
        // kept on the view model.
        val data = MutableLiveData<ShortData>()
        ApiClient.api.getShorts(ApiRequest.createVideoRequest(activity, 1)).enqueue(object : Callback<ShortData> {
            override fun onResponse(call: Call<ShortData>, response: Response<ShortData>) {
                // postValue may be called from any thread; a non-success response has a null body,
                // so observers can receive null.
                data.postValue(response.body())
            }

            override fun onFailure(call: Call<ShortData>, t: Throwable) {
                // Nothing is posted on failure, so observers of the returned holder are not called
                // at all.
                Log.e("RedeemViewModel", "videoList failed: ${t.message}")
            }
        })
        return data
    }
}
