/*
 * Gives the offer details screen's views as fields, each looked up once by id under the root view
 * in the constructor. The fields are final, so a binding stays tied to the one view tree it was
 * built with, and a new tree needs a new binding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.vallabex.android.R;
import com.vallabex.android.utils.view.MyListView;

/**
 * Binding of layout offer_details: the views its users touch, found by id.
 */
public class OfferDetailsBinding extends ViewDataBinding {
    public final ImageView backIv;
    public final LinearLayout mainCon;
    public final ImageView offerImage;
    public final TextView offerName;
    public final TextView offerAmount;
    public final TextView offerDescription;
    public final TextView detailSteps;
    public final MyListView payoutList;
    public final NativeAdLayout nativeAdContainer;
    public final ProgressBar progress;
    public final Button btInstall;

    public OfferDetailsBinding(View root) {
        super(root);
        this.backIv = root.findViewById(R.id.backIv);
        this.mainCon = root.findViewById(R.id.mainCon);
        this.offerImage = root.findViewById(R.id.offerImage);
        this.offerName = root.findViewById(R.id.offerName);
        this.offerAmount = root.findViewById(R.id.offerAmount);
        this.offerDescription = root.findViewById(R.id.offerDescription);
        this.detailSteps = root.findViewById(R.id.detailSteps);
        // payoutList is the custom MyListView, so the layout must declare that class at this id or
        // the implicit cast fails.
        this.payoutList = root.findViewById(R.id.payoutList);
        // The field name differs from the layout id native_ad_container, so a rename of the id in
        // the layout must be matched here, not by the field name.
        this.nativeAdContainer = root.findViewById(R.id.native_ad_container);
        this.progress = root.findViewById(R.id.progress);
        this.btInstall = root.findViewById(R.id.btInstall);
    }
}
