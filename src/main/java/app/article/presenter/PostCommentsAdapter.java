/*
 * Adapts one article and its comment thread into a single scrolling list: four fixed rows (header,
 * web content, options, comments header), then one row per comment, then an optional load-more
 * row. The CommentListView methods change the shared article, rating, comments and commentIds
 * fields, then post insert, remove or change notifications whose positions are shifted by the four
 * fixed rows. Each list change must be made before its notification, because the positions are
 * computed from the list sizes at that moment. getItemViewType maps positions to view types,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it from the shared
 * fields. The web content holder is kept in a field so it can be destroyed when replaced; it is
 * paused on recycle and resumed on attach.
 */
package app.article.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui.id.ViewIds;
import app.core.ActionType;
import app.core.ChannelBus;
import app.core.GlideUtilsKt;
import app.dao.QuaviVioDao;
import app.client.android.db.dao.UserMemoDao_Impl;
import app.user.view.contract.CommentListView;
import app.comment.viewholder.BlockedAuthorBinder;
import app.comment.viewholder.CommentViewHolder;
import app.comment.viewholder.LifecycleConsumer;
import app.comment.viewholder.LoadMoreViewHolder;
import app.comment.viewholder.MemoBinder;
import app.comment.viewholder.MemoHider;
import app.comment.viewholder.PlaceholderViewHolder;
import app.comment.viewholder.PostHeaderViewHolder;
import app.comment.viewholder.PostOptionsViewHolder;
import app.comment.viewholder.RoleIconBinder;
import app.comment.viewholder.TextSetter;
import app.comment.viewholder.WebPostViewHolder;
import app.user.view.base.FullArticleView;
import app.ui.disposable.adapter.DisposableAdapter;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.article.ContextResourcesKt;
import app.article.NetworkProviders;
import app.article.TimestampFormat;

import i0.f.a.e.c0.g;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.internal.Reflection;

import live.arca.android.R;
import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.db.database.QuaviVioDatabase_Impl;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.Block;
import live.arca.android.model.api.Comment;
import live.arca.android.model.entity.RatingEntity;
import live.arca.android.view.borderlayout.BorderLayout;
import live.arca.android.view.webview.RigidWebView;

import static java.util.stream.Collectors.toList;

/**
 * The adapter is itself the CommentListView, so presenter calls change its data directly and must
 * happen on the thread that drives the list.
 */
