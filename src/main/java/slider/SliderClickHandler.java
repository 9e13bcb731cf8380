package slider;

import com.vallabex.android.base.BaseFragment;

import java.util.List;

import adapter.BannerClickListener;

/**
 * A banner pager's tap target, read by ItemClickHandler: kind 0 opens the tapped slider's offer from
 * Offers, any other kind its coupon from Shops.
 */
public final class SliderClickHandler implements BannerClickListener {

    public final int kind;
    public final BaseFragment fragment;
    /**
     * ProgressObserver passes its banners list itself, not a copy, so both see the same entries.
     */
    public final List<?> sliders;

    public SliderClickHandler(int kind, BaseFragment fragment, List<?> sliders) {
        this.kind = kind;
        this.fragment = fragment;
        this.sliders = sliders;
    }
}
