/*
 * Fills RecyclerView rows with game entries. onCreateViewHolder inflates a game_item binding and
 * wraps it in a GameViewHolder, and bindItem writes the entry's name, category, image and amount
 * into it. Holders and elements are cast without checks, so every element must be a
 * GameData.GamePlay.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallabex.android.R;
import com.vallabex.android.base.BaseRecyclerAdapter;
import com.vallabex.android.base.BaseViewHolder;
import com.vallabex.android.data.GameData;

import databinding.GameItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GameAdapter extends BaseRecyclerAdapter {

    public final Context context;

    public GameAdapter(FragmentActivity context, List<?> list) {
        super(context, list);
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ignoredViewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is ignored, so every row uses game_item; the parent is passed only for
        // layout parameters because attachToRoot is false.
        GameItemBinding binding = (GameItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.game_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new GameViewHolder(binding);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object t) {
        GameViewHolder gObject = (GameViewHolder) holder;
        GameData.GamePlay gtObject = (GameData.GamePlay) t;
        Intrinsics.checkNotNullParameter(gObject, "holder");
        Intrinsics.checkNotNullParameter(gtObject, "t");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        GameItemBinding binding = gObject.binding;
        binding.gameName.setText(gtObject.getName());
        binding.gameCategory.setText(gtObject.getCategory());
        // Glide loads the image asynchronously into the row's ImageView.
        Glide.with(context).load(gtObject.getImgUrl()).into(binding.gameImage);
        // An amount of 5 shows as "+5"; a null amount shows as "+null".
        binding.gameAmount.setText(Intrinsics.stringPlus("+", gtObject.getGameAmount()));
    }
}
