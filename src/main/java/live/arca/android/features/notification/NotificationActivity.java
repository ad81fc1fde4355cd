/*
 * Shows the notification list and opens the article behind a tapped notification. The adapter is
 * built in the constructor with this activity as its NotificationListener, so it exists before
 * shouldSubscribeEvents attaches it to the recycler. shouldSubscribeEvents also hands the adapter
 * to NotificationListPresenter. That presenter gets this activity as its NotificationView and
 * performs the first load. Pull-to-refresh stops the spinner and asks the same presenter to load
 * again.
 */
package live.arca.android.features.notification;

import android.content.Intent;
import android.view.View;

import h0.s.e.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.article.ContextResourcesKt;
import app.article.IntentLauncher;
import app.base.activity.BaseActivity;
import app.notification.NotificationAdapter;
import app.notification.NotificationListPresenter;
import app.notification.listener.NotificationListener;
import app.notification.view.NotificationPresenter;
import app.notification.view.NotificationView;
import app.ui.base.action.Action;
import app.ui.id.ViewIds;

import java.util.HashMap;

import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.features.article.ArticleActivity;
import live.arca.android.model.api.Notification;
import live.arca.android.view.navigation.GlobalNavigation;

public final class NotificationActivity extends BaseActivity implements NotificationView, NotificationListener {

    public HashMap viewCache;
    public final NotificationAdapter notificationAdapter;
    public NotificationPresenter presenter;

    public NotificationActivity() {

        // A final field, so it has to be set in the constructor; shouldSubscribeEvents later
        // attaches it to the recycler and the presenter.
        this.notificationAdapter = new NotificationAdapter((NotificationListener) this);
    }

    @Override
    public Action getPresenter() {
        return (Action) this.presenter;
    }

    @Override
    public boolean shouldSubscribeEvents() {
        this.setContentLayout(R.layout.activity_notification);
        GlobalNavigation nav = this.initNavigation();
        nav.showBackButton();
        nav.setTitle(ContextResourcesKt.getStringByName(this, "notification.title"));
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.recyclerNotification);
        g.d(recyclerView, "recyclerNotification");
        recyclerView.setAdapter((RecyclerView.g) this.notificationAdapter);
        NotificationListPresenter listPresenter = new NotificationListPresenter((NotificationView) this, this.notificationAdapter);
        // load() runs before the field is assigned, so getPresenter returns null until load
        // returns.
        listPresenter.load();
        this.presenter = listPresenter;

        ((SwipeRefreshLayout) this.findViewCached(ViewIds.swipeNotification)).setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) (new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                SwipeRefreshLayout layout = (SwipeRefreshLayout) NotificationActivity.this.findViewCached(ViewIds.swipeNotification);
                g.d(layout, "swipeNotification");
                // The spinner is stopped before reloading rather than when loading ends; with a
                // null presenter the pull only stops the spinner.
                layout.setRefreshing(false);
                NotificationPresenter currentPresenter = NotificationActivity.this.presenter;
                if (currentPresenter != null) {
                    currentPresenter.load();
                }
            }
        }));

        return true;
    }

    @Override
    public View findViewCached(int id) {
        // A null lookup is stored but reads back as null like a missing key, so that id is
        // searched again on each call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void openArticle(Notification noti) {
        g.e(noti, "notification");
        // Both slug and articleId must be non-null; a notification missing either opens nothing,
        // otherwise both go to ArticleActivity as extras.
        if (noti.getSlug() != null && noti.getArticleId() != null) {
            IntentLauncher launcher = new IntentLauncher(this, new Intent(this, ArticleActivity.class), null);
            launcher.putExtra("slug", noti.getSlug());
            launcher.putExtra("articleId", noti.getArticleId());


            launcher.startActivity();
        }

    }

    @Override
    public void scrollToTop() {
        ((RecyclerView) this.findViewCached(ViewIds.recyclerNotification)).k0(0);
    }
}
