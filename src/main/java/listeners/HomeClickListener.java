package listeners;

import android.content.Intent;
import android.view.View;

import com.vallabex.android.activity.History;
import com.vallabex.android.activity.Home;
import com.vallabex.android.activity.Redeem;

/**
 * Home's header: kind 0 is the coins button and opens Redeem, kind 1 the header button and opens
 * History.
 */
public final class HomeClickListener implements View.OnClickListener {

    public final Home home;
    public final int kind;

    public HomeClickListener(Home home, int kind) {
        this.home = home;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 opens Redeem; every other kind, not just 1, opens History.
        home.startActivity(new Intent(home, kind == 0 ? Redeem.class : History.class));
    }
}
