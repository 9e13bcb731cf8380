package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallabex.android.R;

/**
 * Binding of layout game: the views its users touch, found by id.
 */
public class GameBinding extends ViewDataBinding {
    public final RecyclerView gameRv;
    /**
     * The spinner and the list are separate views, and the caller switches between them.
     */
    public final ProgressBar progress;

    public GameBinding(View root) {
        super(root);
        this.gameRv = root.findViewById(R.id.gameRv);
        this.progress = root.findViewById(R.id.progress);
    }
}
