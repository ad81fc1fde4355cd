/*
 * Handles taps on the settings menu, one instance per button, with index choosing which screen to
 * open. Each of the cases 0 to 9 casts target to SettingsActivity, sets its startTransition to
 * SLIDE and starts one activity. The indices map in order to the ad, log, account switch, article,
 * scrap, bookmark, patch, download list, block and SettingsQuaviVioActivity screens. Only index 2
 * expects a result: it sends request code 201 both as an extra and to startActivityForResult, and
 * SettingsActivity.onActivityResult checks for it.
 */
package live.arca.android.features.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.enums.TransitionAnim;

import l0.o.c.g;

import live.arca.android.features.debug.LogActivity;
import live.arca.android.features.downloadlist.DownloadListActivity;
import live.arca.android.features.settingsad.SettingsAdActivity;
import live.arca.android.features.settingsarticle.SettingsArticleActivity;
import live.arca.android.features.settingsblock.SettingsBlockActivity;
import live.arca.android.features.settingsbookmark.SettingsBookmarkActivity;
import live.arca.android.features.settingspatch.SettingsPatchActivity;
import live.arca.android.features.settingsscrap.SettingsScrapActivity;
import live.arca.android.features.settingsusermemo.SettingsQuaviVioActivity;
import live.arca.android.features.switchuser.SwitchUserActivity;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * Chosen by SettingsActivity when wiring each row; any value outside 0 to 9 reaches the
     * default branch.
     */
    public final int index;
    /**
     * Held as Object but cast to SettingsActivity in every case, so any other non-null type fails
     * with ClassCastException on click.
     */
    public final Object target;

    public MenuClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Steps before the try are outside the catch, so only the transition update and
                // the launch are covered.
                g.e((SettingsActivity) this.target, "activity");
                Class clazz = SettingsAdActivity.class;
                // The settings screen is the Context of the Intent, so the new activity starts
                // from it.
                Intent i = new Intent((Context) this.target, clazz);
                try {

                    if (this.target != null) {
                        g.e(TransitionAnim.SLIDE, "<set-?>");
                        ((SettingsActivity) this.target).startTransition = TransitionAnim.SLIDE;
                    }

                    ((SettingsActivity) this.target).startActivity(i);
                    return;


                } catch (Exception e) {
                    return;

                }


            // Cases 1 and 3 to 9 repeat case 0 step for step and differ only in the activity
            // class.
            case 1:
                g.e((SettingsActivity) this.target, "activity");
                clazz = LogActivity.class;
                i = new Intent((Context) this.target, clazz);
                try {

                    if (this.target != null) {
                        g.e(TransitionAnim.SLIDE, "<set-?>");
                        ((SettingsActivity) this.target).startTransition = TransitionAnim.SLIDE;
                    }

                    ((SettingsActivity) this.target).startActivity(i);
                    return;


                } catch (Exception e) {
                    return;

                }

            case 2:
                g.e((SettingsActivity) this.target, "activity");
                clazz = SwitchUserActivity.class;

                i = new Intent((Context) this.target, clazz);
                try {
                    // 201 travels both as the REQUEST_CODE_INTENT_KEY extra and as the request
                    // code; SettingsActivity closes itself only for request 201 paired with result
                    // 201.
                    i.putExtra("REQUEST_CODE_INTENT_KEY", 201);
                    if (this.target != null) {
                        g.e(TransitionAnim.SLIDE, "<set-?>");
                        ((SettingsActivity) this.target).startTransition = TransitionAnim.SLIDE;
                    }

                    ((SettingsActivity) this.target).startActivityForResult(i, 201);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 3:
                g.e((SettingsActivity) this.target, "activity");
                clazz = SettingsArticleActivity.class;
                i = new Intent((Context) this.target, clazz);
                try {
                    if (this.target != null) {
                        g.e(TransitionAnim.SLIDE, "<set-?>");
                        ((SettingsActivity) this.target).startTransition = TransitionAnim.SLIDE;
                    }
                    ((SettingsActivity) this.target).startActivity(i);
                    return;

                } catch (Exception e) {
                    return;

                }

            case 4:
                g.e((SettingsActivity) this.target, "activity");
                clazz = SettingsScrapActivity.class;
                i = new Intent((Context) this.target, clazz);
                try {

                    if (this.target != null) {
                        g.e(TransitionAnim.SLIDE, "<set-?>");
                        ((SettingsActivity) this.target).startTransition = TransitionAnim.SLIDE;
                    }

                    ((SettingsActivity) this.target).startActivity(i);
                    return;

                } catch (Exception e) {
                    return;

                }

            case 5:
                g.e((SettingsActivity) this.target, "activity");
                clazz = SettingsBookmarkActivity.class;
                i = new Intent((Context) this.target, clazz);
                try {
                    if (this.target != null) {
                        g.e(TransitionAnim.SLIDE, "<set-?>");
                        ((SettingsActivity) this.target).startTransition = TransitionAnim.SLIDE;
                    }
                    ((SettingsActivity) this.target).startActivity(i);
                    return;

                } catch (Exception e) {
                    return;

                }

            case 6:
                g.e((SettingsActivity) this.target, "activity");
                clazz = SettingsPatchActivity.class;
                i = new Intent((Context) this.target, clazz);
                try {
                    if (this.target != null) {
                        g.e(TransitionAnim.SLIDE, "<set-?>");
                        ((SettingsActivity) this.target).startTransition = TransitionAnim.SLIDE;
                    }
                    ((SettingsActivity) this.target).startActivity(i);
                    return;

                } catch (Exception e) {
                    return;

                }

            case 7:
                g.e((SettingsActivity) this.target, "activity");
                clazz = DownloadListActivity.class;
                i = new Intent((Context) this.target, clazz);
                try {
                    if (this.target != null) {
                        g.e(TransitionAnim.SLIDE, "<set-?>");
                        ((SettingsActivity) this.target).startTransition = TransitionAnim.SLIDE;
                    }
                    ((SettingsActivity) this.target).startActivity(i);
                    return;

                } catch (Exception e) {
                    return;

                }


            case 8:
                g.e((SettingsActivity) this.target, "activity");
                clazz = SettingsBlockActivity.class;
                i = new Intent((Context) this.target, clazz);
                try {
                    if (this.target != null) {
                        g.e(TransitionAnim.SLIDE, "<set-?>");
                        ((SettingsActivity) this.target).startTransition = TransitionAnim.SLIDE;
                    }
                    ((SettingsActivity) this.target).startActivity(i);
                    return;

                } catch (Exception e) {
                    return;

                }
            case 9:
                g.e((SettingsActivity) this.target, "activity");
                clazz = SettingsQuaviVioActivity.class;
                i = new Intent((Context) this.target, clazz);
                try {
                    if (this.target != null) {
                        g.e(TransitionAnim.SLIDE, "<set-?>");
                        ((SettingsActivity) this.target).startTransition = TransitionAnim.SLIDE;
                    }
                    ((SettingsActivity) this.target).startActivity(i);
                    return;

                } catch (Exception e) {
                    return;

                }

            // throw null raises NullPointerException, so an unknown index makes the click throw
            // instead of opening any screen.
            default:
                throw null;
        }
    }
}
