/*
 * Builds the settings screen with a close button, a title, menu rows wired to MenuClickListener by
 * index, and a version row. Tapping the version row asks App.getPrimaryService().checkVersion()
 * for the current status. VersionCallback then either opens UpdateActivity with the APK URL or
 * shows a toast. If the screen was started with EXTRA_APK_URL, the update row gets an
 * UpdateClickListener for that URL; otherwise the version text carries the settings.newest suffix.
 * onActivityResult closes this screen when the account switch, launched with request 201, returns
 * result 201.
 */
package live.arca.android.features.settings;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.article.ContextResourcesKt;
import app.article.IntentLauncher;
import app.base.activity.BaseActivity;
import app.core.ActionType;
import app.enums.TransitionAnim;
import app.ui.id.ViewIds;

import j0.a.t.c_2;

import java.util.HashMap;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.R;
import live.arca.android.features.update.UpdateActivity;
import live.arca.android.global.App;
import live.arca.android.model.api.Version;
import live.arca.android.view.navigation.GlobalNavigation;

public final class SettingsActivity extends BaseActivity {

    /**
     * Created lazily by findViewCached; a raw map from boxed view ids to views.
     */
    public HashMap viewCache;

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null from findViewById is stored, but get returns null for it just as for a missing
        // key, so that id is searched again on each call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public boolean shouldSubscribeEvents() {
        this.setContentLayout(R.layout.activity_settings);
        GlobalNavigation nav = initNavigation();
        nav.showCloseButton();
        nav.setTitle(ContextResourcesKt.getStringByName(this, "settings.title"));
        TextView logButton = (TextView) this.findViewCached(ViewIds.buttonSideMenuLog);
        g.d(logButton, "buttonSideMenuLog");
        // Each row below passes the index that selects its screen in MenuClickListener; the ad row
        // is wired last with index 0.
        i0.f.a.e.c0.g.n1(logButton, Boolean.FALSE, 0, 2);
        ((TextView) this.findViewCached(ViewIds.buttonSideMenuLog)).setOnClickListener(new MenuClickListener(1, this));
        ((TextView) this.findViewCached(ViewIds.buttonSideMenuSwitchAccount)).setOnClickListener(new MenuClickListener(2, this));
        ((TextView) this.findViewCached(ViewIds.buttonSideMenuArticle)).setOnClickListener(new MenuClickListener(3, this));
        ((TextView) this.findViewCached(ViewIds.buttonSideMenuScrap)).setOnClickListener(new MenuClickListener(4, this));
        ((TextView) this.findViewCached(ViewIds.buttonSideMenuBookmark)).setOnClickListener(new MenuClickListener(5, this));
        ((TextView) this.findViewCached(ViewIds.buttonSideMenuPatch)).setOnClickListener(new MenuClickListener(6, this));
        ((TextView) this.findViewCached(ViewIds.buttonSideMenuDownloadQueue)).setOnClickListener(new MenuClickListener(7, this));
        ((TextView) this.findViewCached(ViewIds.buttonSideMenuUserBlock)).setOnClickListener(new MenuClickListener(8, this));
        ((TextView) this.findViewCached(ViewIds.buttonSideMenuQuaviVio)).setOnClickListener(new MenuClickListener(9, this));
        ((TextView) this.findViewCached(ViewIds.buttonSideMenuAd)).setOnClickListener(new MenuClickListener(0, this));
        ((TextView) this.findViewCached(ViewIds.buttonSideMenuVersion)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View view) {


                final class VersionCallback extends h implements l {

                    @Override
                    public Object a(Object p1) {
                        Version version = (Version) p1;
                        g.e(version, "version");
                        String status = version.getStatus();
                        boolean updatable = false;

                        if (status != null) {
                            switch (status.hashCode()) {
                                case -922662877:
                                    updatable = status.equals("update-required");
                                    break;
                                case 30736069:
                                    updatable = status.equals("update-available");
                                    break;
                                default:
                                    updatable = false;
                                    break;
                            }
                        }

                        SettingsActivity activity = SettingsActivity.this;
                        if (updatable) {
                            // The APK URL from the response goes to UpdateActivity as
                            // EXTRA_APK_URL, the same extra that UpdateClickListener sends.
                            IntentLauncher intentLauncher = new IntentLauncher(activity, new Intent(activity, UpdateActivity.class), null);
                            intentLauncher.putExtra("EXTRA_APK_URL", version.getApkUrl());

                            intentLauncher.startActivity();
                        } else {
                            Toast.makeText(activity, ContextResourcesKt.getStringByName(activity, "update.newest"), Toast.LENGTH_LONG).show();
                        }

                        return k.a;
                    }

                    VersionCallback() {
                        super(1);
                    }
                }

                VersionCallback callback = new VersionCallback();

                c_2 disposable = i0.f.a.e.c0.g.m(App.getPrimaryService().checkVersion(), callback);
                // When g.m returns null, nothing more is done after the request is made.
                if (disposable != null) {
                    i0.f.a.e.c0.g.i(disposable, SettingsActivity.this, ActionType.CHECK_VERSION);
                }

            }

        }));


        String apkUrl = this.getStringArg("EXTRA_APK_URL");
        // EXTRA_APK_URL decides the version row: with it, plain version text and an update row
        // wired to that URL; without it, the version text followed by the settings.newest string
        // in parentheses.
        if (apkUrl != null) {
            TextView versionView = (TextView) this.findViewCached(ViewIds.buttonSideMenuVersion);
            g.d(versionView, "buttonSideMenuVersion");
            versionView.setText("0.8.281");
            TextView updateView = (TextView) this.findViewCached(ViewIds.buttonSideMenuUpdate);
            g.d(updateView, "buttonSideMenuUpdate");
            i0.f.a.e.c0.g.n1(updateView, Boolean.TRUE, 0, 2);
            ((TextView) this.findViewCached(ViewIds.buttonSideMenuUpdate)).setOnClickListener(new UpdateClickListener(apkUrl, this));

        } else {
            String text = "0.8.281 (" + ContextResourcesKt.getStringByName(this, "settings.newest") + ")";
            TextView versionView = (TextView) this.findViewCached(ViewIds.buttonSideMenuVersion);
            g.d(versionView, "buttonSideMenuVersion");
            versionView.setText((CharSequence) text);
        }


        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 201, the request code from MenuClickListener case 2 and the result
        // from the launched screen; then result 101 goes to this screen's caller and the screen
        // closes without animation.
        if (requestCode == 201 && resultCode == 201) {

            this.setResult(101);

            this.finishWithTransition(TransitionAnim.NONE);
        }

    }
}
