package callbacks;

import android.content.Context;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.navigation.NavigationBarView;
import com.vallabex.android.activity.Home;

/**
 * One listener for two callers; the type of target depends on kind: 3 the bottom bar's selection
 * (a NavController), 9 AppLovin's initialisation (the application).
 */
public final class ListenerAdapter implements NavigationBarView.OnItemSelectedListener, AppLovinSdk.SdkInitializationListener {

    public final Object target;

    /**
     * kind is not stored. The callback that fires decides the cast, so a mismatched target throws
     * ClassCastException.
     */
    public ListenerAdapter(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Returns true when the item matches a destination, which makes the bar mark it as
        // selected.
        return NavigationUI.onNavDestinationSelected(item, (NavController) target);
    }

    /**
     * The app-open ads start once the SDK is ready; the manager observes the process from then on.
     */
    @Override
    public final void onSdkInitialized() {
        new Home.MyAppOpenManager((Context) target);
    }
}
