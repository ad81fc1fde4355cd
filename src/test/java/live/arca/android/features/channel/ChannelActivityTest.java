package live.arca.android.features.channel;

import static live.arca.android.Screens.clickDialogEntry;
import static live.arca.android.Screens.dialogText;
import static live.arca.android.Screens.signIn;
import static live.arca.android.Screens.rows;
import static live.arca.android.Screens.settle;
import static live.arca.android.Screens.start;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.ActionDialog;
import app.core.Prefs;
import app.dao.PostReadLogDao_Impl;
import app.dao.QuaviVioDao_Impl;
import app.enums.Icon;
import app.enums.IdentifierType;
import app.ui.id.ViewIds;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import live.arca.android.Screens;
import live.arca.android.db.database.PostReadLogDatabase;
import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.features.article.ArticleActivity;
import live.arca.android.features.channelinfo.ChannelInfoActivity;
import live.arca.android.features.selectchannel.SelectChannelActivity;
import live.arca.android.features.webview.WebViewActivity;
import live.arca.android.features.writearticle.WriteArticleActivity;
import live.arca.android.global.App;
import live.arca.android.model.api.Ad;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.Category;
import live.arca.android.model.database.PostReadLog;
import live.arca.android.model.database.QuaviVio;
import live.arca.android.view.navigation.GlobalNavigationActionView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The channel screen, through ChannelActivity against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {
  @Rule
  public final Screens.Server server = new Screens.Server();

  private ChannelActivity open(String slug) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class);
    intent.putExtra("slug", slug);
    return start(ChannelActivity.class, intent);
  }

  /** The next screen the activity started, which must be of that class. */
  private static Intent next(Activity activity, Class<?> type) {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
    return intent;
  }

  private static List<String> titles(ChannelActivity activity) {
    return rows(activity, ViewIds.recyclerChannelArticles, ViewIds.textPostTitle);
  }

  private static List<String> loadedTitles(ChannelActivity activity) {
    return activity.adapter.items.stream().filter(item -> item instanceof Article).map(item -> ((Article) item).getTitle()).collect(Collectors.toList());
  }

  private static GlobalNavigationActionView action(ChannelActivity activity, Icon icon) {
    for (GlobalNavigationActionView view : activity.findNavigation().actionViews) {
      if (view.getActionType() == icon) {
        return view;
      }
    }
    throw new AssertionError(icon);
  }

  private static void click(GlobalNavigationActionView action) {
    action.findViewById(ViewIds.buttonGlobalNavigationAction).performClick();
    settle();
  }

  private static View row(ChannelActivity activity, String title) {
    RecyclerView list = activity.findViewById(ViewIds.recyclerChannelArticles);
    rows(activity, ViewIds.recyclerChannelArticles, ViewIds.textPostTitle);
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(ViewIds.textPostTitle);
      if (text != null && title.equals(text.getText().toString())) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError(title);
  }

  @Test
  public void aChannelRowOnTheHomeScreenOpensTheChannel() {
    SelectChannelActivity home = start(SelectChannelActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectChannelActivity.class));
    ((TabLayout) home.findViewById(ViewIds.tabSelectChannelFilter)).getTabAt(1).select();
    waitUntil(() -> rows(home, ViewIds.recyclerSelectChannelMain, ViewIds.textChannelName).contains("Free board"));
    ((RecyclerView) home.findViewById(ViewIds.recyclerSelectChannelMain)).getChildAt(0).performClick();
    Intent intent = next(home, ChannelActivity.class);
    assertEquals("free", intent.getStringExtra("slug"));
    assertEquals("Free board", intent.getStringExtra("EXTRA_CHANNEL_NAME"));

    ChannelActivity channel = start(ChannelActivity.class, intent);
    waitUntil(() -> !titles(channel).isEmpty());
    assertEquals(List.of("Weekend plans?", "Question about the wiki", "Hello everyone", "Channel rules"), titles(channel));
    // The visit is remembered: the home screen's recents list it.
    assertEquals("free", Prefs.getPrefs().getString("PREFS_LAST_CHANNEL_SLUG", null));
    ((TabLayout) home.findViewById(ViewIds.tabSelectChannelFilter)).getTabAt(0).select();
    waitUntil(() -> rows(home, ViewIds.recyclerSelectChannelRecent, ViewIds.textChannelName).equals(List.of("Free board")));
  }

  @Test
  public void aDeepLinkToAnArticleOpensItOverItsChannel() {
    Intent link = new Intent(RuntimeEnvironment.getApplication(), SelectChannelActivity.class);
    link.putExtra("slug", "games");
    link.putExtra("articleId", "3");
    SelectChannelActivity home = start(SelectChannelActivity.class, link);
    waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
    ChannelActivity channel = start(ChannelActivity.class, next(home, ChannelActivity.class));
    Intent article = next(channel, ArticleActivity.class);
    assertEquals("games", article.getStringExtra("slug"));
    assertEquals(3, article.getIntExtra("articleId", 0));
  }

  @Test
  public void theListShowsTheAdAndTheNoticeAndPagesOnAtItsEnd() throws IOException {
    StringBuilder more = new StringBuilder();
    for (int i = 100; i < 160; i++) {
      more.append("{\"id\": ").append(i).append(", \"slug\": \"free\", \"title\": \"Post ").append(i)
          .append("\", \"content\": \"<p>x</p>\", \"category\": \"talk\", \"author\": \"bob\", \"createdAt\": \"2021-06-01T00:00:00.000Z\"},\n");
    }
    server.restart("\"articles\": [", "\"articles\": [" + more);
    ChannelActivity activity = open("free");
    waitUntil(() -> loadedTitles(activity).size() == 50);
    assertTrue(activity.adapter.items.get(0) instanceof Ad);
    assertEquals("Post 159", loadedTitles(activity).get(0));
    TextView notice = activity.findViewById(ViewIds.textNotice);
    assertEquals("Welcome! Read the channel rules before you post.", notice.getText().toString());

    ((RecyclerView) activity.findViewById(ViewIds.recyclerChannelArticles)).scrollBy(0, 100000);
    waitUntil(() -> loadedTitles(activity).size() == 64);
    assertEquals("Channel rules", loadedTitles(activity).get(63));
  }

  @Test
  public void readArticlesAreDimmedAndMemosShowOnTheirAuthorsRows() {
    h0.t.i.a readLog = MediaSessionCompat.v(RuntimeEnvironment.getApplication(), PostReadLogDatabase.class, "post_read_log.db");
    readLog.c();
    PostReadLogDatabase.instance = (PostReadLogDatabase) readLog.b();
    new PostReadLogDao_Impl(PostReadLogDatabase.instance).insertionAdapterOfPostReadLog.e(new PostReadLog(2, 1000L));
    h0.t.i.a memos = MediaSessionCompat.v(RuntimeEnvironment.getApplication(), QuaviVioDatabase.class, "user_memos.db");
    memos.c();
    QuaviVioDatabase.instance = (QuaviVioDatabase) memos.b();
    new QuaviVioDao_Impl(QuaviVioDatabase.instance).insertionAdapterOfQuaviVio.e(new QuaviVio(IdentifierType.ID, "Bob", "met at the meetup"));

    ChannelActivity activity = open("free");
    waitUntil(() -> titles(activity).size() == 4);
    settle();
    View read = row(activity, "Hello everyone");
    assertEquals(0.45f, read.findViewById(ViewIds.layoutPostContent).getAlpha(), 0.001f);
    assertEquals("[Talk]", ((TextView) read.findViewById(ViewIds.textPostCategory)).getText().toString());
    assertEquals(1.0f, row(activity, "Weekend plans?").findViewById(ViewIds.layoutPostContent).getAlpha(), 0.001f);
    TextView memo = read.findViewById(ViewIds.textArticleQuaviVio);
    assertEquals(View.VISIBLE, memo.getVisibility());
    assertEquals("- met at the meetup", memo.getText().toString());
    assertEquals(View.GONE, row(activity, "Weekend plans?").findViewById(ViewIds.textArticleQuaviVio).getVisibility());
  }

  @Test
  public void theTabsFilterBestNoticeAndCategory() {
    ChannelActivity activity = open("free");
    waitUntil(() -> titles(activity).size() == 4);
    TabLayout type = activity.findViewById(ViewIds.tabChannelArticleType);
    type.getTabAt(1).select();
    waitUntil(() -> titles(activity).equals(List.of("Hello everyone")));
    type.getTabAt(2).select();
    waitUntil(() -> titles(activity).equals(List.of("Channel rules")));

    type.getTabAt(0).select();
    TabLayout categories = activity.findViewById(ViewIds.tabChannelArticleCategories);
    assertEquals(View.VISIBLE, categories.getVisibility());
    assertEquals("Talk", categories.getTabAt(1).getText().toString());
    categories.getTabAt(1).select();
    waitUntil(() -> titles(activity).equals(List.of("Weekend plans?", "Question about the wiki", "Hello everyone")));
  }

  @Test
  public void aMemberSubscribesAndUnsubscribes() {
    signIn("carol", "carol-pass");
    ChannelActivity activity = open("free");
    waitUntil(() -> action(activity, Icon.UNSUBSCRIBED).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, action(activity, Icon.SUBSCRIBED).getVisibility());

    click(action(activity, Icon.UNSUBSCRIBED));
    waitUntil(() -> action(activity, Icon.SUBSCRIBED).getVisibility() == View.VISIBLE);
    assertEquals("Subscribed to this channel.", ShadowToast.getTextOfLatestToast());
    assertEquals(1, App.getApiClient().getFavoriteChannels().blockingFirst().size());

    click(action(activity, Icon.SUBSCRIBED));
    waitUntil(() -> action(activity, Icon.UNSUBSCRIBED).getVisibility() == View.VISIBLE);
    assertEquals("Unsubscribed from this channel.", ShadowToast.getTextOfLatestToast());
    assertEquals(0, App.getApiClient().getFavoriteChannels().blockingFirst().size());
  }

  @Test
  public void subscribingAsksAVisitorToSignInAndShowsARefusal() {
    ChannelActivity activity = open("free");
    waitUntil(() -> action(activity, Icon.UNSUBSCRIBED).getVisibility() == View.VISIBLE);
    click(action(activity, Icon.UNSUBSCRIBED));
    assertEquals("Sign in to subscribe to channels.", dialogText());
    clickDialogEntry("OK");

    Prefs.setLastUserToken("not-a-token");
    click(action(activity, Icon.UNSUBSCRIBED));
    waitUntil(() -> dialogText() != null);
    assertEquals("Your session has expired. Sign in again.", dialogText());
    assertEquals(View.VISIBLE, action(activity, Icon.UNSUBSCRIBED).getVisibility());
  }

  @Test
  public void tappingTheAdOpensWhereItsLinkLeads() throws IOException {
    server.restart("\"target\": \"https://shop.example/spring-sale\"", "\"target\": \"/files/ad-1.png\"");
    ChannelActivity activity = open("free");
    waitUntil(() -> !titles(activity).isEmpty());
    View ad = ((RecyclerView) activity.findViewById(ViewIds.recyclerChannelArticles)).getChildAt(0);
    ad.findViewById(ViewIds.imagePostsAd).performClick();
    waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals(server.baseUrl() + "files/ad-1.png", opened.getDataString());
  }

  @Test
  public void theMenuOpensTheManagerPagesTheBrowserAndTheInfo() {
    signIn("alice", "alice-pass");
    ChannelActivity activity = open("free");
    waitUntil(() -> !titles(activity).isEmpty());
    click(action(activity, Icon.MORE));
    clickDialogEntry("Blocked users");
    Intent blocked = next(activity, WebViewActivity.class);
    assertEquals("https://community.example/sso?goto=%2Fapp-webview%2Fb%2Ffree%2Fblocked", blocked.getStringExtra("url"));
    assertTrue(blocked.getBooleanExtra("EXTRA_SSO_FLAG", false));
    click(action(activity, Icon.MORE));
    clickDialogEntry("Audit log");
    assertEquals("https://community.example/sso?goto=%2Fapp-webview%2Fb%2Ffree%2Faudit", next(activity, WebViewActivity.class).getStringExtra("url"));
    click(action(activity, Icon.MORE));
    clickDialogEntry("Open in browser");
    assertEquals("https://community.example/b/free", shadowOf(activity).getNextStartedActivity().getDataString());
    click(action(activity, Icon.MORE));
    clickDialogEntry("Channel info");
    ChannelInfoActivity info = start(ChannelInfoActivity.class, next(activity, ChannelInfoActivity.class));
    waitUntil(() -> ((TextView) info.findViewById(ViewIds.textChannelInfoDesc)).getText().length() > 0);
    assertEquals("Talk about anything.", ((TextView) info.findViewById(ViewIds.textChannelInfoDesc)).getText().toString());
  }

  @Test
  public void aVisitorsMenuHasNoManagerPages() {
    ChannelActivity activity = open("free");
    waitUntil(() -> !titles(activity).isEmpty());
    click(action(activity, Icon.MORE));
    List<String> labels = ((ActionDialog) ShadowDialog.getLatestDialog()).items.stream().map(entry -> entry.label).collect(Collectors.toList());
    assertEquals(List.of("Open in browser", "Channel info"), labels);
  }

  @Test
  public void theWriteButtonOpensTheEditorAndAWrittenArticleLandsOnTop() {
    signIn("alice", "alice-pass");
    ChannelActivity activity = open("free");
    waitUntil(() -> titles(activity).size() == 4);
    ((TabLayout) activity.findViewById(ViewIds.tabChannelArticleCategories)).getTabAt(1).select();
    settle();
    activity.findViewById(ViewIds.fabChannelCreatePost).performClick();
    ShadowActivity.IntentForResult write = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(WriteArticleActivity.class.getName(), write.intent.getComponent().getClassName());
    assertEquals("free", write.intent.getStringExtra("slug"));
    assertEquals("talk", ((Category) write.intent.getSerializableExtra("EXTRA_CATEGORY")).getId());
    assertFalse(start(WriteArticleActivity.class, write.intent).isFinishing());

    // What the editor sends, and its answer.
    App.getApiClient().postArticle("free", Map.of("title", "Fresh from the editor", "content", "<p>New</p>", "category", "talk")).blockingFirst();
    shadowOf(activity).receiveResult(write.intent, 401, null);
    waitUntil(() -> "Fresh from the editor".equals(titles(activity).get(0)));
  }

  // Error path: an unknown channel
  @Test
  public void anUnknownChannelShowsTheErrorAndClosesOnOk() {
    ChannelActivity activity = open("nope");
    waitUntil(() -> dialogText() != null);
    assertEquals("The channel does not exist.", dialogText());
    assertFalse(activity.isFinishing());
    clickDialogEntry("OK");
    assertTrue(activity.isFinishing());
  }

  // Error path: no connection
  @Test
  public void aChannelThatCannotBeReachedShowsTheErrorAndStaysOpen() throws IOException {
    server.stop();
    ChannelActivity activity = open("free");
    waitUntil(() -> dialogText() != null);
    clickDialogEntry("OK");
    assertFalse(activity.isFinishing());
    settle();
    // The empty list offers its retry row, and the loading overlay is gone.
    assertEquals(1, ((RecyclerView) activity.findViewById(ViewIds.recyclerChannelArticles)).getAdapter().getItemCount());
    assertEquals(View.GONE, activity.findViewById(ViewIds.progressActivityFrameShowContent).getVisibility());
  }
}
