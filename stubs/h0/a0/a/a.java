// Stands for androidx.viewpager.widget.PagerAdapter (R8 name h0.a0.a.a): b = getCount,
// a = destroyItem.
package h0.a0.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class a extends PagerAdapter {
  public abstract int b();

  public abstract void a(ViewGroup container, int position, Object object);

  @Override
  public int getCount() {
    return b();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    a(container, position, object);
  }

  /** Abstract in PagerAdapter and not declared by the app's adapter: a page is its view. */
  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
