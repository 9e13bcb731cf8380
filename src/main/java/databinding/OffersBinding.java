/*
 * Gives the offers screen's banner pager, its tab indicator, the offers list, a progress bar and a
 * banner container as fields, each found once by id under the root view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vallabex.android.R;

/**
 * Binding of layout offers: the views its users touch, found by id.
 */
public class OffersBinding extends ViewDataBinding {
    public final ViewPager offerBannerVp;
    public final TabLayout tabIndicator;
    public final RecyclerView offRv;
    public final ProgressBar progress;
    public final FrameLayout bannerContainer;

    public OffersBinding(View root) {
        super(root);
        this.offerBannerVp = root.findViewById(R.id.offerBannerVp);
        this.tabIndicator = root.findViewById(R.id.tabIndicator);
        // findViewById searches only root and its descendants, so every id here must sit inside
        // the offers layout itself.
        this.offRv = root.findViewById(R.id.offRv);
        this.progress = root.findViewById(R.id.progress);
        this.bannerContainer = root.findViewById(R.id.bannerContainer);
    }
}
