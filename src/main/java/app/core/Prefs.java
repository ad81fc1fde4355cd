/*
 * Static accessors over one SharedPreferences instance, which getPrefs obtains lazily from the
 * application context and caches in preferences. Each getter reads one PREFS_ key with a fixed
 * default. Each setter writes one string key and calls apply, so the in-memory change is immediate
 * while the disk write happens asynchronously. Several methods are aliases that forward to another
 * getter or setter. Every accessor tolerates a null preferences object by returning null, passing
 * null to R0, or skipping the write.
 */
package app.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import live.arca.android.global.App;

public final class Prefs {
  /**
   * Cache filled on the first getPrefs call; it stays null until then.
   */
  public static SharedPreferences preferences;
  public static final Prefs INSTANCE = new Prefs();

  public static final int getAdMask() {
    SharedPreferences prefs = getPrefs();
    // R0 receives the stored mask, or null when no preferences are available, together with the
    // default 0. A missing key also reads as 0 through getInt.
    return ((Number) i0.f.a.e.c0.g
        .R0(prefs == null ? null : Integer.valueOf(prefs.getInt("PREFS_AD_MASK", 0)), Integer.valueOf(0))).intValue();
  }

  public static final String getDeviceToken() {
    SharedPreferences prefs = getPrefs();
    // Returns null both when the key is missing and when no preferences are available.
    return prefs == null ? null : prefs.getString("PREFS_DEVICE_TOKEN", null);
  }

  public static final String getFcmToken() {
    SharedPreferences prefs = getPrefs();
    return prefs == null ? null : prefs.getString("PREFS_FCM_TOKEN", null);
  }

  /**
   * Reads the same key that setLastUserToken writes and that getLoginId reads through.
   */
  public static final String getLastUserToken() {
    SharedPreferences prefs = getPrefs();
    return prefs == null ? null : prefs.getString("PREFS_LAST_USER_TOKEN", null);
  }

  public static final String getLastUsername() {
    // Reads the key that setLastUsername writes.
    SharedPreferences prefs = getPrefs();
    return prefs == null ? null : prefs.getString("PREFS_LAST_USERNAME", null);
  }

  public static final SharedPreferences getPrefs() {
    // Double-checked lookup: the outer test skips the lock once the cache is set. The inner test
    // stops a thread that waited on the lock from looking the preferences up again.
    if (preferences == null) {
      synchronized (Prefs.class) {
        if (preferences == null) {
          preferences = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        }
      }
    }
    return preferences;
  }

  /** The signed-in user's token; null when writing without signing in. */
  public static final String getLoginId() {
    return getLastUserToken();
  }

  /** The nickname and password last written with without signing in, as AuthView prefills them. */
  public static final void saveNickname(String str) {
    setVeilNickname(str);
  }

  /**
   * Forwards to setVeilPassword, whose key getVeilPassword and getSavedPassword read back.
   */
  public static final void savePassword(String str) {
    setVeilPassword(str);
  }

  public static final String getVeilPassword() {
    SharedPreferences prefs = getPrefs();
    return prefs == null ? null : prefs.getString("PREFS_VEIL_PASSWORD", null);
  }

  public static final boolean isApplyChannelAdSettings() {
    SharedPreferences prefs = getPrefs();
    // Defaults to true, both as the getBoolean default for a missing key and as the second
    // argument to R0. isShowSensitiveAlert and isSwipeToBack follow the same pattern, while the
    // other boolean flags here default to false.
    return i0.f.a.e.c0.g
        .R0(prefs == null ? null : Boolean.valueOf(prefs.getBoolean("PREFS_APPLY_CHANNEL_AD_SETTINGS", true)), Boolean.TRUE)
        .booleanValue();
  }

  public static final boolean isArticlePreview() {
    SharedPreferences prefs = getPrefs();
    return i0.f.a.e.c0.g
        .R0(prefs == null ? null : Boolean.valueOf(prefs.getBoolean("PREFS_ARTICLE_PREVIEW", false)), Boolean.FALSE)
        .booleanValue();
  }

