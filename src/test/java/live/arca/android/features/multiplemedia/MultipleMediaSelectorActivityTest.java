package live.arca.android.features.multiplemedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.model.RemoteMediaMessage;
import app.enums.Icon;
import app.media.TestMediaStore;
import app.media.model.MediaItem;
import app.ui.id.ViewIds;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import live.arca.android.Screens;
import live.arca.android.features.imageviewer.ImageViewerActivity;
import live.arca.android.features.writearticle.WriteArticleActivity;
import live.arca.android.view.navigation.GlobalNavigationActionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import i0.k.a.e;
import server.ForumServer;

/** Picking media from the device, as the posting screen opens the selector. */
@RunWith(RobolectricTestRunner.class)
public class MultipleMediaSelectorActivityTest {
  private ForumServer server;
  private TestMediaStore media;

  @Before
  public void startServer() throws IOException {
    server = Screens.startServer(null, null);
    media = TestMediaStore.install();
    // The title's spinner turns for as long as the selector loads: frames run only as settle() moves the clock on.
    ShadowChoreographer.setPaused(true);
  }

  @After
  public void stopServer() throws IOException {
    // Pausing is static state in Robolectric, so it is undone before the next test.
    ShadowChoreographer.setPaused(false);
    media.shutdown();
    server.close();
  }

  /** Opened as PostingClickListener opens it: EXTRA_MEDIA_TYPE 1 for images, 3 for videos. */
  private static ActivityController<MultipleMediaSelectorActivity> open(int mediaType, boolean granted) {
    // Granted before the activity is built. Without the grant the selector waits on a permission
    // answer, as the last test shows.
    if (granted) {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleMediaSelectorActivity.class).putExtra("EXTRA_MEDIA_TYPE", mediaType);
    ActivityController<MultipleMediaSelectorActivity> controller = Robolectric.buildActivity(MultipleMediaSelectorActivity.class, intent).setup();
    settle();
    return controller;
  }

  private static MultipleMediaSelectorActivity start(int mediaType, int expectedRows) {
    MultipleMediaSelectorActivity activity = open(mediaType, true).get();
    // Rows arrive from the media store on Rx threads, so the count is polled rather than read
    // once.
    waitUntil(() -> activity.mediaAdapter.b() == expectedRows);
    return activity;
  }

  /** Runs the main looper 10 frames on, letting the media store's answers (on Rx's threads) arrive in between. */
  private static void settle() {
    for (int i = 0; i < 10; i++) {
      // Moves the paused clock 20 ms so one frame runs. The real sleep gives background threads
      // time to answer.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    // Runs whatever the last frame posted for the current time.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void waitUntil(BooleanSupplier condition) {
    // Up to 100 settles, about 20 seconds of real time (100 × 10 × 20 ms), before failing with
    // "timed out".
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      settle();
    }
    assertTrue("timed out", condition.getAsBoolean());
  }

  private static RecyclerView grid(MultipleMediaSelectorActivity activity) {
    RecyclerView grid = activity.findViewById(ViewIds.recyclerMediaPicker);
    // Tall enough that every cell is laid out and none is recycled, so child i is item i. The 31
    // cells of the pick-limit test rely on this.
    grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
    grid.layout(0, 0, 480, 40000);
    return grid;
  }

  /** Each cell's selection number ("" when the cell is not selected). */
  private static List<String> picks(MultipleMediaSelectorActivity activity) {
    RecyclerView grid = grid(activity);
    List<String> numbers = new ArrayList<>();
    for (int i = 0; i < grid.getChildCount(); i++) {
      View cell = grid.getChildAt(i);
      // The number counts only while its border is shown. A hidden number may still hold old text.
      boolean shown = cell.findViewById(ViewIds.borderAlbumItemSelectionCount).getVisibility() == View.VISIBLE;
      numbers.add(shown ? ((TextView) cell.findViewById(ViewIds.textAlbumItemSelectionCount)).getText().toString() : "");
    }
    return numbers;
  }

  private static void tap(MultipleMediaSelectorActivity activity, int position) {
    grid(activity).getChildAt(position).performClick();
  }

  private static GlobalNavigationActionView send(MultipleMediaSelectorActivity activity) {
    ViewGroup actions = activity.findViewById(ViewIds.layoutNavigationActions);
    for (int i = 0; i < actions.getChildCount(); i++) {
      GlobalNavigationActionView action = (GlobalNavigationActionView) actions.getChildAt(i);
      // Found by icon, so the order of the navigation actions does not matter.
      if (action.getActionType() == Icon.SEND) {
        return action;
      }
    }
    throw new AssertionError("no send action");
  }

