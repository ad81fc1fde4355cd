/*
 * Holds a single translation key string, stored once in a final field and never changed
 * afterwards.
 */
package live.arca.android.ui.recent.key;

import l0.o.c.g;

public final class TranslationKey {

    public final String translationKey;

    public TranslationKey(String translationKey) {
        g.e(translationKey, "translationKey");
        this.translationKey = translationKey;
    }
}
