/*
 * Turns Shorts videos into feed pages. Each page holder gets its own looping ExoPlayer when it is
 * created and a new media item each time it is bound. Creation adds the holder's player to players
 * with no position. Binding loads the page's video and records the bound position, then hands the
 * observer its current selection again, so that choice is applied with the updated positions.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.vallabex.android.R;
import com.vallabex.android.base.BaseViewHolder;
import com.vallabex.android.base.VideoPlayerAdapter;
import com.vallabex.android.data.ExoPlayerItem;
import com.vallabex.android.data.ShortData;

import java.util.ArrayList;

import observers.ShortsObserver;
import databinding.ShortsVideoItemBinding;

/**
 * The Shorts feed, one page per video. Each page holder owns a player, kept in players with the
 * position it shows; the observer decides which one plays.
 */
public final class ShortsVideoAdapter extends VideoPlayerAdapter {

    public final ShortsObserver observer;
    /**
     * Grows by one entry per created holder; a holder reused for another page keeps its entry,
     * whose position changes on bind.
     */
    public final ArrayList<ExoPlayerItem> players = new ArrayList<>();

    public ShortsVideoAdapter(FragmentActivity context, ArrayList<ShortData.Video> videos, ShortsObserver observer) {
        super(context, videos);
        this.observer = observer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShortsVideoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.shorts_video_item, parent, false);
        ExoPlayer player = new ExoPlayer.Builder(getContext()).build();
        // REPEAT_MODE_ONE loops the single video for as long as the page plays it.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setVideoSurfaceView(binding.videoSurface);
        // NO_POSITION marks a player whose holder has not yet been bound to a page.
        ExoPlayerItem playerItem = new ExoPlayerItem(player, RecyclerView.NO_POSITION);
        players.add(playerItem);
        return new ShortsVideoViewHolder(binding, playerItem);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, Object item, int position) {
        ShortsVideoViewHolder videoHolder = (ShortsVideoViewHolder) holder;
        ShortData.Video video = (ShortData.Video) item;
        ShortsVideoItemBinding binding = videoHolder.binding;
        binding.artistName.setText(video.getArtistName());
        binding.description.setText(video.getDescription());
        binding.likeCount.setText(String.valueOf(video.getLikeCount()));
        binding.commentCount.setText(String.valueOf(video.getCommentCount()));
        binding.shareCount.setText(String.valueOf(video.getShareCount()));
        // The listener captures this bind's video, so a reused holder reports the page it now
        // shows.
        binding.reportBt.setOnClickListener(view -> observer.showReport(video));
        ExoPlayer player = videoHolder.player.getExoPlayer();
        // Replaces whatever video a reused holder's player had loaded before.
        player.setMediaItem(MediaItem.fromUri(video.getVideoUrl()));
        player.prepare();
        videoHolder.player.setPosition(position);
        observer.select(observer.selected);
    }
}
