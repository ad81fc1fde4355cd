/*
 * Process-wide bus built on one static subject. post hands every non-null object to the subject.
 * subscribeOnMain attaches a consumer to a chain built from that same subject and returns the
 * handle the caller must keep.
 */
package app.core;

import j0.a.w.e.b.i;

public final class ChannelBus {
  public static final ChannelBus INSTANCE = null;
  public static final j0.a.y.b<Object> subject = new j0.a.y.b<>();

  static {
    l0.o.c.g.d(subject, "PublishProcessor.create<Any>()");
  }

  public static final void post(Object obj) {
    // A null object is dropped, so subscribers never receive null.
    if (obj != null) {
      subject.d(obj);
    }
  }

  /** subscribeOnMain under the name the article content row uses. */
  public static final j0.a.t.c_2 subscribe(io.reactivex.functions.Consumer<Object> onNext) {
    return subscribeOnMain(onNext::accept);
  }

  public static final j0.a.t.c_2 subscribeOnMain(j0.a.v.d<Object> onNext) {
    l0.o.c.g.e(onNext, "onNext");
    j0.a.t.c_2 subscribe = subject.k().j(j0.a.s.a.a.a()).l(onNext, j0.a.w.b.a.e, j0.a.w.b.a.c, i.INSTANCE);
    l0.o.c.g.d(subscribe, "mPublishSubject.onBackpr\u2026read()).subscribe(onNext)");
    return subscribe;
  }
}
