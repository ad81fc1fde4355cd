/*
 * A no-argument callback for the bookmark migration dialog. On invoke it calls migrateAll for
 * choice 0 or migratePartial for choice 1 on the target's presenter, skipping the call when that
 * presenter is null.
 */
package live.arca.android.features.settingsbookmark;

import l0.k;
import l0.o.b.a;
import l0.o.c.h;

public final class MigrationChoice extends h implements a {
    public final int choice;
    /**
     * Cast to SettingsBookmarkActivity on every invoke, so it must be one.
     */
    public final Object target;

    public MigrationChoice(int choice, Object target) {
        super(0);
        this.choice = choice;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.choice;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (((SettingsBookmarkActivity) this.target).presenter != null) {
                ((SettingsBookmarkActivity) this.target).presenter.migratePartial();
            }
        } else if (((SettingsBookmarkActivity) this.target).presenter != null) {
            ((SettingsBookmarkActivity) this.target).presenter.migrateAll();
        }
        return k.a;
    }
}
