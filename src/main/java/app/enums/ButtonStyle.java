/*
 * Button styles that pair a label key with a color resource; OK uses the primary button color and
 * CANCEL uses grey500.
 */
package app.enums;

import live.arca.android.R;

public enum ButtonStyle {
  OK("common.ok", R.color.buttonPrimaryColor),
  CANCEL("common.cancel", R.color.grey500);

  public final String label;
  public final int colorRes;

  ButtonStyle(String label, int colorRes) {
    this.label = label;
    this.colorRes = colorRes;
  }
}
