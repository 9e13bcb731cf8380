package dialog

import android.app.Activity
import android.app.Dialog
import android.widget.TextView

/**
 * A plain waiting dialog showing messageTxt; it cannot be cancelled by the user.
 */
class LoadingDialog(activity: Activity) : Dialog(activity) {
    val messageTxt = TextView(activity)

    init {
        messageTxt.setPadding(48, 48, 48, 48)
        setContentView(messageTxt)
        // Back and outside taps cannot close it; the caller must dismiss it.
        setCancelable(false)
    }
}
