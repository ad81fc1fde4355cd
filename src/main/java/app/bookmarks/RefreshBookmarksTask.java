/*
 * Schedules the next loading step half a second later. A single value is delayed by 500 ms,
 * delivered on the Android main thread, and consumed by a LoadStepConsumer. That consumer receives
 * this task, and with it the captured presenter, bookmarks and index.
 */
package app.bookmarks;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

public final class RefreshBookmarksTask extends Lambda implements Function0<Unit> {
   public final BookmarkPresenter presenter;
   public final List bookmarks;
   public final int index;

   @Override
   public Unit invoke() {
      // The emitted 1 is only a trigger, and RxJava's delay emits off the main thread, which is
      // why observeOn follows.
      Observable<Integer> delayed = Observable.just(1).delay(500L, TimeUnit.MILLISECONDS);
      // Continue on the main thread after the delay
      Disposable disposable = delayed
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new LoadStepConsumer<>(this));
      i0.f.a.e.c0.g.h(disposable, this.presenter);
      return Unit.INSTANCE;
   }

   public RefreshBookmarksTask(BookmarkPresenter presenter, List bookmarks, int index) {
      super(0);
      this.presenter = presenter;
      this.bookmarks = bookmarks;
      this.index = index;
   }
}
