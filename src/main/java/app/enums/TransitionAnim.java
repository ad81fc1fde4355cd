/*
 * Sets of four animation resources: enter and exit for going forward, popEnter and popExit for
 * going back. NONE holds 0 in all four fields instead of a resource.
 */
package app.enums;

import live.arca.android.R;

public enum TransitionAnim {
  NONE(0, 0, 0, 0),
  SLIDE(R.anim.pull_in_right, R.anim.push_out_left, R.anim.pull_in_left,
          R.anim.push_out_right),
  /**
   * Comes in from the bottom and leaves to the bottom on the way back, with keep in the two other
   * slots.
   */
  SLIDE_VERT(R.anim.slide_from_bottom, R.anim.keep, R.anim.keep,
          R.anim.slide_to_bottom);
  public static final TransitionAnimCompanion Companion = new TransitionAnimCompanion(null);

  public final int enterRes;
  public final int exitRes;
  public final int popEnterRes;
  public final int popExitRes;

  private TransitionAnim(int enterRes, int exitRes, int popEnterRes, int popExitRes) {
    this.enterRes = enterRes;
    this.exitRes = exitRes;
    this.popEnterRes = popEnterRes;
    this.popExitRes = popExitRes;
  }

  /**
   * A companion class
   */
  public static final class TransitionAnimCompanion {
    public TransitionAnimCompanion(l0.o.c.f marker) {
    }
  }
}
