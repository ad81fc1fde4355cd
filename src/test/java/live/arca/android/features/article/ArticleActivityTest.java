package live.arca.android.features.article;

import static live.arca.android.Screens.clickDialogEntry;
import static live.arca.android.Screens.dialogText;
import static live.arca.android.Screens.list;
import static live.arca.android.Screens.open;
import static live.arca.android.Screens.settle;
import static live.arca.android.Screens.signIn;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.ActionDialog;
import app.article.presenter.ArticlePresenter;
import app.article.presenter.PostCommentsAdapter;
import app.core.Prefs;
import app.comment.viewholder.GifJsBridge;
import app.dao.QuaviVioDao2;
import app.dao.QuaviVioInsertCallable;
import app.download.DownloadManager;
import app.enums.Icon;
import app.quavivio.ui.MemoEditDialog;
import app.ui.id.ViewIds;

import imageviewer.ImageDownloadHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import live.arca.android.Screens;
import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.features.channel.ChannelActivity;
import live.arca.android.features.imageviewer.ImageViewerActivity;
import live.arca.android.features.settingsbookmark.SettingsBookmarkActivity;
import live.arca.android.features.settingsscrap.SettingsScrapActivity;
import live.arca.android.features.user_recent.UserRecentActivity;
import live.arca.android.features.webview.WebViewActivity;
import live.arca.android.global.App;
import live.arca.android.model.api.Article;
import live.arca.android.model.data.DownloadItem;
import live.arca.android.model.database.Bookmark;
import live.arca.android.model.database.QuaviVio;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The article screen, through ArticleActivity against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {
  /**
   * Each test gets a fresh server with the shipped data and reset singletons, and its screens are
   * closed afterwards.
   */
  @Rule
  public final Screens.Server server = new Screens.Server();

  /** The texts of the views with that id in the list's rows, top to bottom. */
  private static List<String> texts(ArticleActivity activity, int id) {
    RecyclerView list = list(activity);
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      View view = list.getChildAt(i).findViewById(id);
      if (view instanceof TextView) {
        out.add(((TextView) view).getText().toString());
      }
    }
    return out;
  }

  /**
   * The first view with that id, searching the rows top to bottom, or null.
   */
  private static View row(ArticleActivity activity, int id) {
    RecyclerView list = list(activity);
    for (int i = 0; i < list.getChildCount(); i++) {
      View view = list.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }

  /** Opens the first row of a list screen and then the article it starts, as a tap does. */
  private static ArticleActivity openFirstRow(Class<? extends Activity> screenClass, int recyclerId, int rowId) {
    Activity screen = Robolectric.buildActivity(screenClass).setup().get();
    BooleanSupplier shown = () -> {
      RecyclerView list = screen.findViewById(recyclerId);
      // The list is measured and laid out on every poll because its rows arrive only after the
      // data loads. Without layout it would have no children.
      list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 480, 2000);
      return list.getChildCount() > 0;
    };
    waitUntil(shown);
    ((RecyclerView) screen.findViewById(recyclerId)).getChildAt(0).findViewById(rowId).performClick();
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
    ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, next).setup().get();
    settle();
    return activity;
  }

  /**
   * Depth first, returning the first view of that type.
   */
  private static View find(View view, Class<?> type) {
    if (type.isInstance(view)) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  // From a channel's article row
  @Test
  public void theArticleIsShownWithItsComments() throws IOException {
    Intent toChannel = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class);
    toChannel.putExtra("slug", "free");
    ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, toChannel).setup().get();
    RecyclerView rows = channel.findViewById(ViewIds.recyclerChannelArticles);
    BooleanSupplier listed = () -> {
      rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
      rows.layout(0, 0, 480, 4000);
      return Screens.findText(rows, "Hello everyone") != null;
    };
    waitUntil(listed);
    View row = Screens.findText(rows, "Hello everyone");
    // findText() returns the title view inside the row. Climbing to the list's direct child means
    // the click goes to that row's own view.
    while (row.getParent() != rows) {
      row = (View) row.getParent();
    }
    row.findViewById(ViewIds.rootPost).performClick();
    Intent next = shadowOf(channel).getNextStartedActivity();
    assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
    ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, next).setup().get();
    // Waiting for all three comments means the lists below are complete before they are compared.
    waitUntil(() -> texts(activity, ViewIds.textPostCommentContent).size() == 3);
    assertEquals(List.of("Hello everyone"), texts(activity, ViewIds.textPostHeaderTitle));
    assertEquals(List.of("Welcome, Bob!", "Thanks!", "Hi there"), texts(activity, ViewIds.textPostCommentContent));
    assertEquals(List.of("3"), texts(activity, ViewIds.textPostCommentsCount));
    waitUntil(() -> {
      // The read log is written off the main thread, so the file is polled read-only until article
      // 2 appears as the first row.
      try (Cursor read = SQLiteDatabase.openDatabase(activity.getDatabasePath("post_read_log.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)
          .rawQuery("SELECT postId FROM postReadLog", null)) {
        return read.moveToFirst() && read.getInt(0) == 2;
      }
    });
  }

  @Test
  public void theNextCommentPageIsLoadedFromTheLoadMoreRow() throws IOException {
    signIn("carol", "carol-pass");
    Map<String, String> fields = new HashMap<>();
    fields.put("contentType", "text");
    // The loop adds N = COMMENT_PAGE new comments to the article's 3 existing ones, N + 3 in all.
    // The first page holds N, and the load-more row brings in the other 3.
    for (int i = 1; i <= ArticlePresenter.COMMENT_PAGE; i++) {
      fields.put("content", "comment " + i);
      App.getApiClient().sendComment("free", 2, fields).blockingFirst();
    }
    ArticleActivity activity = open("free", 2);
    waitUntil(() -> row(activity, ViewIds.rootLoadMoreButton) != null);
    assertEquals(ArticlePresenter.COMMENT_PAGE, activity.adapter.comments.size());
    row(activity, ViewIds.rootLoadMoreButton).performClick();
    waitUntil(() -> activity.adapter.comments.size() == ArticlePresenter.COMMENT_PAGE + 3);
    // The last index, N + 2, holds "comment N", so the newest comment is at the bottom.
    assertEquals("comment " + ArticlePresenter.COMMENT_PAGE, activity.adapter.comments.get(ArticlePresenter.COMMENT_PAGE + 2).getContent());
    assertFalse(activity.adapter.loadMoreVisible);
  }

  @Test
  public void aMissingArticleShowsTheErrorAndClosesOnOk() throws IOException {
    ArticleActivity activity = open("free", 999);
    waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ActionDialog);
    clickDialogEntry("OK");
    assertTrue(activity.isFinishing());
  }

  @Test
  public void votingUpAsksFirstWhenSetAndCountsTheVote() throws IOException {
    signIn("carol", "carol-pass");
    // commit() writes synchronously, so the screen reads the setting on its first vote.
    Prefs.getPrefs().edit().putBoolean("PREFS_CONFIRM_RATING", true).commit();
    ArticleActivity activity = open("free", 2);
    // The up count goes from 4 to 5 with carol's vote. The "(1)" part stays the same.
    waitUntil(() -> texts(activity, ViewIds.textPostOptionsRatingUp).equals(List.of("4 (1)")));
    row(activity, ViewIds.buttonPostOptionsRatingUp).performClick();
    clickDialogEntry("OK");
    waitUntil(() -> texts(activity, ViewIds.textPostOptionsRatingUp).equals(List.of("5 (1)")));

    // A second vote by the same account is refused, and the server's message is shown in a dialog.
    row(activity, ViewIds.buttonPostOptionsRatingDown).performClick();
    clickDialogEntry("OK");
    waitUntil(() -> "You have already rated this article.".equals(dialogText()));
  }

  @Test
  public void votingDownWithoutTheSettingSendsAtOnceWithTheCaptchasAnswer() throws IOException {
    // Signed out and with the setting off, the vote is sent without a confirming dialog.
    ArticleActivity activity = open("games", 3);
    waitUntil(() -> !texts(activity, ViewIds.textPostOptionsRatingDown).isEmpty());
    row(activity, ViewIds.buttonPostOptionsRatingDown).performClick();
    waitUntil(() -> texts(activity, ViewIds.textPostOptionsRatingDown).equals(List.of("0 (1)")));
  }

  @Test
  public void theArticleAndACommentAreCopiedAndReported() throws IOException {
    ArticleActivity activity = open("free", 2);
    waitUntil(() -> texts(activity, ViewIds.textPostCommentContent).size() == 3);
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

    // The menu action is called directly rather than through the navigation bar.
    activity.onActionType(Icon.MORE);
    clickDialogEntry("Copy link");
    assertEquals("https://community.example/b/free/2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    activity.onActionType(Icon.MORE);
    clickDialogEntry("Report");
    Intent report = shadowOf(activity).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
    // The goto value is URL-encoded: %2F is "/", so it reads /app-webview/report/2. A comment's
    // report adds /1 after it.
    assertEquals("https://community.example/sso?goto=%2Fapp-webview%2Freport%2F2", report.getStringExtra("url"));
    activity.onActionType(Icon.MORE);
    clickDialogEntry("Share");
    // Sharing goes through a chooser, and the actual share intent is inside it as EXTRA_INTENT.
    Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("https://community.example/b/free/2", share.getStringExtra(Intent.EXTRA_TEXT));

    // row() finds the first comment's button, which belongs to "Welcome, Bob!".
    row(activity, ViewIds.buttonPostCommentAction).performClick();
    clickDialogEntry("Copy text");
    assertEquals("Welcome, Bob!", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    row(activity, ViewIds.buttonPostCommentAction).performClick();
    clickDialogEntry("Report");
    assertEquals("https://community.example/sso?goto=%2Fapp-webview%2Freport%2F2%2F1",
        shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
  }

  @Test
  public void signedOutTheStarKeepsTheArticleAsADeviceBookmark() throws IOException {
    ArticleActivity activity = open("free", 2);
    waitUntil(() -> row(activity, ViewIds.buttonArticleHeaderBookmark) != null && activity.presenter.getArticle() != null);
    row(activity, ViewIds.buttonArticleHeaderBookmark).performClick();
    waitUntil(() -> Boolean.TRUE.equals(activity.presenter.getArticle().isScraped()));
    // Signed out, the star stores the article on the device with status 0.
    List<Bookmark> saved = ((ArticlePresenter) activity.presenter).bookmarks().findByStatuses(List.of(0)).blockingGet();
    assertEquals(1, saved.size());
    assertEquals("Hello everyone", saved.get(0).getTitle());
    assertEquals("free", saved.get(0).getSlug());

    // Reopened from the bookmark list, where the article's own bookmark button removes it again.
    ArticleActivity again = openFirstRow(SettingsBookmarkActivity.class, ViewIds.recyclerBookmark, ViewIds.rootBookmark);
    waitUntil(() -> again.presenter.getArticle() != null && Boolean.TRUE.equals(again.presenter.getArticle().isScraped()));
    row(again, ViewIds.buttonArticleOptionsBookmark).performClick();
    waitUntil(() -> Boolean.FALSE.equals(again.presenter.getArticle().isScraped()));
    assertTrue(((ArticlePresenter) again.presenter).bookmarks().findByStatuses(List.of(0)).blockingGet().isEmpty());
  }

  @Test
  public void signedInTheStarScrapsTheArticleOnTheServer() throws IOException {
    signIn("carol", "carol-pass");
    ArticleActivity activity = open("free", 2);
    // isScraped is read only once the article has loaded, and the wait passes only when it is
    // false.
    waitUntil(() -> Boolean.FALSE.equals(activity.presenter.getArticle() != null ? activity.presenter.getArticle().isScraped() : null));
    row(activity, ViewIds.buttonArticleOptionsBookmark).performClick();
    waitUntil(() -> Boolean.TRUE.equals(activity.presenter.getArticle().isScraped()));
    // The scrap is stored on the server, and the first page of scraps starts with article 2.
    assertEquals(2, App.getApiClient().getScraps(1, null).blockingFirst().getArticles().get(0).getId());
    ArticleActivity again = openFirstRow(SettingsScrapActivity.class, ViewIds.recyclerScrap, ViewIds.rootScrap);
    waitUntil(() -> again.presenter.getArticle() != null);
    assertEquals(List.of("Hello everyone"), texts(again, ViewIds.textPostHeaderTitle));
    assertEquals(Boolean.TRUE, again.presenter.getArticle().isScraped());
  }

  @Test
  public void searchingFromTheArticleListsTheChannelsMatchesAndOpensOne() throws IOException {
    ArticleActivity activity = open("free", 2);
    activity.onActionType(Icon.SEARCH);
    AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) find(input.getWindow().getDecorView(), EditText.class)).setText("rules");
    input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The results dialog is titled with the query.
    waitUntil(() -> "rules".equals(dialogText()));
    clickDialogEntry("Channel rules");
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
    // "Channel rules" is article 1.
    assertEquals(1, next.getIntExtra("articleId", 0));
  }

  @Test
  public void aMemoAboutTheAuthorShowsOnTheArticleAndTheirCommentsAndOpensForEditing() throws Exception {
    Article bobs = App.getApiClient().getArticle("free", 2, false).blockingFirst();
    // The memo database is built and stored before the screen opens, so the app uses this same
    // instance and finds the memo.
    h0.t.i.a builder = MediaSessionCompat.v(RuntimeEnvironment.getApplication(), QuaviVioDatabase.class, "user_memos.db");
    builder.c();
    QuaviVioDatabase.instance = (QuaviVioDatabase) builder.b();
    // The memo is keyed by the author's user type and key, and it is shown with a "- " prefix.
    new QuaviVioInsertCallable(new QuaviVioDao2(QuaviVioDatabase.instance), new QuaviVio(bobs.getUserType(), bobs.getUserKey(), "plays chess")).call();

    ArticleActivity activity = open("free", 2);
    waitUntil(() -> texts(activity, ViewIds.textArticleHeaderMemo).equals(List.of("- plays chess"))
        && texts(activity, ViewIds.textArticleCommentMemo).contains("- plays chess"));
    RecyclerView list = list(activity);
    // The assertions take comment rows to start at index viewTypes.length, so + 1 is the second
    // comment, Bob's "Thanks!".
    View bobsComment = list.getChildAt(PostCommentsAdapter.viewTypes.length + 1);
    assertEquals("Thanks!", ((TextView) bobsComment.findViewById(ViewIds.textPostCommentContent)).getText().toString());
    assertEquals(View.VISIBLE, bobsComment.findViewById(ViewIds.textArticleCommentMemo).getVisibility());

    bobsComment.findViewById(ViewIds.buttonPostCommentAction).performClick();
    clickDialogEntry("Memo about this user");
    assertTrue(ShadowDialog.getLatestDialog() instanceof MemoEditDialog);
  }

  @Test
  public void aCommentersNicknameOpensTheirRecentPosts() throws IOException {
    ArticleActivity activity = open("free", 2);
    waitUntil(() -> texts(activity, ViewIds.textPostCommentContent).size() == 3);
    // The first nickname in the list belongs to Alice's comment.
    row(activity, ViewIds.textPostCommentNickname).performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(UserRecentActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("Alice", next.getStringExtra("EXTRA_NICKNAME"));

    UserRecentActivity recent = Robolectric.buildActivity(UserRecentActivity.class, next).setup().get();
    // "Channel rules" is one of Alice's posts.
    waitUntil(() -> Screens.rows(recent, ViewIds.recyclerUserRecent, ViewIds.textUserRecentTitle).contains("Channel rules"));
  }

  @Test
  public void theArticleMenuOpensTheAuthorsRecentPosts() throws IOException {
    ArticleActivity activity = open("free", 2);
    waitUntil(() -> activity.presenter.getArticle() != null);
    activity.onActionType(Icon.MORE);
    clickDialogEntry("Recent posts of this user");
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(UserRecentActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("Bob", next.getStringExtra("EXTRA_NICKNAME"));
  }

  @Test
  public void allImagesOfTheArticleAreQueuedForDownload() throws IOException {
    // The permission is granted first so the download does not stop to ask for it.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ArticleActivity activity = open("games", 3);
    waitUntil(() -> activity.presenter.getArticle() != null);
    activity.onActionType(Icon.MORE);
    clickDialogEntry("Download all images");
    assertEquals("Download all 1 images?", dialogText());
    clickDialogEntry("OK");
    assertEquals("Added to the download queue.", ShadowToast.getTextOfLatestToast());
    DownloadManager manager = DownloadManager.instance;
    // Depending on how far the manager got, the item may be pending, current, completed or failed.
    // All four are gathered so it is counted once.
    List<DownloadItem> queued = new ArrayList<>(manager.pendingItems);
    if (manager.currentItem != null) {
      queued.add(0, manager.currentItem);
    }
    queued.addAll(manager.completedItems);
    queued.addAll(manager.failedItems.values());
    assertEquals(1, queued.size());
    assertTrue(queued.get(0).url.endsWith("/files/map.png"));
    assertEquals("games", queued.get(0).getSlug());
  }

  // Through the content's webViewTunnel bridge
  @Test
  public void anImageTappedInTheContentOpensTheViewerOnTheArticlesImages() throws IOException {
    ArticleActivity activity = open("games", 3);
    waitUntil(() -> activity.presenter.getArticle() != null && row(activity, ViewIds.webViewPost) != null);
    // The content's script would call the bridge with the image's URL, and here it is called
    // directly.
    String image = activity.presenter.getArticle().getImageUrls().get(0);
    Object tunnel = shadowOf((WebView) row(activity, ViewIds.webViewPost)).getJavascriptInterface("webViewTunnel");
    ((GifJsBridge) tunnel).onGifClick(image);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(ImageViewerActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(image, next.getStringExtra("url"));
    assertEquals(List.of(image), ImageDownloadHolder.instance.urls);
    // The bundle id passed to the viewer is the article id, 3.
    assertEquals(3, next.getIntExtra("EXTRA_BUNDLE_ID", 0));
  }
}
