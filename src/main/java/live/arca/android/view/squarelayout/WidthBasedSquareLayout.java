/*
 * A FrameLayout sized from its width: onMeasure passes the width spec for both dimensions, so a
 * layout given an exact 200 px width measures 200 by 200.
 */
package live.arca.android.view.squarelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class WidthBasedSquareLayout extends FrameLayout {
    public WidthBasedSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public WidthBasedSquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        // Bit 4 of mask forces default style 0; attrs are passed on.
        super(context, attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, widthSpec);
    }
}
