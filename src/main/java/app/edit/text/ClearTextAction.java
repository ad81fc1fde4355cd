/*
 * A shared one-argument function that empties the text of the edit text it receives and returns a
 * constant result.
 */
package app.edit.text;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.view.edittext.NamuEditText;

public final class ClearTextAction extends h implements l {
    /**
     * The action has no fields, so this one instance can serve every caller.
     */
    public static final ClearTextAction INSTANCE = new ClearTextAction();

    public ClearTextAction() {
        super(1);
    }

    @Override
    public Object a(Object obj) {
        NamuEditText namuEditText = (NamuEditText) obj;
        g.e(namuEditText, "chEditText");
        namuEditText.setText("");
        return k.a;
    }
}
