package app.article.presenter;

import android.support.v4.media.session.MediaSessionCompat;
import android.widget.Toast;

import app.article.AttestManager;
import app.base.activity.BaseDisposableHost;
import app.core.ActionType;
import app.core.Prefs;
import app.dao.BookmarkDaoImpl;
import app.dao.DeleteBookmarkTask;
import app.dao.PostReadLogDao_Impl;
import app.dao.QueryBookmarksTask;
import app.db.migration.Migrations;
import app.dao.PostReadLogInsertCallable;
import app.user.block.UserBlockChecker;
import app.user.view.contract.ArticlePageView;

import i0.f.a.e.c0.g;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.arca.android.db.database.BookmarkDatabase;
import live.arca.android.db.database.BookmarkDatabase_Impl;
import live.arca.android.db.database.PostReadLogDatabase;
import live.arca.android.db.database.PostReadLogDatabase_Impl;
import live.arca.android.db.database.UserBlockDatabase;
import live.arca.android.features.article.ArticleActivity;
import live.arca.android.global.App;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.Block;
import live.arca.android.model.api.ChannelPermission;
import live.arca.android.model.api.Comment;
import live.arca.android.model.api.Empty;
import live.arca.android.model.bundle.ArticleBundle;
import live.arca.android.model.bundle.ArticlesBundle;
import live.arca.android.model.database.Bookmark;
import live.arca.android.model.database.PostReadLog;
import live.arca.android.model.entity.RatingEntity;
import live.arca.android.model.exception.RetrofitException;

/**
 * The article screen's presenter: loads the article and its comments from ArticleApi, records the
 * read in postReadLog, and runs the calls the screen's actions make (vote, scrap, search, flags,
 * blocks, comment edits and deletions) through the endpoints ArticleApi declares.
 */
public final class ArticlePresenter extends BaseDisposableHost implements ArticlePageView {
    /** Comments asked for per page; a full page means there may be more. */
    public static final int COMMENT_PAGE = 50;

    public final ArticleActivity activity;
    public final PostCommentsAdapter adapter;
    public final String slug;
    public final int articleId;
    public Article article;
    /**
     * This is the id of the last comment loaded. Null means the next request starts from the first
     * page.
     */
    public Long lastCommentId;

    public ArticlePresenter(ArticleActivity activity, PostCommentsAdapter adapter, String slug, int articleId) {
        this.activity = activity;
        this.adapter = adapter;
        this.slug = slug;
        this.articleId = articleId;
        // The loading view is ended before the message, so a failed call leaves no spinner behind.
        this.showError = exception -> {
            activity.onArticleLoaded();
            g.p1(activity, exception, true, null, 12, null);
            return Unit.INSTANCE;
        };
    }

    /** Errors of the calls made on a shown article: a message, the screen stays. */
    public final Function1<RetrofitException, Unit> showError;

    /** Loads the article (counting the view), records the read, then the first comment page. */
    public final void load() {
        // flag() calls dispatchActions(FETCH_ARTICLE) right before load(). Keep that pairing when
        // adding other reloads.
        if (runAction(ActionType.FETCH_ARTICLE)) {
            return;
        }
        activity.showArticleLoading();
        // Load failures go to ActivityHolder rather than showError, because without the article
        // the screen may have to close.
        g.i(g.P0(App.getApiClient().getArticle(slug, articleId, Boolean.TRUE), new ActivityHolder(this))
                .a((Function1<Article, Unit>) loaded -> {
                    article = loaded;
                    adapter.showArticleAndRating(loaded);
                    activity.bindArticle(loaded);
                    // This runs only when signed out. Signed in, the star follows the article's
                    // scraped flag from the server, and the device bookmark would overwrite it.
                    if (Prefs.getLastUserToken() == null) {
                        observeBookmark();
                    }
                    // These run only on a loaded article, so a failed load records no read and
                    // fetches no comments.
                    recordRead();
                    refreshComments();
                    return Unit.INSTANCE;
                }), this, ActionType.FETCH_ARTICLE);
    }

