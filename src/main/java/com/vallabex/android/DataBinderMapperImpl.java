/*
 * Maps a layout resource id plus the inflated root view to the binding class for that layout,
 * checking the view's tag before building it. A static SparseIntArray first turns each layout
 * resource id into a small local number from 1 to 38, and a switch on that number picks the
 * binding constructor. The local numbers, the LAYOUT_ constants, the lookup entries and the switch
 * cases must all agree, so adding or removing a layout means changing all of them together.
 * Layouts not in the lookup fall through to null, and collectDependencies names one further mapper
 * that can be asked instead.
 */
package com.vallabex.android;

import databinding.BannerBinding;
import databinding.ChipItemBinding;
import databinding.CoinsBinding;
import databinding.CommentItemBinding;
import databinding.CommentsSheetBinding;
import databinding.ConnectionDialogBinding;
import databinding.CouponItemBinding;
import databinding.DashBinding;
import databinding.DialogCommentBinding;
import databinding.GameBinding;
import databinding.GameItemBinding;
import databinding.ActivityHistoryBinding;
import databinding.ActivityHomeBinding;
import databinding.InviteBinding;
import databinding.LoginBinding;
import databinding.OfferDetailsBinding;
import databinding.OfferItemBinding;
import databinding.OffersBinding;
import databinding.PayoutItemBinding;
import databinding.PrivacyDialogBinding;
import databinding.RedeemBinding;
import databinding.RedeemItemBinding;
import databinding.RedeemSubmitBinding;
import databinding.ReferralHistoryBinding;
import databinding.RewardsBinding;
import databinding.ShopBinding;
import databinding.ShopDetailsBinding;
import databinding.ShortControllerBinding;
import databinding.ShortItemBinding;
import databinding.ShortsBinding;
import databinding.ShortsVideoBinding;
import databinding.ShortsVideoItemBinding;
import databinding.SplashBinding;
import databinding.TransItemBinding;
import databinding.VideoBannerBinding;
import databinding.VideoControllerBinding;
import databinding.VideoItemBinding;
import databinding.VideoPlayerBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static state: the lookup table is filled once when the class loads, so every instance
 * shares it and no method here changes it afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers for the 38 layouts, one per switch case below. Each equals the value stored
     * for that layout in the static block. All are positive because SparseIntArray.get returns 0
     * for a key it does not hold, and getDataBinder reads 0 as a layout this class does not
     * handle.
     */
    public static final int LAYOUT_BANNER = 1;
    public static final int LAYOUT_CHIPITEM = 2;
    public static final int LAYOUT_COINS = 3;
    public static final int LAYOUT_COMMENTITEM = 4;
    public static final int LAYOUT_COMMENTSSHEET = 5;
    public static final int LAYOUT_CONNECTIONDIALOG = 6;
    public static final int LAYOUT_COUPONITEM = 7;
    public static final int LAYOUT_DASH = 8;
    public static final int LAYOUT_DIALOGCOMMENT = 9;
    public static final int LAYOUT_GAME = 10;
    public static final int LAYOUT_GAMEITEM = 11;
    public static final int LAYOUT_HISTORY = 12;
    public static final int LAYOUT_HOME = 13;
    public static final int LAYOUT_INVITE = 14;
    public static final int LAYOUT_LOGIN = 15;
    public static final int LAYOUT_OFFERDETAILS = 16;
    public static final int LAYOUT_OFFERITEM = 17;
    public static final int LAYOUT_OFFERS = 18;
    public static final int LAYOUT_PAYOUTITEM = 19;
    public static final int LAYOUT_PRIVACYDIALOG = 20;
    public static final int LAYOUT_REDEEM = 21;
    public static final int LAYOUT_REDEEMITEM = 22;
    public static final int LAYOUT_REDEEMSUBMIT = 23;
    public static final int LAYOUT_REFERRALHISTORY = 24;
    public static final int LAYOUT_REWARDS = 25;
    public static final int LAYOUT_SHOP = 26;
    public static final int LAYOUT_SHOPDETAILS = 27;
    public static final int LAYOUT_SHORTCONTROLLER = 28;
    public static final int LAYOUT_SHORTITEM = 29;
    public static final int LAYOUT_SHORTS = 30;
    public static final int LAYOUT_SHORTSVIDEO = 31;
    public static final int LAYOUT_SHORTSVIDEOITEM = 32;
    public static final int LAYOUT_SPLASH = 33;
    public static final int LAYOUT_TRANSITEM = 34;
    public static final int LAYOUT_VIDEOBANNER = 35;
    public static final int LAYOUT_VIDEOCONTROLLER = 36;
    public static final int LAYOUT_VIDEOITEM = 37;
    public static final int LAYOUT_VIDEOPLAYER = 38;
    /**
     * Keyed by R.layout resource id, valued by the local number; the initial capacity of 38
     * matches the number of entries put in the static block, so filling it needs no resizing.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

    static {
        // Runs once at class load, before any getDataBinder call can read the table. The literal
        // values written here are the same numbers as the LAYOUT_ constants, so a change to one
        // must be mirrored in the other or the switch picks the wrong case or none.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.banner, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.chip_item, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.coins, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.comment_item, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.comments_sheet, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.connection_dialog, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.coupon_item, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.dash, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.dialog_comment, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.game, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.game_item, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.history, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.home, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.invite, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.login, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.offer_details, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.offer_item, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.offers, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.payout_item, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.privacy_dialog, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.redeem, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.redeem_item, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.redeem_submit, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.referral_history, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.rewards, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.shop, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.shop_details, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.short_controller, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.short_item, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.shorts, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.shorts_video, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.shorts_video_item, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.splash, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.trans_item, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.video_banner, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.video_controller, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.video_item, 37);
        // The last put stores 38, matching LAYOUT_VIDEOPLAYER and the table's initial capacity.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallabex.android.R.layout.video_player, 38);
    }

    /**
     * Lists the mappers this one depends on: here a single mapper for the data binding library's
     * base adapters, and the list is sized for exactly that one entry.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is constructed anew on each call, so every returned list holds
        // a fresh instance.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single-root layout. The resource id goes to a local number through
     * the lookup, the view's tag is checked, and one switch case compares the tag with the exact
     * string for that layout and constructs the matching binding class around the view. Each case
     * either returns a binding or throws, so control never falls from one case into the next.
     */
    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // For a resource id not in the table this yields 0, for example a layout that belongs to
        // another module, and the method skips straight to the final null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive numbers are real entries: 0 is the SparseIntArray default for a missing
        // key, and no entry stores zero or a negative value.
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an untagged view of an unknown layout
            // still returns null instead of throwing.
            final Object tag = view.getTag();
            // A null tag fails here with RuntimeException, so the per-layout message below is only
            // produced for a tag that exists but does not match.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every value the lookup holds, 1 through 38, has a case, so no known layout reaches
            // the end of the switch; the only way to the final return is an unknown id.
            switch (localizedLayoutId) {
                // The literal comes first in each comparison, so it is the String's equals that
                // runs. A tag of any type other than String, or a different string, fails the test
                // and reaches the throw.
                case  LAYOUT_BANNER: {
                    if ("layout/banner_0".equals(tag)) {
                        return new BannerBinding(view);
                    }
                    // The message names the layout and echoes the received tag, so a mismatch
                    // between the inflated view and the requested layout id can be traced from the
                    // log.
                    throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
                }
                case  LAYOUT_CHIPITEM: {
                    if ("layout/chip_item_0".equals(tag)) {
                        return new ChipItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for chip_item is invalid. Received: " + tag);
                }
                // Worked example: for R.layout.coins the lookup gives 3 and the switch lands here.
                // A tag equal to "layout/coins_0" yields a new CoinsBinding wrapping the view. Any
                // other non-null tag, such as "layout/coins_1", throws IllegalArgumentException
                // naming coins and the received value.
                case  LAYOUT_COINS: {
                    if ("layout/coins_0".equals(tag)) {
                        return new CoinsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for coins is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTITEM: {
                    if ("layout/comment_item_0".equals(tag)) {
                        return new CommentItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for comment_item is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTSSHEET: {
                    if ("layout/comments_sheet_0".equals(tag)) {
                        return new CommentsSheetBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for comments_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_CONNECTIONDIALOG: {
                    if ("layout/connection_dialog_0".equals(tag)) {
                        return new ConnectionDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for connection_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_COUPONITEM: {
                    if ("layout/coupon_item_0".equals(tag)) {
                        return new CouponItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for coupon_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DASH: {
                    if ("layout/dash_0".equals(tag)) {
                        return new DashBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dash is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMMENT: {
                    if ("layout/dialog_comment_0".equals(tag)) {
                        return new DialogCommentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_GAME: {
                    if ("layout/game_0".equals(tag)) {
                        return new GameBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for game is invalid. Received: " + tag);
                }
                case  LAYOUT_GAMEITEM: {
                    if ("layout/game_item_0".equals(tag)) {
                        return new GameItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for game_item is invalid. Received: " + tag);
                }
                // The layout named history is bound by ActivityHistoryBinding rather than a class
                // named after the layout; this is the binding type that History uses as its type
                // argument.
                case  LAYOUT_HISTORY: {
                    if ("layout/history_0".equals(tag)) {
                        return new ActivityHistoryBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for history is invalid. Received: " + tag);
                }
                // Likewise, home is bound by ActivityHomeBinding, the binding type of the Home
                // activity.
                case  LAYOUT_HOME: {
                    if ("layout/home_0".equals(tag)) {
                        return new ActivityHomeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for home is invalid. Received: " + tag);
                }
                case  LAYOUT_INVITE: {
                    if ("layout/invite_0".equals(tag)) {
                        return new InviteBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for invite is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGIN: {
                    if ("layout/login_0".equals(tag)) {
                        return new LoginBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
                }
                case  LAYOUT_OFFERDETAILS: {
                    if ("layout/offer_details_0".equals(tag)) {
                        return new OfferDetailsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for offer_details is invalid. Received: " + tag);
                }
                case  LAYOUT_OFFERITEM: {
                    if ("layout/offer_item_0".equals(tag)) {
                        return new OfferItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for offer_item is invalid. Received: " + tag);
                }
                case  LAYOUT_OFFERS: {
                    if ("layout/offers_0".equals(tag)) {
                        return new OffersBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for offers is invalid. Received: " + tag);
                }
                case  LAYOUT_PAYOUTITEM: {
                    if ("layout/payout_item_0".equals(tag)) {
                        return new PayoutItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for payout_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PRIVACYDIALOG: {
                    if ("layout/privacy_dialog_0".equals(tag)) {
                        return new PrivacyDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for privacy_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_REDEEM: {
                    if ("layout/redeem_0".equals(tag)) {
                        return new RedeemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for redeem is invalid. Received: " + tag);
                }
                case  LAYOUT_REDEEMITEM: {
                    if ("layout/redeem_item_0".equals(tag)) {
                        return new RedeemItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for redeem_item is invalid. Received: " + tag);
                }
                case  LAYOUT_REDEEMSUBMIT: {
                    if ("layout/redeem_submit_0".equals(tag)) {
                        return new RedeemSubmitBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for redeem_submit is invalid. Received: " + tag);
                }
                case  LAYOUT_REFERRALHISTORY: {
                    if ("layout/referral_history_0".equals(tag)) {
                        return new ReferralHistoryBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for referral_history is invalid. Received: " + tag);
                }
                case  LAYOUT_REWARDS: {
                    if ("layout/rewards_0".equals(tag)) {
                        return new RewardsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for rewards is invalid. Received: " + tag);
                }
                case  LAYOUT_SHOP: {
                    if ("layout/shop_0".equals(tag)) {
                        return new ShopBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for shop is invalid. Received: " + tag);
                }
                case  LAYOUT_SHOPDETAILS: {
                    if ("layout/shop_details_0".equals(tag)) {
                        return new ShopDetailsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for shop_details is invalid. Received: " + tag);
                }
                case  LAYOUT_SHORTCONTROLLER: {
                    if ("layout/short_controller_0".equals(tag)) {
                        return new ShortControllerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for short_controller is invalid. Received: " + tag);
                }
                case  LAYOUT_SHORTITEM: {
                    if ("layout/short_item_0".equals(tag)) {
                        return new ShortItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for short_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SHORTS: {
                    if ("layout/shorts_0".equals(tag)) {
                        return new ShortsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for shorts is invalid. Received: " + tag);
                }
                case  LAYOUT_SHORTSVIDEO: {
                    if ("layout/shorts_video_0".equals(tag)) {
                        return new ShortsVideoBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for shorts_video is invalid. Received: " + tag);
                }
                // short_item and shorts_video_item are separate layouts with separate numbers, 29
                // and 32. Their tag strings differ, so a view inflated from one is rejected by the
                // other's case.
                case  LAYOUT_SHORTSVIDEOITEM: {
                    if ("layout/shorts_video_item_0".equals(tag)) {
                        return new ShortsVideoItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for shorts_video_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SPLASH: {
                    if ("layout/splash_0".equals(tag)) {
                        return new SplashBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for splash is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSITEM: {
                    if ("layout/trans_item_0".equals(tag)) {
                        return new TransItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for trans_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEOBANNER: {
                    if ("layout/video_banner_0".equals(tag)) {
                        return new VideoBannerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for video_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEOCONTROLLER: {
                    if ("layout/video_controller_0".equals(tag)) {
                        return new VideoControllerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for video_controller is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEOITEM: {
                    if ("layout/video_item_0".equals(tag)) {
                        return new VideoItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for video_item is invalid. Received: " + tag);
                }
                // Last case: LAYOUT_VIDEOPLAYER is 38, the highest value in the lookup, so a new
                // layout would take 39 here, in its constant and in the static block.
                case  LAYOUT_VIDEOPLAYER: {
                    if ("layout/video_player_0".equals(tag)) {
                        return new VideoPlayerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for video_player is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the resource id is not in the lookup. Null tells the caller this
        // mapper does not handle the layout, leaving it free to try another mapper, such as the
        // one from collectDependencies.
        return null;
    }

    /**
     * Variant for layouts inflated into several root views. It applies the same lookup and tag
     * check to the first view, but no switch follows, so for every input that does not throw, the
     * result is null.
     */
    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        // Same mapping as in the single-view method: 0 for an unknown id skips the tag check
        // entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root's tag is checked; the remaining views in the array are not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Both the known and the unknown paths end here, so this class never builds a binding from
        // a view array.
        return null;
    }
}
