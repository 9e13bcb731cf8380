/*
 * Gives the login screen's sign-in button and its privacy and terms texts as fields, found once by
 * id under the root view; any id missing from the layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallabex.android.R;

/**
 * Binding of layout login: the views its users touch, found by id.
 */
public class LoginBinding extends ViewDataBinding {
    public final Button signInBt;
    public final TextView privacyTxt;
    public final TextView termsTxt;

    public LoginBinding(View root) {
        super(root);
        this.signInBt = root.findViewById(R.id.signInBt);
        this.privacyTxt = root.findViewById(R.id.privacyTxt);
        this.termsTxt = root.findViewById(R.id.termsTxt);
    }
}
