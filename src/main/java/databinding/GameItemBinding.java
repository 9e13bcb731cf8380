/*
 * Holds one row of the game list: its image, name, category, and amount. Each is found once by id
 * under the row's root in the constructor; an id absent from the layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallabex.android.R;

/**
 * Binding of layout game_item: the views its users touch, found by id.
 */
public class GameItemBinding extends ViewDataBinding {
    public final ImageView gameImage;
    public final TextView gameName;
    public final TextView gameCategory;
    public final TextView gameAmount;

    public GameItemBinding(View root) {
        super(root);
        this.gameImage = root.findViewById(R.id.gameImage);
        this.gameName = root.findViewById(R.id.gameName);
        this.gameCategory = root.findViewById(R.id.gameCategory);
        this.gameAmount = root.findViewById(R.id.gameAmount);
    }
}
