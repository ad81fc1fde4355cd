package live.arca.android.features.switchuser;

import static live.arca.android.Screens.clickAction;
import static live.arca.android.Screens.clickDialogEntry;
import static live.arca.android.Screens.dialogText;
import static live.arca.android.Screens.next;
import static live.arca.android.Screens.rows;
import static live.arca.android.Screens.signIn;
import static live.arca.android.Screens.start;
import static live.arca.android.Screens.users;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.Prefs;
import app.enums.Icon;
import app.ui.id.ViewIds;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import live.arca.android.Screens;
import live.arca.android.features.settings.SettingsActivity;
import live.arca.android.features.settingsscrap.SettingsScrapActivity;
import live.arca.android.features.signin.SignInActivity;
import live.arca.android.features.webview.WebViewActivity;
import live.arca.android.global.App;
import live.arca.android.model.api.User;
import live.arca.android.view.edittext.NamuEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The accounts, through the screens the settings open, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
  @Rule
  public final Screens.Server server = new Screens.Server();

  /** Opens the settings as the home screen does and the screen behind one of its rows. */
  private static <T extends Activity> T openFromSettings(int row) throws ClassNotFoundException {
    SettingsActivity settings = start(SettingsActivity.class, null);
    settings.findViewById(row).performClick();
    // Returns the screen that the tapped row started.
    return next(settings);
  }

  /** Signs in and stores the account, as the sign-in screen does. */
  private static User stored(String username) {
    // Every test account's password is its username followed by "-pass".
    User user = signIn(username, username + "-pass");
    users().insertUser(user);
    return user;
  }

  private static Map<String, String> storedTokens() {
    // Tokens are compared as strings, so a null token shows as "null". toMap throws if two stored
    // accounts share a username.
    return users().observeUsers().blockingGet().stream().collect(Collectors.toMap(User::getUsername, user -> String.valueOf(user.getToken())));
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  @Test
  public void choosingAnotherAccountSwitchesToItAndEveryAccountKeepsItsToken() throws Exception {
    User alice = stored("alice");
    User bob = stored("bob");
    SwitchUserActivity screen = openFromSettings(ViewIds.buttonSideMenuSwitchAccount);
    RecyclerView others = screen.findViewById(ViewIds.recyclerSwitchAccount);
    // Bob, the account stored last, is the current one; the list below holds only the others.
    waitUntil(() -> "Bob".equals(text(screen, ViewIds.textSwitchUserNickname)));
    assertEquals(List.of("Alice"), rows(others, ViewIds.textUserNickname));

    // Choosing Alice finishes the screen with 201 and makes her the last user without dropping
    // Bob's token.
    others.getChildAt(0).performClick();
    waitUntil(screen::isFinishing);
    assertEquals(201, shadowOf(screen).getResultCode());
    assertEquals("alice", Prefs.getLastUsername());
    assertEquals(alice.getToken(), Prefs.getLastUserToken());
    assertEquals(Map.of("alice", alice.getToken(), "bob", bob.getToken()), storedTokens());
  }

  @Test
  public void signingInStoresAndChoosesTheAccountAfterAWrongPassword() throws Exception {
    SwitchUserActivity accounts = openFromSettings(ViewIds.buttonSideMenuSwitchAccount);
    accounts.findViewById(ViewIds.buttonSwitchUserLogin).performClick();
    SignInActivity screen = next(accounts);
    ((NamuEditText) screen.findViewById(ViewIds.editSignInId)).setText("carol");
    ((NamuEditText) screen.findViewById(ViewIds.editSignInPassword)).setText("wrong");
    screen.findViewById(ViewIds.buttonSignIn).performClick();
    // A wrong password shows this dialog and leaves no account chosen.
    waitUntil(() -> "Wrong username or password.".equals(dialogText()));
    assertNull(Prefs.getLastUsername());

    clickDialogEntry("OK");
    ((NamuEditText) screen.findViewById(ViewIds.editSignInPassword)).setText("carol-pass");
    screen.findViewById(ViewIds.buttonSignIn).performClick();
    waitUntil(screen::isFinishing);
    // A successful sign-in answers 301 and stores only the new account.
    assertEquals(301, shadowOf(screen).getResultCode());
    assertEquals("carol", Prefs.getLastUsername());
    assertEquals(Map.of("carol", Prefs.getLastUserToken()), storedTokens());
    // The stored token is checked against the server, which knows it as Carol.
    assertEquals("Carol", App.getPrimaryService().getCurrentUser("Bearer " + Prefs.getLastUserToken()).blockingFirst().getNickname());
  }

  @Test
  public void signingOutEndsTheSessionAndForgetsTheAccount() throws Exception {
    User alice = stored("alice");
    SwitchUserActivity screen = openFromSettings(ViewIds.buttonSideMenuSwitchAccount);
    waitUntil(() -> "Alice".equals(text(screen, ViewIds.textSwitchUserNickname)));

    // Signing out asks for confirmation first.
    screen.findViewById(ViewIds.buttonSwitchUserLogout).performClick();
    clickDialogEntry("OK");
    waitUntil(screen::isFinishing);
    assertEquals(201, shadowOf(screen).getResultCode());
    // Both the chosen token and the stored account are gone.
    assertNull(Prefs.getLastUserToken());
    assertTrue(storedTokens().isEmpty());
    // the server no longer knows the token
    assertThrows(RuntimeException.class, () -> App.getPrimaryService().getCurrentUser("Bearer " + alice.getToken()).blockingFirst());
  }

  // Without an account
  @Test
  public void theVeilKeepsTheAccountButTheArticleClientSendsNone() throws Exception {
    User alice = stored("alice");
    SwitchUserActivity screen = openFromSettings(ViewIds.buttonSideMenuSwitchAccount);
    waitUntil(() -> "Alice".equals(text(screen, ViewIds.textSwitchUserNickname)));

    // Switching to the veil sets result 201 at once, without waiting for the screen to finish.
    screen.findViewById(ViewIds.buttonSwitchUserSwitchVeil).performClick();
    assertEquals(201, shadowOf(screen).getResultCode());
    assertNull(Prefs.getLastUsername());
    // The account stays stored with its token even though no user is chosen.
    assertEquals(Map.of("alice", alice.getToken()), storedTokens());
    // a guest has no subscriptions
    assertThrows(RuntimeException.class, () -> App.getApiClient().getFavoriteChannels().blockingFirst());
  }

  @Test
  public void theQuickSwitchReloadsTheScrapsOfTheChosenAccount() throws Exception {
    stored("alice");
    stored("bob");
    SettingsScrapActivity screen = openFromSettings(ViewIds.buttonSideMenuScrap);
    // Bob, stored last, is current and has no scraps, so the empty view shows first.
    waitUntil(() -> screen.findViewById(ViewIds.textScrapEmpty).getVisibility() == View.VISIBLE);

    // The account action opens a dialog for picking another stored account.
    clickAction(screen, Icon.ACCOUNT);
    RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(ViewIds.recyclerSwitchUserDialog);
    waitUntil(() -> rows(choices, ViewIds.textUserNickname).contains("Alice"));
    // Alice's row is found by her nickname's index, since the dialog's order is not asserted.
    choices.getChildAt(rows(choices, ViewIds.textUserNickname).indexOf("Alice")).performClick();
    RecyclerView scraps = screen.findViewById(ViewIds.recyclerScrap);
    // The list reloads with Alice's one scrap, and Alice becomes the last user.
    waitUntil(() -> rows(scraps, ViewIds.textScrapTitle).equals(List.of("Hello everyone")));
    assertEquals("alice", Prefs.getLastUsername());
  }

  @Test
  public void aSignedInWebPageGetsAnSsoTokenAndShowsThePoints() throws Exception {
    stored("alice");
    SwitchUserActivity accounts = openFromSettings(ViewIds.buttonSideMenuSwitchAccount);
    accounts.findViewById(ViewIds.buttonSwitchUserSettings).performClick();
    WebViewActivity screen = next(accounts);
    WebView page = screen.findViewById(ViewIds.webViewContainer);
    // The page loads asynchronously, so the test waits for the first URL.
    waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
    // The settings page goes through the SSO address with the encoded target path and a token of
    // 32 hex digits.
    assertTrue(shadowOf(page).getLastLoadedUrl().matches(
        "https://community\\.example/sso\\?goto=%2Fsettings%2Fprofile&token=[0-9a-f]{32}"));

    // a link in the page to a points board shows the point bar
    Uri board = Uri.parse("https://community.example/app-webview/b/thermometer");
    // false means the WebView loads the board link itself rather than the app taking it over.
    assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
      // The request describes a plain tapped GET of the board in the main frame.
      public Uri getUrl() {
        return board;
      }

      public boolean isForMainFrame() {
        return true;
      }

      public boolean isRedirect() {
        return false;
      }

      public boolean hasGesture() {
        return true;
      }

      public String getMethod() {
        return "GET";
      }

      public Map<String, String> getRequestHeaders() {
        return Map.of();
      }
    }));
    // Tapping the point bar loads the signed-in member's points.
    screen.findViewById(ViewIds.buttonWebViewPointNavigation).performClick();
    waitUntil(() -> "Alice point: 120".equals(text(screen, ViewIds.textWebViewPointNavigation)));
  }
}
