/*
 * Opens UpdateActivity for one APK URL when the update row in SettingsActivity is tapped.
 */
package live.arca.android.features.settings;

import android.content.Intent;
import android.view.View;

import app.article.IntentLauncher;

import l0.o.c.g;

import live.arca.android.features.update.UpdateActivity;

public final class UpdateClickListener implements View.OnClickListener {

    public final String apkUrl;
    public final SettingsActivity activity;

    public UpdateClickListener(String apkUrl, SettingsActivity activity) {
        this.apkUrl = apkUrl;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        g.e(this.activity, "activity");
        Class clazz = UpdateActivity.class;
        Intent intent = new Intent(this.activity, clazz);
        IntentLauncher intentLauncher = new IntentLauncher(this.activity, intent, null);
        // The URL is fixed at construction, so every tap sends the same value under EXTRA_APK_URL.
        intentLauncher.putExtra("EXTRA_APK_URL", this.apkUrl);
        intentLauncher.startActivity();
    }
}
