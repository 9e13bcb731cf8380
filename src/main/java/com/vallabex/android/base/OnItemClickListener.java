/*
 * Receives the position of a tapped row; implementers index their own list with it.
 */
package com.vallabex.android.base;

public interface OnItemClickListener {
    void onItemClick(int position);
}
