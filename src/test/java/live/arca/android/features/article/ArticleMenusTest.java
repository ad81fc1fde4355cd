package live.arca.android.features.article;

import static live.arca.android.Screens.clickDialogEntry;
import static live.arca.android.Screens.rows;
import static live.arca.android.Screens.settle;
import static live.arca.android.Screens.signIn;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.ActionDialog;
import app.block.dialog.BlockDialog;
import app.comment.edit.CommentEditDialog;
import app.core.Prefs;
import app.enums.Icon;
import app.password.ui.PasswordDialog;
import app.quavivio.ui.MemoEditDialog;
import app.ui.id.ViewIds;

import java.util.ArrayList;
import java.util.List;

import live.arca.android.Screens;
import live.arca.android.features.channel.ChannelActivity;
import live.arca.android.global.App;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.Comment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.adapter.rxjava2.HttpException;

/** The article and comment menus, from the channel screen's rows against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ArticleMenusTest {
  /**
   * Each test starts from the server this rule provides, so the articles, comments and accounts
   * the assertions name are expected to be there at the start.
   */
  @Rule
  public final Screens.Server server = new Screens.Server();

  /** The channel screen, then the article its row with that title opens. */
  private static ArticleActivity open(String slug, String title) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class);
    intent.putExtra("slug", slug);
    ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
    // Waits until the row with that title is drawn; until then the search below would find
    // nothing.
    waitUntil(() -> rows(channel, ViewIds.recyclerChannelArticles, ViewIds.textPostTitle).contains(title));
    RecyclerView articles = channel.findViewById(ViewIds.recyclerChannelArticles);
    View row = null;
    // The loop has no break, so if two rows share the title the last one wins; if none matches,
    // row stays null.
    for (int i = 0; i < articles.getChildCount(); i++) {
      TextView text = articles.getChildAt(i).findViewById(ViewIds.textPostTitle);
      if (text != null && text.getText().toString().equals(title)) {
        row = articles.getChildAt(i).findViewById(ViewIds.rootPost);
      }
    }
    ArticleActivity activity = Screens.open(channel, row, ArticleActivity.class);
    // Opening is done only once the article is loaded and its header row is drawn exactly once;
    // tests read the presenter's article right after this.
    waitUntil(() -> activity.presenter.getArticle() != null && rows(activity, ViewIds.recyclerPost, ViewIds.textPostHeaderTitle).size() == 1);
    return activity;
  }

  private static RecyclerView list(ArticleActivity activity) {
    // The rows() result is discarded; it is called only so the list is read through the same
    // helper before its children are searched.
    rows(activity, ViewIds.recyclerPost, ViewIds.textPostHeaderTitle);
    return activity.findViewById(ViewIds.recyclerPost);
  }

  private static List<String> comments(ArticleActivity activity) {
    return rows(activity, ViewIds.recyclerPost, ViewIds.textPostCommentContent);
  }

  /** The row of the comment with that text. */
  private static View comment(ArticleActivity activity, String content) {
    // Only children currently laid out are searched, so the comment must be on screen.
    RecyclerView list = list(activity);
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(ViewIds.textPostCommentContent);
      if (text != null && text.getText().toString().equals(content)) {
        return list.getChildAt(i);
      }
    }
    // A missing comment fails the test with its text instead of returning null.
    throw new AssertionError("no comment " + content);
  }

  /**
   * The entry is picked from the dialog the comment's action button opens.
   */
  private static void commentMenu(ArticleActivity activity, String content, String entry) {
    comment(activity, content).findViewById(ViewIds.buttonPostCommentAction).performClick();
    clickDialogEntry(entry);
  }

  private static void articleMenu(ArticleActivity activity, String entry) {
    // Goes through the screen's MORE action, the same path as the toolbar button.
    activity.onActionType(Icon.MORE);
    clickDialogEntry(entry);
  }

  /** The labels of the dialog on screen. */
  private static List<String> labels() {
    // The cast fails if the latest dialog is not an ActionDialog, so call this only while that
    // menu is showing.
    ActionDialog dialog = (ActionDialog) ShadowDialog.getLatestDialog();
    List<String> out = new ArrayList<>();
    // Items come first, then buttons, so checks for "Cancel" or "OK" also work.
    dialog.items.forEach(entry -> out.add(entry.label));
    dialog.buttons.forEach(entry -> out.add(entry.label));
    return out;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Dialog> T shown(Class<T> type) {
    // Settles first, because the dialog may only appear after pending work runs.
    settle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The message is the dialog itself, so a failure shows what was on screen instead.
    assertTrue(String.valueOf(dialog), type.isInstance(dialog) && dialog.isShowing());
    return (T) dialog;
  }

  private static String alert() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Null when no ActionDialog is showing, which lets waitUntil poll until the alert appears.
    if (!(dialog instanceof ActionDialog) || !dialog.isShowing()) {
      return null;
    }
    // The message is preferred; the title is used only for dialogs without one.
    return ((ActionDialog) dialog).message != null ? ((ActionDialog) dialog).message : ((ActionDialog) dialog).title;
  }

  private static List<Comment> serverComments(String slug, int articleId) {
    // Reads the server directly, bypassing the screen. 100 is the page size and covers the few
    // comments in these fixtures.
    return App.getApiClient().getComments(slug, articleId, null, 100).blockingFirst();
  }

  private static Article serverArticle(String slug, int articleId) {
    // Throws HttpException when the server refuses, which the deletion test relies on.
    return App.getApiClient().getArticle(slug, articleId, false).blockingFirst();
  }

  @Test
  public void theAuthorEditsTheirComment() {
    signIn("alice", "alice-pass");
    ArticleActivity activity = open("free", "Hello everyone");
    waitUntil(() -> comments(activity).size() == 3);
    commentMenu(activity, "Welcome, Bob!", "Edit");
    CommentEditDialog dialog = shown(CommentEditDialog.class);
    assertEquals("Welcome, Bob!", ((EditText) dialog.findViewById(ViewIds.editPostEditComment)).getText().toString());
    assertFalse(dialog.findViewById(ViewIds.editPostEditCommentPassword).isShown());
    ((EditText) dialog.findViewById(ViewIds.editPostEditComment)).setText("Welcome aboard, Bob!");
    dialog.findViewById(ViewIds.buttonPostEditCommentSend).performClick();
    waitUntil(() -> comments(activity).equals(List.of("Welcome aboard, Bob!", "Thanks!", "Hi there")));
    assertFalse(dialog.isShowing());
    // Index 0 is the first comment, the one just edited.
    assertEquals("Welcome aboard, Bob!", serverComments("free", 2).get(0).getContent());
  }

  // A guest's comment takes its password (prefilled with the saved one); a wrong one is refused and the dialog stays
  @Test
  public void aGuestsCommentEditNeedsItsPassword() {
    // The saved guest password is wrong on purpose: "0000" is prefilled, refused, and then
    // replaced by "1234".
    Prefs.setVeilPassword("0000");
    ArticleActivity activity = open("free", "Hello everyone");
    waitUntil(() -> comments(activity).size() == 3);
    commentMenu(activity, "Hi there", "Edit");
    CommentEditDialog dialog = shown(CommentEditDialog.class);
    EditText password = dialog.findViewById(ViewIds.editPostEditCommentPassword);
    assertEquals("0000", password.getText().toString());
    ((EditText) dialog.findViewById(ViewIds.editPostEditComment)).setText("Hi all");
    dialog.findViewById(ViewIds.buttonPostEditCommentSend).performClick();
    waitUntil(() -> "Wrong password.".equals(alert()));
    // Dismissing the alert must leave the edit dialog open, so the text is not lost.
    clickDialogEntry("OK");
    assertTrue(dialog.isShowing());

    password.setText("1234");
    dialog.findViewById(ViewIds.buttonPostEditCommentSend).performClick();
    waitUntil(() -> comments(activity).contains("Hi all"));
    // Index 2 is the guest's comment, the third in the list.
    assertEquals("Hi all", serverComments("free", 2).get(2).getContent());
  }

  @Test
  public void aGuestDeletesTheirCommentWithItsPassword() {
    Prefs.setVeilPassword("1234");
    ArticleActivity activity = open("free", "Hello everyone");
    waitUntil(() -> comments(activity).size() == 3);
    commentMenu(activity, "Hi there", "Delete");
    PasswordDialog dialog = shown(PasswordDialog.class);
    // The saved password is prefilled, so sending it unchanged is enough.
    assertEquals("1234", ((EditText) dialog.findViewById(ViewIds.editPostInputPassword)).getText().toString());
    dialog.findViewById(ViewIds.buttonPostInputPassword).performClick();
    waitUntil(() -> comments(activity).equals(List.of("Welcome, Bob!", "Thanks!")));
    assertEquals(2, serverComments("free", 2).size());
  }

  @Test
  public void aManagerDeletesAMembersCommentWithoutAPassword() {
    signIn("alice", "alice-pass");
    ArticleActivity activity = open("free", "Hello everyone");
    waitUntil(() -> comments(activity).size() == 3);
    commentMenu(activity, "Thanks!", "Delete");
    waitUntil(() -> comments(activity).equals(List.of("Welcome, Bob!", "Hi there")));
    // A manager deletes without being asked for a password.
    assertFalse(ShadowDialog.getLatestDialog() instanceof PasswordDialog && ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void aGuestDeletesTheirArticleWithItsPassword() {
    ArticleActivity activity = open("free", "Question about the wiki");
    articleMenu(activity, "Delete");
    PasswordDialog dialog = shown(PasswordDialog.class);
    ((EditText) dialog.findViewById(ViewIds.editPostInputPassword)).setText("1234");
    dialog.findViewById(ViewIds.buttonPostInputPassword).performClick();
    // The confirmation follows the password dialog, so settle before reading the latest dialog.
    settle();
    assertEquals("Delete this article?", ((ActionDialog) ShadowDialog.getLatestDialog()).title);
    clickDialogEntry("OK");
    waitUntil(activity::isFinishing);
    // Deletion is proven by a 404 from the server. The AssertionError is not an HttpException, so
    // the catch cannot swallow it.
    try {
      serverArticle("free", 4);
      throw new AssertionError("still there");
    } catch (HttpException e) {
      assertEquals(404, e.code());
    }
  }

  // A wrong password is refused and the screen stays; members see Delete only on their own articles
  @Test
  public void aWrongPasswordKeepsTheArticle() {
    ArticleActivity activity = open("free", "Question about the wiki");
    articleMenu(activity, "Delete");
    PasswordDialog dialog = shown(PasswordDialog.class);
    ((EditText) dialog.findViewById(ViewIds.editPostInputPassword)).setText("9999");
    dialog.findViewById(ViewIds.buttonPostInputPassword).performClick();
    // This OK answers the confirmation that follows the password; the refusal arrives only after
    // the server replies.
    clickDialogEntry("OK");
    waitUntil(() -> "Wrong password.".equals(alert()));
    assertFalse(activity.isFinishing());
    assertEquals("Question about the wiki", serverArticle("free", 4).getTitle());

    // Carol is not the author of Bob's article, so Delete must be missing from her menu.
    signIn("carol", "carol-pass");
    ArticleActivity bobs = open("free", "Hello everyone");
    bobs.onActionType(Icon.MORE);
    assertFalse(labels().contains("Delete"));
  }

  @Test
  public void aManagerSetsNoticeBestAndLive() {
    signIn("alice", "alice-pass");
    ArticleActivity activity = open("free", "Hello everyone");
    articleMenu(activity, "Make it a notice");
    // Waits on both the server and the presenter, because the screen's copy of the article updates
    // separately.
    waitUntil(() -> Boolean.TRUE.equals(serverArticle("free", 2).isNotice()));
    waitUntil(() -> Boolean.TRUE.equals(activity.presenter.getArticle().isNotice()));
    articleMenu(activity, "Keep it out of best");
    waitUntil(() -> Boolean.TRUE.equals(activity.presenter.getArticle().isBestBlock()));
    articleMenu(activity, "Mark as live");
    waitUntil(() -> Boolean.TRUE.equals(activity.presenter.getArticle().isLive()));
    Article flagged = serverArticle("free", 2);
    // All three flags are on together, so setting one did not clear the others.
    assertTrue(flagged.isNotice() && flagged.isBestBlock() && flagged.isLive());

    // The same entry now reads as its opposite and turns the flag off.
    articleMenu(activity, "Take it off the notices");
    waitUntil(() -> Boolean.FALSE.equals(serverArticle("free", 2).isNotice()));
  }

  // Members who manage nothing in the channel get no flags or blocks
  @Test
  public void membersSeeNoManagerEntries() {
    signIn("carol", "carol-pass");
    ArticleActivity activity = open("free", "Hello everyone");
    activity.onActionType(Icon.MORE);
    List<String> entries = labels();
    assertTrue(entries.contains("Memo about this user"));
    assertFalse(entries.contains("Make it a notice"));
    assertFalse(entries.contains("Block the author in this channel"));
  }

  @Test
  public void aManagerBlocksTheAuthorAndLiftsTheBlock() {
    signIn("alice", "alice-pass");
    ArticleActivity activity = open("free", "Question about the wiki");
    articleMenu(activity, "Block the author in this channel");
    BlockDialog dialog = shown(BlockDialog.class);
    dialog.findViewById(ViewIds.buttonBlockDialogPreset1day).performClick();
    ((EditText) dialog.findViewById(ViewIds.editBlockDialogMemo)).setText("spam");
    dialog.findViewById(ViewIds.buttonBlockApply).performClick();
    // Waits until both the presenter's article and the banner show the block, since either can lag
    // the other.
    waitUntil(() -> activity.presenter.getArticle().getBlock() != null
        && list(activity).findViewById(ViewIds.bannerArticleAuthorBlocked).isShown());
    assertNotNull(serverArticle("free", 4).getBlock());

    articleMenu(activity, "Lift the author's block");
    // Lifting the block asks for confirmation first; only OK sends it.
    assertEquals("Lift this block?", ((ActionDialog) ShadowDialog.getLatestDialog()).title);
    clickDialogEntry("OK");
    waitUntil(() -> activity.presenter.getArticle().getBlock() == null);
    assertNull(serverArticle("free", 4).getBlock());
  }

  // A commenter is blocked from the comment menu; the row says until when
  @Test
  public void aManagerBlocksACommenter() {
    signIn("alice", "alice-pass");
    ArticleActivity activity = open("free", "Hello everyone");
    waitUntil(() -> comments(activity).size() == 3);
    commentMenu(activity, "Hi there", "Block the author in this channel");
    BlockDialog dialog = shown(BlockDialog.class);
    dialog.findViewById(ViewIds.buttonBlockDialogPreset1Hour).performClick();
    dialog.findViewById(ViewIds.buttonBlockApply).performClick();
    // The block is shown on the comment's own row.
    waitUntil(() -> comment(activity, "Hi there").findViewById(ViewIds.textPostCommentAuthorBlock).isShown());
    // Index 2 is the commenter's comment.
    assertNotNull(serverComments("free", 2).get(2).getBlock());
  }

  @Test
  public void hiddenUsersCommentsLeaveTheListUntilShownAgain() {
    ArticleActivity activity = open("free", "Hello everyone");
    waitUntil(() -> comments(activity).size() == 3);
    commentMenu(activity, "Welcome, Bob!", "Hide this user");
    // The hide menu opens only after its labels are loaded, so wait for the entry before clicking.
    waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ActionDialog && labels().contains("Hide user Alice"));
    clickDialogEntry("Hide user Alice");
    waitUntil(() -> comments(activity).equals(List.of("Thanks!", "Hi there")));

    commentMenu(activity, "Hi there", "Hide this user");
    waitUntil(() -> labels().contains("Hide IP 10.0.0.7"));
    clickDialogEntry("Hide IP 10.0.0.7");
    // Hiding by IP removes that guest's comment; only Bob's comment is left.
    waitUntil(() -> comments(activity).equals(List.of("Thanks!")));

    // Tapping the author's nickname in the header opens the same hide menu for the article's
    // author; it is cancelled here.
    list(activity).findViewById(ViewIds.textPostHeaderNickname).performClick();
    waitUntil(() -> labels().contains("Hide user Bob"));
    clickDialogEntry("Cancel");
    commentMenu(activity, "Thanks!", "Hide this user");
    waitUntil(() -> labels().contains("Hide user Bob"));
    clickDialogEntry("Hide user Bob");
    // With Bob hidden, the list of comments is empty.
    waitUntil(() -> comments(activity).isEmpty());
    Intent toChannel = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class);
    toChannel.putExtra("slug", "free");
    // A fresh channel screen shows the hidden author's article under a placeholder title instead
    // of its own.
    ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, toChannel).setup().get();
    waitUntil(() -> rows(channel, ViewIds.recyclerChannelArticles, ViewIds.textPostTitle).contains("This article is hidden."));
    assertFalse(rows(channel, ViewIds.recyclerChannelArticles, ViewIds.textPostTitle).contains("Hello everyone"));
    list(activity).findViewById(ViewIds.textPostHeaderNickname).performClick();
    waitUntil(() -> labels().contains("Show user Bob again"));
    clickDialogEntry("Show user Bob again");
    // Showing Bob again brings back only his comment; Alice and the IP stay hidden.
    waitUntil(() -> comments(activity).equals(List.of("Thanks!")));
  }

  @Test
  public void anEmoticonIsBlockedAndUnblocked() {
    ArticleActivity activity = open("games", "Patch notes for the spring update");
    // This article has exactly one comment, so the findViewById calls below reach its row.
    waitUntil(() -> rows(activity, ViewIds.recyclerPost, ViewIds.textPostCommentNickname).size() == 1);
    View row = list(activity).findViewById(ViewIds.buttonPostCommentAction);
    // The emoticon must be visible first, so that its absence after blocking means something.
    waitUntil(() -> list(activity).findViewById(ViewIds.imagePostCommentEmoticon).isShown());
    row.performClick();
    clickDialogEntry("Block this emoticon");
    // Blocking replaces the image with an unblock button; tapping that button restores the image.
    waitUntil(() -> list(activity).findViewById(ViewIds.buttonArticleCommentEmoticonUnblock).isShown());
    assertFalse(list(activity).findViewById(ViewIds.imagePostCommentEmoticon).isShown());

    list(activity).findViewById(ViewIds.buttonArticleCommentEmoticonUnblock).performClick();
    waitUntil(() -> list(activity).findViewById(ViewIds.imagePostCommentEmoticon).isShown());
  }

  @Test
  public void aMemoAboutTheAuthorIsWrittenFromTheArticleMenu() {
    ArticleActivity activity = open("free", "Hello everyone");
    articleMenu(activity, "Memo about this user");
    MemoEditDialog dialog = shown(MemoEditDialog.class);
    // The hint names the author once it has loaded; the memo is typed only after that.
    waitUntil(() -> ((EditText) dialog.findViewById(ViewIds.editEditQuaviVio)).getHint().toString().startsWith("Memo for Bob"));
    ((EditText) dialog.findViewById(ViewIds.editEditQuaviVio)).setText("plays chess");
    dialog.findViewById(ViewIds.buttonEditQuaviVioSubmit).performClick();
    // The header shows the memo exactly once, with a leading "- ".
    waitUntil(() -> rows(activity, ViewIds.recyclerPost, ViewIds.textArticleHeaderMemo).equals(List.of("- plays chess")));
    // Bob also has a comment here, so the memo shows on that row too.
    waitUntil(() -> rows(activity, ViewIds.recyclerPost, ViewIds.textArticleCommentMemo).contains("- plays chess"));
  }
}
