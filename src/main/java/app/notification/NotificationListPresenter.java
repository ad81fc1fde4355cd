package app.notification;

import app.base.activity.BaseDisposableHost;
import app.core.ActionType;
import app.notification.view.NotificationPresenter;
import app.notification.view.NotificationView;

import j0.a.t.c_2;

import live.arca.android.global.App;
import live.arca.android.model.bundle.NotificationBundle;
import live.arca.android.model.exception.RetrofitException;

/**
 * Loads the newest notifications (ArticleApi.getNotifications) into the adapter. A new load replaces
 * one still running; an error goes to the screen as a message.
 */
public final class NotificationListPresenter extends BaseDisposableHost implements NotificationPresenter {
    public static final int LIMIT = 30;

    public final NotificationView view;
    public final NotificationAdapter adapter;

    public NotificationListPresenter(NotificationView view, NotificationAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void load() {
        ActionType actionType = ActionType.FETCH_NOTIFICATION;
        dispatchActions(actionType);
        view.showLoading();
        c_2 subscription = i0.f.a.e.c0.g.O0(App.getApiClient().getNotifications(null, LIMIT), (l0.o.b.a<Object>) () -> {
            view.hideLoading();
            return null;
        }).onError((l0.o.b.l<RetrofitException, Object>) error -> {
            i0.f.a.e.c0.g.p1(view, error, false, null, 6, null);
            return null;
        }).subscribe((l0.o.b.l<NotificationBundle, Object>) bundle -> {
            adapter.setNotifications(bundle.getNotifications());
            view.scrollToTop();
            return null;
        });
        if (subscription != null) {
            i0.f.a.e.c0.g.i(subscription, this, actionType);
        }
    }
}
