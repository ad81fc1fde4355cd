/*
 * Turns one user-type group entry from QuaviVioAdapter.setMemos into a result built by c_2.p from
 * F0 of the group's key and c_2.r of the group's memo list with MemoComparator.INSTANCE.
 */
package app.memo.list;

import app.enums.IdentifierType;

import java.util.List;
import java.util.Map;

import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.model.database.QuaviVio;

public final class MemoGroupFlattener extends h implements l {
    public static final MemoGroupFlattener INSTANCE = new MemoGroupFlattener();

    public MemoGroupFlattener() {
        super(1);
    }

    @Override
    public Object a(Object p1) {
        Map.Entry group = (Map.Entry)p1;
        g.e(group, "group");
        return l0.l.c_2.p(i0.f.a.e.c0.g.F0(group.getKey()), l0.l.c_2.r((Iterable)group.getValue(), MemoComparator.INSTANCE));
    }
}
