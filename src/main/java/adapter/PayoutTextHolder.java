/*
 * Caches the label and value text views of one payout row so that a reused row skips the lookups.
 */
package adapter;

import android.widget.TextView;

public final class PayoutTextHolder {
    public TextView pText;
    public TextView pValue;
}
