package repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.vallabex.android.data.InviteData
import com.vallabex.android.data.RegisterResponse

/**
 * Holds the answers ApiCallback receives, for the screen that asked.
 */
class ApiRepository(val application: Application) {
    /**
     * ApiCallback uses postValue, so these can be filled from any thread.
     */
    val registerData: MutableLiveData<RegisterResponse>? = MutableLiveData()
    val inviteData = MutableLiveData<InviteData>()
}
