package listeners;

import android.view.MenuItem;

import com.vallabex.android.activity.Home;

import databinding.ActivityHomeBinding;

/**
 * The bottom menu's dash item: shows Home.userCoins again, since another screen may have changed
 * them. It returns false so the bottom navigation still selects Dash.
 */
public final class DashMenuListener implements MenuItem.OnMenuItemClickListener {

    public final Home home;

    public DashMenuListener(Home home) {
        this.home = home;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ((ActivityHomeBinding) home.getBinding()).coinsText.setText(Home.userCoins);
        // Returning true would consume the click and keep the bottom navigation from selecting
        // Dash.
        return false;
    }
}
