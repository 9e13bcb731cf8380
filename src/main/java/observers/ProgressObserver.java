/*
 * Reacts to one list screen's answer. It hides the spinner and then picks the data type and the
 * adapter by kind. Kind 3 reads games, kind 4 reads offers and also builds the auto-advancing
 * top-offer pager, and any other kind reads coupons and fills the trending pager. The rows shown
 * are kept in items, and the adapter routes row taps back to onItemClick, which uses the same kind
 * to choose a game tab, offer details or coupon details. Kind, fragment and value type must agree,
 * or the casts throw ClassCastException.
 */
package observers;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallabex.android.activity.OfferDetails;
import com.vallabex.android.activity.ShopDetails;
import com.vallabex.android.base.BaseFragment;
import com.vallabex.android.base.BaseRecyclerAdapter;
import com.vallabex.android.base.OnItemClickListener;
import com.vallabex.android.data.GameData;
import com.vallabex.android.data.OfferList;
import com.vallabex.android.data.ShopData;
import com.vallabex.android.data.SliderData;
import com.vallabex.android.fragment.Game;
import com.vallabex.android.fragment.Offers;
import com.vallabex.android.fragment.Shops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import adapter.BannerPagerAdapter;
import adapter.CouponAdapter;
import adapter.GameAdapter;
import adapter.OfferAdapter;
import slider.SliderClickHandler;

/**
 * Hides a list screen's spinner when its answer arrives and fills the list: kind 3 games (Game),
 * 4 offers with the top-offer banners (Offers), 5 coupons with the trending banners (Shops).
 * Row taps come back here.
 */
public final class ProgressObserver implements Observer<Object>, OnItemClickListener {

    public final View progress;
    public final RecyclerView list;
    public final BaseFragment fragment;
    public final int kind;
    /**
     * Starts empty and is replaced on each non-null answer, so onItemClick indexes the same list
     * the current adapter shows.
     */
    private List<?> items = Collections.emptyList();

    public ProgressObserver(View progress, RecyclerView list, BaseFragment fragment, int kind) {
        this.progress = progress;
        this.list = list;
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Same fields with the arguments in another order; it only forwards to the first constructor.
     */
    public ProgressObserver(RecyclerView list, BaseFragment fragment, View progress, int kind) {
        this(progress, list, fragment, kind);
    }

    @Override
    public final void onChanged(Object value) {
        // The spinner is hidden before the null check, so a failed request also stops it spinning.
        progress.setVisibility(View.GONE);
        // A failed request posts null: the list stays empty.
        if (value == null) {
            return;
        }
        FragmentActivity activity = fragment.getHostActivity();
        BaseRecyclerAdapter adapter;
        // Filled only by kind 4 and the default kind; for games it stays empty and unused.
        ArrayList<SliderData> banners = new ArrayList<>();
        // Any kind other than 3 or 4 falls to the coupon branch, so the value must then be
        // ShopData and the fragment Shops.
        switch (kind) {
            case 3:
                items = ((GameData) value).getGamePlay();
                adapter = new GameAdapter(activity, items);
                break;
            case 4:
                OfferList offerList = (OfferList) value;
                items = offerList.getOffers();
                adapter = new OfferAdapter(activity, items);
                for (OfferList.TopOffer top : offerList.getTopOffer()) {
                    // The numeric offer id is turned into a string, e.g. 42 becomes "42", because
                    // SliderData takes string ids.
                    banners.add(new SliderData(String.valueOf(top.getOfferId()), top.getImageUrl()));
                }
                showTopOffers((Offers) fragment, banners);
                break;
            default:
                ShopData shopData = (ShopData) value;
                items = shopData.getCouponList();
                adapter = new CouponAdapter(activity, items);
                for (ShopData.TrendingCoupon trending : shopData.getTrendingCoupons()) {
                    banners.add(new SliderData(String.valueOf(trending.getCouponId()), trending.getBannerImg()));
                }
                BannerPagerAdapter trendingAdapter = new BannerPagerAdapter(activity, banners);
                // Kind 1 makes a banner tap open the tapped slider's coupon from this Shops
                // fragment.
                trendingAdapter.listener = new SliderClickHandler(1, fragment, banners);
                ((Shops) fragment).getBinding().trendingVp.setAdapter(trendingAdapter);
                break;
        }
        // Row taps on the new adapter come back to this observer's onItemClick.
        adapter.itemClickListener = this;
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
    }

    /**
     * The banners turn to the next page every periodMs after delayMs, until Offers stops the timer.
     */
    private void showTopOffers(Offers offers, ArrayList<SliderData> banners) {
        BannerPagerAdapter bannerAdapter = new BannerPagerAdapter(offers.getHostActivity(), banners);
        bannerAdapter.listener = new SliderClickHandler(0, offers, banners);
        offers.offerBannerPager.setAdapter(bannerAdapter);
        offers.tabIndicator.setupWithViewPager(offers.offerBannerPager);
        // A timer left from an earlier answer is cancelled first, so two timers never advance the
        // same pager.
        if (offers.refreshTimer != null) {
            offers.refreshTimer.cancel();
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // A daemon timer, so its thread does not keep the process alive on its own.
        offers.refreshTimer = new Timer(true);
        offers.refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the page change is posted to the
                // main thread, where views may be touched.
                mainHandler.post(() -> {
                    // Wraps around: with 3 banners the pages go 0, 1, 2, and then currentPage 3
                    // resets to 0. With no banners it resets to 0 on every tick.
                    if (offers.currentPage >= banners.size()) {
                        offers.currentPage = 0;
                    }
                    // Post-increment shows the current page, then points currentPage at the next
                    // one for the following tick.
                    offers.offerBannerPager.setCurrentItem(offers.currentPage++, true);
                });
            }
        }, offers.delayMs, offers.periodMs);
    }

    @Override
    public final void onItemClick(int position) {
        // position comes from the adapter built over this same list, so it is in range for the
        // list last shown.
        Object item = items.get(position);
        FragmentActivity activity = fragment.getHostActivity();
        switch (kind) {
            case 3:
                // The url waits in pendingUrl for the ad's onAdHidden; with no ad ready it opens now.
                Game game = (Game) fragment;
                game.pendingUrl = ((GameData.GamePlay) item).getGameUrl();
                // With an ad ready, the tab is left to the ad's close handler through pendingUrl,
                // set just above.
                if (game.interstitialAd.isReady()) {
                    game.interstitialAd.showAd();
                } else {
                    game.openCustomTab(game.pendingUrl);
                }
                break;
            case 4:
                // Offer ids are numeric and converted to a string extra, while a coupon's id is
                // already a string.
                String offerId = String.valueOf(((OfferList.Offer) item).getOfferId());
                activity.startActivity(new Intent(activity, OfferDetails.class).putExtra("offer_id", offerId));
                break;
            default:
                String couponId = ((ShopData.Coupon) item).getOfferId();
                activity.startActivity(new Intent(activity, ShopDetails.class).putExtra("coupon_id", couponId));
                break;
        }
    }
}
