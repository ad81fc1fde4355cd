package live.arca.android.features.writearticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static live.arca.android.Screens.article;
import static live.arca.android.Screens.editorRows;
import static live.arca.android.Screens.findText;
import static live.arca.android.Screens.root;
import static live.arca.android.Screens.send;
import static live.arca.android.Screens.settle;
import static live.arca.android.Screens.signIn;
import static live.arca.android.Screens.string;
import static live.arca.android.Screens.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.model.EmoticonMessage;
import app.chat.model.FileMessage;
import app.chat.model.Message;
import app.chat.model.RemoteMediaMessage;
import app.chat.model.TextMessage;
import app.chat.model.VideoLinkMessage;
import app.core.Prefs;
import app.enums.LoadState;
import app.feed.gesture.DragReorderCallback;
import app.ui.id.ViewIds;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import live.arca.android.Screens;
import live.arca.android.features.multiplemedia.MultipleMediaSelectorActivity;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.Category;
import live.arca.android.view.loadercontainer.LoaderContainerLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Writing an article, as the channel screen opens WriteArticleActivity, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class WriteArticleActivityTest {
  /**
   * The bytes written into every picked image file.
   */
  static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
  @Rule
  public final Screens.Server server = new Screens.Server();

  /** As the channel screen starts it: the channel's slug and the category the list was filtered by. */
  private ActivityController<WriteArticleActivity> open(String slug, Category category) {
    // slug is always sent. EXTRA_CATEGORY is added only when a category is given, so passing null
    // sends none.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteArticleActivity.class).putExtra("slug", slug);
    if (category != null) {
      intent.putExtra("EXTRA_CATEGORY", category);
    }
    ActivityController<WriteArticleActivity> controller = Robolectric.buildActivity(WriteArticleActivity.class, intent).setup();
    // The presenter is set asynchronously. settle follows so that pending work has run before the
    // test acts.
    waitUntil(() -> controller.get().presenter != null);
    settle();
    return controller;
  }

  static List<Message> items(WriteArticleActivity activity) {
    return activity.articleAdapter.items;
  }

  /** Taps the row or button of the latest dialog that shows this text. */
  static void tap(String text) {
    TextView view = findText(root(ShadowDialog.getLatestDialog()), text);
    assertNotNull("no " + text + " on the dialog", view);
    View target = view;
    // The click listener may sit on a parent of the text view, so the tap goes to the nearest
    // ancestor that has one.
    while (!target.hasOnClickListeners()) {
      target = (View) target.getParent();
    }
    target.performClick();
    settle();
  }

  @Test
  public void writesAnArticleWithoutSigningInAndHandsTheResultBack() {
    WriteArticleActivity activity = open("free", new Category("talk", "Talk", false, null)).get();
    assertEquals("Talk", ((TextView) activity.findViewById(ViewIds.textPostingCategory)).getText().toString());
    // A new post starts with exactly one text row.
    assertEquals(1, editorRows(activity).getChildCount());

    ((EditText) activity.findViewById(ViewIds.editPostingTitle)).setText("Hello from the app");
    ((EditText) editorRows(activity).getChildAt(0).findViewById(ViewIds.textPostingContent)).setText("First line\nsecond");
    ((EditText) activity.findViewById(ViewIds.editAuthUsername)).setText("visitor");
    ((EditText) activity.findViewById(ViewIds.editAuthPassword)).setText("pw");
    send(activity);

    waitUntil(activity::isFinishing);
    // A published post finishes the screen with result code 401.
    assertEquals(401, shadowOf(activity).getResultCode());
    // The new post is stored as article 8 of the channel on the server.
    Article article = article("free", 8);
    assertEquals("Hello from the app", article.getTitle());
    // A newline inside one text row becomes <br> within a single paragraph.
    assertEquals("<p>First line<br>second</p>", article.getContent());
    assertEquals("visitor", article.getNickname());
    assertEquals("talk", article.getCategory());
    // The guest's nickname is kept in the prefs after posting.
    assertEquals("visitor", Prefs.getPrefs().getString("PREFS_VEIL_NICKNAME", null));
  }

  @Test
  public void keepsTheDraftInPostingSnapshotsAndRestoresIt() {
    WriteArticleActivity activity = open("free", null).get();
    // The upload token belongs to the draft and must come back with it.
    String token = activity.presenter.uploadToken;
    ((EditText) activity.findViewById(ViewIds.editPostingTitle)).setText("Draft title");
    ((EditText) editorRows(activity).getChildAt(0).findViewById(ViewIds.textPostingContent)).setText("Draft text");
    // Backing out of a non-empty post asks whether to save it.
    activity.onBackPressed();
    tap(string(activity, "common.save"));
    waitUntil(activity::isFinishing);

    WriteArticleActivity again = open("free", null).get();
    assertEquals("Draft title", ((EditText) again.findViewById(ViewIds.editPostingTitle)).getText().toString());
    assertEquals(token, again.presenter.uploadToken);
    List<String> texts = new ArrayList<>();
    // The restored items here are all text rows, so the cast holds.
    for (Message item : items(again)) {
      texts.add(((TextMessage) item).text);
    }
    assertTrue(texts.toString(), texts.contains("Draft text"));

    again.onBackPressed();
    tap(string(again, "common.delete"));
    waitUntil(again::isFinishing);
    // After deleting the draft, the next open starts blank with a single row.
    WriteArticleActivity fresh = open("free", null).get();
    assertEquals("", ((EditText) fresh.findViewById(ViewIds.editPostingTitle)).getText().toString());
    assertEquals(1, items(fresh).size());
  }

  @Test
  public void anEmptyPostLeavesWithoutAsking() {
    WriteArticleActivity activity = open("free", null).get();
    Dialog before = ShadowDialog.getLatestDialog();
    activity.onBackPressed();
    waitUntil(activity::isFinishing);
    // The latest dialog is the same object as before, so no dialog was opened.
    assertTrue(before == ShadowDialog.getLatestDialog());
  }

  @Test
  public void publishesOnACaptchaChannelThroughTheAttestationAsTheSignedInMember() {
    signIn("alice", "alice-pass");
    WriteArticleActivity activity = open("games", null).get();
    // The games channel asks for a captcha. A signed-in member gets no guest name and password
    // fields.
    assertTrue(activity.presenter.captchaEnabled);
    assertFalse(activity.findViewById(ViewIds.layoutAuthVeil).isShown());
    ((EditText) activity.findViewById(ViewIds.editPostingTitle)).setText("Spoiler-free impressions");
    ((EditText) editorRows(activity).getChildAt(0).findViewById(ViewIds.textPostingContent)).setText("Great so far.");
    send(activity);

    waitUntil(activity::isFinishing);
    Article article = article("games", 8);
    // The post appears under the member's nickname even though the captcha step ran.
    assertEquals("Alice", article.getNickname());
    assertEquals("<p>Great so far.</p>", article.getContent());
  }

  @Test
  public void aCaptchaAskedForByTheServerIsSolvedAndThePostSentAgain() {
    signIn("alice", "alice-pass");
    WriteArticleActivity activity = open("games", null).get();
    waitUntil(() -> activity.presenter.captchaEnabled);
    // as when the channel's settings have not arrived yet: the first post goes without an answer
    activity.presenter.captchaEnabled = false;
    ((EditText) activity.findViewById(ViewIds.editPostingTitle)).setText("Second try");
    ((EditText) editorRows(activity).getChildAt(0).findViewById(ViewIds.textPostingContent)).setText("Sent twice.");
    // The post is first sent without an answer. The server asks for one, and the post is sent
    // again and stored as article 8.
    send(activity);
    waitUntil(activity::isFinishing);
    assertEquals("Second try", article("games", 8).getTitle());
  }

  @Test
  public void theServersRefusalIsShownAndTheScreenStays() {
    WriteArticleActivity activity = open("free", null).get();
    ((EditText) editorRows(activity).getChildAt(0).findViewById(ViewIds.textPostingContent)).setText("No title yet");
    ((EditText) activity.findViewById(ViewIds.editAuthUsername)).setText("visitor");
    ((EditText) activity.findViewById(ViewIds.editAuthPassword)).setText("pw");
    send(activity);
    // Both checks are needed: a dialog from earlier may exist without this text.
    waitUntil(() -> ShadowDialog.getLatestDialog() != null && findText(root(ShadowDialog.getLatestDialog()), "Enter a title.") != null);
    // After a refusal the screen stays open so the post can be corrected.
    assertFalse(activity.isFinishing());
  }

  private static File file(String name, byte[] bytes) throws IOException {
    // Each file gets its own temporary directory, so equal names do not collide.
    File file = new File(Files.createTempDirectory("media").toFile(), name);
    Files.write(file.toPath(), bytes);
    return file;
  }

  /** The media picker's answer to the request the button sent. */
  private static void pick(WriteArticleActivity activity, int button, int mediaType, File... files) {
    activity.findViewById(button).performClick();
    // The button starts the media picker for a result, with the media type in EXTRA_MEDIA_TYPE.
    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(MultipleMediaSelectorActivity.class.getName(), request.intent.getComponent().getClassName());
    assertEquals(mediaType, request.intent.getIntExtra("EXTRA_MEDIA_TYPE", 0));
    ArrayList<Uri> uris = new ArrayList<>();
    for (File file : files) {
      uris.add(Uri.fromFile(file));
    }
    // This answers the same request with result code 501 and the files as URIs in
    // EXTRA_MULTIPLE_MEDIA.
    shadowOf(activity).receiveResult(request.intent, 501, new Intent().putParcelableArrayListExtra("EXTRA_MULTIPLE_MEDIA", uris));
    settle();
  }

  @Test
  public void attachesPickedImagesAndVideosUploadedToTheServer() throws IOException {
    signIn("bob", "bob-pass");
    WriteArticleActivity activity = open("free", null).get();
    byte[] mp4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 0, 1};
    // The image button requests media type 1 and the video button media type 3.
    pick(activity, ViewIds.buttonAddPostingContentImage, 1, file("photo.png", PNG), file("second.png", PNG));
    pick(activity, ViewIds.buttonAddPostingContentVideo, 3, file("clip.mp4", mp4));
    // Items: 0 is the starting text row, 1 and 2 are the images, and 3 is the video.
    waitUntil(() -> items(activity).stream().filter(m -> m instanceof RemoteMediaMessage).count() == 3);
    RemoteMediaMessage image = (RemoteMediaMessage) items(activity).get(1);
    // Uploaded media are referenced by their path under the server's uploads, not by the local
    // file.
    assertTrue(image.data, image.data.startsWith(server.baseUrl() + "uploads/"));
    assertTrue(((RemoteMediaMessage) items(activity).get(3)).data.endsWith(".mp4"));

    // The external gallery needs read permission before it can open ACTION_PICK.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
    activity.findViewById(ViewIds.buttonAddPostingContentImageExternal).performClick();
    settle();
    ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
    shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("other.png", PNG))));
    // The gallery's image lands at item 4 once it is uploaded.
    waitUntil(() -> items(activity).get(4) instanceof RemoteMediaMessage);

    // Previewing an image opens its uploaded URL with EXTRA_PREVIEW set.
    editorRows(activity).getChildAt(1).findViewById(ViewIds.buttonPostingImagePreview).performClick();
    Intent preview = shadowOf(activity).getNextStartedActivity();
    assertEquals(image.data, preview.getStringExtra("url"));
    assertTrue(preview.getBooleanExtra("EXTRA_PREVIEW", false));

    ((EditText) activity.findViewById(ViewIds.editPostingTitle)).setText("Pictures");
    send(activity);
    waitUntil(activity::isFinishing);
    String content = article("free", 8).getContent();
    // Each image is posted as its own paragraph.
    assertTrue(content, content.contains("<p><img src=\"" + image.data + "\"/></p>"));
    assertTrue(content, content.contains("<video src="));
  }

  @Test
  public void aFileOver50MbIsNotUploadedAndCanBeDeleted() throws IOException {
    WriteArticleActivity activity = open("free", null).get();
    File big = new File(Files.createTempDirectory("media").toFile(), "big.mp4");
    try (RandomAccessFile sparse = new RandomAccessFile(big, "rw")) {
      // 50 × 1024 × 1024 + 1 = 52,428,801 bytes, one byte over the limit. Setting the length
      // writes no data.
      sparse.setLength(50L * 1024 * 1024 + 1);
    }
    pick(activity, ViewIds.buttonAddPostingContentVideo, 3, big);
    // The file is refused before upload: it becomes an ERROR row whose mimeType holds the limit
    // message.
    FileMessage failed = (FileMessage) items(activity).get(1);
    assertEquals(LoadState.ERROR, failed.getState());
    assertEquals(string(activity, "posting.content.media.limit_exceed"), failed.mimeType);

    ((EditText) activity.findViewById(ViewIds.editPostingTitle)).setText("Too big");
    send(activity);
    // A failed upload blocks sending, and the waiting alert is shown instead.
    assertNotNull(findText(root(ShadowDialog.getLatestDialog()), string(activity, "posting.waiting.alert")));
    ShadowDialog.getLatestDialog().dismiss();

    View row = editorRows(activity).getChildAt(1);
    assertTrue(row.findViewById(ViewIds.buttonPostingImageRetry).isShown());
    // Retry on a failed row offers deletion. Afterwards only the text row is left and no failed
    // upload remains.
    row.findViewById(ViewIds.buttonPostingImageRetry).performClick();
    settle();
    tap(string(activity, "posting.content.image.delete"));
    assertEquals(1, items(activity).size());
    assertTrue(activity.presenter.failedUploads.isEmpty());
  }

  @Test
  public void addsTextBlocksAnEmoticonAVideoLinkAndReordersThem() {
    WriteArticleActivity activity = open("free", null).get();
    activity.findViewById(ViewIds.buttonAddPostingContentText).performClick();
    settle();
    // The text button adds a second text row.
    assertEquals(2, items(activity).size());

    activity.findViewById(ViewIds.buttonAddPostingContentEmoticon).performClick();
    waitUntil(() -> root(ShadowDialog.getLatestDialog()).findViewById(ViewIds.imageEmoticonItem) != null);
    root(ShadowDialog.getLatestDialog()).findViewById(ViewIds.imageEmoticonItem).performClick();
    settle();
    // The emoticon lands at item 2, after both text rows.
    EmoticonMessage emoticon = (EmoticonMessage) items(activity).get(2);
    assertTrue(emoticon.url, emoticon.url.endsWith("/files/emoticon/101.png"));

    activity.findViewById(ViewIds.buttonAddPostingContentVideoLink).performClick();
    Dialog parser = ShadowDialog.getLatestDialog();
    ((EditText) parser.findViewById(ViewIds.editVideoParserUrl)).setText(server.baseUrl() + "watch/spring-trailer");
    parser.findViewById(ViewIds.buttonVideoParserValid).performClick();
    // The preview appears only after the link has been parsed.
    waitUntil(() -> parser.findViewById(ViewIds.layoutVideoParserPreview).isShown());
    assertEquals("Spring update trailer", ((TextView) parser.findViewById(ViewIds.textVideoParserTitle)).getText().toString());
    parser.findViewById(ViewIds.buttonVideoParserSubmit).performClick();
    settle();
    // The video link lands at item 3 and carries the parsed page's description.
    VideoLinkMessage video = (VideoLinkMessage) items(activity).get(3);
    assertEquals("A first look at the new map.", video.meta.getDescription());

    ((EditText) editorRows(activity).getChildAt(0).findViewById(ViewIds.textPostingContent)).setText("one");
    ((EditText) editorRows(activity).getChildAt(1).findViewById(ViewIds.textPostingContent)).setText("two");
    RecyclerView list = editorRows(activity);
    DragReorderCallback drag = new DragReorderCallback(activity.articleAdapter);
    // Three single-step moves carry the video from position 3 to 0 and shift the others down,
    // giving video, one, two, emoticon.
    drag.onMove(list, list.findViewHolderForAdapterPosition(3), list.findViewHolderForAdapterPosition(2));
    drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
    drag.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
    assertTrue(items(activity).get(0) instanceof VideoLinkMessage);

    ((EditText) activity.findViewById(ViewIds.editPostingTitle)).setText("Mixed");
    ((EditText) activity.findViewById(ViewIds.editAuthUsername)).setText("visitor");
    ((EditText) activity.findViewById(ViewIds.editAuthPassword)).setText("pw");
    send(activity);
    waitUntil(activity::isFinishing);
    String content = article("free", 8).getContent();
    // The content follows the reordered rows: the video embed comes first and the emoticon last.
    assertTrue(content, content.startsWith("<p><span class=\"fr-video"));
    assertTrue(content, content.contains("src=\"" + server.baseUrl() + "embed/spring-trailer\""));
    assertTrue(content, content.endsWith("<p>one</p><p>two</p><p><img src=\"" + emoticon.url + "\"/></p>"));
  }

  @Test
  public void aCategoryThatKeepsArticlesIsConfirmedFirst() {
    WriteArticleActivity activity = open("free", null).get();
    activity.findViewById(ViewIds.buttonPostingCategory).performClick();
    waitUntil(() -> findText(root(ShadowDialog.getLatestDialog()), "Info") != null);
    tap("Info");
    // Tapping Info only asks for confirmation; no category is set until OK.
    assertNull(activity.presenter.getCategory());
    tap(string(activity, "common.ok"));
    assertEquals("Info", ((TextView) activity.findViewById(ViewIds.textPostingCategory)).getText().toString());
    // Choosing this category shows the prevent-delete banner.
    assertTrue(activity.findViewById(ViewIds.bannerPostingCategoryPreventDelete).isShown());
    assertEquals("info", activity.presenter.getCategory().getId());
  }

  @Test
  public void categoriesThatFailToLoadOfferARetry() {
    // The server does not know this channel, so loading its categories fails.
    WriteArticleActivity activity = open("nowhere", null).get();
    activity.findViewById(ViewIds.buttonPostingCategory).performClick();
    View dialog = root(ShadowDialog.getLatestDialog());
    // The test waits for loading to end in any state, then checks for the retry button.
    waitUntil(() -> ((LoaderContainerLayout) dialog.findViewById(ViewIds.loaderOptions)).getLoadState() != LoadState.LOADING);
    assertTrue(dialog.findViewById(ViewIds.buttonLoaderContainerRefresh).isShown());
  }
}
