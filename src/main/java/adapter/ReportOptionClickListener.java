package adapter;

import android.view.View;
import android.widget.RadioButton;

import com.vallabex.android.data.ReportMsgData;

/**
 * Single choice among the report reasons: the tapped button's tag (its row) becomes the selection
 * and the list redraws, so only that row stays checked.
 */
public final class ReportOptionClickListener implements View.OnClickListener {

    public final ReportMsgAdapter adapter;
    public final RadioButton button;

    /**
     * The tag read on click must be set on the button to its row as an Integer.
     */
    public ReportOptionClickListener(ReportMsgAdapter adapter, RadioButton button, ReportMsgData item, int kind) {
        this.adapter = adapter;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // Throws when the button has no tag, and ClassCastException when the tag is not an
        // Integer.
        adapter.selectedIndex = (Integer) button.getTag();
        adapter.notifyDataSetChanged();
    }
}
