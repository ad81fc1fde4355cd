// Stands for androidx.viewpager.widget.ViewPager (R8 name h0.a0.a.b): field n0 =
// mOnPageChangeListeners (the app adds to it directly), b.i = OnPageChangeListener.
package h0.a0.a;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class b extends ViewPager {
  public List<i> n0;

  public b(Context context) {
    super(context);
    listenForN0();
  }

  public b(Context context, AttributeSet attrs) {
    super(context, attrs);
    listenForN0();
  }

  /** getAdapter(), typed as R8's PagerAdapter. */
  @Override
  public a getAdapter() {
    // An adapter that does not extend a throws ClassCastException here; ViewPager returns any
    // PagerAdapter.
    return (a) super.getAdapter();
  }

  /** The real list is private; one real listener hands every event on to the listeners in n0. */
  private void listenForN0() {
    super.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (int k = 0; n0 != null && k < n0.size(); k++) {
          n0.get(k).a(position, positionOffset, positionOffsetPixels);
        }
      }

      @Override
      public void onPageSelected(int position) {
        for (int k = 0; n0 != null && k < n0.size(); k++) {
          n0.get(k).c(position);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        for (int k = 0; n0 != null && k < n0.size(); k++) {
          n0.get(k).b(state);
        }
      }
    });
  }

  /** ViewPager.OnPageChangeListener: a = onPageScrolled, b = onPageScrollStateChanged, c = onPageSelected. */
  public interface i extends ViewPager.OnPageChangeListener {
    void a(int position, float positionOffset, int positionOffsetPixels);

    void b(int state);

    void c(int position);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageSelected(int position) {
      c(position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
      b(state);
    }
  }
}
