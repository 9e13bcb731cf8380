/*
 * Signs the user in with Google, turns the Google ID token into a Firebase credential, then
 * registers the user with the backend along with install-attribution data. On start it sets up
 * Firebase and the sign-in button and connects an install referrer client with this activity as
 * listener, which parses utm values. It also starts a one-off background read of the raw referrer
 * URL, skipped once a preference flag is set, and fetches the advertising ID on another thread.
 * These results land in mutable fields that registerUser reads later, so registration sends
 * whatever has arrived by the time sign-in completes.
 */
package com.vallabex.android.activity

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import android.os.RemoteException
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.vallabex.android.R
import com.vallabex.android.base.BaseActivity
import com.vallabex.android.network.ApiClient
import com.vallabex.android.network.ApiRequest
import com.vallabex.android.network.NetworkHelper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.GoogleAuthProvider
import databinding.LoginBinding
import databinding.PrivacyDialogBinding
import dialog.LoadingDialog
import repository.ApiCallback
import viewmodel.ViewModelFactory
import java.net.URLDecoder
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Implements InstallReferrerStateListener so setUTM can pass itself to startConnection; its
 * callback drives the utm parsing.
 */
class Login : BaseActivity<LoginBinding>(), InstallReferrerStateListener {

    private lateinit var mGoogleSignInClient: GoogleSignInClient
    private lateinit var auth: FirebaseAuth
    private var account: GoogleSignInAccount? = null
    private lateinit var mReferrerClient : InstallReferrerClient
    /**
     * Used once by checkInstallReferrer, which shuts it down right after submitting; shutdown
     * blocks new work but lets the submitted task finish.
     */
    private val backgroundExecutor : ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Preference key set to true after the raw referrer has been read, so later launches skip that
     * lookup.
     */
    private val prefInstallReferrer : String = "installReferrer"
    /**
     * Filled by the background referrer read; registration sends an empty string while it is still
     * null.
     */
    private var referrerUrl : String? = null
    private var responseRef : ReferrerDetails? = null
    /**
     * These defaults are what registration sends when no referrer is parsed; utm_campaign starts
     * as "gaid" and changes only if parsing reaches the assignments.
     */
    private var utm_medium : String? = ""
    private var utm_term : String? = ""
    private var utm_source : String? = ""
    private var utm_campaign : String = "gaid"
    /**
     * Starts empty and is set from the advertising-ID thread, so an early sign-in sends the empty
     * value.
     */
    private var myGid : String? = ""

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; a non-OK result, such as backing out of the account picker,
     * only shows a message.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(result.data)
            handleSignInResult(task)
        } else {
            showMsg("Sign In Failed")
        }
    }

    /**
     * firebaseAuth initialises auth and wires the button that leads to registration, while the
     * referrer and advertising-ID lookups run asynchronously and may finish after the user signs
     * in.
     */
    override fun initM() {

        firebaseAuth()
        setUTM()
        getAdvertisingId()

        setPolicyAndTerms()
    }

    /**
     * The Play services call blocks, so it runs on its own single-thread executor. Any exception
     * is logged and leaves myGid as it was.
     */
    private fun getAdvertisingId() {

        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        executor.execute {

            try {
               val  adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(this@Login)

                myGid = adInfo.id


            }catch (ex: Exception){
                Log.e("error", ex.toString())
            }



        }
        executor.shutdown()

    }

    /**
     * Both links open the same in-app dialog, differing only in title and the URL string resource.
     */
    private fun setPolicyAndTerms() {

        binding.privacyTxt.setOnClickListener {
            val baseUrl = getString(R.string.privacy_link)
            setPrivacy("Privacy Policy", baseUrl)
        }

        binding.termsTxt.setOnClickListener {

            val baseUrl = getString(R.string.term_n_cond_link)

            setPrivacy("Terms of Service", baseUrl)
        }

    }
    private fun firebaseAuth() {

        // Initialising the default FirebaseApp first ensures getInstance has an app to bind to.
        FirebaseApp.initializeApp(this)
        auth = FirebaseAuth.getInstance()

        // Requesting an ID token with the web client ID makes the returned account carry the
        // idToken that firebaseGoogleAuth exchanges for a Firebase credential.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient =
            GoogleSignIn.getClient(this, gso)


        binding.signInBt.setOnClickListener {
            signIn()
        }

    }

    /**
     * Builds a full-screen, non-cancelable dialog that only the done button dismisses. The empty
     * WebViewClient keeps page navigation inside the WebView instead of handing links to a
     * browser.
     */
    private fun setPrivacy(title: String, url: String) {

        val dialog = Dialog(this)
        val dBinding = PrivacyDialogBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(dBinding.root)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false)

        val titleTxt = dBinding.pDialogTitle
        val myWebView = dBinding.policyWev
        val done = dBinding.doneBt

        myWebView.loadUrl(url)
        myWebView.webViewClient = object : WebViewClient() {}
        titleTxt.text = title

        done.setOnClickListener {
            dialog.dismiss()
        }

        if (!isFinishing) {
            dialog.show()
        }
    }

    private fun setUTM() {

        mReferrerClient = InstallReferrerClient
            .newBuilder(this)
            .build()

        // The result arrives in this activity's onInstallReferrerSetupFinished.
        mReferrerClient.startConnection(this)

        // This uses a second client: this path stores the raw referrer URL and sets the flag,
        // while the connection above extracts utm fields.
        checkInstallReferrer()
    }

    private fun signIn() {
        val signInIntent = mGoogleSignInClient.signInIntent
        launcher.launch(signInIntent)
    }

    /**
     * getResult with ApiException::class.java rethrows a failed sign-in as that exception, so its
     * status code can be logged.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            Log.d("TAG", "handleSignInResult: $account")

            if (account != null) {
                firebaseGoogleAuth(account)
            }
            // Signed in successfully, show authenticated UI.

        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            e.printStackTrace()
            Log.w("TAG", "signInResult:failed code=" + e.statusCode)
            showMsg("Sign In Failed")
        }
    }


    private fun firebaseGoogleAuth(acct: GoogleSignInAccount) {

        // Covers the asynchronous Firebase call and is dismissed on both success and failure.
        val dialog = LoadingDialog(mActivity)
        dialog.messageTxt.text = "Please wait..."
        if (!isFinishing) {
            dialog.show()
        }

        // The second argument is the access token, which Google ID-token sign-in does not need.
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)

        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    dialog.dismiss()

                    val user = auth.currentUser
                    if (user != null) {
                        updateUi(user)
                    }
                } else {
                    // If sign in fails, display a message to the user.
                    dialog.dismiss()
                    Toast.makeText(this@Login, "Failed", Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * Registration uses the cached Google account rather than the Firebase user, so it proceeds
     * only when Google sign-in also left an account; otherwise nothing happens.
     */
    private fun updateUi(user: FirebaseUser?) {

        if (user != null) {
            account =
                GoogleSignIn.getLastSignedInAccount(mActivity)
            if (account != null) {
                registerUser(account!!)
            }
        }

    }

    /**
     * Sends the Google account with the utm, referrer and advertising-ID fields as they stand now,
     * tagged 7 for ApiCallback. On status 1 the observer closes this screen; otherwise it shows
     * the server message or a fallback. If registerData is null, no observer is attached.
     */
    private fun registerUser(gSignAccount: GoogleSignInAccount) {

        val isNetworkAvailable = NetworkHelper.isNetworkAvailable(this@Login)

        if (isNetworkAvailable) {
            val viewModelFactory =
                ViewModelFactory((this@Login).application)

            val repository = viewModelFactory.repository!!

            ApiClient.api.registerUser(
                ApiRequest.registerRequest(mActivity,
                    gSignAccount, utm_source!!, utm_medium!!,
                    utm_campaign, referrerUrl ?: "", myGid!!)
            ).enqueue(ApiCallback(repository, 7))

            // ApiCallback 7 has stored the session and opened Home on success; sign-in ends here.
            repository.registerData?.observe(this@Login) { response ->
                if (response != null && response.status == 1) {
                    finish()
                } else {
                    showMsg(response?.message ?: "Sign In Failed")
                }
            }

        } else {
            Toast.makeText(this@Login, "Network Not Available", Toast.LENGTH_SHORT).show()
        }
    }

    fun appOpen() {

        val isNetworkAvailable = NetworkHelper.isNetworkAvailable(mActivity)

        if (isNetworkAvailable) {
            val viewModelFactory =
                ViewModelFactory(application)

            // The empty observer attaches to the returned LiveData for this activity's lifecycle,
            // but nothing is done with its values here.
            viewModelFactory.appOpen(mActivity).observe(this) { }

        } else {
            Toast.makeText(mActivity, "Network Not Available", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Opens a connection on the background executor. On OK it stores the raw referrer and then
     * writes the flag. The connection is closed after the response code is handled.
     */
    private fun getInstallReferrerFromClient(referrerClient: InstallReferrerClient?) {

        referrerClient!!.startConnection(
            object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // Connection established
                            val response: ReferrerDetails
                            try {
                                response = referrerClient.installReferrer

                                logE("install referrer origin response ::: ${response.installReferrer}")
                                logE("click timestamp::: ${response.referrerClickTimestampSeconds}")
                                logE("install begin timestamp :: ${response.installBeginTimestampSeconds}")

                                responseRef = response

                                referrerUrl = response.installReferrer

                                val editor: SharedPreferences.Editor =
                                    PreferenceManager.getDefaultSharedPreferences(this@Login).edit()
                                // Written only after the referrer was read, so a RemoteException
                                // leaves the flag unset and the lookup runs again on the next
                                // launch.
                                editor.putBoolean(prefInstallReferrer, true)
                                    .apply()
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    referrerClient.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {
                    // Try to restart the connection on the next request to
                    // Google Play by calling the startConnection() method.
                }
            })
    }

    private fun checkInstallReferrer() {

        if (PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(prefInstallReferrer, false)
        )
            return

        val referrerClient: InstallReferrerClient = InstallReferrerClient
            .newBuilder(this)
            .build()

        backgroundExecutor.execute {
            getInstallReferrerFromClient(referrerClient)
        }
        backgroundExecutor.shutdown()

    }

    /**
     * Treats the referrer as &-separated key=value pairs and URL-decodes both sides. For example,
     * "utm_source=play&utm_medium=cpc" yields source "play" and medium "cpc", while a missing
     * utm_campaign becomes the string "null" because toString is called on a null value. Any
     * exception, such as a pair without '=', stops parsing before the assignments, leaving all
     * three fields unchanged.
     */
    private fun getReferralUser() {
        val response: ReferrerDetails = mReferrerClient.installReferrer
        val referrer: String? = response.installReferrer
        Log.e("TAG", "Install referrer:" + response.installReferrer)

        val referrerKVs: MutableMap<String, String> = HashMap()

        if (referrer != null) {
            try {
                // The referrer is a query string of URL-encoded key=value pairs
                val params = referrer.split("&").toTypedArray()
                for (param in params) {
                    val pari = param.split("=").toTypedArray()
                    val key = URLDecoder.decode(pari[0], "UTF-8")
                    val value = URLDecoder.decode(pari[1], "UTF-8")
                    referrerKVs[key] = value
                }
                Log.e("TAG", "UTM medium:" + referrerKVs.get("utm_medium").toString())
                Log.e("TAG", "UTM term:" + referrerKVs.get("utm_term").toString())

                utm_medium = referrerKVs.get("utm_medium").toString()
                utm_source = referrerKVs.get("utm_source").toString()
                utm_campaign = referrerKVs.get("utm_campaign").toString()

            } catch (e : Exception) {

                logE("${e.message}")

            }
        }

    }

    /**
     * Handles the setUTM connection. Only an OK code triggers parsing, and the connection is ended
     * afterwards.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {

        when (responseCode) {

            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    // The installReferrer read at the top of getReferralUser sits outside its try
                    // block, so a RemoteException from it is caught here.
                    getReferralUser()

                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                // Connection established
            }
        }
        mReferrerClient.endConnection()

    }

    override fun onInstallReferrerServiceDisconnected() {

    }

    override fun setLayoutId(): Int {
        return R.layout.login
    }

}
