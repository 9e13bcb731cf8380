/*
 * A ListView that measures to the full height of all its items instead of scrolling within a
 * limited height, for use inside a scrolling parent.
 */
package com.vallabex.android.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MyListView extends ListView {
    public MyListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
     * size that fits. Under AT_MOST, ListView adds up every child's height.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the largest possible height so every item is shown
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
