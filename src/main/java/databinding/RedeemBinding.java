/*
 * Gives the redeem screen's views as fields, each found once by id under the root view: a back
 * button, the coins text, two lists, a progress bar and a native ad container.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.vallabex.android.R;

/**
 * Binding of layout redeem: the views its users touch, found by id.
 */
public class RedeemBinding extends ViewDataBinding {
    public final ImageView backIv;
    public final TextView coinsTv;
    public final RecyclerView chipRv;
    public final RecyclerView redeemRv;
    public final ProgressBar progress;
    public final NativeAdLayout nativeAdContainer;

    public RedeemBinding(View root) {
        super(root);
        this.backIv = root.findViewById(R.id.backIv);
        this.coinsTv = root.findViewById(R.id.coinsTv);
        this.chipRv = root.findViewById(R.id.chipRv);
        this.redeemRv = root.findViewById(R.id.redeemRv);
        this.progress = root.findViewById(R.id.progress);
        // The layout id is native_ad_container while the field is nativeAdContainer, so a search
        // by the field name alone misses this id.
        this.nativeAdContainer = root.findViewById(R.id.native_ad_container);
    }
}
