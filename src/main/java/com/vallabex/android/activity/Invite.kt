/*
 * Shows the user's referral invite. On start it hides the content and shows a spinner, then, if a
 * network is available, enqueues the invite request with ApiCallback tag 4 and observes the
 * repository's inviteData LiveData. A non-null result reveals the content. Status 1 fills the text
 * views, keeps the data for the copy and share buttons and refreshes the shared invitedUsers list;
 * any other status shows its message. The three buttons all route through onInviteClick with codes
 * 0 to 2.
 */
package com.vallabex.android.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.vallabex.android.R
import com.vallabex.android.base.BaseActivity
import com.vallabex.android.data.InviteData
import com.vallabex.android.network.ApiClient
import com.vallabex.android.network.ApiRequest
import com.vallabex.android.network.NetworkHelper
import databinding.InviteBinding
import repository.ApiCallback
import viewmodel.ViewModelFactory

class Invite : BaseActivity<InviteBinding>() {

    companion object {
        @JvmField
        val invitedUsers = ArrayList<Any>()
    }

    /**
     * Assigned only on a status 1 response, so until then the copy and share buttons do nothing.
     */
    private var inviteData: InviteData? = null

    /**
     * 0 closes the screen, 1 copies referUrl to the clipboard, and 2 opens a share chooser with
     * inviteText and referUrl on separate lines; any other code does nothing.
     */
    private fun onInviteClick(type: Int) {
        val data = inviteData
        if (type == 0) {
            finish()
        } else if (type == 1 && data != null) {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("Referral link", data.referUrl))
            showMsg("Link Copied")
        } else if (type == 2 && data != null) {
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, data.inviteText + "\n" + data.referUrl)
            startActivity(Intent.createChooser(share, "Invite via"))
        }
    }

    override fun initM() {
        setSystemBarColor(R.color.seventh_color)

        binding.backBt.setOnClickListener {
            onInviteClick(0)
        }
        binding.copyBt.setOnClickListener {
            onInviteClick(1)
        }
        binding.shareBt.setOnClickListener {
            onInviteClick(2)
        }


        val mainCon = binding.mainCon
        val progress = binding.progress

        // Only the observer reveals mainCon, so the spinner stays up when there is no network or
        // no non-null result arrives.
        mainCon.visibility = View.GONE
        progress.visibility = View.VISIBLE

        val isNetworkAvailable = NetworkHelper.isNetworkAvailable(this)

        if (isNetworkAvailable) {
            val viewModelFactory =
                ViewModelFactory((mActivity

                        as Activity).application)

            val repository = viewModelFactory.repository!!

            ApiClient.api.getInvite(ApiRequest.createRequest(mActivity))
                .enqueue(ApiCallback(repository, 4))

            repository.inviteData.observe(this) { status ->

                if (status != null) {

                    mainCon.visibility = View.VISIBLE
                    progress.visibility = View.GONE
                    if (status.status == 1) {
                        inviteData = status
                        binding.inviteTxt.text = status.inviteText
                        binding.referUrlTxt.text = status.referUrl
                        // Clearing before addAll makes the list mirror only the latest referList
                        // instead of piling up entries across loads.
                        invitedUsers.clear()
                        invitedUsers.addAll(status.referList)
                    } else {
                        showMsg(status.message)
                    }
                }

            }

        } else {
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show()
        }

        binding.adView.loadAd()
    }

    override fun setLayoutId(): Int {
        return R.layout.invite
    }
}
