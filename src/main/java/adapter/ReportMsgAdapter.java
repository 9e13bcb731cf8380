/*
 * Shows report reasons as single-choice radio rows. selectedIndex holds the chosen position, and a
 * row is checked only when its position equals it, so at most one row appears checked. Each bound
 * radio button gets a fresh ReportOptionClickListener that carries this adapter, the button and
 * its item.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import com.vallabex.android.R;
import com.vallabex.android.data.ReportMsgData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReportMsgAdapter extends ArrayAdapter<ReportMsgData> {

    public final List<ReportMsgData> reports;
    public int selectedIndex = -1; // -1 means no item is selected
    /**
     * It stays equal to the layout passed to super, so getView inflates the same row the base
     * class was given.
     */
    public final int layoutRes;

    public ReportMsgAdapter(Context context, ArrayList<ReportMsgData> reports) {
        super(context, R.layout.report_msg, reports);
        this.layoutRes = R.layout.report_msg;
        this.reports = reports;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only a missing view is inflated; text, checked state and listener are set on every call,
        // so a refresh shows the current selection.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
            // With a null root the row's root layout parameters from the XML are not applied.
            view = inflater.inflate(this.layoutRes, null);
        }
        List<ReportMsgData> list = this.reports;
        Intrinsics.checkNotNull(list);
        // The position indexes the list directly, so the list must still hold at least position +
        // 1 items.
        ReportMsgData currentItem = list.get(position);
        if (currentItem != null) {
            RadioButton report_rd = view.findViewById(R.id.report_ms_rd);
            if (report_rd != null) {
                report_rd.setText(currentItem.getMsg());
            }
            if (report_rd != null) {
                // Set the checked state based on the selectedIndex
                report_rd.setChecked(selectedIndex == position);
            }
            if (report_rd != null) {
                report_rd.setTag(position);
            }
            if (report_rd != null) {
                // A new listener is set on every call because a reused button may now show a
                // different item.
                report_rd.setOnClickListener(new ReportOptionClickListener(this, report_rd, currentItem, 0));
            }
        }
        Intrinsics.checkNotNull(view);
        return view;
    }
}
