/*
 * Puts a Retrofit answer into the repository's LiveData by kind: 4 posts invite data and 7 handles
 * registration. A registration whose status is 1 first stores userId and securityToken in the
 * default shared preferences, then starts Home with the user's coins. Other kinds are ignored on
 * success. A failure is logged, and only registration posts null.
 */
package repository

import android.content.Intent
import android.preference.PreferenceManager
import android.util.Log
import com.vallabex.android.activity.Home
import com.vallabex.android.data.InviteData
import com.vallabex.android.data.RegisterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts an answer into the repository: 4 invite data, 7 registration. A successful registration
 * stores the session that every later request sends and opens Home with the user's coins.
 */
class ApiCallback<T>(private val repository: ApiRepository, private val kind: Int) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        when (kind) {
            // An unsuccessful HTTP status gives a null body, which is posted as null invite data.
            4 -> repository.inviteData.postValue(body as InviteData?)
            7 -> {
                val data = body as RegisterResponse?
                if (data != null && data.status == 1) {
                    val app = repository.application
                    PreferenceManager.getDefaultSharedPreferences(app).edit()
                        .putString("userId", data.userId)
                        .putString("securityToken", data.securityToken)
                        .apply()
                    // Started from the Application context, which has no activity task, so
                    // FLAG_ACTIVITY_NEW_TASK is required.
                    app.startActivity(
                        Intent(app, Home::class.java)
                            .putExtra("userCoins", data.userCoin)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                // Posted whatever the status, so the registering screen always hears the outcome,
                // including null.
                repository.registerData?.postValue(data)
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Log.e("ApiCallback", "request $kind failed: ${t.message}")
        // Only registration reports a failure to observers; a failed invite request is just
        // logged.
        if (kind == 7) {
            repository.registerData?.postValue(null)
        }
    }
}