public final class PostCommentsAdapter extends DisposableAdapter<DisposableViewHolder>
        implements CommentListView {

    // Fixed rows before the comments: 0 header, 1 post content, 2 post options, 3 comments header.
    // Comments use view type 4, the load-more row view type 5.
    public static final Integer[] viewTypes = {0, 1, 2, 3};

    /**
     * Passed unchanged to every view holder this adapter creates.
     */
    public final FullArticleView listener;
    /**
     * comments and commentIds are kept in step by the list methods below, but not everywhere:
     * updateComment and addComment can leave an id in commentIds without a matching list
     * entry.
     */
    public final ArrayList<Comment> comments = new ArrayList<>();
    public final HashSet<Long> commentIds = new HashSet<>();

    /**
     * The most recent web content holder from onCreateViewHolder, kept so its web view can be
     * destroyed when another content holder replaces it.
     */
    public WebPostViewHolder contentHolder;
    /**
     * A fresh random UUID string on each showArticleAndRating call; the content row compares it
     * with the holder's own key.
     */
    public String contentKey;
    /**
     * Null until showArticle or showArticleAndRating runs; while it is null, rows 0 to 2 bind
     * nothing.
     */
    public Article article;
    /**
     * Read only when binding row 2; while it is null, null values are passed to g.R0 for all four
     * counts.
     */
    public RatingEntity rating;
    /**
     * True exactly when the last position is the load-more row; setLoadMoreVisible keeps this flag
     * in step with an insert or remove notification.
     */
    public boolean loadMoreVisible;
    /**
     * When non-null, the comment with this id is bound with the highlight flag set.
     */
    public Long highlightedCommentId;

    /**
     * Replaces the whole comment list: removes the old comment rows and any load-more row, refills
     * both collections, then decides again whether load-more is shown.
     */
    @Override
    public void setComments(@NonNull List<Comment> models) {
        // Make sure the LoadMore item is removed first
        notifyItemRangeRemoved(viewTypes.length, comments.size() + g.p0(loadMoreVisible, 1, 0));
        // Cleared directly instead of through setLoadMoreVisible, because the range removal above
        // already covered the load-more row, and a second removal would shift the adapter's
        // positions.
        loadMoreVisible = false;

        commentIds.clear();
        comments.clear();

        // Blocked comments are dropped before their ids are recorded, so their ids never enter
        // commentIds.
        final List<Comment> newModels = filterBlocked(models);
        commentIds.addAll(newModels.stream().map(Comment::getId).collect(toList()));
        comments.addAll(newModels);
        // New comment rows start right after the fixed rows, at position 4.
        notifyItemRangeInserted(viewTypes.length, newModels.size());
        // Row 3 is the comments header, which shows the comment count, so it rebinds after every
        // list change.
        notifyItemChanged(3);
        // Uses the unfiltered models: if the page had, say, three comments and all were blocked,
        // nothing is inserted and the load-more row appears at position 4.
        setLoadMoreVisible(!models.isEmpty() && models.stream().allMatch(Comment::isBlocked));
    }

    /**
     * Finds the comment by id with a linear scan and replaces it in place; if it is absent,
     * nothing changes. A match at index 2 refreshes adapter position 6.
     */
    @Override
    public void updateComment(@NonNull Comment model) {
        int index = -1;
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == model.getId()) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            commentIds.add(model.getId());
            comments.set(index, model);
            notifyItemChanged(viewTypes.length + index);
        }
    }

    /**
     * comment is the new entry and model, when non-null, is the comment it replies to. The reply
     * goes directly after the last row of that comment's subtree.
     */
    @Override
    public void addComment(@NonNull Comment comment, @Nullable Comment model) {
        // A comment whose id is already known is ignored entirely, including the count increment
        // below.
        if (!commentIds.contains(comment.getId())) {
            commentIds.add(comment.getId());

            if (model != null) {

                // Insert the reply after the last descendant of its parent
                int append = -1;
                // Depth of the parent, passed through g.R0 with 0. The scan below stops at the
                // first later row whose depth is not greater than this one.
                final int depth = g.R0(model.getDepth(), 0);
                final int count = comments.size();
                // Example with depths [0, 1, 2, 0] and the parent at index 0: j=1 and j=2 are
                // deeper, j=3 has depth 0, so append=3 and the reply lands at adapter position 7.
                for (int i = 0; i < count; i++) {
                    if (comments.get(i).getId() == model.getId()) {
                        for (int j = i + 1; j < count; j++) {
                            if (g.R0(comments.get(j).getDepth(), 0) <= depth) {
                                append = j;
                                break;
                            }
                        }
                        break;
                    }
                }

                // append stays -1 when the parent's subtree runs to the end of the list, or when
                // the parent is not in the list; both cases fall through to appending at the end.
                if (append >= 0) {
                    comments.add(append, comment);
                    notifyItemInserted(viewTypes.length + append);
                } else {
                    // The position is taken before the add, so it equals the index the new row
                    // gets: with 10 comments, position 14.
                    int size = viewTypes.length + comments.size();
                    comments.add(comment);
                    notifyItemInserted(size);
                }

                notifyItemChanged(3);
            } else {
                int size = viewTypes.length + comments.size();
                comments.add(comment);
                notifyItemInserted(size);
            }

            // Keeps the header counts in step with the list; a null count stays null rather than
            // becoming 1.
            if (article != null) {
                final Integer commentCount = article.getCommentCount();
                article.setCommentCount(commentCount == null ? null : commentCount + 1);
            }

            notifyItemChanged(3);
        }
    }

    @Override
    public boolean isLoadMoreVisible() {
        return loadMoreVisible;
    }

    /**
     * Does nothing when the state already matches, so callers may repeat a value without posting
     * extra notifications.
     */
    @Override
    public void setLoadMoreVisible(boolean visible) {
        if (loadMoreVisible != visible) {
            loadMoreVisible = visible;
            if (visible) {
                // The load-more row always sits right after the last comment, so comments must
                // already hold their final contents here: with 10 comments it is inserted at 14.
                notifyItemInserted(viewTypes.length + comments.size());
            } else {
                notifyItemRemoved(viewTypes.length + comments.size());
            }
        }
    }

    /**
     * Adds a further page at the end of the list, skipping blocked comments and any id that is
     * already shown.
     */
    @Override
    public void appendComments(@NonNull List<Comment> models) {
        // Captured before adding so the range notification starts at the first new row.
        final int size = comments.size();
        final List<Comment> filtered = filterBlocked(models);
        // Example: 10 comments shown and 5 incoming, one blocked and one already present; 3 are
        // added at positions 14 to 16.
        final List<Comment> newModels = filtered.stream()
                .filter(model -> !commentIds.contains(model.getId()))
                .collect(toList());

        commentIds.addAll(newModels.stream().map(Comment::getId).collect(toList()));
        comments.addAll(newModels);
        notifyItemRangeInserted(viewTypes.length + size, newModels.size());

        notifyItemChanged(3);
        // As in setComments, load-more is shown only when the incoming page is non-empty and every
        // comment in it is blocked.
        setLoadMoreVisible(!models.isEmpty() && models.stream().allMatch(Comment::isBlocked));
    }

    /**
     * The id is dropped from commentIds even when no list entry matches, so a later addComment
     * with that id is accepted.
     */
    @Override
    public void removeComment(long commentId) {
        commentIds.remove(commentId);

        int index = -1;
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == commentId) {
                index = i;
                break;
            }
        }
        // Only a found comment posts notifications; row 3 is refreshed, but the article's comment
        // count is left unchanged.
        if (index >= 0) {
            comments.remove(index);
            notifyItemRemoved(viewTypes.length + index);
            notifyItemChanged(3);
        }
    }

    /**
     * Refreshes only the header and options rows; the web content and the comments header keep
     * what they last bound.
     */
    @Override
    public void showArticle(@NonNull Article model) {
        this.article = model;
        notifyItemChanged(0);
        notifyItemChanged(2);
    }

    /**
     * The new contentKey makes the next bind of row 1 reload the web page, and a full data set
     * change rebinds every row.
     */
    @Override
    public void showArticleAndRating(@NonNull Article model) {
        this.article = model;
        this.rating = model;
        this.contentKey = UUID.randomUUID().toString();
        notifyDataSetChanged();
    }

    /**
     * Only the options row shows rating counts, so only row 2 is refreshed.
     */
    @Override
    public void showRating(@NonNull RatingEntity rating) {
        this.rating = rating;
        notifyItemChanged(2);
    }

    /**
     * With an IP on the comment, only the comment with the same id gets the block. Otherwise every
     * comment whose nickname and public id both match gets it, and Objects.equals treats two nulls
     * as a match.
     */
    @Override
    public void setAuthorBlock(@NonNull Comment comment, @Nullable Block block) {
        if (comment.getIp() != null) {
            int index = -1;
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).getId() == comment.getId()) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                comments.get(index).setBlock(block);
                notifyItemChanged(viewTypes.length + index);
            }
        } else {
            final int count = comments.size();
            for (int i = 0; i < count; i++) {
                if (Objects.equals(comments.get(i).getNickname(), comment.getNickname())
                        && Objects.equals(comments.get(i).getPublicId(), comment.getPublicId())) {
                    comments.get(i).setBlock(block);
                    notifyItemChanged(viewTypes.length + i);
                }
            }
        }
    }

    /**
     * Row 0 is refreshed even when there is no article; it then binds nothing.
     */
    @Override
    public void showBlock(@Nullable Block block) {
        if (article != null) {
            article.setBlock(block);
        }
        notifyItemChanged(0);
    }

    /**
     * Positions 0 to 3 are their own view types. The load-more check comes first, so with
     * load-more shown the last position gives 5, and any other position from 4 on gives 4.
     */
    @Override
    public int getItemViewType(int position) {

        if (loadMoreVisible && position == getItemCount() - 1) {
            position = 5;
        } else if (position >= viewTypes.length) {
            position = 4;
        }

        return position;
    }

    /**
     * Fills a holder by position rather than by view type. Each fixed row casts with instanceof
     * and skips binding if the holder has another class.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DisposableViewHolder holder, int position) {

        if (position < viewTypes.length) {
            switch (position) {
                case 0:
                    // Fixed rows stay blank until showArticle or showArticleAndRating sets the article.
                    if (article != null) {
                        // The bookmarked flag is set before the star icon below reads it.
                        final PostHeaderViewHolder header = holder instanceof PostHeaderViewHolder
                                ? (PostHeaderViewHolder) holder
                                : null;
                        if (header != null) {
                            final int commentCount = g.R0(article.getCommentCount(), 0);
                            header.bookmarked = Objects.equals(article.isScraped(), Boolean.TRUE);
                            g.l1((AppCompatImageView) header.itemView.findViewById(ViewIds.iconPostHeaderRole),
                                    article.getPersonType().icon, new RoleIconBinder(header, article));

                            final TextView textPostHeaderTitle = header.itemView.findViewById(ViewIds.textPostHeaderTitle);
                            textPostHeaderTitle.setText(article.getTitle());

                            final TextView textPostHeaderNickname = header.itemView.findViewById(ViewIds.textPostHeaderNickname);
                            final String ip = article.getIp();
                            // With an IP the nickname reads as the name followed by the IP in
                            // parentheses; without one, the value passed to g.R0 is null.
                            textPostHeaderNickname.setText(g.R0(ip != null ? article.getNickname() + " (" + ip + ")" : null,
                                    article.getNickname()));

                            g.l1((TextView) header.itemView.findViewById(ViewIds.textArticleHeaderAgency),
                                    NetworkProviders.INSTANCE.findAgency(article.getIp()), TextSetter.INSTANCE);

                            // With no request manager for the view, the avatar is not loaded at
                            // all.
                            final RequestManager requestManager = GlideUtilsKt.requestManagerOf(header.itemView);
                            if (requestManager != null) {
                                // The gravatar value is used as everything after the scheme, so it
                                // must not carry a scheme of its own. DiskCacheStrategy.NONE keeps
                                // Glide from storing the image on disk.
                                final RequestBuilder<Drawable> request = requestManager
                                        .load("https:" + article.getGravatar())
                                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                                if (request != null) {
                                    request.into((ImageView) header.itemView.findViewById(ViewIds.imagePostHeaderAvatar));
                                }
                            }

                            // Memo lookup needs a user key; without one, no database access
                            // happens.
                            final String userKey = article.getUserKey();
                            if (userKey != null) {
                                final Context context = header.itemView.getContext();
                                // When no shared QuaviVioDatabase instance exists yet, one is
                                // built under a lock on the Kotlin class object and stored in the
                                // static field before use.
                                if (QuaviVioDatabase.instance == null) {
                                    synchronized (Reflection.getOrCreateKotlinClass(QuaviVioDatabase.class)) {
                                        h0.t.i.a builder = MediaSessionCompat.v(context, QuaviVioDatabase.class, "user_memos.db");
                                        builder.c();
                                        QuaviVioDatabase.instance = (QuaviVioDatabase) builder.b();
                                    }
                                }
                                final QuaviVioDatabase_Impl database = (QuaviVioDatabase_Impl) QuaviVioDatabase.instance;
                                QuaviVioDao dao;
                                // The DAO is created at most once per database: the field is
                                // checked again inside the lock on the database so two binds
                                // cannot both create it.
                                if (database._quaviVioDao != null) {
                                    dao = database._quaviVioDao;
                                } else {
                                    synchronized (database) {
                                        if (database._quaviVioDao == null) {
                                            database._quaviVioDao = new UserMemoDao_Impl(database);
                                        }
                                        dao = database._quaviVioDao;
                                    }
                                }
                                g.i(g.Z(dao.findMemo(article.getUserType(), userKey),
                                        new MemoBinder(header, article)), header, ActionType.BIND_MEMO);
                            }
                            g.U(userKey, new MemoHider(header));

                            final TextView textPostHeaderViewCount = header.itemView.findViewById(ViewIds.textPostHeaderViewCount);
                            textPostHeaderViewCount.setText(String.valueOf((int) g.R0(article.getViewCount(), 0)));

                            final TextView textPostHeaderComments = header.itemView.findViewById(ViewIds.textPostHeaderComments);
                            textPostHeaderComments.setText(String.valueOf((int) g.R0(commentCount, 0)));

                            final TextView textPostHeaderDatetime = header.itemView.findViewById(ViewIds.textPostHeaderDatetime);
                            final TimestampFormat timestampFormat = TimestampFormat.INSTANCE;
                            // createdAt is parsed and then formatted again by the same
                            // TimestampFormat instance.
                            textPostHeaderDatetime.setText(timestampFormat.format(timestampFormat.parse(article.getCreatedAt())));

                            final BorderLayout bannerAuthorBlocked = header.itemView.findViewById(ViewIds.bannerArticleAuthorBlocked);
                            final Block block = article.getBlock();
                            g.l1(bannerAuthorBlocked, block != null ? block.getExpiresAt() : null,
                                    new BlockedAuthorBinder(header));

                            final BorderLayout bannerPreventDelete = header.itemView.findViewById(ViewIds.bannerArticleCategoryPreventDelete);
                            g.n1(bannerPreventDelete, Objects.equals(article.getPreventDelete(), Boolean.TRUE), 0, 2);

                            final AppCompatImageView headerBookmark = header.itemView.findViewById(ViewIds.buttonArticleHeaderBookmark);
                            g.n1(headerBookmark, Boolean.TRUE, 0, 2);

                            final AppCompatImageView bookmarkButton = header.itemView.findViewById(ViewIds.buttonArticleHeaderBookmark);
                            g.n1(bookmarkButton, Boolean.TRUE, 0, 2);
                            // Only an explicit TRUE from isScraped counts as bookmarked, so a null
                            // value shows the empty star and the grey tint.
                            bookmarkButton.setImageResource(g.p0(Objects.equals(header.bookmarked, Boolean.TRUE),
                                    R.drawable.ic_baseline_star_24, R.drawable.ic_baseline_star_border_24));
                            bookmarkButton.setImageTintList(ColorStateList.valueOf(ContextResourcesKt.getColorCompat(
                                    header.itemView.getContext(),
                                    g.p0(Objects.equals(header.bookmarked, Boolean.TRUE), R.color.orange400, R.color.grey500))));
                        }
                    }
                    break;
                case 1:
                    if (article != null) {
                        final WebPostViewHolder content = holder instanceof WebPostViewHolder
                                ? (WebPostViewHolder) holder
                                : null;
                        // Binding happens only when the holder really is a WebPostViewHolder.
                        if (content != null) {
                            // contentKey only changes in showArticleAndRating, so plain rebinds reuse
                            // the loaded page and just resume it, keeping scroll and avoiding a
                            // reload.
                            final String key = this.contentKey;
                            // Reload the web view only when the article content changed
                            if (!Objects.equals(content.contentKey, key)) {
                                content.contentKey = key;
                                ((RigidWebView) content.itemView.findViewById(ViewIds.webViewPost)).clearHistory();
                                ((RigidWebView) content.itemView.findViewById(ViewIds.webViewPost))
                                        .loadDataWithBaseURL(null, g.R0(article.getParsedHtml(), ""),
                                                "text/html;charset=UTF-8", "UTF-8", null);
                            } else {
                                ((RigidWebView) content.itemView.findViewById(ViewIds.webViewPost)).onResume();
                            }
                            g.i(ChannelBus.subscribe(new LifecycleConsumer<>(content)), content,
                                    ActionType.BIND_APPLICATION_LIFECYCLE);
                        }
                    }
                    break;
                case 2:
                    if (article != null) {
                        final PostOptionsViewHolder options = holder instanceof PostOptionsViewHolder
                                ? (PostOptionsViewHolder) holder
                                : null;
                        if (options != null) {
                            final RatingEntity rating = this.rating;
                            // The options holder gets its own bookmarked flag from the same
                            // isScraped value as the header, so both stars agree after a rebind.
                            options.bookmarked = Objects.equals(article.isScraped(), Boolean.TRUE);
                            options.rating = article;

                            final TextView textRatingUp = options.itemView.findViewById(ViewIds.textPostOptionsRatingUp);
                            // Each count is shown as the main value followed by the IP value in
                            // parentheses, both passed through g.R0 with 0.
                            textRatingUp.setText(g.R0(rating != null ? rating.getRatingUp() : null, 0) + " ("
                                    + g.R0(rating != null ? rating.getRatingUpIp() : null, 0) + ')');

                            final TextView textRatingDown = options.itemView.findViewById(ViewIds.textPostOptionsRatingDown);
                            textRatingDown.setText(g.R0(rating != null ? rating.getRatingDown() : null, 0) + " ("
                                    + g.R0(rating != null ? rating.getRatingDownIp() : null, 0) + ')');

                            final AppCompatImageButton bookmarkButton = options.itemView.findViewById(ViewIds.buttonArticleOptionsBookmark);
                            bookmarkButton.setImageResource(g.p0(Objects.equals(options.bookmarked, Boolean.TRUE),
                                    R.drawable.ic_baseline_star_24, R.drawable.ic_baseline_star_border_24));
                            bookmarkButton.setImageTintList(ColorStateList.valueOf(ContextResourcesKt.getColorCompat(
                                    options.itemView.getContext(),
                                    g.p0(Objects.equals(options.bookmarked, Boolean.TRUE), R.color.orange400, R.color.grey500))));
                        }
                    }
                    break;
                case 3:
                    final PlaceholderViewHolder placeholder = holder instanceof PlaceholderViewHolder
                            ? (PlaceholderViewHolder) holder
                            : null;
                    if (placeholder != null) {
                        // Row 3 binds even without an article; the count is then built from a null
                        // passed to g.R0.
                        final int commentCount = g.R0(
                                article != null ? article.getCommentCount() : null, 0);
                        final View placeholderView = placeholder.itemView;
                        final TextView textPostCommentsCount = placeholderView.findViewById(ViewIds.textPostCommentsCount);
                        textPostCommentsCount.setText(String.valueOf(commentCount));
                    }
                    break;
            }
        } else if (loadMoreVisible && position == getItemCount() - 1) {
            // Ignore
        } else {
            // Comment rows are offset by the fixed rows: position 7 reads comments index 3.
            final Comment comment = comments.get(position - this.viewTypes.length);
            final CommentViewHolder commentHolder = holder instanceof CommentViewHolder
                    ? (CommentViewHolder) holder
                    : null;

            if (commentHolder != null) {
                // Highlighting is decided on each bind, so changing highlightedCommentId affects
                // only rows bound afterwards.
                commentHolder.bind(comment, highlightedCommentId != null && comment.getId() == highlightedCommentId);
            }
        }
    }

    /**
     * Builds one holder per view type; each gets an inflated layout, the listener and null.
     */
    @NonNull
    @Override
    public DisposableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        DisposableViewHolder holder = null;

        switch (viewType) {
            case 0:
                holder = new PostHeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder_post_header, parent, false), listener, null);
                break;
            case 1:
                // Only one web content holder is kept: the previous one's web view is destroyed
                // before a new holder replaces it in contentHolder.
                if (contentHolder != null) {
                    contentHolder.destroyWebView();
                }
                contentHolder = new WebPostViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder_post_content, parent, false), listener, null);
                holder = contentHolder;
                break;
            case 2:
                holder = new PostOptionsViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder_post_options, parent, false), listener, null);
                break;
            case 3:
                holder = new PlaceholderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder_post_comments_header, parent, false), listener, null);
                break;
            case 5:
                holder = new LoadMoreViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder_load_more, parent, false), listener, null);
                break;
            // View type 4 and any type not listed above get a comment holder.
            default:
                holder = new CommentViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder_post_comment, parent, false), listener, null);
                break;
        }

        return holder;
    }

    /**
     * Fixed rows, then comments, plus a term for the load-more row; setLoadMoreVisible and
     * setComments rely on it.
     */
    @Override
    public int getItemCount() {
        return viewTypes.length + comments.size() + g.p0(loadMoreVisible, 1, 0);
    }

    /**
     * Recycling goes through recycleHolder, which also pauses a web content holder.
     */
    @Override
    public void onViewRecycled(@NonNull DisposableViewHolder holder) {
        recycleHolder(holder);
    }

    /**
     * Pairs with the pause in recycleHolder, so a web content holder runs again when it comes back
     * on screen.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull DisposableViewHolder holder) {
        WebPostViewHolder webW = holder instanceof WebPostViewHolder
                ? (WebPostViewHolder) holder
                : null;
        if (webW != null) {
            webW.resume();
        }
    }

    /**
     * Calls onBound on every holder, then pauses the web view if the holder is the content row.
     */
    private void recycleHolder(@NonNull DisposableViewHolder holder) {
        holder.onBound();

        WebPostViewHolder webW = holder instanceof WebPostViewHolder
                ? (WebPostViewHolder) holder
                : null;
        if (webW != null) {
            webW.pause();
        }
    }

    /**
     * Returns a new list of the non-blocked comments in their original order and leaves the input
     * list untouched; an empty input gives an empty list.
     */
    public final List<Comment> filterBlocked(@NonNull List<Comment> models) {
        final List<Comment> newModels = new ArrayList<>();
        for (Comment comment : models) {
            if (!comment.isBlocked()) {
                newModels.add(comment);
            }
        }
        return newModels;
    }

    /**
     * The listener is stored once and shared by every holder created afterwards.
     */
    public PostCommentsAdapter(@NonNull FullArticleView listener) {
        this.listener = listener;
    }
}
