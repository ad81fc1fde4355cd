/*
 * Runs the bookmark settings screen: a bookmark list, a text filter, a channel picker and a
 * navigation action that offers migration. shouldSubscribeEvents builds the layout, attaches the
 * adapter, wires the search box and channel button to the presenter, then creates a
 * BookmarkPresenter with a null channel and stores it. Every user action forwards to the presenter
 * only when it is non-null, so events before setup are ignored. Clicking a bookmark opens
 * ArticleActivity with its slug and id, progress reports become on-screen messages, and the
 * adapter is detached in onDestroy before the superclass runs.
 */
package live.arca.android.features.settingsbookmark;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import h0.s.e.RecyclerView;

import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.article.IntentLauncher;
import app.base.activity.BaseActivity;
import app.bookmark.options.BookmarkOptionsDialog;
import app.bookmarks.BookmarkAdapter;
import app.bookmarks.BookmarkPresenter;
import app.bookmarks.actions.BookmarkActionListener;
import app.bookmarks.view.BookmarkDetailView;
import app.bookmarks.view.BookmarkListView;
import app.core.Prefs;
import app.edit.text.QueryListener;
import app.enums.ButtonStyle;
import app.enums.Icon;
import app.search.model.Item;
import app.ui.id.ViewIds;
import app.ui.base.action.Action;

import java.util.HashMap;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.features.article.ArticleActivity;
import live.arca.android.model.database.Bookmark;
import live.arca.android.view.edittext.NamuEditText;
import live.arca.android.view.navigation.GlobalNavigation;

/**
 * Activity for settings bookmark list
 */
public final class SettingsBookmarkActivity extends BaseActivity implements BookmarkListView, BookmarkActionListener {
    /**
     * Bookmark adapter instance
     */
    public BookmarkAdapter adapter;
    /**
     * Detail presenter instance
     */
    public BookmarkDetailView presenter;
    /**
     * View cache instance
     */
    public HashMap viewCache;

    /**
     * Create instance
     */
    public SettingsBookmarkActivity() {
        // Built in the constructor with this activity as listener, so it exists before the layout
        // and presenter are set up.
        this.adapter = new BookmarkAdapter(this);
    }

    @Override
    public void onBookmarkDelete(Bookmark bookmark) {
        g.e(bookmark, "bookmark");

        // A null presenter means setup has not run yet, and the delete request is ignored.
        if (presenter != null) {
            presenter.deleteBookmark(bookmark);
        }
    }

    @Override
    public Action getPresenter() {
        return this.presenter;
    }

    @Override
    public void onActionType(Icon actionType) {
        g.e(actionType, "actionType");
        g.e(actionType, "actionType");
        // Only the Icon constant at ordinal 9 is handled; every other action type does nothing.
        // Comparing ordinals ties this to Icon's declaration order, so reordering that enum
        // changes which action opens migration.
        if (actionType.ordinal() == 9) {
            // Without a saved user token only an informational dialog with an OK button appears,
            // and the method returns before the migration choices are offered.
            if (Prefs.getLastUserToken() == null) {
                ActionDialog actionDialog = ActionDialog.create(this);
                actionDialog.title = ContextResourcesKt.getStringByName(this, "bookmark.migration.unauth");
                actionDialog.addDialogButton(ButtonStyle.OK);
                actionDialog.show();
                return;
            }
            ActionDialog migrationDialog = ActionDialog.create(this);
            migrationDialog.orientation = 1;
            migrationDialog.title = ContextResourcesKt.getStringByName(this, "bookmark.migration.desc");
            // The numbers given to MigrationChoice select its branch: 0 calls migrateAll and 1
            // calls migratePartial, so they must stay in step with that class.
            migrationDialog.addGreyButton(ContextResourcesKt.getStringByName(this, "bookmark.migration.all"), new MigrationChoice(0, this));
            migrationDialog.addGreyButton(ContextResourcesKt.getStringByName(this, "bookmark.migration.partial"), new MigrationChoice(1, this));
            migrationDialog.addDialogButton(ButtonStyle.CANCEL);
            migrationDialog.show();
        }
    }

