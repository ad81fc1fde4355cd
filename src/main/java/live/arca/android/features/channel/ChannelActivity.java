package live.arca.android.features.channel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.article.EndlessScrollListener;
import app.article.ExternalLinkOpener;
import app.article.IntentLauncher;
import app.channel.actions.ChannelPresenter;
import app.channel.actions.filter.ChannelFilter;
import app.channel.actions.view.ChannelSettingsView;
import app.channel.actions.view.ChannelView;
import app.enums.Icon;
import app.enums.Visibility;
import app.feed.events.FeedEventListener;
import app.feed.items.FeedItem;
import app.feed.items.LoadMoreItem;
import app.feed.posts.BasePostsScreen;
import app.feed.posts.PostsAdapter;
import app.ui.base.action.Action;
import app.ui.id.ViewIds;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import live.arca.android.R;
import live.arca.android.features.article.ArticleActivity;
import live.arca.android.features.search.SearchActivity;
import live.arca.android.features.settingsad.SettingsAdActivity;
import live.arca.android.features.writearticle.WriteArticleActivity;
import live.arca.android.model.api.Ad;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.Category;
import live.arca.android.model.api.Channel;
import live.arca.android.model.api.ChannelPermission;
import live.arca.android.model.api.Notice;
import live.arca.android.view.articlethumbnail.ArticleThumbnailView;
import live.arca.android.view.notice.NoticeView;

import unnamed.ChannelActionTask;

/**
 * A channel's article list, opened from the home screen with the extras slug, EXTRA_CHANNEL_NAME
 * and articleId (an article to open at once). The tabs filter by all / best / notice and by
 * category; the navigation bar holds search, the subscription toggle and the channel menu.
 */
public final class ChannelActivity extends BasePostsScreen implements ChannelSettingsView, FeedEventListener {
    /**
     * Created in shouldSubscribeEvents; it stays null when the screen returns early for lack of a
     * slug.
     */
    public ChannelView presenter;
    public String slug;
    public PostsAdapter adapter;
    /**
     * Null until showChannel first gets a non-null category list. An empty list is kept too, so
     * later calls add no tabs.
     */
    public List<Category> categories;

    /**
     * Returns false before any layout or presenter is set up when the slug extra is missing.
     */
    @Override
    public boolean shouldSubscribeEvents() {
        this.slug = getStringArg("slug");
        if (this.slug == null) {
            return false;
        }
        setContentLayout(R.layout.activity_channel);
        initNavigation().showBackButton().setTitle(getStringArg("EXTRA_CHANNEL_NAME"));
        findNavigation().addAction(Icon.SEARCH);
        // Both subscription actions start hidden. setSubscribed later shows exactly one of them.
        findNavigation().addActionWithState(Icon.SUBSCRIBED, Visibility.HIDDEN);
        findNavigation().addActionWithState(Icon.UNSUBSCRIBED, Visibility.HIDDEN);
        findNavigation().addAction(Icon.MORE);

        this.adapter = new PostsAdapter(i0.f.a.e.c0.g.D1(this), this);
        this.presenter = new ChannelPresenter(this.slug, this, this.adapter);

        RecyclerView recyclerView = getRecyclerView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        // The list's scroll distance is passed to the thumbnail preview, and paging goes through
        // this screen's onLoadMore.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                super.onScrolled(list, dx, dy);
                ((ArticleThumbnailView) findViewById(ViewIds.thumbnailChannelArticles)).onParentScrolled(dy);
            }

