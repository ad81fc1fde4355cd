/*
 * Named icons, each tied to one drawable resource id kept in resId. SUBSCRIBED and UNSUBSCRIBED
 * use their own drawables, while the rest use the ic_baseline set. The companion has no members
 * and is built once with a null argument.
 */
package app.enums;

import live.arca.android.R;

public enum Icon {
  REFRESH(R.drawable.ic_baseline_refresh_24), SEND(R.drawable.ic_baseline_send_24),
  MORE(R.drawable.ic_baseline_more_vert_24),
  THERMOMETER(R.drawable.ic_baseline_thermometer_24), GAME(R.drawable.ic_baseline_videogame_asset_24),
  SEARCH(R.drawable.ic_baseline_search_24), NOTIFICATION(R.drawable.ic_baseline_notifications_24),
  SUBSCRIBED(R.drawable.ic_subscribed_24), UNSUBSCRIBED(R.drawable.ic_unsubscribed_24),
  BACKUP(R.drawable.ic_baseline_backup_24), ACCOUNT(R.drawable.ic_baseline_account_circle_24),
  SETTINGS(R.drawable.ic_baseline_settings_24),
  BACK(R.drawable.ic_baseline_arrow_back_24), MENU(R.drawable.ic_baseline_menu_24),
  CLOSE(R.drawable.ic_baseline_close_24);

  public static final IconCompanion Companion = new IconCompanion(null);

  public final int resId;

  Icon(int resId) {
    this.resId = resId;
  }

  public static final class IconCompanion {
    public IconCompanion(l0.o.c.f marker) {
    }
  }
}
