package live.arca.android.view.squarelayout;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application keeps this layout-only test free of the app's own startup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HeightBasedSquareLayoutTest {
  @Test
  public void widthFollowsHeight() {
    HeightBasedSquareLayout layout =
        new HeightBasedSquareLayout(RuntimeEnvironment.getApplication(), null);
    // The exact width of 300 is ignored; a height of 120 sets both sides.
    layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY));
    assertEquals(120, layout.getMeasuredWidth());
    assertEquals(120, layout.getMeasuredHeight());
  }
}
