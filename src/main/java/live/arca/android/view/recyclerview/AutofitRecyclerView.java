/*
 * A grid RecyclerView whose column count follows its width. The constructor reads
 * android:columnWidth into columnWidthPx and installs a one-column GridLayoutManager, and each
 * onMeasure recomputes the span count from the measured width.
 */
package live.arca.android.view.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import h0.s.e.GridLayoutManager;
import h0.s.e.RecyclerView;

public final class AutofitRecyclerView extends RecyclerView {
    public GridLayoutManager gridLayoutManager;
    public int columnWidthPx = -1;

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Read "columnWidth"
            // in order to define how much space
            // we need for every column
            int[] attributesArray = { android.R.attr.columnWidth };
            TypedArray array = context.obtainStyledAttributes(attrs, attributesArray);
            // Stays -1 when the attribute is missing, which keeps onMeasure from changing the span
            // count.
            columnWidthPx = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidthPx > 0) {
            // Integer division: 1080 px / 300 px gives 3 columns, and a width under 300 px gives
            // 0, which is raised to 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidthPx);
            GridLayoutManager gridLayoutManager = this.gridLayoutManager;
            if (gridLayoutManager != null) {
                gridLayoutManager.c2(spanCount);
            }
        }
    }
}
