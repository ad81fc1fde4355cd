package app.navigation;

import android.view.View;

import app.base.activity.BaseActivity;

import live.arca.android.view.navigation.GlobalNavigation;

/**
 * Listens click event on the navigation primary button
 *
 * @property navigation An instance of navigation
 */
public final class NavigationPrimaryListener implements View.OnClickListener {

    /**
     * Activity is read at click time, so the button acts on whichever activity the navigation
     * currently holds.
     */
    public final GlobalNavigation navigation; // An instance of navigation

    /**
     * Creates click listener for the navigation primary button
     *
     * @param navigation An instance of navigation
     */
    public NavigationPrimaryListener(final GlobalNavigation navigation) {
        this.navigation = navigation;
    }

    /**
     * Executes when a view that was clicked
     */
    @Override
    public void onClick(final View v) {
        BaseActivity navigationActivity = navigation.activity; // Get navigation current activity

        // While no activity is attached the button does nothing.
        if (navigationActivity != null) {
            navigationActivity.onExit(); // Run current activity exiting
        }
    }
}
