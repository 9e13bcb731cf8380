/*
 * Gives the shop details screen's views as fields, each found once by id under the root view: back
 * button, main container, coupon image and texts, a native ad container, a progress bar and the
 * deal button. The fields are final, so one binding serves exactly one view tree.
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

/**
 * Binding of layout shop_details: the views its users touch, found by id.
 */
public class ShopDetailsBinding extends ViewDataBinding {
    public final ImageView backIv;
    public final LinearLayout mainCon;
    public final ImageView couponImage;
    public final TextView couponName;
    public final TextView couponCategory;
    public final TextView cashBack;
    public final TextView shortDescription;
    public final TextView longDescription;
    public final NativeAdLayout nativeAdContainer;
    public final ProgressBar progress;
    public final Button dealBt;

    public ShopDetailsBinding(View root) {
        super(root);
        this.backIv = root.findViewById(R.id.backIv);
        this.mainCon = root.findViewById(R.id.mainCon);
        this.couponImage = root.findViewById(R.id.couponImage);
        this.couponName = root.findViewById(R.id.couponName);
        this.couponCategory = root.findViewById(R.id.couponCategory);
        this.cashBack = root.findViewById(R.id.cashBack);
        this.shortDescription = root.findViewById(R.id.shortDescription);
        this.longDescription = root.findViewById(R.id.longDescription);
        // The layout id native_ad_container differs from the field name, so renaming the id means
        // editing this line.
        this.nativeAdContainer = root.findViewById(R.id.native_ad_container);
        this.progress = root.findViewById(R.id.progress);
        this.dealBt = root.findViewById(R.id.dealBt);
    }
}
