// Stands for io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid 2.1): a() = mainThread().
package j0.a.s.a;

import io.reactivex.android.schedulers.AndroidSchedulers;

import j0.a.n;

public final class a {

    public static n a() {
        return n.wrap(AndroidSchedulers.mainThread());
    }

    private a() {
    }
}
