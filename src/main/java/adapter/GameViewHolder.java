/*
 * Keeps the game row binding so GameAdapter can reach the row's views.
 */
package adapter;

import com.vallabex.android.base.BaseViewHolder;

import databinding.GameItemBinding;

public final class GameViewHolder extends BaseViewHolder {

    public final GameItemBinding binding;

    public GameViewHolder(GameItemBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
