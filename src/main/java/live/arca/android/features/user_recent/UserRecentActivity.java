/*
 * Shows a user's recent items in a list. The nickname and optional public id from the arguments
 * build the title and the RecentPresenter that fills the shared adapter. The loader's refresh
 * button reads the same presenter field. A tapped item opens ArticleActivity with its slug and
 * article id.
 */
package live.arca.android.features.user_recent;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.id.ViewIds;
import app.base.activity.BaseActivity;
import app.ui.base.action.Action;
import app.recent.RecentAdapter;
import app.recent.RecentPresenter;
import live.arca.android.ui.recent.click.RecentClickListener;
import live.arca.android.ui.recent.view.RecentView;
import live.arca.android.ui.recent.view.UserView;
import app.enums.LoadState;
import app.article.IntentLauncher;

import java.util.HashMap;

import l0.k;
import l0.o.c.h;

import live.arca.android.R;
import live.arca.android.features.article.ArticleActivity;
import live.arca.android.model.entity.RecentEntity;
import live.arca.android.view.loadercontainer.LoaderContainerLayout;
import live.arca.android.view.navigation.GlobalNavigation;

public final class UserRecentActivity extends BaseActivity implements UserView, RecentClickListener {
    public final RecentAdapter adapter = new RecentAdapter(this);
    public HashMap viewCache;
    public RecentView presenter;

    @Override
    public boolean shouldSubscribeEvents() {
        this.setContentLayout(R.layout.activity_user_recent);
        String nickname = this.getStringArg("EXTRA_NICKNAME");
        // Without a nickname nothing is set up and false is returned.
        if (nickname != null) {
            Long publicId = this.getLongArg("EXTRA_PUBLIC_ID");
            GlobalNavigation navigation = this.initNavigation();
            navigation.showBackButton();
            // For nickname "kim" and public id 42 the title is "@kim#42", and with no id it stays
            // "@kim".
            String title = String.valueOf('@') + nickname;
            if (publicId != null) {
                title = title + "#" + publicId.longValue();
            }

            navigation.setTitle(title);
            RecyclerView recycler = (RecyclerView) this.findViewCached(ViewIds.recyclerUserRecent);
            recycler.setAdapter(this.adapter);
            // publicId may be null here, and the presenter receives it as read.
            RecentPresenter recentPresenter = new RecentPresenter(this, this.adapter, nickname, publicId);
            // The first load starts before the field is assigned, and the refresh action below
            // reads the field only when clicked.
            recentPresenter.refresh();
            this.presenter = recentPresenter;
            // Reads presenter at each click instead of capturing it, and skips refresh while the
            // field is null.
            final class RefreshAction extends h implements l0.o.b.a<k> {
                @Override
                public k invoke() {
                    RecentView current = UserRecentActivity.this.presenter;
                    if (current != null) {
                        current.refresh();
                    }
                    return k.a;
                }

                public RefreshAction() {
                    super(0);
                }
            }
            ((LoaderContainerLayout) this.findViewCached(ViewIds.loaderUserRecent)).setOnRefreshClickListener(new RefreshAction());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showUser(LoadState loadState) {
        ((LoaderContainerLayout) this.findViewCached(ViewIds.loaderUserRecent)).setLoadState(loadState);
    }

    @Override
    public void onRecentClick(RecentEntity recentEntity) {
        IntentLauncher launcher = new IntentLauncher(this, new Intent(this, ArticleActivity.class), null);

        // Both values come from the tapped entity and are sent as extras named "slug" and
        // "articleId".
        launcher.putExtra("slug", recentEntity.getSlug());
        launcher.putExtra("articleId", recentEntity.getArticleId());
        launcher.startActivity();
    }

    @Override
    public View findViewCached(int id) {
        // The cache map is created on first lookup, and a view that is not found is stored as null
        // and looked up again next time.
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
    public Action getPresenter() {
        return this.presenter;
    }
}
