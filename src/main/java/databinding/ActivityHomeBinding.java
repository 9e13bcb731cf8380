/*
 * Holds the home screen's header button, the coins button with its count, the fragment container,
 * and the bottom navigation bar. Each is looked up by id in the constructor; an id missing from
 * the layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallabex.android.R;

/**
 * Binding of layout home: the views its users touch, found by id.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    public final TextView headerButton;
    public final LinearLayout coinsButton;
    public final TextView coinsText;
    /**
     * A FragmentContainerView, so this area hosts fragments rather than plain child views.
     */
    public final FragmentContainerView container;
    public final BottomNavigationView bottomNavigation;

    /**
     * Runs once; the fields are final and never re-read from the layout.
     */
    public ActivityHomeBinding(View root) {
        super(root);
        this.headerButton = root.findViewById(R.id.headerButton);
        this.coinsButton = root.findViewById(R.id.coinsButton);
        this.coinsText = root.findViewById(R.id.coinsText);
        this.container = root.findViewById(R.id.container);
        this.bottomNavigation = root.findViewById(R.id.bottomNavigation);
    }
}