  private static List<String> names(MultipleMediaSelectorActivity activity) {
    List<String> names = new ArrayList<>();
    for (MediaItem item : (List<MediaItem>) activity.mediaAdapter.items) {
      names.add(item.name);
    }
    return names;
  }

  private static Uri image(long id) {
    return Uri.parse("content://media/external/images/media/" + id);
  }

  @Test
  public void chosenImagesGoBackToTheCallerInPickOrder() {
    // Items list newest first by the last argument (b 300, c 200, a 100). The type 3 clip is left
    // out of the image picker.
    long a = media.add("a.jpg", 1, 100, 0, "1", "Camera", 100);
    long b = media.add("b.gif", 1, 200, 0, "2", "Screenshots", 300);
    media.add("c.png", 1, 300, 0, "1", "Camera", 200);
    media.add("clip.mp4", 3, 400, 4000, "1", "Camera", 400);
    MultipleMediaSelectorActivity activity = start(1, 3);
    assertEquals(List.of("b.gif", "c.png", "a.jpg"), names(activity));
    assertFalse(send(activity).isEnabled());

    // Position 2 (a.jpg) is picked before position 0 (b.gif), so a is 1 and b is 2.
    tap(activity, 2);
    tap(activity, 0);
    assertEquals(List.of("2", "", "1"), picks(activity));
    send(activity).findViewById(ViewIds.buttonGlobalNavigationAction).performClick();

    assertTrue(activity.isFinishing());
    // The same 501 the posting screen uses as its request code.
    assertEquals(501, shadowOf(activity).getResultCode());
    // Uris come back in pick order, not list order.
    assertEquals(List.of(image(a), image(b)), shadowOf(activity).getResultIntent().getParcelableArrayListExtra("EXTRA_MULTIPLE_MEDIA"));
  }

  // From the posting screen: its image button opens the selector, whose answer is attached, uploaded and previewed
  @Test
  public void thePostingScreenUploadsWhatTheSelectorSendsAndPreviewsIt() {
    media.add("photo.png", 1, 100, 0, "1", "Camera", 100);
    Screens.signIn("bob", "bob-pass");
    Intent write = new Intent(RuntimeEnvironment.getApplication(), WriteArticleActivity.class).putExtra("slug", "free");
    WriteArticleActivity posting = Robolectric.buildActivity(WriteArticleActivity.class, write).setup().get();
    settle();
    posting.findViewById(ViewIds.buttonAddPostingContentImage).performClick();
    ShadowActivity.IntentForResult request = shadowOf(posting).getNextStartedActivityForResult();
    assertEquals(501, request.requestCode);

    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    MultipleMediaSelectorActivity selector = Robolectric.buildActivity(MultipleMediaSelectorActivity.class, request.intent).setup().get();
    waitUntil(() -> selector.mediaAdapter.b() == 1);
    tap(selector, 0);
    send(selector).findViewById(ViewIds.buttonGlobalNavigationAction).performClick();
    // The two activities are built separately, so the selector's result is handed to the posting
    // screen by hand.
    shadowOf(posting).receiveResult(request.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    // Row 1 becomes a remote image only once the upload has finished.
    waitUntil(() -> posting.articleAdapter.items.get(1) instanceof RemoteMediaMessage);
    String uploaded = ((RemoteMediaMessage) posting.articleAdapter.items.get(1)).data;
    assertTrue(uploaded, uploaded.startsWith(server.baseUrl() + "uploads/"));

    Screens.editorRows(posting).getChildAt(1).findViewById(ViewIds.buttonPostingImagePreview).performClick();
    ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(posting).getNextStartedActivity()).setup().get();
    assertEquals("Images (1 / 1)", ((TextView) viewer.findViewById(ViewIds.textNavigationTitle)).getText().toString());
    assertEquals(View.GONE, viewer.findViewById(ViewIds.buttonImageViewerDownload).getVisibility());
  }

