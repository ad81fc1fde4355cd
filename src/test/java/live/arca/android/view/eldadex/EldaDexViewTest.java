package live.arca.android.view.eldadex;

import static live.arca.android.Screens.commentAs;
import static live.arca.android.Screens.signIn;
import static live.arca.android.Screens.start;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.core.ChannelBus;
import app.enums.ConnectionEvent;
import app.ui.id.ViewIds;

import j0.a.t.c_2;

import java.util.ArrayList;
import java.util.List;

import live.arca.android.Screens;
import live.arca.android.features.article.ArticleActivity;
import live.arca.android.features.selectchannel.SelectChannelActivity;
import live.arca.android.model.data.SocketPacket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** The in-app push banner of the home screen, fed by the server's socket. */
@RunWith(RobolectricTestRunner.class)
public class EldaDexViewTest {
  @Rule
  public final Screens.Server server = new Screens.Server();

  @Test
  public void anAnswerArrivesAsABannerThatOpensTheArticle() throws Exception {
    // Sign-in comes before the home screen, which opens the socket as it starts.
    signIn("alice", "alice-pass");
    // the socket opens as the home screen starts; the server's CONNECTED frame says it is open
    List<Object> connected = new ArrayList<>();
    // Subscribed before the screen starts so the CONNECTED packet cannot be missed.
    c_2 listening = ChannelBus.subscribe(event -> {
      if (event instanceof SocketPacket && ((SocketPacket) event).signal == ConnectionEvent.CONNECTED) {
        connected.add(event);
      }
    });
    SelectChannelActivity home = start(SelectChannelActivity.class, null);
    EldaDexView banner = home.findViewById(ViewIds.viewEldaDex);
    // The banner stays hidden until a push arrives.
    assertEquals(View.GONE, banner.getVisibility());

    // frames wait for the test, so the banner stays in (it slides out after five seconds)
    ShadowChoreographer.setPaused(true);
    // A comment sent before the socket is open could be pushed before anyone listens, so wait for
    // CONNECTED first.
    waitUntil(() -> !connected.isEmpty());
    // Disposed once seen so the listener does not outlive the check.
    listening.dispose();
    // Bob comments on article 6 of "free"; the banner names him and the article.
    commentAs("bob", "free", 6, "Count me in");
    waitUntil(() -> banner.getVisibility() == View.VISIBLE);
    assertEquals("Bob commented on Weekend plans?", ((TextView) banner.findViewById(ViewIds.textEldaDexTitle)).getText().toString());
    assertEquals("Count me in", ((TextView) banner.findViewById(ViewIds.textEldaDexDescription)).getText().toString());

    // A click hides the banner and opens ArticleActivity for the commented article.
    banner.findViewById(ViewIds.buttonEldaDex).performClick();
    assertEquals(View.GONE, banner.getVisibility());
    Intent article = shadowOf(home).getNextStartedActivity();
    assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
    assertEquals("free", article.getStringExtra("slug"));
    // Default 0 makes a missing articleId fail the check.
    assertEquals(6, article.getIntExtra("articleId", 0));
  }
}
