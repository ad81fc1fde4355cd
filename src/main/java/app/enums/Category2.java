package app.enums;

import live.arca.android.R;

/**
 * key is a string identifier. VIDEO and IMAGE share grey500, so the icon is what tells them apart.
 */
public enum Category2 {
  BEST("best", R.drawable.ic_baseline_star_24, R.color.colorBest),
  YOUTUBE("youtube", R.drawable.ic_baseline_ondemand_video_24, R.color.colorYoutube),
  /**
   * Same color as IMAGE.
   */
  VIDEO("video", R.drawable.ic_baseline_videocam_24, R.color.grey500),
  IMAGE("image", R.drawable.ic_baseline_image_24, R.color.grey500);
  /**
   * The null argument fills the marker parameter, which the constructor does not read.
   */
  public static final CategoryCompanion Companion = new CategoryCompanion(null);

  /**
   * This is the string a category is known by, for example "best" for BEST.
   */
  public final String key;
  public final int iconRes;
  public final int colorRes;

  /**
   * iconRes is a drawable id and colorRes a colour id, kept as given.
   */
  private Category2(String key, int iconRes, int colorRes) {
    this.key = key;
    this.iconRes = iconRes;
    this.colorRes = colorRes;
  }

  /**
   * A companion class
   */
  public static final class CategoryCompanion {
    public CategoryCompanion(l0.o.c.f marker) {
    }
  }
}
