package adapter;

import com.vallabex.android.base.BaseViewHolder;
import com.vallabex.android.data.ExoPlayerItem;

import databinding.ShortsVideoItemBinding;

/**
 * Holds one feed page's binding and the player drawing on its surface.
 */
public final class ShortsVideoViewHolder extends BaseViewHolder {

    public final ShortsVideoItemBinding binding;
    /**
     * Created with the holder and kept across binds; each bind only sets new media.
     */
    public final ExoPlayerItem player;

    public ShortsVideoViewHolder(ShortsVideoItemBinding binding, ExoPlayerItem player) {
        super(binding);
        this.binding = binding;
        this.player = player;
    }
}
