/*
 * Gives a screen a repository and a RedeemViewModel, and performs the app-open request. appOpen
 * returns its holder at once, and the Retrofit callback later posts either the response body or
 * null.
 */
package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vallabex.android.data.AppOpenData
import com.vallabex.android.network.ApiClient
import com.vallabex.android.network.ApiRequest
import repository.ApiRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Gives a screen the holders its answers go into: the repository (registration, invite data) and
 * the view model (lists).
 */
class ViewModelFactory(application: Application) {
    val repository: ApiRepository? = ApiRepository(application)

    /**
     * Built directly rather than through a provider, so it lives exactly as long as this factory.
     */
    @JvmField
    val viewModel = RedeemViewModel()

    fun appOpen(context: Context): LiveData<AppOpenData> {
        val data = MutableLiveData<AppOpenData>()
        ApiClient.api.appOpen(ApiRequest.createRequest(context)).enqueue(object : Callback<AppOpenData> {
            override fun onResponse(call: Call<AppOpenData>, response: Response<AppOpenData>) {
                data.postValue(response.body())
            }

            override fun onFailure(call: Call<AppOpenData>, t: Throwable) {
                // Unlike loadShorts, failure posts null, so observers always run and must treat
                // null as failure, as they must for a non-success response's null body.
                data.postValue(null)
            }
        })
        return data
    }
}
