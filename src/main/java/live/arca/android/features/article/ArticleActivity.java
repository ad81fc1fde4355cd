package live.arca.android.features.article;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.article.ExternalLinkOpener;
import app.article.BlockMenuKt;
import app.article.IntentLauncher;
import app.article.presenter.ArticleDeleteAction;
import app.article.presenter.ArticlePasswordAction;
import app.article.presenter.ArticleUnblockConfirmAction;
import app.article.presenter.CommentDeleteAction;
import app.article.presenter.CommentPasswordAction;
import app.article.presenter.CommentReportAction;
import app.article.presenter.CommentUnblockConfirmAction;
import app.article.presenter.ArticleBatchAction;
import app.article.presenter.ArticlePresenter;
import app.article.presenter.ArticleSearchAction;
import app.article.presenter.DownloadAllAction;
import app.article.presenter.PostCommentsAdapter;
import app.base.activity.BaseActivity;
import app.core.ChannelBus;
import app.core.Prefs;
import app.dao.UserBlockDaoImpl;
import app.download.DownloadManager;
import app.enums.BlockType;
import app.enums.ButtonStyle;
import app.enums.Icon;
import app.enums.UserBadge;
import app.quavivio.ui.MemoEditDialog;
import app.ui.base.action.Action;
import app.ui.id.ViewIds;
import app.ui.postcomment.dialog.CommentListener;
import app.ui.postcomment.dialog.PostCommentDialog;
import app.user.block.UserBlockMapper;
import app.user.view.base.FullArticleView;

import imageviewer.ImageDownloadHolder;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.arca.android.R;
import live.arca.android.db.database.UserBlockDatabase;
import live.arca.android.db.database.UserBlockDatabase_Impl;
import live.arca.android.features.channel.ChannelActivity;
import live.arca.android.features.webview.WebViewActivity;
import live.arca.android.features.imageviewer.ImageViewerActivity;
import live.arca.android.global.App;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.ChannelPermission;
import live.arca.android.model.api.Comment;
import live.arca.android.model.bundle.EmoticonIdBundle;
import live.arca.android.model.data.DownloadItem;
import live.arca.android.model.data.Redirection;
import live.arca.android.model.entity.PersonEntity;
import live.arca.android.model.entity.RatingEntity;
import live.arca.android.view.navigation.GlobalNavigation;

import unnamed.ArticleFlagSetter;
import unnamed.ArticleLinkAction;
import unnamed.ArticleMenuAction;
import unnamed.ArticleVoteTask;
import unnamed.CommentAction;

/**
 * An article with its comments, opened with the extras slug, articleId and EXTRA_COMMENT_ID (the
 * comment to highlight). The rows (header, web content, options, comments) call back through
 * FullArticleView; the presenter loads and changes the article through ArticleApi.
 */
public final class ArticleActivity extends BaseActivity implements FullArticleView {
    public final PostCommentsAdapter adapter = new PostCommentsAdapter(this);
    public ArticlePresenter presenter;
    public String slug;
    public int articleId;
    /**
     * The article's address as the actions hand it on: articleNumber is the channel slug and
     * channelSlug the article id (CommentEditDialog and the presenter's search and deleteComment
     * take them in that order).
     */
    public String articleNumber;
    public int channelSlug;
    /** The text left in the comment dialog when it closed without posting. */
    public String commentDraft;

    @Override
    public boolean shouldSubscribeEvents() {
        this.slug = this.getStringArg("slug");
        Integer id = this.getIntArg("articleId");
        // Without both extras nothing is laid out and presenter stays null, so false is returned
        // before any setup.
        if (this.slug == null || id == null) {
            return false;
        }
        this.articleId = id;
        this.articleNumber = this.slug;
        this.channelSlug = id;
        this.adapter.highlightedCommentId = this.getLongArg("EXTRA_COMMENT_ID");
        this.setContentLayout(R.layout.activity_article);
        GlobalNavigation navigation = this.initNavigation();
        navigation.showBackButton();
        navigation.addAction(Icon.SEARCH);
        navigation.addAction(Icon.MORE);

        RecyclerView recycler = (RecyclerView) this.findViewCached(ViewIds.recyclerPost);
        recycler.setAdapter(this.adapter);
        // The presenter is created after the recycler holds the adapter. load is called last, once
        // the refresh listener and both comment buttons are wired.
        this.presenter = new ArticlePresenter(this, this.adapter, this.slug, id);
        ((SwipeRefreshLayout) this.findViewCached(ViewIds.swipePost)).setOnRefreshListener(this.presenter::load);
        // A null parent makes this a new top-level comment.
        this.findViewCached(ViewIds.buttonPostComment).setOnClickListener(v -> onCommentReplied(null));
        // Opens the same composer with the emoticon panel already shown.
        this.findViewCached(ViewIds.buttonPostCommentShowEmoticon).setOnClickListener(v -> openComposer(null, true));
        this.presenter.load();
        this.presenter.observeHiddenUsers();
        return true;
    }

