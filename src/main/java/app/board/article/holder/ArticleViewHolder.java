/*
 * Fills one post row of a feed list from an Article and keeps the row in step with two local Room
 * databases. bind first resets the row through onRecycled, then either fades a blocked post or
 * subscribes to the post's read log, whose emissions drive updateReadState. It then writes the
 * title, mark, comment count, author, view count, rating, category, latest comment and time. When
 * the article carries a user key, a second subscription fills the memo line from the memo
 * database. The article and the read-log subscription stay in fields so that onBound and
 * onRecycled can use them after bind returns.
 */
package app.board.article.holder;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.room.RoomSQLiteQuery;

import app.article.ContextResourcesKt;
import app.article.NetworkProviders;
import app.article.TimestampFormat;
import app.core.ActionType;
import app.dao.PostReadLogDao;
import app.dao.PostReadLogDao_Impl;
import app.dao.PostReadLogListCallable;
import app.dao.QuaviVioDao;
import app.dao.QuaviVioDao_Impl;
import app.enums.Category2;
import app.feed.events.FeedEventListener;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.ui.id.ViewIds;

import i0.f.a.e.c0.g;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import l0.o.c.Lambda;
import kotlin.jvm.internal.Reflection;

import live.arca.android.R;
import live.arca.android.db.database.PostReadLogDatabase;
import live.arca.android.db.database.PostReadLogDatabase_Impl;
import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.db.database.QuaviVioDatabase_Impl;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.Comment;
import live.arca.android.model.database.PostReadLog;
import live.arca.android.model.database.QuaviVio;

import unnamed.TextBinders;

/**
 * Row holder whose current article and read-log subscription live in fields between bind and
 * recycle.
 */
public final class ArticleViewHolder extends DisposableViewHolder {

    /**
     * Receives the thumbnail URL from onBound.
     */
    public final FeedEventListener listener;
    /**
     * Assigned at the start of bind and null until the first bind, which is why onBound checks it.
     */
    public Article article;
    /**
     * Only the non-blocked branch of bind assigns this, so a blocked bind keeps whatever value it
     * held before.
     */
    public Disposable disposable;

    /*
     * Constructors
     */
    public ArticleViewHolder(final View view, final FeedEventListener listener, final DefaultConstructorMarker marker) {
        super(view);
        this.listener = listener;

        // Setup event handlers
        view.<FrameLayout>findViewById(ViewIds.rootPost).setOnClickListener(new ArticleClickListener(this));
        view.<FrameLayout>findViewById(ViewIds.rootPost).setOnTouchListener(new ThumbnailTouchListener(this, view));
    }

