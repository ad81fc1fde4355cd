package live.arca.android.features.settings;

import static live.arca.android.Screens.open;
import static live.arca.android.Screens.openSettings;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.core.Prefs;
import app.oblania.OblaNia;
import app.ui.id.ViewIds;

import live.arca.android.Screens;
import live.arca.android.features.settingsad.SettingsAdActivity;
import live.arca.android.features.settingsarticle.SettingsArticleActivity;
import live.arca.android.features.settingspatch.SettingsPatchActivity;
import live.arca.android.features.switchuser.SwitchUserActivity;
import live.arca.android.features.update.UpdateActivity;
import live.arca.android.global.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The settings menu and the screens of its plain rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
  /**
   * Each test here gets a fresh server stub through this rule.
   */
  @Rule
  public final Screens.Server server = new Screens.Server();

  private static String text(SettingsActivity settings, int id) {
    return ((TextView) settings.findViewById(id)).getText().toString();
  }

  @Test
  public void everyRowIsLabelledAndTheAccountRowOpensTheAccountSwitch() {
    SettingsActivity settings = openSettings();
    // An empty label fails the test, so every row listed here needs a resolved string.
    int[] rows = {ViewIds.buttonSideMenuSwitchAccount, ViewIds.buttonSideMenuArticle, ViewIds.buttonSideMenuAd,
        ViewIds.buttonSideMenuScrap, ViewIds.buttonSideMenuBookmark, ViewIds.buttonSideMenuDownloadQueue,
        ViewIds.buttonSideMenuUserBlock, ViewIds.buttonSideMenuQuaviVio, ViewIds.buttonSideMenuPatch};
    for (int row : rows) {
      assertFalse(text(settings, row).isEmpty());
    }
    // The version row shows the app version followed, in brackets, by the string named
    // settings.newest, looked up by name in the app's package.
    assertEquals("0.8.281 (" + RuntimeEnvironment.getApplication().getString(
        RuntimeEnvironment.getApplication().getResources().getIdentifier("settings.newest", "string", "live.arca.android")) + ")",
        text(settings, ViewIds.buttonSideMenuVersion));

    // The account row starts the account switch for a result with request code 201.
    // AccountScreensTest checks that the switch answers with 201 as well.
    settings.findViewById(ViewIds.buttonSideMenuSwitchAccount).performClick();
    org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult();
    assertEquals(SwitchUserActivity.class.getName(), next.intent.getComponent().getClassName());
    assertEquals(201, next.requestCode);
  }

  @Test
  public void theVersionRowAsksTheServerAndSaysTheAppIsUpToDate() {
    SettingsActivity settings = openSettings();
    settings.findViewById(ViewIds.buttonSideMenuVersion).performClick();
    // This passes only once a toast with exactly this text has appeared after the version check.
    waitUntil(() -> "You have the latest version.".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void theUpdateRowDownloadsTheServersApkAndOpensTheInstaller() {
    // The update row is opened with the server's APK address in EXTRA_APK_URL, as the home screen
    // passes it.
    String apkUrl = App.getPrimaryService().checkVersion().blockingFirst().getApkUrl();
    Intent fromHome = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("EXTRA_APK_URL", apkUrl);
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, fromHome).setup().get();
    settings.findViewById(ViewIds.buttonSideMenuUpdate).performClick();
    ActivityController<UpdateActivity> screen = Robolectric.buildActivity(UpdateActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
    UpdateActivity update = screen.get();
    // The permission is granted after setup but before the first tap, so pressing the button can
    // start the download.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    TextView button = update.findViewById(ViewIds.buttonUpdate);
    assertEquals("Update", button.getText().toString());
    // Leaving the screen stops the download; the button is back to start it again.
    button.performClick();
    // The button stays hidden while the download runs.
    assertFalse(button.isShown());
    screen.pause();
    // This is read while paused and asserted last, so the resumed download still runs through to
    // the installer.
    boolean restartable = button.isShown();
    screen.resume();
    button.performClick();
    waitUntil(() -> shadowOf(update).peekNextStartedActivity() != null);
    Intent installer = shadowOf(update).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, installer.getAction());
    // The installer is opened by viewing the file as an Android package archive.
    assertEquals("application/vnd.android.package-archive", installer.getType());
    assertTrue(restartable);
  }

  @Test
  public void articleSettingsAreStored() {
    SettingsActivity settings = openSettings();
    SettingsArticleActivity article = open(settings, settings.findViewById(ViewIds.buttonSideMenuArticle), SettingsArticleActivity.class);
    // The data-saver flag starts off. It is stored as soon as the switch flips, with no further
    // step.
    assertFalse(Prefs.isDataSaverImage());
    ((CompoundButton) article.findViewById(ViewIds.switchDataSaverImage)).setChecked(true);
    assertTrue(Prefs.isDataSaverImage());
  }

  @Test
  public void adSettingsAreStoredAsTheAdMask() {
    SettingsActivity settings = openSettings();
    SettingsAdActivity ads = open(settings, settings.findViewById(ViewIds.buttonSideMenuAd), SettingsAdActivity.class);
    ((CheckBox) ads.findViewById(ViewIds.checkSettingsAdPolitics)).setChecked(true);
    ((CheckBox) ads.findViewById(ViewIds.checkSettingsAd2d)).setChecked(true);
    ((CheckBox) ads.findViewById(ViewIds.checkSettingsAdChannelSettings)).setChecked(false);
    // The two checked boxes add up to 8 | 16 = 24. The channel-settings box is stored apart from
    // the mask.
    assertEquals(8 | 16, Prefs.getAdMask());
    assertFalse(Prefs.isApplyChannelAdSettings());
  }

  @Test
  public void patchNotesAreListedNewestFirst() {
    SettingsActivity settings = openSettings();
    SettingsPatchActivity patch = open(settings, settings.findViewById(ViewIds.buttonSideMenuPatch), SettingsPatchActivity.class);
    String text = ((TextView) patch.findViewById(ViewIds.textPatch)).getText().toString();
    // OblaNia.patchNotes is held oldest first. The screen therefore starts with its last entry and
    // ends with its first, joined by newlines.
    assertTrue(text.startsWith(OblaNia.patchNotes.get(OblaNia.patchNotes.size() - 1).message + "\n"));
    assertTrue(text.endsWith("\n" + OblaNia.patchNotes.get(0).message));
  }
}