    @Override
    public boolean shouldSubscribeEvents() {
        setContentLayout(live.arca.android.R.layout.activity_bookmark);

        GlobalNavigation nav = initNavigation();
        nav.showBackButton();
        nav.setTitle(ContextResourcesKt.getStringByName(this, "bookmark.title"));
        // The action added here is delivered back through onActionType.
        nav.addAction(Icon.BACKUP);

        RecyclerView recyclerBookmark = (RecyclerView) findViewCached(ViewIds.recyclerBookmark);
        g.d(recyclerBookmark, "recyclerBookmark");
        recyclerBookmark.setAdapter(this.adapter);

        // This second lookup hits the view cache and returns the same view as above.
        RecyclerView recyclerBookmark2 = (RecyclerView) findViewCached(ViewIds.recyclerBookmark);
        g.d(recyclerBookmark2, "recyclerBookmark");
        recyclerBookmark2.setItemAnimator(null);

        NamuEditText editSearchBookmark = (NamuEditText) findViewCached(ViewIds.editSearchBookmark);
        editSearchBookmark.setListener(new QueryListener() {
            @Override
            public void onQueryChanged(CharSequence query) {
                // Typing before setup finishes is ignored because the presenter is still null.
                if (SettingsBookmarkActivity.this.presenter != null) {
                    BookmarkDetailView bookmarkDetailView = SettingsBookmarkActivity.this.presenter;
                    String text = null;
                    if (query != null) {
                        text = query.toString();
                    }
                    // A null query becomes an empty string, so setFilter never receives null;
                    // clearing the box sends "".
                    bookmarkDetailView.setFilter(text == null ? "" : text);
                }
            }
        });

        ((LinearLayout) findViewCached(ViewIds.buttonBookmarkChannelSelector)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A new options dialog is created on each click, and the chosen option comes back
                // through ChannelOptionSelector.
                new BookmarkOptionsDialog(SettingsBookmarkActivity.this).showWithOptionListener(new ChannelOptionSelector());
            }

            final class ChannelOptionSelector extends h implements l {
                public ChannelOptionSelector() {
                    super(1);
                }

                @Override
                public Object a(Object obj) {
                    // The option is cast to Item, and its value becomes the presenter's channel.
                    Item<String> item = (Item) obj;
                    g.e(item, "option");

                    if (SettingsBookmarkActivity.this.presenter != null) {
                        SettingsBookmarkActivity.this.presenter.setChannel(item.value);
                    }

                    return k.a;
                }
            }
        });

        BookmarkPresenter bookmarkPresenter = new BookmarkPresenter(this, this.adapter);
        // The presenter starts with a null channel through the same setter the channel picker uses
        // later. It is stored only after this, so listeners registered above see null until setup
        // ends.
        bookmarkPresenter.setChannel(null);
        this.presenter = bookmarkPresenter;

        return true;
    }

    @Override
    public void notifyItemRangeChanged(int progress, int maxProgress) {
        // Shows progress as text; for example, progress 3 of maxProgress 10 displays "3 / 10".
        showProgressMessage(progress + " / " + maxProgress, 0L);
    }

    @Override
    public void onBookmarkClick(Bookmark bookmark) {
        g.e(bookmark, "bookmark");
        g.e(this, "activity");
        g.e(ArticleActivity.class, "clazz");
        // Opens ArticleActivity for the clicked bookmark, passing its slug and id as extras named
        // "slug" and "articleId".
        IntentLauncher intentLauncher = new IntentLauncher(this, new Intent(this, ArticleActivity.class), null);
        intentLauncher.putExtra("slug", bookmark.getSlug());
        intentLauncher.putExtra("articleId", bookmark.getId());
        intentLauncher.launch();
    }

    /**
     * Views are cached by resource id. A null result is stored but looked up again on the next
     * call, because a null entry fails the check.
     */
    @Override
    public View findViewCached(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }

        return view;
    }

    /**
     * Scrolls the bookmark list back to the first item
     */
    @Override
    public void clearList() {
        ((RecyclerView) findViewCached(ViewIds.recyclerBookmark)).k0(0);
    }

    /**
     * Switches between the bookmark list and the empty message
     *
     * @param loading whether the empty message is shown instead of the list
     */
    @Override
    public void setRefreshing(boolean loading) {
        RecyclerView recyclerBookmark = (RecyclerView) findViewCached(ViewIds.recyclerBookmark);
        g.d(recyclerBookmark, "recyclerBookmark");

        // The list gets !loading and the empty text gets loading, so exactly one of the two
        // receives true.
        i0.f.a.e.c0.g.n1(recyclerBookmark, !loading, 0, 2);

        TextView textSettingsBookmarkEmpty = (TextView) findViewCached(ViewIds.textSettingsBookmarkEmpty);
        g.d(textSettingsBookmarkEmpty, "textSettingsBookmarkEmpty");
        i0.f.a.e.c0.g.n1(textSettingsBookmarkEmpty, loading, 0, 2);
    }

    @Override
    public void onDestroy() {
        // The adapter is detached before super.onDestroy; the null check covers a layout without
        // this view.
        RecyclerView recyclerBookmark = (RecyclerView) findViewCached(ViewIds.recyclerBookmark);
        if (recyclerBookmark != null) {
            recyclerBookmark.setAdapter(null);
        }

        super.onDestroy();
    }
}
