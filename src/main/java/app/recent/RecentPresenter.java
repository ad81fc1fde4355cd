/*
 * Loads a user's recent articles and comments, pushes them to a list model and reports the load
 * state to a user view. refresh marks the view LOADING and requests the data for the stored
 * nickname and user id. On success it builds one list of header keys and entries for the ListView
 * and then switches to IDLE; a failure switches to ERROR instead. When a subscription is returned,
 * it is passed to g.i together with this host and FETCH_USER_RECENT.
 */
package app.recent;

import app.base.activity.BaseDisposableHost;
import live.arca.android.ui.recent.view.ListView;
import live.arca.android.ui.recent.view.RecentView;
import live.arca.android.ui.recent.view.UserView;
import live.arca.android.ui.recent.key.TranslationKey;
import app.enums.LoadState;
import app.core.ActionType;

import i0.f.a.e.c0.g;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import l0.o.c.Intrinsics;
import l0.o.c.Lambda;

import l0.l.c_2;

import live.arca.android.global.App;
import live.arca.android.model.api.RecentArticle;
import live.arca.android.model.api.RecentComment;
import live.arca.android.model.bundle.RecentBundle;
import live.arca.android.model.exception.RetrofitException;

public final class RecentPresenter extends BaseDisposableHost implements RecentView
{
    public final ListView adapterModel;
    public final String nickname;
    public final UserView view;
    /**
     * May be null; it is passed unchanged, together with the nickname, to fetchUserRecent.
     */
    public final Long userId;

    public RecentPresenter(UserView userView, ListView listView, String nickname, Long userId)
    {
        Intrinsics.e(userView, "view");
        Intrinsics.e(listView, "adapterModel");
        Intrinsics.e(nickname, "nickname");
        this.adapterModel = listView;
        this.nickname = nickname;
        this.userId = userId;
        this.view = userView;
    }

    public void refresh()
    {
        ActionType actionType = ActionType.FETCH_USER_RECENT;

        // runAction from the base host decides whether to start. When it returns true, refresh
        // returns without touching the view or issuing a request.
        if (!runAction(actionType))
        {
            this.view.showUser(LoadState.LOADING);

            // A local class, so each refresh gets a fresh handler that reads adapterModel and view
            // through the enclosing presenter when it runs.
            final class RecentSuccessHandler extends Lambda implements Function1<RecentBundle, Unit>
            {
                RecentSuccessHandler()
                {
                    super(1);
                }

                @Override
                public Unit invoke(RecentBundle recentBundle)
                {
                    Intrinsics.e(recentBundle, "bundle");

                    ListView listView = RecentPresenter.this.adapterModel;

                    // The four list calls take, in turn, the articles header key, the articles,
                    // the comments header key and the comments. Null article or comment lists are
                    // replaced by EmptyList, and RecentAdapter renders the TranslationKey items as
                    // header rows.
                    List withArticlesHeader = c_2.q(EmptyList.INSTANCE, new TranslationKey("user_recent.header.articles"));

                    List<RecentArticle> articles = recentBundle.getArticles();

                    List withArticles = c_2.p(withArticlesHeader, articles != null ? articles : EmptyList.INSTANCE);

                    List withCommentsHeader = c_2.q(withArticles, new TranslationKey("user_recent.header.comments"));

                    List<RecentComment> comments = recentBundle.getComments();

                    listView.showItems(c_2.p(withCommentsHeader, comments != null ? comments : EmptyList.INSTANCE));

                    // IDLE is set only after showItems has returned.
                    RecentPresenter.this.view.showUser(LoadState.IDLE);

                    return Unit.INSTANCE;
                }
            }

            final class RecentErrorHandler extends Lambda implements Function1<RetrofitException, Unit>
            {
                RecentErrorHandler()
                {
                    super(1);
                }

                @Override
                public Unit invoke(RetrofitException exception)
                {
                    Intrinsics.e(exception, "it");
                    // The exception itself is not shown; the view only receives the ERROR state.
                    RecentPresenter.this.view.showUser(LoadState.ERROR);

                    return Unit.INSTANCE;
                }
            }

            // The error handler is the second argument here, and the success handler is passed to
            // a.
            Disposable disposable = g.P0(
                    App.getApiClient().fetchUserRecent(this.nickname, this.userId),
                    new RecentErrorHandler()).a(new RecentSuccessHandler());

            // A null disposable is not registered with the host.
            if (disposable != null)
                g.i(disposable, this, actionType);
        }
    }
}
