package app.ui.postcomment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static live.arca.android.Screens.settle;
import static live.arca.android.Screens.signIn;
import static live.arca.android.Screens.users;
import static live.arca.android.Screens.waitUntil;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.ActionDialog;
import app.core.Prefs;
import app.ui.id.ViewIds;

import java.util.ArrayList;
import java.util.List;

import live.arca.android.Screens;
import live.arca.android.features.article.ArticleActivity;
import live.arca.android.features.channel.ChannelActivity;
import live.arca.android.global.App;
import live.arca.android.model.api.Comment;
import live.arca.android.model.api.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The comment dialog opened from the article screen, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class PostCommentDialogTest {
  @Rule
  public final Screens.Server server = new Screens.Server();

  /** Clicks one of the article screen's comment buttons and returns the dialog it opens. */
  private static PostCommentDialog compose(ArticleActivity activity, int buttonId) {
    // settle lets the click's work finish before the latest dialog is read. The assertion fails if
    // no dialog opened or another kind did.
    activity.findViewById(buttonId).performClick();
    settle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof PostCommentDialog && dialog.isShowing());
    return (PostCommentDialog) dialog;
  }

  private static void type(Dialog dialog, int id, String text) {
    ((EditText) dialog.findViewById(id)).setText(text);
  }

  private static void send(PostCommentDialog dialog) {
    dialog.findViewById(ViewIds.buttonPostCommentSend).performClick();
    settle();
  }

  private static String alert() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // This returns null unless the latest dialog is a showing ActionDialog, so a test can assert
    // that no alert came up.
    return dialog instanceof ActionDialog && dialog.isShowing() ? ((ActionDialog) dialog).message : null;
  }

  private static List<Comment> comments(String slug, int articleId) {
    // This asks for up to 100 comments and waits for the first answer. Any comments past that are
    // not seen.
    return App.getApiClient().getComments(slug, articleId, null, 100).blockingFirst();
  }

  /**
   * The newest comment is the one with the highest id, whatever order the server lists them in.
   * all.get(0) throws on an empty thread.
   */
  private static Comment last(String slug, int articleId) {
    List<Comment> all = comments(slug, articleId);
    Comment newest = all.get(0);
    for (Comment c : all) {
      if (c.getId() > newest.getId()) {
        newest = c;
      }
    }
    return newest;
  }

  private static List<View> inRows(ArticleActivity activity, int id) {
    List<View> out = new ArrayList<>();
    collect(Screens.list(activity), id, out);
    return out;
  }

  private static boolean listed(ArticleActivity activity, String content) {
    for (View view : inRows(activity, ViewIds.textPostCommentContent)) {
      if (content.equals(((TextView) view).getText().toString())) {
        return true;
      }
    }
    return false;
  }

  private static void layOut(View view) {
    // The tree is laid out at exactly 480 pixels wide and at most 1600 tall, so list rows exist
    // before collect walks them.
    view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
    view.layout(0, 0, 480, view.getMeasuredHeight());
  }

  private static void collect(View view, int id, List<View> out) {
    // Views that are not shown are skipped, even when their id matches.
    if (view.getId() == id && view.isShown()) {
      out.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), id, out);
      }
    }
  }

  // A signed-in member opens an article from its channel and comments under the channel's hint.
  @Test
  public void signedInMemberPostsACommentUnderTheChannelsHint() {
    signIn("alice", "alice-pass");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class);
    intent.putExtra("slug", "free");
    ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
    // The channel list may fill after setup, so the title is polled for.
    waitUntil(() -> Screens.rows(channel, ViewIds.recyclerChannelArticles, ViewIds.textPostTitle).contains("Hello everyone"));
    RecyclerView articles = channel.findViewById(ViewIds.recyclerChannelArticles);
    View row = null;
    // row ends as the last child whose title matches, and stays null when none does.
    for (int i = 0; i < articles.getChildCount(); i++) {
      TextView title = articles.getChildAt(i).findViewById(ViewIds.textPostTitle);
      if (title != null && title.getText().toString().equals("Hello everyone")) {
        row = articles.getChildAt(i).findViewById(ViewIds.rootPost);
      }
    }
    ArticleActivity activity = Screens.open(channel, row, ArticleActivity.class);
    // The count is taken before composing, so after posting exactly one more is expected.
    int before = comments("free", 2).size();
    PostCommentDialog dialog = compose(activity, ViewIds.buttonPostComment);
    // The hint is polled because it may be set after the dialog shows.
    waitUntil(() -> "Leave a comment".equals(String.valueOf(((EditText) dialog.findViewById(ViewIds.editPostComment)).getHint())));
    assertFalse(dialog.findViewById(ViewIds.layoutAuthVeil).isShown());

    type(dialog, ViewIds.editPostComment, "Nice post");
    send(dialog);

    waitUntil(() -> !dialog.isShowing());
    assertEquals(before + 1, comments("free", 2).size());
    Comment posted = last("free", 2);
    assertEquals("Nice post", posted.getContent());
    assertEquals("Alice", posted.getNickname());
    assertTrue(listed(activity, "Nice post"));
  }

  // Anonymous comments take the AuthView's nickname and password; without them nothing is sent.
  @Test
  public void anonymousCommentNeedsNicknameAndPassword() {
    ArticleActivity activity = Screens.open("free", 2);
    int before = comments("free", 2).size();
    PostCommentDialog dialog = compose(activity, ViewIds.buttonPostComment);
    type(dialog, ViewIds.editPostComment, "Hello from a guest");
    send(dialog);
    // The refusal comes before any request, so the server's count is unchanged.
    assertEquals("Enter a nickname and a password.", alert());
    assertEquals(before, comments("free", 2).size());

    // The alert is dismissed so that later alert() calls read a new dialog, not this one.
    ShadowDialog.getLatestDialog().dismiss();
    type(dialog, ViewIds.editAuthUsername, "guest");
    type(dialog, ViewIds.editAuthPassword, "secret");
    send(dialog);

    waitUntil(() -> !dialog.isShowing());
    Comment posted = last("free", 2);
    assertEquals("Hello from a guest", posted.getContent());
    assertEquals("guest", posted.getNickname());
    // Posting keeps the nickname and password that were typed in prefs.
    assertEquals("guest", Prefs.getPrefs().getString("PREFS_VEIL_NICKNAME", null));
    assertEquals("secret", Prefs.getVeilPassword());
  }

  // The AuthView's switch button changes the account that posts.
  @Test
  public void switchingAccountsInTheDialogPostsAsTheOtherMember() {
    // Bob is signed in and stored as a local user so the switcher lists two accounts. Alice signs
    // in after him and is the current one.
    User bob = App.getPublicApi().signIn("bob", "bob-pass").blockingFirst();
    users().insertUser(bob);
    signIn("alice", "alice-pass");
    ArticleActivity activity = Screens.open("free", 2);
    PostCommentDialog dialog = compose(activity, ViewIds.buttonPostComment);

    dialog.findViewById(ViewIds.buttonAuthSwitchUser).performClick();
    settle();
    View switcher = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    List<View> rows = new ArrayList<>();
    // The switcher's list may fill after the click. Each poll lays it out again and collects
    // afresh until both accounts are shown.
    waitUntil(() -> {
      layOut(switcher);
      rows.clear();
      collect(switcher, ViewIds.textUserNickname, rows);
      return rows.size() == 2;
    });
    // The click goes to the row holding the nickname, not to the text view itself.
    assertEquals("Bob", ((TextView) rows.get(0)).getText().toString());
    ((View) rows.get(0).getParent()).performClick();
    settle();
    type(dialog, ViewIds.editPostComment, "Bob here");
    send(dialog);

    waitUntil(() -> !dialog.isShowing());
    assertEquals("Bob", last("free", 2).getNickname());
  }

  // An empty comment is refused in the app and reaches no server.
  @Test
  public void emptyCommentIsRefused() {
    signIn("alice", "alice-pass");
    ArticleActivity activity = Screens.open("free", 2);
    int before = comments("free", 2).size();
    PostCommentDialog dialog = compose(activity, ViewIds.buttonPostComment);
    // Send is pressed with the comment field left empty.
    send(dialog);
    assertEquals("Write a comment first.", alert());
    // The dialog stays open after the refusal.
    assertTrue(dialog.isShowing());
    assertEquals(before, comments("free", 2).size());
  }

  // A reply names its parent and lands one level under it.
  @Test
  public void replyAnswersTheChosenComment() {
    signIn("bob", "bob-pass");
    ArticleActivity activity = Screens.open("free", 2);
    waitUntil(() -> !inRows(activity, ViewIds.buttonPostCommentReply).isEmpty());
    // The first reply button belongs to Alice's comment, as the heading below checks.
    inRows(activity, ViewIds.buttonPostCommentReply).get(0).performClick();
    settle();
    PostCommentDialog dialog = (PostCommentDialog) ShadowDialog.getLatestDialog();
    assertEquals("Reply to Alice", ((TextView) dialog.findViewById(ViewIds.textPostCommentReply)).getText().toString());

    type(dialog, ViewIds.editPostComment, "Me too");
    send(dialog);

    waitUntil(() -> !dialog.isShowing());
    Comment reply = last("free", 2);
    assertEquals("Me too", reply.getContent());
    // Depth 1 puts the reply one level under the chosen comment.
    assertEquals(Integer.valueOf(1), reply.getDepth());
    assertTrue(listed(activity, "Me too"));
  }

  // Text left in the dialog comes back when it is opened again.
  @Test
  public void unsentTextComesBackAsTheDraft() {
    ArticleActivity activity = Screens.open("free", 2);
    PostCommentDialog dialog = compose(activity, ViewIds.buttonPostComment);
    type(dialog, ViewIds.editPostComment, "Half a thought");
    // The dialog is dismissed without sending, which must keep its text for the next dialog on
    // this article.
    dialog.dismiss();
    settle();

    // A new dialog, not the dismissed one, must show the draft.
    PostCommentDialog again = compose(activity, ViewIds.buttonPostComment);
    assertEquals("Half a thought", ((EditText) again.findViewById(ViewIds.editPostComment)).getText().toString());
  }

  // The emoticon panel lists the server's sets; tapping an emoticon posts it at once.
  @Test
  public void emoticonFromThePanelIsPostedAsAComment() {
    signIn("alice", "alice-pass");
    ArticleActivity activity = Screens.open("free", 2);
    // Opening from the emoticon button shows the panel at once.
    PostCommentDialog dialog = compose(activity, ViewIds.buttonPostCommentShowEmoticon);
    assertTrue(dialog.findViewById(ViewIds.layoutPostCommentEmoticon).isShown());
    View decor = dialog.getWindow().getDecorView();
    List<View> emoticons = new ArrayList<>();
    // The panel may fill after the dialog opens, so it is laid out again and collected on each
    // poll until three emoticons show.
    waitUntil(() -> {
      layOut(decor);
      emoticons.clear();
      collect(decor, ViewIds.imageEmoticonItem, emoticons);
      return emoticons.size() == 3;
    });

    // A tap on an emoticon sends it without pressing send.
    emoticons.get(1).performClick();
    settle();

    waitUntil(() -> !dialog.isShowing());
    Comment posted = last("free", 2);
    // The posted comment is an emoticon, not text.
    assertEquals("emoticon", posted.getContentType());
    assertEquals(Integer.valueOf(102), posted.getAttachmentId());
  }

  // A channel that asks for a captcha answers 428; the dialog solves a new challenge and posts.
  @Test
  public void captchaChannelIsAnsweredAfterTheServersReChallenge() {
    signIn("alice", "alice-pass");
    // In this test the games channel asks for a captcha.
    ArticleActivity activity = Screens.open("games", 3);
    int before = comments("games", 3).size();
    PostCommentDialog dialog = compose(activity, ViewIds.buttonPostComment);
    type(dialog, ViewIds.editPostComment, "Great patch");
    send(dialog);

    waitUntil(() -> !dialog.isShowing());
    // No alert and exactly one new comment mean the 428 was answered inside the dialog, with no
    // duplicate post.
    assertNull(alert());
    assertEquals(before + 1, comments("games", 3).size());
    assertEquals("Great patch", last("games", 3).getContent());
  }
}
