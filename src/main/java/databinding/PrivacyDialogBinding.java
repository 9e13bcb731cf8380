/*
 * Gives the privacy dialog's title, web view and done button as fields found by id under the root,
 * and can inflate the privacy_dialog layout itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallabex.android.R;

/**
 * Binding of layout privacy_dialog: the views its users touch, found by id.
 */
public class PrivacyDialogBinding extends ViewDataBinding {
    public final TextView pDialogTitle;
    public final WebView policyWev;
    public final Button doneBt;

    public PrivacyDialogBinding(View root) {
        super(root);
        this.pDialogTitle = root.findViewById(R.id.pDialogTitle);
        this.policyWev = root.findViewById(R.id.policyWev);
        this.doneBt = root.findViewById(R.id.doneBt);
    }

    public static PrivacyDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the caller must place the root, for
        // example as a dialog's content view; the last null means no binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.privacy_dialog, null, false, null);
    }
}
