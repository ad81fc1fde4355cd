/*
 * Turns a stored category string back into a Category, the reverse of the JSON that
 * PostingSnapshotDaoImpl writes under the keys id, displayName and preventDelete. Any exception
 * while parsing or reading gives null and does not propagate.
 */
package app.converter;

import i0.f.d.i;
import i0.f.d.l;
import i0.f.d.n;
import i0.f.d.o;

import live.arca.android.model.api.Category;

public final class CategoryParser {

    public final Category parseCategory(final String string) {
        try {
            final i element = new n().b(string);
            final l obj = element.c();
            final String id = obj.n("id").p();
            final String displayName = obj.n("displayName").p();
            // preventDelete is optional: when obj.a.c finds nothing for that key, both Boolean
            // arguments passed to Category are null.
            final l objWithPreventDelete = obj.a.c("preventDelete") != null
                    ? obj
                    : null;
            final o preventDelete1 =
                    objWithPreventDelete != null
                            ? objWithPreventDelete.n("preventDelete")
                            : null;
            final Boolean isAdminProtected1 = preventDelete1 != null ? preventDelete1.n() : null;
            final l obj1 = obj.a.c("preventDelete") != null ? obj : null;
            final o preventDelete2 = obj1 != null ? obj1.n("preventDelete") : null;
            final Boolean isAdminProtected2 = preventDelete2 != null ? preventDelete2.n() : null;
            // A null id or displayName also gives null.
            if (id != null && displayName != null) {
                return new Category(id, displayName, isAdminProtected1, isAdminProtected2);
            }
            return null;
        } catch (final Exception ex) {
            return null;
        }
    }
}
