package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vallabex.android.R;

/**
 * Binding of layout shorts_video: the views its users touch, found by id.
 */
public class ShortsVideoBinding extends ViewDataBinding {
    public final ViewPager2 shortsVp;

    /**
     * A ViewPager2 is backed by a RecyclerView adapter, not a PagerAdapter like ViewPager.
     */
    public ShortsVideoBinding(View root) {
        super(root);
        this.shortsVp = root.findViewById(R.id.shortsVp);
    }
}
