/*
 * Checks the bottom bar's menu item whose id equals the id of each new navigation destination. The
 * bar is held weakly, so this listener does not keep a discarded view alive. On the first
 * destination change after the view is collected, the listener removes itself from the
 * NavController instead of touching any menu.
 */
package navigation;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

/**
 * Keeps the bottom bar's checked item in step with the destination; once the bar is gone it stops
 * listening.
 */
public final class BottomNavListener implements NavController.OnDestinationChangedListener {

    public final WeakReference<NavigationBarView> viewRef;
    public final NavController navController;

    public BottomNavListener(WeakReference<NavigationBarView> viewRef, NavController navController) {
        this.viewRef = viewRef;
        this.navController = navController;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationBarView view = viewRef.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        // A destination with no matching menu item leaves the bar's current check as it was.
        MenuItem item = view.getMenu().findItem(destination.getId());
        if (item != null) {
            item.setChecked(true);
        }
    }
}
