package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.vallabex.android.R;

/**
 * Binding of layout banner: the views its users touch, found by id.
 */
public class BannerBinding extends ViewDataBinding {
    public final ImageView bannerImg;

    public BannerBinding(View root) {
        super(root);
        // Null if the inflated layout has no view with id bannerImg.
        this.bannerImg = root.findViewById(R.id.bannerImg);
    }
}