            @Override
            public void onLoadMore() {
                ChannelActivity.this.onLoadMore();
            }
        });
        ((SwipeRefreshLayout) findViewById(ViewIds.swipeChannel)).setOnRefreshListener(() -> this.presenter.refresh());

        ((TabLayout) findViewById(ViewIds.tabChannelArticleType)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes ChannelFilter.values(), so the tab order in the layout
                // must match the enum's declaration order. A tab past the last constant would
                // throw.
                presenter.setFilter(ChannelFilter.values()[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        findViewById(ViewIds.fabChannelCreatePost).setOnClickListener(v -> {
            IntentLauncher launcher = new IntentLauncher(this, new Intent(this, WriteArticleActivity.class), null);
            launcher.putExtra("slug", this.slug);
            launcher.putExtra("EXTRA_CATEGORY", this.presenter.getCategory());
            // Request code 401 is the one onActivityResult checks, together with result code 401.
            launcher.startActivityForResult(401);
        });

        // Runs only after the adapter and every listener are attached to the views the presenter
        // will fill.
        this.presenter.refresh();

        // A deep link to an article opens it over the channel.
        Integer articleId = getIntArg("articleId");
        if (articleId != null) {
            // Started after refresh, so the channel list loads under the opened article.
            openArticle(articleId);
        }
        return true;
    }

    public final void openArticle(int articleId) {
        IntentLauncher launcher = new IntentLauncher(this, new Intent(this, ArticleActivity.class), null);
        launcher.putExtra("slug", this.slug);
        launcher.putExtra("articleId", articleId);
        launcher.startActivity();
    }

    /** The channel's search, starting from the category and the best-only filter shown here. */
    public final void openSearch() {
        Category category = this.presenter.getCategory();
        IntentLauncher launcher = new IntentLauncher(this, new Intent(this, SearchActivity.class), null);
        launcher.putExtra("slug", this.slug);
        launcher.putExtra("EXTRA_CHANNEL_NAME", this.presenter.getChannelName());
        // With no category chosen, both category extras are sent as null.
        launcher.putExtra("EXTRA_CATEGORY_ID", category != null ? category.getId() : null);
        launcher.putExtra("EXTRA_CATEGORY_NAME", category != null ? category.getDisplayName() : null);
        launcher.putExtra("EXTRA_ARTICLE_MODE", this.presenter.getFilter().label);
        launcher.startActivity();
    }

    @Override
    public Action getPresenter() {
        return this.presenter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return findViewById(ViewIds.recyclerChannelArticles);
    }

    @Override
    public void onActionType(Icon actionType) {
        if (actionType == Icon.SEARCH) {
            openSearch();
        } else if (actionType == Icon.SUBSCRIBED) {
            // The SUBSCRIBED icon shows while subscribed, so tapping it unsubscribes. UNSUBSCRIBED
            // does the reverse.
            this.presenter.setSubscribed(false);
        } else if (actionType == Icon.UNSUBSCRIBED) {
            this.presenter.setSubscribed(true);
        } else if (actionType == Icon.MORE) {
            ActionDialog dialog = ActionDialog.create(this);
            dialog.orientation = 1;
            // The manager pages show only with the matching permission (block, audit).
            if (this.presenter.canBlock()) {
                // Each item keeps a fixed task code (0 to 3), whether or not the permission-gated
                // items above it are shown.
                dialog.addItem(ContextResourcesKt.getStringByName(this, "channel.menu.blocked"), new ChannelActionTask(0, this));
            }
            if (this.presenter.canAudit()) {
                dialog.addItem(ContextResourcesKt.getStringByName(this, "channel.menu.audit"), new ChannelActionTask(1, this));
            }
            dialog.addItem(ContextResourcesKt.getStringByName(this, "channel.menu.browser"), new ChannelActionTask(2, this));
            dialog.addItem(ContextResourcesKt.getStringByName(this, "channel.menu.info"), new ChannelActionTask(3, this));
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A written article lands at the top of the list.
        if (requestCode == 401 && resultCode == 401) {
            // Requires both the request code and the result code to be 401. Any other result
            // leaves the list as it is.
            this.presenter.reloadArticles();
        }
    }

    @Override
    public void hideLoading() {
        // Also stops the pull-to-refresh spinner, which would otherwise keep turning after a swipe
        // refresh.
        super.hideLoading();
        ((SwipeRefreshLayout) findViewById(ViewIds.swipeChannel)).setRefreshing(false);
    }

    @Override
    public void setSubscribed(boolean subscribed) {
        // Exactly one of the two subscription actions is visible at a time.
        findNavigation().setActionStateByType(Icon.SUBSCRIBED, subscribed ? Visibility.VISIBLE : Visibility.HIDDEN);
        findNavigation().setActionStateByType(Icon.UNSUBSCRIBED, subscribed ? Visibility.HIDDEN : Visibility.VISIBLE);
    }

    @Override
    public void showChannel(Channel channel, Category category, ChannelPermission channelPermission, boolean editable) {
        findNavigation().setTitle(channel.getName());
        TabLayout tabs = findViewById(ViewIds.tabChannelArticleCategories);
        // The category tabs are built once; a refresh keeps the chosen one.
        if (this.categories != null) {
            return;
        }
        // If the channel sends null, categories stays null and the next showChannel tries again.
        this.categories = channel.getCategoryData();
        if (this.categories == null || this.categories.isEmpty()) {
            return;
        }
        // The first tab stands for no category. That is why the listener maps position 0 to null
        // and otherwise reads position - 1.
        tabs.addTab(tabs.newTab().setText(ContextResourcesKt.getStringByName(this, "category.null")));
        for (Category item : this.categories) {
            tabs.addTab(tabs.newTab().setText(item.getDisplayName()));
        }
        // The category tabs are shown only once at least one category exists.
        tabs.setVisibility(View.VISIBLE);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Example: with categories [A, B], tab 0 gives null, tab 1 gives A and tab 2 gives
                // B.
                presenter.setCategory(position == 0 ? null : categories.get(position - 1));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** The final address of a tapped ad, after its redirects. */
    @Override
    public void showError(String url) {
        String message = ExternalLinkOpener.openInExternalBrowser(this, Uri.parse(url));
        // A non-null return from the opener is shown to the user as a toast.
        if (message != null) {
            showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNotice(Notice notice) {
        ((NoticeView) findViewById(ViewIds.viewNoticeChannel)).setNotice(notice);
    }

    @Override
    public void onThumbnailTouched(String url, int position, int top, ArticleThumbnailView.Direction direction) {
        // Null when the row is not laid out, for example once it has scrolled off. No preview is
        // shown then.
        View row = getRecyclerView().getLayoutManager().findViewByPosition(position);
        if (row != null) {
            ((ArticleThumbnailView) findViewById(ViewIds.thumbnailChannelArticles)).show(url, row.getTop() + top, direction);
        }
    }

    @Override
    public void onArticleSelected(FeedItem item) {
        ((ArticleThumbnailView) findViewById(ViewIds.thumbnailChannelArticles)).hide();
        // The preview is hidden for every item type. FeedItem types other than these three do
        // nothing more.
        if (item instanceof Article) {
            openArticle(((Article) item).getId());
        } else if (item instanceof LoadMoreItem) {
            // A load-more row fetches the page at its own url, not the next page in sequence.
            this.presenter.loadPage(((LoadMoreItem) item).url);
        } else if (item instanceof Ad) {
            this.presenter.onAdClicked((Ad) item);
        }
    }

    @Override
    public void onLoadMore() {
        // Reached from the scroll listener when the end of the list nears.
        this.presenter.loadNextPage();
    }

    @Override
    public void onUrlClicked(String thumbnailUrl) {
        ArticleThumbnailView thumbnail = findViewById(ViewIds.thumbnailChannelArticles);
        // The preview closes when the row it belongs to leaves the screen.
        if (thumbnailUrl.equals(thumbnail.url)) {
            thumbnail.hide();
        }
    }

    /** The settings button on a feed ad opens the ad settings. */
    @Override
    public void onAdSettingsClicked() {
        new IntentLauncher(this, new Intent(this, SettingsAdActivity.class), null).startActivity();
    }
}