    /** Back from the editor (request and result 801): the edited article is loaded again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 801, so a cancelled edit returns without reloading.
        if (requestCode == 801 && resultCode == 801) {
            this.presenter.load();
        }
    }

    @Override
    public Action getPresenter() {
        return this.presenter;
    }

    @Override
    public boolean isArticleOpen(Integer articleId) {
        // Null never matches. The Integer is unboxed, so ids are compared by value, not by
        // reference.
        return articleId != null && articleId == this.articleId;
    }

    private String string(String name) {
        return ContextResourcesKt.getStringByName(this, name);
    }

    private Article article() {
        return this.presenter.getArticle();
    }

    /** The article's path on the web site, e.g. "/b/free/2". */
    public static final String urlPathOf(ArticleActivity activity) {
        return "/b/" + activity.slug + "/" + activity.articleId;
    }

    /** Shows the loaded article's title in the navigation. */
    public final void bindArticle(Article article) {
        this.initNavigation().setTitle(article.getTitle());
    }

    @Override
    public void onActionType(Icon actionType) {
        if (actionType == Icon.MORE) {
            showArticleMenu();
        } else if (actionType == Icon.SEARCH) {
            showSearchInput();
        }
    }

    /** The article menu: links, report and the author's entries. */
    public final void showArticleMenu() {
        ActionDialog dialog = ActionDialog.create(this);
        dialog.addItem(string("article.menu.share"), () -> {
            onShareClicked();
            return Unit.INSTANCE;
        });
        dialog.addItem(string("article.menu.copy_link"), new ArticleLinkAction(0, this));
        dialog.addItem(string("article.menu.open_browser"), new ArticleLinkAction(1, this));
        dialog.addItem(string("article.menu.report"), new ArticleLinkAction(2, this));
        Article article = article();
        if (article != null) {
            dialog.addItem(string("article.menu.download_all"), new ArticleMenuAction(0, this, article));
            // Edit is offered unless isEditable is explicitly false, so an unknown (null) state
            // still shows it.
            if (!Boolean.FALSE.equals(article.isEditable())) {
                dialog.addItem(string("article.menu.edit"), new ArticleMenuAction(1, this, article));
            }
            dialog.addItem(string("article.menu.recent"), new ArticleMenuAction(2, this, article));
        }
        addAuthorEntries(dialog);
        dialog.show();
    }

    /**
     * The article menu's entries on its author: the memo, deleting (own or a guest's article, or
     * a manager), and for managers the flags and the channel block.
     */
    private void addAuthorEntries(ActionDialog dialog) {
        Article article = article();
        if (article == null) {
            return;
        }
        dialog.addItem(string("article.menu.memo"), new ArticleMenuAction(3, this, article));
        // Delete, by contrast, needs isEditable to be explicitly true unless one of the other two
        // conditions holds.
        if (Boolean.TRUE.equals(article.isEditable()) || article.getPersonType() == UserBadge.VEIL
                || article.can(ChannelPermission.Type.DELETE_CONTENTS)) {
            dialog.addItem(string("article.menu.delete"), new ArticleDeleteAction(this));
        }
        if (article.can(ChannelPermission.Type.DELETE_CONTENTS)) {
            // Each label follows the flag's current state; for example, a set notice flag offers
            // notice_off.
            dialog.addItem(string(Boolean.TRUE.equals(article.isNotice()) ? "article.menu.notice_off" : "article.menu.notice_on"),
                    new ArticleFlagSetter(0, this, article));
            dialog.addItem(string(Boolean.TRUE.equals(article.isBestBlock()) ? "article.menu.best_on" : "article.menu.best_off"),
                    new ArticleFlagSetter(1, this, article));
            dialog.addItem(string(Boolean.TRUE.equals(article.isLive()) ? "article.menu.live_off" : "article.menu.live_on"),
                    new ArticleFlagSetter(2, this, article));
        }
        if (article.can(ChannelPermission.Type.BLOCK)) {
            // With no block on the article it offers blocking; once blocked it offers to unblock.
            dialog.addItem(string(article.getBlock() == null ? "article.menu.block" : "article.menu.unblock"),
                    article.getBlock() == null ? new ArticlePasswordAction(this) : new ArticleUnblockConfirmAction(this));
        }
    }