    public final void bind(final Article article) {
        String userKey;
        Number comments;

        this.article = article;
        // Runs before any new value is written, so the previous article's read-log subscription
        // and memo view go through onRecycled's reset first.
        onRecycled();

        // Blocked posts are faded to 0.15 alpha, get grey700 comment text and never subscribe to
        // the read log.
        if (article.isBlocked()) {
            ((LinearLayout) this.itemView.findViewById(ViewIds.layoutPostContent)).setAlpha(0.15F);
            TextView view = (TextView) this.itemView.findViewById(ViewIds.textPostComments);
            Context context = this.itemView.getContext();
            view.setTextColor(ContextResourcesKt.getColorCompat(context, R.color.grey700));
        }
        else {
            // Applies the read flag carried by the article at once; the database subscription
            // below can change it later.
            updateReadState(article.isRead());

            // Watch the read log so the row dims as soon as the post is read
            Context context = i0.a.c.a.a.F(this.itemView, "itemView", "itemView.context", "context");
            // The database is created lazily into a static field under a lock on
            // PostReadLogDatabase's Kotlin class object.
            if (PostReadLogDatabase.instance == null) {
                synchronized (Reflection.getOrCreateKotlinClass(PostReadLogDatabase.class)) {
                    h0.t.i.a builder = MediaSessionCompat.v(context, PostReadLogDatabase.class, "post_read_log.db");
                    builder.c();
                    PostReadLogDatabase.instance = (PostReadLogDatabase) builder.b();
                }
            }
            PostReadLogDatabase_Impl database = (PostReadLogDatabase_Impl) PostReadLogDatabase.instance;
            PostReadLogDao readLogDao;
            // The DAO is created lazily as well; the null check is repeated inside the lock on the
            // database so that only one DAO is installed.
            if (database.postReadLogDao != null) {
                readLogDao = database.postReadLogDao;
            }
            else {
                synchronized (database) {
                    if (database.postReadLogDao == null) {
                        database.postReadLogDao = new PostReadLogDao_Impl(database);
                    }
                    readLogDao = database.postReadLogDao;
                }
            }
            int postId = article.getId();
            PostReadLogDao_Impl db = (PostReadLogDao_Impl) readLogDao;
            // The single bound parameter is the post id, so the query yields at most one log row
            // for this post.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM postReadLog WHERE postId = ? LIMIT 1", 1);
            query.bindLong(1, postId);

            // A null emission means no log row exists for the post and is shown as unread; any row
            // means read.
            final class ReadStateObserver extends Lambda implements Function1<PostReadLog, Unit> {
                public ReadStateObserver() {
                    super(1);
                }

                @Override
                public Unit invoke(final PostReadLog log) {
                    updateReadState(log != null);
                    return Unit.INSTANCE;
                }
            }
            // Watches the postReadLog table with ReadLogComparator, which compares readAt, and
            // keeps the resulting subscription in disposable so that the next bind or recycle
            // reaches it.
            this.disposable = g.Z(g.r1(h0.t.m.a(db.database, false, new String[]{"postReadLog"}, new PostReadLogListCallable(db, query)),
                    ReadLogComparator.INSTANCE), new ReadStateObserver());
        }
        final TextView view = (TextView) this.itemView.findViewById(ViewIds.textPostTitle);
        String str;
        // Blocked posts show the string resource named block.post in place of their real title.
        if (article.isBlocked()) {
            Context context3 = this.itemView.getContext();
            str = ContextResourcesKt.getStringByName(context3, "block.post");
        }
        else {
            str = article.getTitle();
        }
        view.setText(str);

        // Sets the mark's icon and tints it with the mark's own colour resource.
        final class MarkBinder extends Lambda implements Function2<AppCompatImageView, Category2, Unit> {
            public MarkBinder() {
                super(2);
            }

            @Override
            public Unit invoke(final AppCompatImageView markView, final Category2 mark) {
                markView.setImageResource(mark.iconRes);
                markView.setColorFilter(ContextResourcesKt.getColorCompat(
                        i0.a.c.a.a.x(ArticleViewHolder.this.itemView, "itemView", "itemView.context"), mark.colorRes));
                return Unit.INSTANCE;
            }
        }
        g.l1((AppCompatImageView) this.itemView.findViewById(ViewIds.iconPostMark), article.getMark(), new MarkBinder());
        TextView view3 = (TextView) this.itemView.findViewById(ViewIds.textPostComments);
        Number comments2 = article.getCommentCount();
        // Only a positive count is shown, so 12 becomes "[12]", while a null, zero or negative
        // count leaves the text null.
        if (comments2 != null) {
            if (!(comments2.intValue() > 0)) {
                comments2 = null;
            }
            comments = comments2;
        }
        else {
            comments = null;
        }
        view3.setText(comments != null ? "[" + comments.intValue() + ']' : null);

        // The icon comes from the person type but the tint comes from the role, so both values
        // shape this badge.
        final class UserTypeIconBinder extends Lambda implements Function2<AppCompatImageView, Integer, Unit> {
            public UserTypeIconBinder() {
                super(2);
            }

            @Override
            public Unit invoke(final AppCompatImageView iconView, final Integer icon) {
                iconView.setImageResource(icon.intValue());
                iconView.setColorFilter(ContextResourcesKt.getColorCompat(
                        i0.a.c.a.a.x(ArticleViewHolder.this.itemView, "itemView", "itemView.context"), article.getRole().colorRes));
                return Unit.INSTANCE;
            }
        }
        g.l1((AppCompatImageView) this.itemView.findViewById(ViewIds.iconPostUserType), article.getPersonType().iconRes, new UserTypeIconBinder());
        TextView view4 = (TextView) this.itemView.findViewById(ViewIds.textPostName);
        String ip = article.getIp();
        // With an IP present the name reads like "nick (1.2)"; without one str2 stays null, and
        // the plain nickname goes in as the second argument on the next line.
        String str2 = ip != null ? article.getNickname() + " (" + ip + ')' : null;
        view4.setText((CharSequence) g.R0(str2, article.getNickname()));
        // The network provider looked up from the IP reaches the agency label through TextSetter.
        g.l1((TextView) this.itemView.findViewById(ViewIds.textArticleUserAgency), NetworkProviders.Companion.getProviderOf(article.getIp()), TextSetter.INSTANCE);
        String userKey2 = article.getUserKey();
        // The memo lookup runs only for articles with a user key and opens user_memos.db with the
        // same lazy static-instance pattern as the read log.
        if (userKey2 != null) {
            Context context = i0.a.c.a.a.F(this.itemView, "itemView", "itemView.context", "context");
            if (QuaviVioDatabase.instance == null) {
                synchronized (Reflection.getOrCreateKotlinClass(QuaviVioDatabase.class)) {
                    h0.t.i.a builder = MediaSessionCompat.v(context, QuaviVioDatabase.class, "user_memos.db");
                    builder.c();
                    QuaviVioDatabase.instance = (QuaviVioDatabase) builder.b();
                }
            }
            QuaviVioDatabase_Impl database = (QuaviVioDatabase_Impl) QuaviVioDatabase.instance;
            QuaviVioDao memoDao;
            if (database.quaviVioDao != null) {
                memoDao = database.quaviVioDao;
            }
            else {
                synchronized (database) {
                    if (database.quaviVioDao == null) {
                        database.quaviVioDao = new QuaviVioDao_Impl(database);
                    }
                    memoDao = database.quaviVioDao;
                }
            }

            // Shows the memo only when it has text
            final class MemoBinder extends Lambda implements Function1<QuaviVio, Unit> {
                /**
                 * The article argument is not stored.
                 */
                public MemoBinder(final Article boundArticle) {
                    super(1);
                }

                @Override
                public Unit invoke(final QuaviVio memo) {
                    TextView memoView = (TextView) ArticleViewHolder.this.itemView.findViewById(ViewIds.textArticleQuaviVio);
                    String memoText;
                    // A missing memo, a null text and an empty string all become null here.
                    if (memo == null || (memoText = memo.getMemoText()) == null || memoText.length() <= 0) {
                        memoText = null;
                    }
                    g.l1(memoView, memoText, TextBinders.MEMO_TEXT);
                    return Unit.INSTANCE;
                }
            }
            // The memo stream is keyed by user type and user key, and its subscription is passed
            // with this holder and the ActionType.BIND_MEMO key.
            g.i(g.Z(memoDao.observeMemo(article.getUserType(), userKey2), new MemoBinder(article)), this, ActionType.BIND_MEMO);
            userKey = userKey2;
        }
        else {
            userKey = null;
        }

        // Passed with userKey below; its body passes false for the memo view to the same helper
        // that onRecycled uses and calls disposeAction with the BIND_MEMO key that the memo stream
        // uses.
        final class MemoHider extends Lambda implements Function0<Unit> {
            public MemoHider() {
                super(0);
            }

            @Override
            public Unit invoke() {
                TextView memoView = (TextView) ArticleViewHolder.this.itemView.findViewById(ViewIds.textArticleQuaviVio);
                g.n1(memoView, Boolean.FALSE, 0, 2);
                disposeAction(ActionType.BIND_MEMO);
                return Unit.INSTANCE;
            }
        }
        g.U(userKey, new MemoHider());
        TextView view5 = (TextView) this.itemView.findViewById(ViewIds.textPostView);
        view5.setText(String.valueOf(((Number) g.R0(article.getViewCount(), 0)).intValue()));
        TextView view6 = (TextView) this.itemView.findViewById(ViewIds.textPostRatingUp);
        // The score shown is ups minus downs, so 10 up and 3 down shows 7, and 2 up and 5 down
        // shows -2.
        view6.setText(String.valueOf(((Number) g.R0(article.getRatingUp(), 0)).intValue()
                - ((Number) g.R0(article.getRatingDown(), 0)).intValue()));
        TextView cv;
        StringBuilder sb;
        String bn;
        // The board name takes precedence over the category display name, and either one is
        // wrapped in brackets, so a board named free shows "[free]".
        if (article.getBoardName() != null) {
            TextView view7 = (TextView) this.itemView.findViewById(ViewIds.textPostCategory);
            g.n1(view7, Boolean.TRUE, 0, 2);
            cv = (TextView) this.itemView.findViewById(ViewIds.textPostCategory);
            sb = new StringBuilder();
            sb.append('[');
            bn = article.getBoardName();
            sb.append(bn);
            sb.append(']');
            cv.setText(sb.toString());
        }
        else if (article.getCategoryDisplayName() != null) {
            TextView view8 = (TextView) this.itemView.findViewById(ViewIds.textPostCategory);
            g.n1(view8, Boolean.TRUE, 0, 2);
            cv = (TextView) this.itemView.findViewById(ViewIds.textPostCategory);
            sb = new StringBuilder();
            sb.append('[');
            bn = article.getCategoryDisplayName();
            sb.append(bn);
            sb.append(']');
            cv.setText(sb.toString());
        }
        else {
            TextView view9 = (TextView) this.itemView.findViewById(ViewIds.textPostCategory);
            g.n1(view9, Boolean.FALSE, 0, 2);
        }
        Comment comment = article.getComment();

        // Writes the latest comment's content into the text view inside the comment layout.
        final class CommentBinder extends Lambda implements Function2<LinearLayout, String, Unit> {
            public CommentBinder() {
                super(2);
            }

            @Override
            public Unit invoke(final LinearLayout layout, final String content) {
                TextView commentView = (TextView) ArticleViewHolder.this.itemView.findViewById(ViewIds.textArticleComment);
                commentView.setText(content);
                return Unit.INSTANCE;
            }
        }
        // When the article has no comment, null content is passed.
        g.l1((LinearLayout) this.itemView.findViewById(ViewIds.layoutArticleComment), comment != null ? comment.getContent() : null, new CommentBinder());
        TextView view10 = (TextView) this.itemView.findViewById(ViewIds.textPostDatetime);
        TimestampFormat format = TimestampFormat.INSTANCE;
        // The creation time is parsed into a timestamp and then shown in relative form by
        // TimestampFormat.
        view10.setText(TimestampFormat.formatRelative$default(format, format.parseTimestamp(article.getCreatedAt()), 0L, 2));
    }

