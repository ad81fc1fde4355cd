/*
 * User badges, each with an optional icon resource copied into three fields, iconRes, icon and ic;
 * VEIL has none, so all three are null for it.
 */
package app.enums;

import live.arca.android.R;

public enum UserBadge {
  VEIL((Integer) null),
  VERIFIED_USER(R.drawable.ic_baseline_check_circle_24), USER(R.drawable.ic_baseline_person_24);

  public final Integer iconRes;
  /** iconRes under the names the article holders read. */
  public final Integer icon;
  public final Integer ic;

  private UserBadge(Integer iconRes) {
    this.iconRes = iconRes;
    this.icon = iconRes;
    this.ic = iconRes;
  }
}
