/*
 * Gives the redeem submit layout's title, the EditText for the user's details and the submit
 * button as fields, each found once by id under the root view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallabex.android.R;

/**
 * Binding of layout redeem_submit: the views its users touch, found by id.
 */
public class RedeemSubmitBinding extends ViewDataBinding {
    public final TextView submitTitle;
    public final EditText detailEt;
    public final Button submitBt;

    public RedeemSubmitBinding(View root) {
        super(root);
        this.submitTitle = root.findViewById(R.id.submitTitle);
        this.detailEt = root.findViewById(R.id.detailEt);
        this.submitBt = root.findViewById(R.id.submitBt);
    }
}