    /*
     * Life cycle
     */
    @Override
    public void onBound() {
        // When the bound article has a thumbnail URL it goes to the listener's onUrlClicked; an
        // unbound holder or an article without a thumbnail produces no call.
        Article article = this.article;
        if (article != null) {
            String thumbnailUrl = article.getThumbnailUrl();
            if (thumbnailUrl != null) {
                this.listener.onUrlClicked(thumbnailUrl);
            }
        }
    }

    @Override
    public void onRecycled() {
        // This may receive null on a fresh holder, or a subscription left from an earlier bind,
        // because blocked binds do not replace it.
        g.R(this.disposable);
        TextView view = (TextView) this.itemView.findViewById(ViewIds.textArticleQuaviVio);
        g.n1(view, Boolean.FALSE, 0, 2);
    }

    // Additional helpers
    public final void updateReadState(final boolean isRead) {
        ((LinearLayout) this.itemView.findViewById(ViewIds.layoutPostContent)).setAlpha(((Number) g.p0(isRead, 0.45F, 1.0F)).floatValue());
        // Besides the first call from bind, every read-log emission calls this, so the row's alpha
        // and comment colour can change while the row is on screen.
        TextView view = (TextView) this.itemView.findViewById(ViewIds.textPostComments);
        view.setTextColor(ContextResourcesKt.getColorCompat(i0.a.c.a.a.x(this.itemView, "itemView", "itemView.context"),
                ((Number) g.p0(Boolean.valueOf(isRead), Integer.valueOf(R.color.grey700), Integer.valueOf(R.color.colorAccent))).intValue()));
    }
}
