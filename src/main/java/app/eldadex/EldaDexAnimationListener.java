package app.eldadex;

import android.view.View;
import android.view.animation.Animation;

import live.arca.android.view.eldadex.EldaDexView;

/**
 * Listener for EldaDex animation events
 *
 * @property view An instance of push view
 */
public final class EldaDexAnimationListener implements Animation.AnimationListener {

    /**
     * Shown on animation start and hidden on animation end, so the view is visible only while the
     * animation runs.
     */
    public final EldaDexView view; // Push view

    /**
     * Creates a listener for [EldaDexView] animation
     *
     * @param view An instance of push view
     */
    public EldaDexAnimationListener(EldaDexView view) {
        this.view = view;
    }

    /**
     * Invoked when animation starts, reveals view
     *
     * @param animation An animation object
     */
    @Override
    public void onAnimationStart(Animation animation) {
        // Made visible at start so the view is not shown before the animation begins.
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Invoked when animation stops, hides view
     *
     * @param animation An animation object
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Every ending hides the view, including that of an entering animation.
        view.hide();
    }

    /**
     * Invoked when animation repeats
     *
     * @param animation An animation object
     */
    @Override
    public void onAnimationRepeat(Animation animation) {}
}
