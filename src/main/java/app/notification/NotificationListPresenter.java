package app.notification;

import app.base.activity.BaseDisposableHost;
import app.core.ActionType;
import app.notification.view.NotificationPresenter;
import app.notification.view.NotificationView;

import j0.a.t.c_2;

import l0.k;
import l0.o.b.l;
import l0.o.c.h;

import live.arca.android.global.App;
import live.arca.android.model.bundle.NotificationBundle;
import live.arca.android.model.exception.RetrofitException;

/**
 * Loads the newest notifications (ArticleApi.getNotifications) into the adapter. A new load replaces
 * one still running; an error goes to the screen as a message.
 */
public final class NotificationListPresenter extends BaseDisposableHost implements NotificationPresenter {
    /**
     * This is the request's page size: the newest 30, with a null key, so only the first page is
     * loaded.
     */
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
        // This ends a fetch still filed under FETCH_NOTIFICATION before the new one starts.
        dispatchActions(actionType);
        // HideLoadingAction, the subscription's finish action, hides it again.
        view.showLoading();
        final class HideLoadingAction extends h implements l0.o.b.a {
            public HideLoadingAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                view.hideLoading();
                return k.a;
            }
        }
        final class NotificationErrorHandler extends h implements l {
            public NotificationErrorHandler() {
                super(1);
            }

            @Override
            public Object a(Object obj) {
                // Mask 6 sets both bits 2 and 4, so the error is cancelable and its action is the
                // shared no-op.
                i0.f.a.e.c0.g.p1(view, (RetrofitException) obj, false, null, 6, null);
                return k.a;
            }
        }
        final class NotificationsHandler extends h implements l {
            public NotificationsHandler() {
                super(1);
            }

            @Override
            public Object a(Object obj) {
                // The list is replaced first, then scrolled, so the newest row is in view.
                adapter.setNotifications(((NotificationBundle) obj).getNotifications());
                view.scrollToTop();
                return k.a;
            }
        }
        c_2 subscription = i0.f.a.e.c0.g.O0(App.getApiClient().getNotifications(null, LIMIT), new HideLoadingAction())
                .onError(new NotificationErrorHandler())
                .subscribe(new NotificationsHandler());
        // The subscription is filed under the action, so the next load ends this one if it still
        // runs.
        if (subscription != null) {
            i0.f.a.e.c0.g.i(subscription, this, actionType);
        }
    }
}