    /** Writes the read into postReadLog, so the channel list shows the article as read. */
    public final void recordRead() {
        // Same lazy build as the other databases. Changing the file name post_read_log.db would
        // start an empty log.
        if (PostReadLogDatabase.instance == null) {
            synchronized (PostReadLogDatabase.class) {
                if (PostReadLogDatabase.instance == null) {
                    h0.t.i.a builder = MediaSessionCompat.v(activity, PostReadLogDatabase.class, "post_read_log.db");
                    builder.c();
                    PostReadLogDatabase.instance = (PostReadLogDatabase) builder.b();
                }
            }
        }
        PostReadLogDatabase_Impl database = (PostReadLogDatabase_Impl) PostReadLogDatabase.instance;
        synchronized (database) {
            if (database.postReadLogDao == null) {
                database.postReadLogDao = new PostReadLogDao_Impl(database);
            }
        }
        // The stamp is device time in milliseconds since the epoch.
        PostReadLog log = new PostReadLog(articleId, System.currentTimeMillis());
        g.h(g.g1(io.reactivex.Completable.fromCallable(new PostReadLogInsertCallable(database.postReadLogDao, log))), this);
    }

    /** Loads the comments from the first page, replacing those shown. */
    @Override
    public void refreshComments() {
        // lastCommentId is cleared first so the request starts from the first page; passing true
        // then replaces the shown comments rather than appending.
        dispatchActions(ActionType.FETCH_COMMENTS);
        lastCommentId = null;
        loadComments(true);
    }

    /** Loads the page after the last comment shown. */
    public final void loadMoreComments() {
        if (!runAction(ActionType.FETCH_COMMENTS)) {
            loadComments(false);
        }
    }

    private void loadComments(boolean first) {
        // markHidden runs on every page before the callback, so setComments and appendComments
        // always receive comments with their hidden flag set.
        g.i(g.P0(App.getApiClient().getComments(slug, articleId, lastCommentId, COMMENT_PAGE).map(this::markHidden), showError)
                .a((Function1<List<Comment>, Unit>) page -> {
                    // An empty page leaves lastCommentId as it was, so loading more again repeats
                    // the same request.
                    if (!page.isEmpty()) {
                        lastCommentId = page.get(page.size() - 1).getId();
                    }
                    if (first) {
                        adapter.setComments(page);
                    } else {
                        adapter.appendComments(page);
                    }
                    // A page of exactly 50 may still be the last one; the next request then comes
                    // back empty.
                    if (page.size() >= COMMENT_PAGE) {
                        adapter.setLoadMoreVisible(true);
                    }
                    activity.onArticleLoaded();
                    return Unit.INSTANCE;
                }), this, ActionType.FETCH_COMMENTS);
    }

    /** Marks the comments whose author is hidden on this device (userBlocks); the list leaves them out. */
    private List<Comment> markHidden(List<Comment> page) {
        for (Comment comment : page) {
            // Any one matching block type hides the comment. The lookup is made once per comment.
            comment.setBlocked(!UserBlockChecker.findBlockedTypes(activity, comment).isEmpty());
        }
        return page;
    }

    /** Loads the comments again whenever a user is hidden or shown again on this device. */
    public final void observeHiddenUsers() {
        if (UserBlockDatabase.instance == null) {
            synchronized (UserBlockDatabase.class) {
                if (UserBlockDatabase.instance == null) {
                    h0.t.i.a builder = MediaSessionCompat.v(activity, UserBlockDatabase.class, "user_blocks.db");
                    builder.c();
                    UserBlockDatabase.instance = (UserBlockDatabase) builder.b();
                }
            }
        }
        // The first emission is skipped; load() already fetches the first page, so only later
        // changes to userBlocks reload.
        g.h(h0.t.m.a(UserBlockDatabase.instance, false, new String[]{"userBlocks"}, () -> Boolean.TRUE).skip(1)
                .observeOn(j0.a.s.a.a.a()).subscribe(changed -> refreshComments()), this);
    }

