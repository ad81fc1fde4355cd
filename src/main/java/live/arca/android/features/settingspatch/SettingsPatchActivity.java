/*
 * Shows every entry of OblaNia.patchNotes in one text view, in reverse collection order with one
 * message per line, after setting the layout and a navigation bar with a back button. Views are
 * looked up once and cached by resource id.
 */
package live.arca.android.features.settingspatch;

import android.view.View;
import android.widget.TextView;

import app.article.ContextResourcesKt;
import app.base.activity.BaseActivity;
import app.oblania.OblaNia;
import app.ui.id.ViewIds;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import l0.l.c_2;
import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.view.navigation.GlobalNavigation;

/**
 * Activity for settings patch notes
 */
public final class SettingsPatchActivity extends BaseActivity {
    /**
     * View cache instance
     */
    public HashMap viewCache;

    @Override
    public boolean shouldSubscribeEvents() {
        setContentLayout(R.layout.activity_settings_patch);

        GlobalNavigation nav = initNavigation();
        nav.showBackButton();
        nav.setTitle(ContextResourcesKt.getStringByName(this, "patch.title"));

        TextView textPatch = (TextView) findViewCached(ViewIds.textPatch);
        g.d(textPatch, "textPatch");
        OblaNia.Companion companion = OblaNia.companion;
        Collection patchNotes = OblaNia.patchNotes;
        g.e(patchNotes, "$this$reversed");
        // Patch notes are shown in reverse order, one per line
        List list;
        // With zero or one entry, reversing changes nothing, so only larger collections are copied
        // and reversed; for example notes A, B, C become C, B, A.
        if (patchNotes.size() <= 1) {
            list = c_2.u(patchNotes);
        } else {
            list = c_2.x(patchNotes);
            g.e(list, "$this$reverse");
            Collections.reverse(list);
        }
        // Each entry becomes its message through LineTextFormatter, and the messages are joined
        // with newlines, so the example above displays C, B and A on separate lines.
        textPatch.setText(c_2.j(list, "\n", null, null, 0, null, LineTextFormatter.INSTANCE, 30));

        return true;
    }

    @Override
    public View findViewCached(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // A null lookup result is cached but looked up again next time, because a null entry fails
        // this check.
        View view = (View) viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }

        return view;
    }
}
