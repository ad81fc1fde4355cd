package live.arca.android;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.id.ViewIds;

import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;

import live.arca.android.features.selectchannel.SelectChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ForumServer;

/**
 * The start command (README): the launcher screen under Robolectric against the forum server
 * stand-in. Prints the view tree and saves target/start-screen.png. Not part of the test run (its
 * name does not end in Test): mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    // try-with-resources closes the server even when drawing or saving fails.
    try (ForumServer server = ForumServer.startForApp()) {
      System.out.println("Forum server stand-in at " + server.baseUrl());
      SelectChannelActivity activity = Robolectric.buildActivity(SelectChannelActivity.class).setup().get();
      settle();
      // A fresh install has no recent channels: show the server's channels (the second tab).
      ((TabLayout) activity.findViewById(ViewIds.tabSelectChannelFilter)).getTabAt(1).select();
      settle();
      View decor = activity.getWindow().getDecorView();
      print(decor, "");
      // The decor view was laid out by setup(). With zero width or height, createBitmap() would
      // throw.
      Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
      decor.draw(new Canvas(bitmap));
      try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screen saved to target/start-screen.png");
    }
  }

  /** The answers come on OkHttp's threads and are handed to the main looper. */
  private static void settle() throws InterruptedException {
    // Forty rounds of 50 ms give about 2 s of real time for the first answers to arrive.
    for (int i = 0; i < 40; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Prints the visible views depth first, one line each, indented two spaces per level.
   */
  private static void print(View view, String indent) {
    // An invisible or gone view is skipped together with all its children.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    String id = "";
    try {
      // Ids of zero or less, such as NO_ID, get no name lookup.
      id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
    } catch (RuntimeException unnamed) {
      // an id made in code has no name
    }
    String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + id + text);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
