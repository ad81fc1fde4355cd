package live.arca.android.features.imageviewer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the image viewer screen, inflated from its layout.
 */
public final class ImageViewPager extends h0.a0.a.b {

    /**
     * This two-argument constructor is the one layout inflation calls.
     */
    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
