/*
 * Gives the shop screen's trending pager, the shop list, a progress bar and a banner container as
 * fields, each found once by id under the root view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallabex.android.R;

/**
 * Binding of layout shop: the views its users touch, found by id.
 */
public class ShopBinding extends ViewDataBinding {
    public final ViewPager trendingVp;
    public final RecyclerView shopRv;
    public final ProgressBar progress;
    public final FrameLayout bannerContainer;

    public ShopBinding(View root) {
        super(root);
        // A missing id leaves its field null rather than failing here; the failure shows up later,
        // at the first use of that field.
        this.trendingVp = root.findViewById(R.id.trendingVp);
        this.shopRv = root.findViewById(R.id.shopRv);
        this.progress = root.findViewById(R.id.progress);
        this.bannerContainer = root.findViewById(R.id.bannerContainer);
    }
}
