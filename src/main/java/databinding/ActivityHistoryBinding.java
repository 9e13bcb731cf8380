/*
 * Holds the history screen's header views (back button, title, coins button and count) and its tab
 * strip with its pager. Each is found by id under the root once, in the constructor. findViewById
 * returns null for an id absent from the layout, so any field can be null if the layout lacks that
 * id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vallabex.android.R;

/**
 * Binding of layout history: the views its users touch, found by id.
 */
public class ActivityHistoryBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView titleText;
    public final LinearLayout coinsButton;
    public final TextView coinsText;
    public final TabLayout hTabs;
    public final ViewPager hVp;

    /**
     * The searches cover only the root's subtree, and each field keeps what was found at
     * construction.
     */
    public ActivityHistoryBinding(View root) {
        super(root);
        this.backButton = root.findViewById(R.id.backButton);
        this.titleText = root.findViewById(R.id.titleText);
        this.coinsButton = root.findViewById(R.id.coinsButton);
        this.coinsText = root.findViewById(R.id.coinsText);
        this.hTabs = root.findViewById(R.id.hTabs);
        this.hVp = root.findViewById(R.id.hVp);
    }
}
