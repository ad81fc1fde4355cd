package live.arca.android.features.notification;

import static live.arca.android.Screens.clickAction;
import static live.arca.android.Screens.commentAs;
import static live.arca.android.Screens.next;
import static live.arca.android.Screens.rows;
import static live.arca.android.Screens.signIn;
import static live.arca.android.Screens.start;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.enums.Icon;
import app.ui.id.ViewIds;

import java.util.List;

import live.arca.android.Screens;
import live.arca.android.features.article.ArticleActivity;
import live.arca.android.features.selectchannel.SelectChannelActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification list, opened from the home screen, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
  @Rule
  public final Screens.Server server = new Screens.Server();

  @Test
  public void anAnswerToTheChosenAccountIsListedAndOpensItsArticle() throws Exception {
    // Alice signs in first, so Bob's comment on article 6 of "free" counts as an answer to the
    // signed-in account.
    signIn("alice", "alice-pass");
    commentAs("bob", "free", 6, "Count me in");
    SelectChannelActivity home = start(SelectChannelActivity.class, null);
    clickAction(home, Icon.NOTIFICATION);
    NotificationActivity screen = next(home);
    RecyclerView list = screen.findViewById(ViewIds.recyclerNotification);
    // The list fills asynchronously, so the test polls. A row reads "<commenter>: <article title>"
    // and then the comment on a second line.
    waitUntil(() -> rows(list, ViewIds.textNotification).equals(List.of("Bob: Weekend plans?\nCount me in")));

    // The first row is Bob's answer, so the started intent must carry the same slug and article id
    // (6) that were given to commentAs.
    list.getChildAt(0).performClick();
    Intent article = shadowOf(screen).getNextStartedActivity();
    assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
    assertEquals("free", article.getStringExtra("slug"));
    assertEquals(6, article.getIntExtra("articleId", 0));
  }
}
