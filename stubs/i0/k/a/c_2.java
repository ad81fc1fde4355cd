// Stands for the ObservableTransformer that RxPermissions.ensure(permissions) returns
// (com.tbruyelle.rxpermissions2, not on Maven Central): apply is a; each trigger item asks for the
// permissions and gives true when all are granted.
package i0.k.a;

import j0.a.k;
import j0.a.l;

public final class c_2 {
    private final e rxPermissions;
    private final String[] permissions;

    public c_2(e rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    public l<Boolean> a(k<?> trigger) {
        return k.wrap(trigger.flatMap(item -> rxPermissions.request(permissions)));
    }
}
