package live.arca.android.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.Prefs;

import live.arca.android.Screens;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.Channel;
import live.arca.android.model.api.Comment;
import live.arca.android.model.api.User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App's clients against the forum server stand-in: sign in, list channels and articles, comment. */
@RunWith(RobolectricTestRunner.class)
public class ForumClientsTest {
  /**
   * The rule runs a forum server around each test; sign-in and every call below go to it.
   */
  @Rule
  public final Screens.Server server = new Screens.Server();

  @Before
  public void setUp() {
    // Stored preferences are cleared so no sign-in state from an earlier test carries over.
    Prefs.getPrefs().edit().clear().commit();
  }

  @Test
  public void signedInUserListsChannelsAndArticlesAndComments() {
    // Sign in first: the comment below is posted as this user, so its nickname must be Alice.
    User user = Screens.signIn("alice", "alice-pass");
    assertEquals("Alice", user.getNickname());

    List<Channel> channels = App.getPublicApi().getChannels().blockingFirst();
    assertTrue(channels.stream().anyMatch(channel -> "free".equals(channel.getSlug())));

    // Every article must carry the "free" board slug, so the filter is checked, not just a
    // non-empty page.
    List<Article> articles =
        App.getApiClient().getArticles("free", null, null, null, 50, null, null).blockingFirst().getArticles();
    assertFalse(articles.isEmpty());
    assertTrue(articles.stream().allMatch(article -> "free".equals(article.getBoardSlug())));

    Map<String, String> fields = new HashMap<>();
    fields.put("contentType", "text");
    fields.put("content", "Nice post");
    // Comments on article 2 of "free" with text content.
    Comment comment = App.getApiClient().sendComment("free", 2, fields).blockingFirst();
    assertEquals("Nice post", comment.getContent());
    assertEquals("Alice", comment.getNickname());
  }
}
