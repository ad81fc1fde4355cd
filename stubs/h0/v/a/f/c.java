// Stands for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory (sqlite-framework 2.1).
package h0.v.a.f;

import h0.v.a.c_2;

public final class c implements c_2.c {
    @Override
    public c_2 a(c_2.b configuration) {
        return new b(configuration.context, configuration.name, configuration.callback);
    }
}
