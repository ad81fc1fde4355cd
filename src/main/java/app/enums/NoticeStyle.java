/*
 * Notice styles, each with a string key and background and text color resources. All eight
 * constants pass the same noticePrimaryBack and noticePrimaryText pair, so the color fields are
 * identical across styles and only the key and the constant tell them apart.
 */
package app.enums;

import live.arca.android.R;

public enum NoticeStyle {
  PRIMARY("primary", R.color.noticePrimaryBack, R.color.noticePrimaryText),
  SECONDARY("secondary", R.color.noticePrimaryBack, R.color.noticePrimaryText),
  SUCCESS("success", R.color.noticePrimaryBack, R.color.noticePrimaryText),
  DANGER("danger", R.color.noticePrimaryBack, R.color.noticePrimaryText),
  WARNING("warning", R.color.noticePrimaryBack, R.color.noticePrimaryText),
  INFO("info", R.color.noticePrimaryBack, R.color.noticePrimaryText),
  LIGHT("light", R.color.noticePrimaryBack, R.color.noticePrimaryText),
  DARK("dark", R.color.noticePrimaryBack, R.color.noticePrimaryText);
  public static final NoticeStyleCompanion Companion = new NoticeStyleCompanion(null);

  /**
   * Lower-case form of the constant name, for example danger for DANGER.
   */
  public final String key;
  public final int backgroundRes;
  public final int textRes;

  private NoticeStyle(String key, int backgroundRes, int textRes) {
    this.key = key;
    this.backgroundRes = backgroundRes;
    this.textRes = textRes;
  }

  /**
   * A companion class
   */
  public static final class NoticeStyleCompanion {
    public NoticeStyleCompanion(l0.o.c.f marker) {
    }
  }
}
