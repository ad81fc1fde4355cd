/*
 * Maps a patch note entry to its message field. SettingsPatchActivity uses it to turn each entry
 * into one line of text.
 */
package live.arca.android.features.settingspatch;

import app.oblania.OblaNia;

import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

public final class LineTextFormatter extends h implements l {
    public static final LineTextFormatter INSTANCE = new LineTextFormatter();

    public LineTextFormatter() {
        super(1);
    }

    @Override
    public Object a(Object obj) {
        OblaNia it = (OblaNia) obj;
        g.e(it, "it");
        return it.message;
    }
}
