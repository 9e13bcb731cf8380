/*
 * Shows payout entries for OfferDetails as list rows, each with a label and a coin value. Rows are
 * reused through convertView. A PayoutTextHolder kept in the row's tag saves looking the two text
 * views up again on every call.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.vallabex.android.R;
import com.vallabex.android.activity.OfferDetails;
import com.vallabex.android.data.PayoutData;

import java.util.ArrayList;
import java.util.List;

public final class PayoutAdapter extends ArrayAdapter<PayoutData> {

    public final Context context;
    public final List<PayoutData> items;


   public PayoutAdapter(OfferDetails context, ArrayList<PayoutData> items) {
       // The layout id given to ArrayAdapter matches the one inflated in getView.
       super((Context) context, R.layout.payout_item, items);
       this.context = context;
       this.items=items;
   }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
       // Get the data item for this position
        PayoutData item = (PayoutData) this.getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        PayoutTextHolder payoutHolder;

        if (convertView == null) {
            payoutHolder = new PayoutTextHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.payout_item, parent, false);
            payoutHolder.pText=convertView.findViewById(R.id.pText);
            payoutHolder.pValue=convertView.findViewById(R.id.pValue);

            // The holder goes in the tag so the else branch can fetch it; a reused view must come
            // from this adapter, or the cast fails.
            convertView.setTag(payoutHolder);
        } else {
            payoutHolder = (PayoutTextHolder) convertView.getTag();
        }

        // Text "Bonus" shows as "Bonus :", and a value of 10 shows as "10 coins".
        payoutHolder.pText.setText(item.getText()+" :");
        payoutHolder.pValue.setText(item.getValue()+" coins");


        // Return the completed view to render on screen
        return convertView;
    }
}