  public static final boolean isConfirmRating() {
    SharedPreferences prefs = getPrefs();
    return i0.f.a.e.c0.g
        .R0(prefs == null ? null : Boolean.valueOf(prefs.getBoolean("PREFS_CONFIRM_RATING", false)), Boolean.FALSE)
        .booleanValue();
  }

  public static final boolean isDarkMode() {
    SharedPreferences prefs = getPrefs();
    return i0.f.a.e.c0.g
        .R0(prefs == null ? null : Boolean.valueOf(prefs.getBoolean("PREFS_DARK_MODE", false)), Boolean.FALSE)
        .booleanValue();
  }

  public static final boolean isDataSaverImage() {
    SharedPreferences prefs = getPrefs();
    return i0.f.a.e.c0.g
        .R0(prefs == null ? null : Boolean.valueOf(prefs.getBoolean("PREFS_DATA_SAVER_IMAGE", false)), Boolean.FALSE)
        .booleanValue();
  }

  public static final boolean isDataSaverVideo() {
    SharedPreferences prefs = getPrefs();
    return i0.f.a.e.c0.g
        .R0(prefs == null ? null : Boolean.valueOf(prefs.getBoolean("PREFS_DATA_SAVER_VIDEO", false)), Boolean.FALSE)
        .booleanValue();
  }

  public static final boolean isDataSaverWifi() {
    SharedPreferences prefs = getPrefs();
    return i0.f.a.e.c0.g
        .R0(prefs == null ? null : Boolean.valueOf(prefs.getBoolean("PREFS_DATA_SAVER_WIFI", false)), Boolean.FALSE)
        .booleanValue();
  }

  public static final boolean isShowSensitiveAlert() {
    SharedPreferences prefs = getPrefs();
    return i0.f.a.e.c0.g
        .R0(prefs == null ? null : Boolean.valueOf(prefs.getBoolean("PREFS_SHOW_SENSITIVE_ALERT", true)), Boolean.TRUE)
        .booleanValue();
  }

  public static final boolean isSwipeToBack() {
    SharedPreferences prefs = getPrefs();
    return i0.f.a.e.c0.g
        .R0(prefs == null ? null : Boolean.valueOf(prefs.getBoolean("PREFS_SWIPE_TO_BACK", true)), Boolean.TRUE)
        .booleanValue();
  }

  public static final void setLastNickname(String str) {
    SharedPreferences prefs = getPrefs();
    // Each setter builds an editor only when preferences exist, puts one string and calls apply. A
    // null str removes the key, so later reads return their default.
    SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
    if (editor != null) {
      editor = editor.putString("PREFS_LAST_NICKNAME", str);
      if (editor != null) {
        editor.apply();
      }
    }
  }

  public static final void setLastUserToken(String str) {
    SharedPreferences prefs = getPrefs();
    SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
    if (editor != null) {
      editor = editor.putString("PREFS_LAST_USER_TOKEN", str);
      if (editor != null) {
        editor.apply();
      }
    }
  }

  public static final void setLastUsername(String str) {
    SharedPreferences prefs = getPrefs();
    SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
    if (editor != null) {
      editor = editor.putString("PREFS_LAST_USERNAME", str);
      if (editor != null) {
        editor.apply();
      }
    }
  }

  /**
   * saveNickname forwards here; pairs with setVeilPassword for the values kept when writing
   * without signing in.
   */
  public static final void setVeilNickname(String str) {
    SharedPreferences prefs = getPrefs();
    SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
    if (editor != null) {
      editor = editor.putString("PREFS_VEIL_NICKNAME", str);
      if (editor != null) {
        editor.apply();
      }
    }
  }

  public static final void setVeilPassword(String str) {
    SharedPreferences prefs = getPrefs();
    SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
    if (editor != null) {
      editor = editor.putString("PREFS_VEIL_PASSWORD", str);
      if (editor != null) {
        editor.apply();
      }
    }
  }

  /** The password last written with without signing in (the comment editor prefills it). */
  public static final String getSavedPassword() {
    return getVeilPassword();
  }
}
