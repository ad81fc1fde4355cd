// Stands for com.helger.css.writer.CSSWriterSettings (ph-css): I is DEFAULT_SETTINGS.
package i0.g.b.o;

import com.helger.css.ICSSWriterSettings;
import com.helger.css.writer.CSSWriterSettings;

public final class a {
    public static final ICSSWriterSettings I = CSSWriterSettings.DEFAULT_SETTINGS;

    private a() {
    }
}
