/*
 * Holds the dash layout's eleven menu text views, numbered 0 to 10, and an AppLovin MAX banner
 * view. Each field is looked up once by id in the constructor and never re-read. An id absent from
 * the layout leaves its field null, so callers touching a menu item depend on that id existing.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.vallabex.android.R;

/**
 * Binding of layout dash: the views its users touch, found by id.
 */
public class DashBinding extends ViewDataBinding {
    public final TextView menuItem0;
    public final TextView menuItem1;
    public final TextView menuItem2;
    public final TextView menuItem3;
    public final TextView menuItem4;
    public final TextView menuItem5;
    public final TextView menuItem6;
    public final TextView menuItem7;
    public final TextView menuItem8;
    public final TextView menuItem9;
    public final TextView menuItem10;
    /**
     * A MaxAdView is AppLovin MAX's banner container; loading and showing ads happen through calls
     * on this view, not through the binding.
     */
    public final MaxAdView adView;

    /**
     * The numbering of the fields follows the ids exactly, so menuItemN always refers to
     * R.id.menuItemN.
     */
    public DashBinding(View root) {
        super(root);
        this.menuItem0 = root.findViewById(R.id.menuItem0);
        this.menuItem1 = root.findViewById(R.id.menuItem1);
        this.menuItem2 = root.findViewById(R.id.menuItem2);
        this.menuItem3 = root.findViewById(R.id.menuItem3);
        this.menuItem4 = root.findViewById(R.id.menuItem4);
        this.menuItem5 = root.findViewById(R.id.menuItem5);
        this.menuItem6 = root.findViewById(R.id.menuItem6);
        this.menuItem7 = root.findViewById(R.id.menuItem7);
        this.menuItem8 = root.findViewById(R.id.menuItem8);
        this.menuItem9 = root.findViewById(R.id.menuItem9);
        this.menuItem10 = root.findViewById(R.id.menuItem10);
        this.adView = root.findViewById(R.id.adView);
    }
}
