/*
 * Detects a tap on a view. The constructor registers itself as the view's touch listener, and
 * ACTION_DOWN records the touch point. ACTION_UP calls onTap, if set, when the finger moved less
 * than 10 pixels on each axis, then forgets the point. onTouch always returns false, so the view
 * still handles every event itself.
 */
package app.feed.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import l0.k;
import l0.o.b.a;
import l0.o.c.g;

public final class TapListener implements View.OnTouchListener {
    public PointF lastDownPoint;
    public final a<k> onTap;

    public TapListener(View view, a<k> onTap) {
        g.e(view, "view");
        this.onTap = onTap;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        g.e(v, "v");
        g.e(event, "event");
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                lastDownPoint = new PointF(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP: {
                if (lastDownPoint == null)
                    break;
                PointF previousPoint = lastDownPoint;
                float currentX = event.getX();
                float currentY = event.getY();
                if (previousPoint != null)
                {
                    float dx = Math.abs(currentX - previousPoint.x);
                    float dy = Math.abs(currentY - previousPoint.y);
                    int epsilon = 10;
                    // The larger offset decides. For example, down at (100, 100) and up at (106,
                    // 103) gives 6, which is under 10, so it is a tap; up at (112, 101) gives 12,
                    // which is not.
                    if (Math.max(dx, dy) < epsilon)
                    {
                        a<k> onTap = this.onTap;
                        if (onTap != null)
                        {
                            onTap.invoke();
                        }
                    }
                }
                lastDownPoint = null;
            }
            break;
            default:
                // No operations implemented on other touch events!
                break;
        }
        return false;
    }
}