  // A second tap takes an item back out, the others renumber and send turns off again at zero
  @Test
  public void unpickingRenumbersAndEmptySelectionCannotBeSent() {
    media.add("a.jpg", 1, 100, 0, "1", "Camera", 100);
    media.add("b.jpg", 1, 100, 0, "1", "Camera", 200);
    // The zero in the third argument keeps this item out of the grid, so only two rows load.
    media.add("empty.jpg", 1, 0, 0, "1", "Camera", 300);
    MultipleMediaSelectorActivity activity = start(1, 2);
    tap(activity, 0);
    tap(activity, 1);
    // Unpicking a.jpg renumbers b.jpg from 2 to 1.
    tap(activity, 0);
    assertEquals(List.of("", "1"), picks(activity));
    assertTrue(send(activity).isEnabled());
    tap(activity, 1);
    assertFalse(send(activity).isEnabled());
  }

  @Test
  public void theVideoPickerListsVideosWithTheirLength() {
    media.add("a.jpg", 1, 100, 0, "1", "Camera", 100);
    media.add("short.mp4", 3, 100, 247_000, "1", "Camera", 200);
    // 3,909,000 ms is 1:05:09 and 247,000 ms is 4:07. Hours show only when there are any.
    media.add("long.mp4", 3, 100, 3_909_000, "1", "Camera", 300);
    MultipleMediaSelectorActivity activity = start(3, 2);
    RecyclerView grid = grid(activity);
    assertEquals("1:05:09", ((TextView) grid.getChildAt(0).findViewById(ViewIds.textAlbumItemDuration)).getText().toString());
    assertEquals("4:07", ((TextView) grid.getChildAt(1).findViewById(ViewIds.textAlbumItemDuration)).getText().toString());
  }

  @Test
  public void anAlbumChosenFromTheTitleShowsOnlyItsItems() {
    media.add("a.jpg", 1, 100, 0, "1", "Camera", 100);
    media.add("b.jpg", 1, 100, 0, "2", "screenshots", 300);
    media.add("c.jpg", 1, 100, 0, "3", "Downloads", 200);
    MultipleMediaSelectorActivity activity = start(1, 3);
    // A pick is made first, so the end of the test can show that switching albums clears it.
    tap(activity, 0);
    assertEquals("Gallery", ((TextView) activity.findViewById(ViewIds.textMediaSelectorTitle)).getText().toString());
    activity.loadingView.performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    RecyclerView options = dialog.findViewById(ViewIds.recyclerOptions);
    options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    options.layout(0, 0, 480, 2000);
    List<String> labels = new ArrayList<>();
    for (int i = 0; i < options.getChildCount(); i++) {
      labels.add(((TextView) options.getChildAt(i).findViewById(ViewIds.textOptionName)).getText().toString());
    }
    // "Gallery" for all items heads the list, followed by one entry per album, with names kept as
    // stored.
    assertEquals(List.of("Gallery", "Camera", "Downloads", "screenshots"), labels);

    // Entry 2 is "Downloads".
    options.getChildAt(2).performClick();
    waitUntil(() -> names(activity).equals(List.of("c.jpg")));
    assertEquals("Downloads", ((TextView) activity.findViewById(ViewIds.textMediaSelectorTitle)).getText().toString());
    assertTrue(activity.mediaAdapter.selectedIds.isEmpty());
  }

  @Test
  public void theThirtyFirstPickIsRefusedWithAnAlert() {
    for (int i = 0; i < 31; i++) {
      // The last argument i gives every item its own place in the newest-first order.
      media.add("p" + i + ".jpg", 1, 100, 0, "1", "Camera", i);
    }
    MultipleMediaSelectorActivity activity = start(1, 31);
    for (int i = 0; i < 31; i++) {
      // 31 taps. The cap is 30, so only the last tap, at position 30, is refused.
      tap(activity, i);
    }
    assertEquals("You cannot select more items.", ShadowToast.getTextOfLatestToast());
    assertEquals(30, activity.mediaAdapter.selectedIds.size());
    assertEquals("", picks(activity).get(30));
  }

  @Test
  public void refusingTheStoragePermissionClosesTheSelector() {
    media.add("a.jpg", 1, 100, 0, "1", "Camera", 100);
    MultipleMediaSelectorActivity activity = open(1, false).get();
    assertFalse(activity.isFinishing());
    // The refusal goes straight to the permission fragment, and the selector closes without
    // loading anything.
    e.PermissionsFragment asker = (e.PermissionsFragment) activity.getSupportFragmentManager().findFragmentByTag("RxPermissions");
    asker.onRequestPermissionsResult(42, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
    settle();
    assertTrue(activity.isFinishing());
    assertEquals(0, activity.mediaAdapter.b());
  }
}
