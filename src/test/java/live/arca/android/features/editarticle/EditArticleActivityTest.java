package live.arca.android.features.editarticle;

import static live.arca.android.Screens.article;
import static live.arca.android.Screens.findText;
import static live.arca.android.Screens.root;
import static live.arca.android.Screens.send;
import static live.arca.android.Screens.settle;
import static live.arca.android.Screens.signIn;
import static live.arca.android.Screens.string;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.chat.model.HtmlMessage;
import app.chat.model.Message;
import app.chat.model.RemoteMediaMessage;
import app.chat.model.TextMessage;
import app.ui.id.ViewIds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import live.arca.android.Screens;
import live.arca.android.global.App;
import live.arca.android.model.api.Article;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Editing an article, as the article menu opens EditArticleActivity, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class EditArticleActivityTest {
  @Rule
  public final Screens.Server server = new Screens.Server();

  /** As ArticleMenuAction(1) starts it: the channel's slug and the article's id. */
  private static EditArticleActivity open(String slug, int articleId) {
    // The same extras the article menu passes, read by the activity by these exact keys.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditArticleActivity.class).putExtra("slug", slug).putExtra("articleId", articleId);
    EditArticleActivity activity = Robolectric.buildActivity(EditArticleActivity.class, intent).setup().get();
    // Lets the article load started by setup run before the caller inspects the screen.
    settle();
    return activity;
  }

  private static List<Message> items(EditArticleActivity activity) {
    return activity.articleAdapter.items;
  }

  @Test
  public void loadsTheMembersArticleAndSavesItWithTheUpdateEndpoint() {
    signIn("carol", "carol-pass");
    EditArticleActivity activity = open("games", 3);
    // The presenter is only set once the article has loaded and may be edited. When editing is
    // refused it stays null, as the last test shows.
    waitUntil(() -> activity.presenter != null);
    assertEquals("Patch notes for the spring update", ((EditText) activity.findViewById(ViewIds.editPostingTitle)).getText().toString());
    assertEquals("News", ((TextView) activity.findViewById(ViewIds.textPostingCategory)).getText().toString());
    // A member's own article needs no password, so the field stays hidden.
    assertFalse(activity.findViewById(ViewIds.editEditArticlePassword).isShown());
    assertEquals("Balance changes and a new map.", ((TextMessage) items(activity).get(0)).text);
    RemoteMediaMessage image = (RemoteMediaMessage) items(activity).get(1);
    assertEquals(server.baseUrl() + "files/map.png", image.data);

    ((EditText) activity.findViewById(ViewIds.editPostingTitle)).setText("Patch notes, revised");
    send(activity);
    waitUntil(activity::isFinishing);
    // 801 is the result code a successful save hands back to the caller.
    assertEquals(801, shadowOf(activity).getResultCode());
    // The article is fetched again from the server, so this checks what was stored, not what the
    // screen holds.
    Article saved = article("games", 3);
    assertEquals("Patch notes, revised", saved.getTitle());
    // Each item is saved as its own paragraph. Text becomes <p>text</p> and an image becomes
    // <p><img src=.../></p>.
    assertEquals("<p>Balance changes and a new map.</p><p><img src=\"" + image.data + "\"/></p>", saved.getContent());
  }

  @Test
  public void aGuestsArticleTakesItsPassword() {
    EditArticleActivity activity = open("free", 4);
    waitUntil(() -> activity.presenter != null);
    assertTrue(activity.findViewById(ViewIds.editEditArticlePassword).isShown());
    ((EditText) activity.findViewById(ViewIds.editEditArticlePassword)).setText("0000");
    send(activity);
    waitUntil(() -> ShadowDialog.getLatestDialog() != null && findText(root(ShadowDialog.getLatestDialog()), "Wrong password.") != null);
    assertFalse(activity.isFinishing());

    // The dialog is dismissed first, so the later wait only sees what the second send brings.
    ShadowDialog.getLatestDialog().dismiss();
    ((EditText) activity.findViewById(ViewIds.editEditArticlePassword)).setText("1234");
    ((EditText) activity.findViewById(ViewIds.editPostingTitle)).setText("How do I edit a wiki page?");
    send(activity);
    waitUntil(activity::isFinishing);
    assertEquals("How do I edit a wiki page?", article("free", 4).getTitle());
  }

  @Test
  public void someoneElsesArticleIsRefused() {
    signIn("bob", "bob-pass");
    // Article 6 is not bob's, so the permission dialog appears instead of the editor.
    EditArticleActivity activity = open("free", 6);
    waitUntil(() -> ShadowDialog.getLatestDialog() != null
        && findText(root(ShadowDialog.getLatestDialog()), string(activity, "edit_article.permission_denied")) != null);
    assertEquals(null, activity.presenter);
  }

  @Test
  public void formattedParagraphsStayHtmlBlocks() {
    signIn("alice", "alice-pass");
    Map<String, String> form = new HashMap<>();
    form.put("title", "Formatted");
    form.put("contentType", "html");
    form.put("content", "<p>plain</p><p><b>bold</b> and more</p><ul><li>item</li></ul><p></p>");
    // Posted through the API so the HTML reaches the editor unchanged. It is opened below as
    // article 8.
    App.getApiClient().postArticle("free", form).blockingFirst();
    EditArticleActivity activity = open("free", 8);
    waitUntil(() -> activity.presenter != null);
    // Three items from four blocks: the empty <p></p> is dropped. A plain paragraph becomes text,
    // formatted paragraphs keep their inner HTML, and a list keeps its items.
    assertEquals(3, items(activity).size());
    assertEquals("plain", ((TextMessage) items(activity).get(0)).text);
    assertEquals("<b>bold</b> and more", ((HtmlMessage) items(activity).get(1)).html);
    assertEquals("<li>item</li>", ((HtmlMessage) items(activity).get(2)).html);
  }
}