    /** Hides the person's posts on this device (userBlocks) by nickname, public id or IP, or shows them again. */
    public final void showHideMenu(PersonEntity person) {
        // The error callback does nothing, so a failed lookup opens no menu.
        i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.P0(io.reactivex.Flowable.just(person).map(new UserBlockMapper<>(this)),
                (Function1<Object, Unit>) error -> Unit.INSTANCE).a((Function1<Set<BlockType>, Unit>) blocks -> {
                    ActionDialog dialog = ActionDialog.create(this);
                    dialog.title = person.getNickname();
                    dialog.orientation = 1;
                    BlockMenuKt.addBlockActions(this, dialog, person, blocks);
                    dialog.addDialogButton(ButtonStyle.CANCEL);
                    dialog.show();
                    return Unit.INSTANCE;
                }), this);
    }

    /** Asks for a query and searches the article's channel for it. */
    public final void showSearchInput() {
        EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setHint(string("article.search.hint"));
        new AlertDialog.Builder(this)
                .setView(input)
                .setPositiveButton(string("common.ok"), (d, which) -> {
                    // The query is trimmed, and a blank one closes the dialog without searching.
                    String query = input.getText().toString().trim();
                    if (!query.isEmpty()) {
                        new ArticleSearchAction(this, query).invoke();
                    }
                })
                .setNegativeButton(string("common.cancel"), null)
                .show();
    }

    /** Lists the articles a search found; a tap opens one. */
    public final void showSearchResults(String query, List<Article> articles) {
        ActionDialog dialog = ActionDialog.create(this);
        dialog.title = query;
        // A null list is treated like an empty one and shows the empty message.
        if (articles == null || articles.isEmpty()) {
            dialog.message = string("article.search.empty");
        } else {
            for (Article found : articles) {
                dialog.addItem(found.getTitle(), () -> {
                    // Each tap starts a new screen for the found article, in this article's slug.
                    IntentLauncher launcher = new IntentLauncher(this, new Intent(this, ArticleActivity.class), null);
                    launcher.putExtra("slug", this.slug);
                    launcher.putExtra("articleId", found.getId());
                    launcher.startActivity();
                    return Unit.INSTANCE;
                });
            }
        }
        dialog.addDialogButton(ButtonStyle.CANCEL);
        dialog.show();
    }

    /** Confirms deleting the article (password: a guest author's), then deletes it. */
    public static final void showDeleteConfirm(ArticleActivity activity, String password) {
        ActionDialog dialog = ActionDialog.create(activity);
        dialog.title = activity.string("article.delete.confirm");
        dialog.addDialogButton(ButtonStyle.CANCEL);
        dialog.addDialogButtonWithAction(ButtonStyle.OK, () -> {
            activity.presenter.deleteArticle(password);
            return Unit.INSTANCE;
        });
        dialog.show();
    }

    /** Opens the memo editor for the article's author. */
    public static final void showQuaviVioDialog(ArticleActivity activity, Article article) {
        // No editor opens while the author has no user key.
        if (article.getUserKey() != null) {
            new MemoEditDialog(activity, article.getUserType(), article.getUserKey()).show();
        }
    }

    /** Opens the memo editor for a comment's author. */
    public static final void handleComment(ArticleActivity activity, Comment comment) {
        // No editor opens while the comment's author has no user key.
        if (comment.getUserKey() != null) {
            new MemoEditDialog(activity, comment.getUserType(), comment.getUserKey()).show();
        }
    }

    /** Asks before queueing all of the article's images. */
    public static final void showDownloadAllConfirm(ArticleActivity activity, List urls, String title) {
        ActionDialog dialog = ActionDialog.create(activity);
        // The text must take one integer placeholder for the number of images.
        dialog.title = String.format(activity.string("download_all.desc"), urls.size());
        dialog.addDialogButton(ButtonStyle.CANCEL);
        dialog.addDialogButtonWithAction(ButtonStyle.OK, new ArticleBatchAction(activity, urls, title));
        dialog.show();
    }

    /** Queues the images once writing to storage is allowed. */
    public static final void requestDownloadAllPermission(ArticleActivity activity, List urls, String referer) {
        DownloadAllAction download = new DownloadAllAction(activity, urls, referer);
        // The download runs only once the permission is granted; the denial callback does nothing.
        activity.requestPermissionThen(Manifest.permission.WRITE_EXTERNAL_STORAGE, () -> {
            download.invoke();
            return l0.k.a;
        }, () -> l0.k.a);
    }

    private void confirmThen(String title, kotlin.jvm.functions.Function0<Unit> action) {
        // With rating confirmation turned off, the vote runs at once without a dialog.
        if (Prefs.isConfirmRating()) {
            ActionDialog dialog = ActionDialog.create(this);
            dialog.title = title;
            dialog.addDialogButton(ButtonStyle.CANCEL);
            dialog.addDialogButtonWithAction(ButtonStyle.OK, action);
            dialog.show();
        } else {
            action.invoke();
        }
    }

    // ---- ArticleLoadView: loading states and the header row ----

    @Override
    public void showArticleLoading() {
        ((SwipeRefreshLayout) this.findViewCached(ViewIds.swipePost)).setRefreshing(true);
    }

    @Override
    public void onArticleLoaded() {
        ((SwipeRefreshLayout) this.findViewCached(ViewIds.swipePost)).setRefreshing(false);
    }

    @Override
    public void setRefreshable(boolean refreshable) {
        ((SwipeRefreshLayout) this.findViewCached(ViewIds.swipePost)).setEnabled(refreshable);
    }

    @Override
    public void showArticleError() {
        // An error only stops the refresh spinner; the rows shown so far stay.
        onArticleLoaded();
    }

    /** The author's nickname: the author's entries. */
    @Override
    public void onNicknameClicked() {
        Article article = article();
        if (article != null) {
            // The article itself serves as the person, so the hide menu works on its author's
            // fields.
            showHideMenu(article);
        }
    }

    /** The comment count: scrolls to the comments. */
    @Override
    public void onCommentCountClicked() {
        // The last fixed row comes just before the comments. With 4 fixed row types this is
        // position 3.
        setPosition(PostCommentsAdapter.viewTypes.length - 1);
    }

    /** The channel name: opens the channel. */
    @Override
    public void onChannelClicked() {
        IntentLauncher launcher = new IntentLauncher(this, new Intent(this, ChannelActivity.class), null);
        launcher.putExtra("slug", this.slug);
        launcher.startActivity();
    }

    // ---- MessageView: the web content row ----

    /**
     * An image (or GIF) in the content was tapped: opens it in the image viewer, which pages through
     * the article's images (left for it in ImageDownloadHolder under the article's id).
     */
    @Override
    public void onImageClicked(String url) {
        IntentLauncher launcher = new IntentLauncher(this, new Intent(this, ImageViewerActivity.class), null);
        launcher.putExtra("slug", this.slug);
        launcher.putExtra("url", url);
        Article article = article();
        if (article != null && article.getImageUrls() != null) {
            // The holder is shared, and its list is replaced on every tap. bundleId and
            // EXTRA_BUNDLE_ID must carry the same id for the viewer to page through it.
            if (ImageDownloadHolder.instance == null) {
                ImageDownloadHolder.instance = new ImageDownloadHolder();
            }
            ImageDownloadHolder.instance.bundleId = article.getId();
            ImageDownloadHolder.instance.urls.clear();
            ImageDownloadHolder.instance.urls.addAll(article.getImageUrls());
            launcher.putExtra("EXTRA_BUNDLE_ID", article.getId());
            launcher.putExtra("EXTRA_ARTICLE_TITLE", article.getTitle());
        }
        // If the article is not loaded or has no image list, the viewer gets only the tapped url.
        launcher.startActivity();
    }

    @Override
    public void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard or null text copies nothing and gives no message.
        if (clipboard != null && text != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("label", text));
        }
    }

    /** A file link in the content: asks, then queues it for download. */
    @Override
    public void onFileLinkClicked(String url, String type) {
        ActionDialog dialog = ActionDialog.create(this);
        dialog.title = string("article.download.confirm");
        dialog.message = url;
        dialog.addDialogButton(ButtonStyle.CANCEL);
        dialog.addDialogButtonWithAction(ButtonStyle.OK, () -> {
            // The shared download manager is created on first use.
            if (DownloadManager.instance == null) {
                DownloadManager.instance = new DownloadManager();
            }
            Article article = article();
            // The title is null while the article is not loaded, and a missing type falls back to
            // "file".
            DownloadManager.instance.enqueue(Collections.singletonList(new DownloadItem(this.slug,
                    article != null ? article.getTitle() : null, 1, 1, url, type != null ? type : "file")));
            Toast.makeText(this, string("download_all.toast"), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        });
        dialog.show();
    }

    /** The content's renderer went away: the page cannot be shown any more. */
    @Override
    public void onRendererGone() {
        finish();
    }

    /** A link: an article or channel of the forum goes to the app, anything else to the browser. */
    @Override
    public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Redirection redirection = Redirection.Companion.create(uri);
        // An address the app can handle is posted on the bus and never reaches the browser.
        if (redirection != null) {
            ChannelBus.post(redirection);
            return;
        }
        String message = ExternalLinkOpener.openInExternalBrowser(this, uri);
        // A non-null result is shown as a toast.
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    // ---- RatingView: the options row and the load-more row ----

    /** Shares the article's address. */
    @Override
    public void onShareClicked() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The full address is the site's host plus the path from urlPathOf.
        send.putExtra(Intent.EXTRA_TEXT, "https://community.example" + urlPathOf(this));
        startActivity(Intent.createChooser(send, string("article.menu.share")));
    }

    /** The load-more row: the next page of comments. */
    @Override
    public void onLoadMoreClicked() {
        this.presenter.loadMoreComments();
    }

    /** The up button. */
    @Override
    public void onUpVoteClicked(RatingEntity rating) {
        confirmThen(string("article.rating.up_confirm"), new ArticleVoteTask(0, this));
    }

    /** The down button. */
    @Override
    public void onDownVoteClicked(RatingEntity rating) {
        confirmThen(string("article.rating.down_confirm"), new ArticleVoteTask(1, this));
    }

    @Override
    public void showRatingResult(RatingEntity rating) {
        this.adapter.showRating(rating);
    }

    @Override
    public void setRatingEnabled(boolean enabled) {
        // The button is found only while the options row is attached; otherwise nothing changes.
        View options = ((RecyclerView) this.findViewCached(ViewIds.recyclerPost)).findViewById(ViewIds.buttonPostOptionsRatingUp);
        if (options != null) {
            options.setEnabled(enabled);
        }
    }

    /** A star, with the article's current state: scraps or bookmarks it, or takes that back. */
    @Override
    public void onBookmarkClicked(boolean bookmarked) {
        this.presenter.setBookmarked(bookmarked);
    }

    // ---- CommentActionsView: the comment rows ----

    /** Scrolls the list to an adapter position. */
    @Override
    public void setPosition(int position) {
        RecyclerView recycler = (RecyclerView) this.findViewCached(ViewIds.recyclerPost);
        ((LinearLayoutManager) recycler.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /** Scrolls the list to a comment by its index among the comments. */
    @Override
    public void setIndex(int index) {
        // Comments follow the fixed rows. With 4 fixed row types, comment index 0 is at position
        // 4.
        setPosition(PostCommentsAdapter.viewTypes.length + index);
    }

    /** Opens the comment composer, answering the given comment (null: a new comment). */
    @Override
    public void onCommentReplied(Comment comment) {
        openComposer(comment, false);
    }

    /**
     * The comment dialog, with the draft left when it last closed. The screen doesn't know whether
     * the channel asks for a captcha (null): the server's 428 answer starts the challenge then.
     */
    private void openComposer(Comment parent, boolean emoticonVisible) {
        new PostCommentDialog(this, this.slug, this.articleId, null).showForComment(this.commentDraft, parent,
                emoticonVisible, new CommentListener() {
                    @Override
                    public void onCommentPosted(Comment comment, Comment parentComment) {
                        // A posted comment goes to the presenter together with the comment it
                        // answers.
                        presenter.replaceComment(comment, parentComment);
                    }

                    @Override
                    public void onDraftChanged(String draft) {
                        // The latest text is kept so the next openComposer starts from it.
                        commentDraft = draft;
                    }
                });
    }

    @Override
    public void onCommentReported(Comment comment) {
        new CommentAction(4, this, comment).invoke();
    }

    /** The nickname of a comment: the author's recent posts. */
    @Override
    public void onCommentNicknameClicked(Comment comment) {
        new CommentAction(2, this, comment).invoke();
    }

    /** The comment's menu. */
    @Override
    public void onCommentMenu(Comment comment) {
        ActionDialog dialog = ActionDialog.create(this);
        dialog.addItem(string("article.comment.copy"), new CommentAction(0, this, comment));
        // Blocking an emoticon needs an emoticon comment that has an attachment id.
        if ("emoticon".equals(comment.getContentType()) && comment.getAttachmentId() != null) {
            dialog.addItem(string("article.comment.block_emoticon"), new CommentAction(1, this, comment));
        }
        dialog.addItem(string("article.menu.recent"), new CommentAction(2, this, comment));
        dialog.addItem(string("article.menu.memo"), new CommentAction(3, this, comment));
        // Only text comments get the edit entry.
        if ("text".equals(comment.getContentType())) {
            dialog.addItem(string("article.comment.edit"), new CommentReportAction(this, comment));
        }
        dialog.addItem(string("article.comment.delete"), new CommentDeleteAction(this, comment));
        Article article = article();
        if (article != null && article.can(ChannelPermission.Type.BLOCK)) {
            // With no block on the comment it offers blocking; once blocked it offers to unblock.
            dialog.addItem(string(comment.getBlock() == null ? "article.menu.block" : "article.menu.unblock"),
                    comment.getBlock() == null ? new CommentPasswordAction(this, comment) : new CommentUnblockConfirmAction(this, comment));
        }
        dialog.addItem(string("article.comment.hide"), () -> {
            showHideMenu(comment);
            return Unit.INSTANCE;
        });
        dialog.addItem(string("article.comment.report"), new CommentAction(4, this, comment));
        dialog.show();
    }

    /** The unblock button over a blocked emoticon: the emoticon shows again. */
    @Override
    public void onEmoticonUnblockClicked(int attachmentId) {
        if (UserBlockDatabase.instance == null) {
            synchronized (UserBlockDatabase.class) {
                // The second check under the class lock keeps two callers from both building the
                // database.
                if (UserBlockDatabase.instance == null) {
                    h0.t.i.a builder = MediaSessionCompat.v(this, UserBlockDatabase.class, "user_blocks.db");
                    builder.c();
                    UserBlockDatabase.instance = (UserBlockDatabase) builder.b();
                }
            }
        }
        UserBlockDatabase_Impl database = (UserBlockDatabase_Impl) UserBlockDatabase.instance;
        // The dao is created once, under the database's own lock.
        synchronized (database) {
            if (database.userBlockDao == null) {
                database.userBlockDao = new UserBlockDaoImpl(database);
            }
        }
        // The block key is the attachment id as decimal text, with type EMOTICON.
        i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.g1(database.userBlockDao.delete(BlockType.EMOTICON, String.valueOf(attachmentId))), this);
    }

    /** An emoticon: opens the store page of its set. */
    @Override
    public void onEmoticonClicked(int attachmentId) {
        i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.m(App.getApiClient().findEmoticon(attachmentId), (Function1<EmoticonIdBundle, Unit>) found -> {
            IntentLauncher launcher = new IntentLauncher(this, new Intent(this, WebViewActivity.class), null);
            // The path goes into the goto parameter encoded, so its slashes survive as part of one
            // value.
            launcher.putExtra("url", "https://portal.example/sso?goto=" + Uri.encode("/app-webview/e/" + found.getEmoticonId()));
            launcher.putExtra("EXTRA_SSO_FLAG", Boolean.TRUE);
            launcher.startActivity();
            return Unit.INSTANCE;
        }), this);
    }

    @Override
    public void onResourcesReleased() {
        // Nothing is destroyed if the content row was never created.
        if (this.adapter.contentHolder != null) {
            this.adapter.contentHolder.destroyWebView();
        }
    }
}
