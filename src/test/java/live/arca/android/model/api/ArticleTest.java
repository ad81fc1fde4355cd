package live.arca.android.model.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class ArticleTest {
  private final Gson gson = new Gson();

  @Test
  public void canOnlyWhatTheServerGranted() {
    // Types absent from the permission object, like AUDIT here, count as not granted.
    Article article = gson.fromJson(
        "{\"id\":7,\"title\":\"t\",\"permission\":{\"deleteContents\":true,\"block\":false}}", Article.class);
    assertTrue(article.can(ChannelPermission.Type.DELETE_CONTENTS));
    assertFalse(article.can(ChannelPermission.Type.BLOCK));
    assertFalse(article.can(ChannelPermission.Type.AUDIT));
  }

  @Test
  public void cannotAnythingWithoutPermissions() {
    // With no permission object at all, can returns false rather than failing.
    Article article = gson.fromJson("{\"id\":7,\"title\":\"t\"}", Article.class);
    assertFalse(article.can(ChannelPermission.Type.DELETE_CONTENTS));
  }
}
