/*
 * Pages a list of slider entries in a ViewPager, each page an inflated banner layout whose image
 * Glide loads from the entry's image address. A click on a page goes to an ItemClickHandler of
 * kind 0. That handler reads the public listener field at click time, so a listener set after
 * pages exist still takes effect. This adapter adds each page to the container and removes it
 * again.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.vallabex.android.R;
import com.vallabex.android.data.SliderData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannerPagerAdapter extends PagerAdapter {

    public final Context context;
    public BannerClickListener listener;
    /**
     * Elements must be SliderData, because instantiateItem casts each one; any other element type
     * throws ClassCastException when its page is built.
     */
    public final List<?> banners;

    public BannerPagerAdapter(FragmentActivity context, ArrayList<?> list) {
        this.context = context;
        this.banners = list;
    }

    @Override
    public final int getCount() {
        return this.banners.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // instantiateItem returns the page view itself as the page object, so identity of view and
        // object is the match.
        return Intrinsics.areEqual(view, object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // attachToRoot is false because addView below attaches the page; attaching it twice would
        // throw.
        View inflate = LayoutInflater.from(context).inflate(R.layout.banner, container, false);
        ImageView imageView = inflate.findViewById(R.id.bannerImg);
        Glide.with(context).load(((SliderData) banners.get(position)).getImg()).into(imageView);
        // The position is captured now, and kind 0 routes the click to the banner branch of
        // ItemClickHandler.
        inflate.setOnClickListener(new ItemClickHandler(position,0, this));
        container.addView(inflate);
        return inflate;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }
}
