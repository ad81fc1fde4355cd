package live.arca.android.features.imageviewer;

import static live.arca.android.Screens.clickDialogEntry;
import static live.arca.android.Screens.settle;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import app.article.ActionDialog;
import app.download.DownloadManager;
import app.media.TestMediaStore;
import app.ui.id.ViewIds;

import imageviewer.ImageDownloadHolder;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import live.arca.android.Screens;
import live.arca.android.features.imageviewer.view.ImageViewPager;
import live.arca.android.model.data.DownloadItem;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Viewing images full screen and downloading them, as the posting preview and an article open the viewer. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {
  @Rule
  public final Screens.Server server = new Screens.Server();
  private TestMediaStore media;

  @Before
  public void installMedia() {
    // The holder is static, so a bundle left by an earlier test would leak into this one.
    ImageDownloadHolder.instance = null;
    // A fresh media store for each test, shut down again in shutdownMedia.
    media = TestMediaStore.install();
  }

  @After
  public void shutdownMedia() {
    media.shutdown();
  }

  private String image(String name) {
    return server.baseUrl() + "files/" + name;
  }

  /** Opened as PostingActivity previews an attachment: slug, url and EXTRA_PREVIEW. */
  private ImageViewerActivity preview(String url) {
    // EXTRA_PREVIEW gives a single image with both download buttons hidden, as the first test
    // checks.
    return open(new Intent().putExtra("slug", "free").putExtra("url", url).putExtra("EXTRA_PREVIEW", true));
  }

  /** Opened on one of an article's images: the article's image urls wait in ImageDownloadHolder under its bundle id. */
  private ImageViewerActivity article(String url, List<String> urls) {
    ImageDownloadHolder.instance = new ImageDownloadHolder();
    // The same 7 goes into the intent as EXTRA_BUNDLE_ID below, so the viewer finds these urls.
    ImageDownloadHolder.instance.bundleId = 7;
    ImageDownloadHolder.instance.urls.addAll(urls);
    return open(new Intent().putExtra("slug", "games").putExtra("url", url).putExtra("EXTRA_BUNDLE_ID", 7)
        .putExtra("EXTRA_ARTICLE_TITLE", "Patch notes for the spring update"));
  }

  private static ImageViewerActivity open(Intent intent) {
    intent.setClass(RuntimeEnvironment.getApplication(), ImageViewerActivity.class);
    ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
    settle();
    return activity;
  }

  private static String title(ImageViewerActivity activity) {
    return ((TextView) activity.findViewById(ViewIds.textNavigationTitle)).getText().toString();
  }

  private static void grantStorage() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  private static List<DownloadItem> downloaded(int count) {
    // The manager may not exist before the first download, so the wait covers that as well as the
    // count.
    waitUntil(() -> DownloadManager.instance != null && DownloadManager.instance.completedItems.size() == count);
    return DownloadManager.instance.completedItems;
  }

  private byte[] served(String url) throws IOException {
    // Fetched again from the server, so the saved file is compared byte for byte with what was
    // served.
    return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
  }

  /** The display name the saved file got in the media store, after checking it was saved whole and published. */
  private String saved(int row, String url) throws IOException {
    // Media store ids count from 1 in the order files were saved, so row n is the nth completed
    // download.
    Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), String.valueOf(row));
    assertArrayEquals(served(url), Files.readAllBytes(media.file(uri).toPath()));
    try (Cursor cursor = media.query(uri, new String[] {"_display_name", "relative_path", "is_pending", "mime_type"}, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals("Pictures/Forum", cursor.getString(1));
      // is_pending 0 means the file was published, not left half written.
      assertEquals(0, cursor.getInt(2));
      assertEquals("image/png", cursor.getString(3));
      return cursor.getString(0);
    }
  }

  // From the posting preview
  @Test
  public void thePreviewShowsTheOneImageWithoutDownloads() {
    ImageViewerActivity activity = preview(image("map.png"));
    assertEquals("Images (1 / 1)", title(activity));
    assertEquals(1, ((ImageViewPager) activity.findViewById(ViewIds.viewPagerImageViewer)).getAdapter().b());
    assertEquals(View.GONE, activity.findViewById(ViewIds.buttonImageViewerDownload).getVisibility());
    assertEquals(View.GONE, activity.findViewById(ViewIds.buttonImageViewerDownloadAll).getVisibility());
  }

  // From an article's images: the pager opens on the tapped image and the title follows the page
  @Test
  public void anArticleImageOpensAmongTheArticlesImages() {
    List<String> urls = List.of(image("map.png"), image("ad-1.png"), image("ad-2.png"));
    ImageViewerActivity activity = article(urls.get(1), urls);
    ImageViewPager pager = activity.findViewById(ViewIds.viewPagerImageViewer);
    // The pager counts pages from 0, the title from 1. The second url is page 1, shown as "Images
    // (2 / 3)".
    assertEquals(1, pager.getCurrentItem());
    assertEquals("Images (2 / 3)", title(activity));
    assertEquals(View.VISIBLE, activity.findViewById(ViewIds.buttonImageViewerDownload).getVisibility());

    pager.setCurrentItem(2);
    assertEquals("Images (3 / 3)", title(activity));

    // Finishing and then pausing empties the holder's urls, so a later viewer starts without them.
    activity.finish();
    activity.onPause();
    assertTrue(ImageDownloadHolder.instance.urls.isEmpty());
  }

  @Test
  public void anImageOutsideTheBundleIsShownAlone() {
    // avatar.png is not among the bundle's urls, so the pager holds only that image.
    ImageViewerActivity activity = article(image("avatar.png"), List.of(image("map.png"), image("ad-1.png")));
    assertEquals("Images (1 / 1)", title(activity));
    assertEquals(1, ((ImageViewPager) activity.findViewById(ViewIds.viewPagerImageViewer)).getAdapter().b());
  }

  @Test
  public void theCurrentImageIsSavedToPictures() throws IOException {
    grantStorage();
    List<String> urls = List.of(image("map.png"), image("ad-1.png"));
    ImageViewerActivity activity = article(urls.get(1), urls);
    activity.findViewById(ViewIds.buttonImageViewerDownload).performClick();
    // The toast only confirms queueing. The file itself arrives later, so it is awaited below.
    assertEquals("Added to the download queue.", ShadowToast.getTextOfLatestToast());

    DownloadItem item = downloaded(1).get(0);
    // "2 / 2" is the image's 1-based place in the bundle and the bundle's size.
    assertEquals("2 / 2", item.getArticleDesc());
    assertEquals("Patch notes for the spring update", item.getArticleTitle());
    String name = saved(1, urls.get(1));
    // The file name carries the slug "games" and the image's place zero-padded to four digits
    // (0002), before eight characters and the extension.
    assertTrue(name, name.matches("games-.+-0002-.{8}\\.png"));
  }

  @Test
  public void allImagesAreSavedAfterConfirming() throws IOException {
    grantStorage();
    List<String> urls = List.of(image("map.png"), image("ad-1.png"), image("ad-2.png"));
    ImageViewerActivity activity = article(urls.get(0), urls);
    activity.findViewById(ViewIds.buttonImageViewerDownloadAll).performClick();
    // Nothing is queued until the dialog, which names the count, is confirmed.
    assertEquals("Download all 3 images?", ((ActionDialog) ShadowDialog.getLatestDialog()).title);
    clickDialogEntry("OK");

    List<String> descs = new ArrayList<>();
    for (DownloadItem item : downloaded(3)) {
      descs.add(item.getArticleDesc());
    }
    // Downloads complete in bundle order, so each item's place matches its position.
    assertEquals(List.of("1 / 3", "2 / 3", "3 / 3"), descs);
    for (int row = 1; row <= 3; row++) {
      // Row n holds the image at url index n - 1.
      saved(row, urls.get(row - 1));
    }
  }

  @Test
  public void withoutTheStoragePermissionNothingIsQueued() {
    ImageViewerActivity activity = article(image("map.png"), List.of(image("map.png")));
    activity.findViewById(ViewIds.buttonImageViewerDownload).performClick();
    i0.k.a.e.PermissionsFragment asker = (i0.k.a.e.PermissionsFragment) activity.getSupportFragmentManager().findFragmentByTag("RxPermissions");
    // The refusal is delivered straight to the permission fragment, as the system would after a
    // denied prompt.
    asker.onRequestPermissionsResult(42, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {-1});
    settle();
    // The manager may never have been created. Either way, nothing is waiting or in progress.
    assertTrue(DownloadManager.instance == null || DownloadManager.instance.pendingItems.isEmpty() && DownloadManager.instance.currentItem == null);
  }
}