    /**
     * Rates the article 1 (up) or -1 (down) with a reCAPTCHA answer (channels with the captcha
     * setting ask for one); the counts come back from the server.
     */
    @Override
    public void vote(int value) {
        AttestManager.startVerification(new AttestManager(activity, false, new AttestManager.AttestListener() {
            @Override
            public void onError(Exception error) {
                // A failed verification shows its message, and no rating is sent.
                g.o1(activity, error.getMessage(), true, null, 12, null);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void showChallenge(String token, l0.o.b.a<l0.k> confirmAction, l0.o.b.a<l0.k> cancelAction) {
                // The rating request goes out only once showChallenge is handed a token;
                // confirmAction and cancelAction are not called here.
                g.h(g.P0(App.getApiClient().rateArticle(slug, articleId, value, token), showError)
                        .a((Function1<RatingEntity, Unit>) rating -> {
                            adapter.showRating(rating);
                            return Unit.INSTANCE;
                        }), ArticlePresenter.this);
            }
        }));
    }

    /** Scraps the article on the server, or takes the scrap back. */
    public final void setScraped(boolean scraped) {
        j0.a.d<Empty> call = scraped ? App.getApiClient().refreshBookmark(slug, articleId)
                : App.getApiClient().deleteScrap(slug, articleId);
        g.h(g.P0(call, showError).a((Function1<Empty, Unit>) empty -> {
            // The local flag changes only after the server confirms. An article that has not
            // loaded yet skips the redraw.
            if (article != null) {
                article.setScraped(scraped);
                adapter.showArticle(article);
            }
            return Unit.INSTANCE;
        }), this);
    }

    /** The device's bookmarks (kept while signed out; the bookmark screen lists them). */
    public final BookmarkDaoImpl bookmarks() {
        if (BookmarkDatabase.instance == null) {
            synchronized (BookmarkDatabase.class) {
                if (BookmarkDatabase.instance == null) {
                    h0.t.i.a builder = MediaSessionCompat.v(activity, BookmarkDatabase.class, "bookmarks.db");
                    // Both migrations must stay listed so that a device still on schema 1 or 2 can
                    // open bookmarks.db.
                    builder.a(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3);
                    builder.c();
                    BookmarkDatabase.instance = (BookmarkDatabase) builder.b();
                }
            }
        }
        BookmarkDatabase_Impl database = (BookmarkDatabase_Impl) BookmarkDatabase.instance;
        synchronized (database) {
            if (database.bookmarkDao == null) {
                database.bookmarkDao = new BookmarkDaoImpl(database);
            }
            return (BookmarkDaoImpl) database.bookmarkDao;
        }
    }

    /** Shows the star from the device bookmark of this article, and keeps it in step. */
    public final void observeBookmark() {
        BookmarkDaoImpl dao = bookmarks();
        // The query has one bound argument, the article id, bound below.
        h0.t.k query = h0.t.k.d("SELECT * FROM bookmarks WHERE id = ?", 1);
        query.e(1, articleId);
        // This runs again whenever the bookmarks table changes, so the star follows adds and
        // deletes made anywhere on the device.
        g.i(g.Z(h0.t.m.a(dao.database, false, new String[]{"bookmarks"}, new QueryBookmarksTask(dao, query)),
                (Function1<Bookmark, Unit>) bookmark -> {
                    if (article != null) {
                        // A null row clears the star.
                        article.setScraped(bookmark != null);
                        adapter.showArticle(article);
                    }
                    return Unit.INSTANCE;
                }), this, ActionType.BIND_BOOKMARK);
    }

    /**
     * The star: signed in, the article is scraped on the server; signed out, it is kept as a
     * bookmark on the device. bookmarked is the state shown before the tap.
     */
    public final void setBookmarked(boolean bookmarked) {
        if (Prefs.getLastUserToken() != null) {
            setScraped(!bookmarked);
            return;
        }
        BookmarkDaoImpl dao = bookmarks();
        // The field is read once so the branches below work on one article even if a reload
        // replaces it.
        Article a = article;
        if (bookmarked) {
            g.h(g.g1(io.reactivex.Completable.fromCallable(new DeleteBookmarkTask(dao, articleId))), this);
        } else if (a != null) {
            // The bookmark stores what the list needs without a request, along with the slug to
            // reopen the article. A mark is stored by its key.
            Bookmark bookmark = new Bookmark(a.getId(), a.getTitle(), a.getCategory(), a.getThumbnailUrl(),
                    a.getMark() != null ? a.getMark().key : null, a.getNickname(), a.getPublicId(), a.getIp(),
                    a.getRoleValue(), a.getCreatedAt(), slug, System.currentTimeMillis());
            g.h(g.g1(io.reactivex.Completable.fromAction(() -> dao.insertAdapter.e(bookmark))), this);
        }
    }

    /** Searches the article's channel (titles, text, nicknames and comments) for the query. */
    @Override
    public void search(String query, String slug, int articleId) {
        dispatchActions(ActionType.SEARCH);
        // The slug passed in, which can differ from the presenter's own, picks the channel
        // searched.
        g.i(g.P0(App.getApiClient().getArticles(slug, null, null, null, 50, "all", query), showError)
                .a((Function1<ArticlesBundle, Unit>) bundle -> {
                    activity.showSearchResults(query, bundle.getArticles());
                    return Unit.INSTANCE;
                }), this, ActionType.SEARCH);
    }

    /**
     * Every flag change reloads the whole article, so the screen shows the server's state
     * afterwards.
     */
    private void flag(j0.a.d<Empty> call) {
        g.h(g.P0(call, showError).a((Function1<Empty, Unit>) empty -> {
            dispatchActions(ActionType.FETCH_ARTICLE);
            load();
            return Unit.INSTANCE;
        }), this);
    }

    @Override
    public void setNotice(boolean notice) {
        // Flags are sent as 1 or 0.
        flag(App.getApiClient().setNotice(slug, articleId, notice ? 1 : 0));
    }

    @Override
    public void setBestBlock(boolean bestBlock) {
        flag(App.getApiClient().setHeadline(slug, articleId, bestBlock ? 1 : 0));
    }

    @Override
    public void setLive(boolean live) {
        flag(App.getApiClient().setLive(slug, articleId, live ? 1 : 0));
    }

    /**
     * kind is the field naming the target, articleId or commentId. The duration is sent as text in
     * seconds, and a null memo is left out.
     */
    private j0.a.d<Block> block(String kind, long id, long seconds, String memo) {
        Map<String, String> fields = new HashMap<>();
        fields.put(kind, String.valueOf(id));
        fields.put("duration", String.valueOf(seconds));
        if (memo != null) {
            fields.put("memo", memo);
        }
        return App.getApiClient().blockUser(slug, fields);
    }

    /** Blocks the article's author in the channel for the given seconds. */
    @Override
    public void blockArticle(long seconds, String memo) {
        g.h(g.P0(block("articleId", articleId, seconds, memo), showError).a((Function1<Block, Unit>) block -> {
            adapter.showBlock(block);
            return Unit.INSTANCE;
        }), this);
    }

    @Override
    public void blockComment(Comment comment, long seconds, String memo) {
        g.h(g.P0(block("commentId", comment.getId(), seconds, memo), showError).a((Function1<Block, Unit>) block -> {
            adapter.setAuthorBlock(comment, block);
            return Unit.INSTANCE;
        }), this);
    }

    @Override
    public void unblockArticle() {
        // Nothing is sent when the article or its block is absent.
        Block block = article != null ? article.getBlock() : null;
        if (block != null) {
            g.h(g.P0(App.getApiClient().unblockUser(slug, block.getId()), showError).a((Function1<Empty, Unit>) empty -> {
                adapter.showBlock(null);
                return Unit.INSTANCE;
            }), this);
        }
    }

    @Override
    public void unblockComment(Comment comment, Long blockId) {
        // A null blockId sends nothing.
        if (blockId != null) {
            g.h(g.P0(App.getApiClient().unblockUser(slug, blockId), showError).a((Function1<Empty, Unit>) empty -> {
                adapter.setAuthorBlock(comment, null);
                return Unit.INSTANCE;
            }), this);
        }
    }

    /** Deletes the article (with the password of a guest author); the screen closes. */
    public final void deleteArticle(String password) {
        // The screen finishes only after the server confirms; on an error, showError keeps it
        // open.
        g.h(g.P0(App.getApiClient().editArticle(password, slug, articleId), showError).a((Function1<Empty, Unit>) empty -> {
            activity.finish();
            return Unit.INSTANCE;
        }), this);
    }

    /** Deletes a comment (with the password of a guest author) and takes it off the list. */
    @Override
    public void deleteComment(String password, String slug, int articleId, Comment comment) {
        // The row is removed only after the server confirms.
        g.h(g.P0(App.getApiClient().editComment(password, slug, articleId, comment.getId()), showError)
                .a((Function1<Empty, Unit>) empty -> {
                    adapter.removeComment(comment.getId());
                    return Unit.INSTANCE;
                }), this);
    }

    /** Puts an edited comment in place of the one shown. */
    @Override
    public void updateComment(Comment comment) {
        adapter.updateComment(comment);
    }

    /** Edits a text comment on the server, then shows the edited one. */
    @Override
    public void updateComment(Comment comment, long parentId, String text) {
        Map<String, String> fields = new HashMap<>();
        // Edits are always sent as text content.
        fields.put("contentType", "text");
        fields.put("content", text);
        g.h(g.P0(App.getApiClient().editComment(slug, articleId, comment.getId(), fields), showError)
                .a((Function1<Comment, Unit>) edited -> {
                    adapter.updateComment(edited);
                    return Unit.INSTANCE;
                }), this);
    }

    /** Adds a new comment (a reply goes under its parent). */
    @Override
    public void replaceComment(Comment comment, Comment parent) {
        adapter.addComment(comment, parent);
    }

    @Override
    public void deleteComment(Comment comment) {
        adapter.removeComment(comment.getId());
    }

    @Override
    public Article getArticle() {
        return article;
    }

    @Override
    public String getArticleTitle() {
        return article != null ? article.getTitle() : null;
    }

    @Override
    public Long getCommentCount() {
        // The count is widened to Long, and is null when the article or its count is absent.
        Integer count = article != null ? article.getCommentCount() : null;
        return count != null ? Long.valueOf(count) : null;
    }

    @Override
    public boolean hasPermission(ChannelPermission.Type type) {
        // No permission is granted before the article has loaded.
        return article != null && article.can(type);
    }

    @Override
    public Boolean getPointValue() {
        // Null until the article loads.
        return article != null ? article.isScraped() : null;
    }

    @Override
    public void bindArticle(ArticleBundle bundle) {
        // The bundle is ignored and the article is fetched again.
        load();
    }

    @Override
    public void showLoading() {
        activity.showArticleLoading();
    }

    @Override
    public void hideLoading() {
        activity.onArticleLoaded();
    }

    @Override
    public void setRefreshing(boolean enabled) {
        if (enabled) {
            activity.showArticleLoading();
        } else {
            activity.onArticleLoaded();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLinkDialog(String title, String message, int i) {
        g.o1(activity, message, true, null, 12, null);
    }

    @Override
    public void setFavorite(boolean enabled) {
        setScraped(enabled);
    }

    @Override
    public void showRating(RatingEntity rating) {
        adapter.showRating(rating);
    }

    @Override
    public void showPage(int i) {
        activity.setPosition(i);
    }

    @Override
    public void setPageIndex(int i) {
        activity.setPosition(i);
    }

    @Override
    public void showPageCount(int i) {
        activity.setIndex(i);
    }

    /** Highlights the comment and scrolls to it. */
    @Override
    public void showCommentDetail(Comment comment, Long replyId) {
        adapter.highlightedCommentId = comment.getId();
        // The index is looked up before the redraw. A comment not in the list is still highlighted
        // but not scrolled to.
        int index = adapter.comments.indexOf(comment);
        adapter.notifyDataSetChanged();
        if (index >= 0) {
            activity.setIndex(index);
        }
    }

    @Override
    public void showCommentEditor(String title, String text, int i, Comment comment) {
        activity.onCommentMenu(comment);
    }

    /** Opens the composer answering the comment with that id. */
    @Override
    public void showReply(long id, String title) {
        // Only the shown comments are scanned, so an id not among them opens nothing.
        for (Comment comment : adapter.comments) {
            if (comment.getId() == id) {
                activity.onCommentReplied(comment);
            }
        }
    }

    @Override
    public void setVoteEnabled(boolean enabled) {
        activity.setRatingEnabled(enabled);
    }

    @Override
    public void setSharingEnabled(boolean enabled) {
        activity.setRatingEnabled(enabled);
    }

    /** Drops the highlight of the comment the screen was opened on. */
    @Override
    public void clearInput() {
        adapter.highlightedCommentId = null;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showComposer() {
        // Passing null means the reply answers no comment.
        activity.onCommentReplied(null);
    }
}
