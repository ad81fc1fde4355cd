package live.arca.android.features.user_recent;

import static live.arca.android.Screens.rows;
import static live.arca.android.Screens.start;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.IntentLauncher;
import app.ui.id.ViewIds;

import java.util.Arrays;

import live.arca.android.Screens;
import live.arca.android.features.article.ArticleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member's recent posts, opened as the article screen's menus open it, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class UserRecentActivityTest {
  @Rule
  public final Screens.Server server = new Screens.Server();

  @Test
  public void aMembersRecentArticlesAreListedAndOpen() throws Exception {
    // the intent of the article menu's "recent posts" entry, for an article by Carol (public id 51234)
    IntentLauncher launcher = new IntentLauncher(null, new Intent(RuntimeEnvironment.getApplication(), UserRecentActivity.class), null);
    launcher.putExtra("EXTRA_NICKNAME", "Carol");
    launcher.putExtra("EXTRA_PUBLIC_ID", Long.valueOf(51234L));
    UserRecentActivity screen = start(UserRecentActivity.class, launcher.intent);
    // The navigation title joins the nickname and the public id as @nickname#id.
    assertEquals("@Carol#51234", ((TextView) screen.getNavigation().findViewCached(ViewIds.textNavigationTitle)).getText().toString());
    RecyclerView list = screen.findViewById(ViewIds.recyclerUserRecent);
    waitUntil(() -> rows(list, ViewIds.textUserRecentTitle).contains("Patch notes for the spring update"));
    // Only the middle row carries a title. The null entries are the rows around it that have no
    // title view.
    assertEquals(Arrays.asList(null, "Patch notes for the spring update", null), rows(list, ViewIds.textUserRecentTitle));

    // Tapping the article row opens ArticleActivity with that article's channel slug and id.
    list.getChildAt(1).performClick();
    Intent article = shadowOf(screen).getNextStartedActivity();
    assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
    assertEquals("games", article.getStringExtra("slug"));
    assertEquals(3, article.getIntExtra("articleId", 0));
  }
}
