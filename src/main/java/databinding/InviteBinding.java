/*
 * Gives the invite screen's views as public final fields, each found once by id under the root
 * view that the constructor also passes to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.vallabex.android.R;

/**
 * Binding of layout invite: the views its users touch, found by id.
 */
public class InviteBinding extends ViewDataBinding {
    public final ImageView backBt;
    public final LinearLayout mainCon;
    public final TextView inviteTxt;
    public final TextView referUrlTxt;
    public final Button copyBt;
    public final Button shareBt;
    public final ProgressBar progress;
    public final MaxAdView adView;

    public InviteBinding(View root) {
        super(root);
        // findViewById gives null when no view under root has this id, and the implicit cast
        // throws ClassCastException when the view found has another type.
        this.backBt = root.findViewById(R.id.backBt);
        this.mainCon = root.findViewById(R.id.mainCon);
        this.inviteTxt = root.findViewById(R.id.inviteTxt);
        this.referUrlTxt = root.findViewById(R.id.referUrlTxt);
        this.copyBt = root.findViewById(R.id.copyBt);
        this.shareBt = root.findViewById(R.id.shareBt);
        this.progress = root.findViewById(R.id.progress);
        this.adView = root.findViewById(R.id.adView);
    }
}
