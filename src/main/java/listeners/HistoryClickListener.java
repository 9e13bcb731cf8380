package listeners;

import android.content.Intent;
import android.view.View;

import com.vallabex.android.activity.History;
import com.vallabex.android.activity.Redeem;

/**
 * History's header: kind 0 is the back button and closes the screen, kind 1 the coins button and
 * opens Redeem.
 */
public final class HistoryClickListener implements View.OnClickListener {

    public final History history;
    public final int kind;

    public HistoryClickListener(History history, int kind) {
        this.history = history;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means back; any other kind, not just 1, opens Redeem.
        if (kind == 0) {
            history.finish();
            return;
        }
        history.startActivity(new Intent(history, Redeem.class));
    }
}
