/*
 * A FrameLayout sized from its height: onMeasure passes the height spec for both dimensions, so
 * width and height get the same constraint.
 */
package live.arca.android.view.squarelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class HeightBasedSquareLayout extends FrameLayout {
    public HeightBasedSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(heightSpec, heightSpec);
    }
}
