/*
 * Plays short videos in an ExoPlayer tied to the fragment lifecycle. When online, setupViews asks
 * the view model for the shorts LiveData and observes it through a ShortsObserver holding this
 * fragment. videoPlayer and playerHelper are public fields that the lifecycle methods read.
 * Pausing stops playback without freeing the player, and stopping releases it.
 */
package com.vallabex.android.fragment;

import databinding.ShortsVideoBinding;

import android.util.Log;
import android.widget.Toast;

import observers.ShortsObserver;

import com.google.android.exoplayer2.ExoPlayer;

import com.vallabex.android.R;
import com.vallabex.android.activity.Home;
import com.vallabex.android.base.BaseFragment;
import com.vallabex.android.network.NetworkHelper;

import analytics.Analytics;

import viewmodel.RedeemViewModel;

import player.PlayerHelper;

import observers.ObserverWrapper;

import viewmodel.ViewModelFactory;

public final class Shorts extends BaseFragment<ShortsVideoBinding> {
    public static final int DEFAULT_VALUE = 0;
    public PlayerHelper playerHelper;
    public ExoPlayer videoPlayer;

    @Override
    public final void onPause() {
        // The super call comes before touching the player, so it runs even when no player exists.
        super.onPause();
        if (videoPlayer != null) {
            // setPlayWhenReady(false) pauses while keeping the loaded media and position, so
            // playback can continue from the same point later.
            videoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (videoPlayer == null && playerHelper != null) {
            Log.d("TAG", "reinitialize: ");
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (videoPlayer != null) {
            // release frees the player's codecs and resources, and the instance cannot play
            // anything afterwards.
            videoPlayer.release();
        }
    }

    @Override
    public final void setupViews() {
        String mLmessage = Home.userCoins;

        Analytics.logScreen(getHostActivity(), "VallaBex", true);

        if (NetworkHelper.INSTANCE.isNetworkAvailable(getHostActivity())) {
            ViewModelFactory factory = new ViewModelFactory(getHostActivity().getApplication());
            RedeemViewModel viewModel = factory.viewModel;
            // loadShorts takes the host activity and returns the LiveData observed here, with the
            // fragment as owner.
            viewModel.loadShorts(getHostActivity()).observe(this, new ObserverWrapper(8, new ShortsObserver(this)));
        } else {
            Toast.makeText(getHostActivity(), "Network Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.shorts_video;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
