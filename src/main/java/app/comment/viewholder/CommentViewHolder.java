/*
 * Binds one comment to a reused list row: avatar, indent by reply depth, role icon, time, network
 * provider, a per-user memo, the comment body and any author block expiry. Blocked comments get
 * fixed placeholder strings; otherwise the content type picks trimmed text, parsed HTML text, or
 * an emoticon whose display depends on a matching row in the local block database. Memo and block
 * state come from two Room databases opened lazily into static fields. Their observations are
 * registered with the holder under BIND_MEMO and BIND_EMOTICON_BLOCK. Links in the body are
 * forwarded to the actions view.
 */
package app.comment.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.room.RoomSQLiteQuery;

import app.ui.id.ViewIds;
import app.article.ContextResourcesKt;
import app.article.TimestampFormat;
import app.article.NetworkProviders;
import app.core.ActionType;
import app.core.GlideUtilsKt;
import app.dao.UserBlockDao;
import app.dao.UserBlockDaoImpl;
import app.dao.UserBlockListReader;
import app.dao.QuaviVioDao;
import app.dao.QuaviVioDao2;
import app.enums.BlockType;
import app.enums.UserBadge;
import app.user.view.base.CommentActionsView;
import app.ui.disposable.adapter.DisposableViewHolder;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import l0.o.c.Lambda;

import live.arca.android.R;
import live.arca.android.db.database.UserBlockDatabase;
import live.arca.android.db.database.UserBlockDatabase_Impl;
import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.db.database.QuaviVioDatabase_Impl;
import live.arca.android.model.api.Block;
import live.arca.android.model.api.Comment;
import live.arca.android.model.database.UserBlock;
import live.arca.android.model.database.QuaviVio;
import live.arca.android.view.borderlayout.BorderLayout;

import unnamed.CommentClickListener;
import unnamed.MemoTextSetter;

public final class CommentViewHolder extends DisposableViewHolder {
  /**
   * Replaced at the start of every bind and null until the first one; the nested binders read the
   * bind parameter rather than this field.
   */
  public Comment comment;
  /**
   * Receives each web link tapped in the comment body, through the handler installed at the end of
   * bind.
   */
  public final CommentActionsView linkListener;

  /**
   * Listeners are wired once per holder, not per bind; each CommentClickListener gets a distinct
   * index from 0 to 4 plus this holder, so one listener class serves all five views.
   */
  public CommentViewHolder(View view, CommentActionsView commentActionsView, DefaultConstructorMarker marker) {
    super(view);
    this.linkListener = commentActionsView;
    ((TextView) view.findViewById(ViewIds.textPostCommentNickname)).setOnClickListener(new CommentClickListener(0, this));
    ((AppCompatImageView) view.findViewById(ViewIds.buttonPostCommentAction)).setOnClickListener(new CommentClickListener(1, this));
    ((AppCompatImageView) view.findViewById(ViewIds.buttonPostCommentReply)).setOnClickListener(new CommentClickListener(2, this));
    ((BorderLayout) view.findViewById(ViewIds.buttonArticleCommentEmoticonUnblock)).setOnClickListener(new CommentClickListener(3, this));
    ((ImageView) view.findViewById(ViewIds.imagePostCommentEmoticon)).setOnClickListener(new CommentClickListener(4, this));
  }

  public final void bind(Comment comment, boolean z) {
    ActionType bindEmoticonBlock = ActionType.BIND_EMOTICON_BLOCK;
    this.comment = comment;
    ActionType[] actionTypeArr = new ActionType[1];
    int i = 0;
    Integer zero = 0;
    actionTypeArr[0] = bindEmoticonBlock;
    // Dispatched with the same action type the emoticon block observation is later registered
    // under, and repeated in onRecycled, so the holder acts on that key before the new comment is
    // set up.
    dispatchActions(actionTypeArr);
    View view = this.itemView;
    view.setBackgroundColor(ContextResourcesKt.getColorCompat(view.getContext(),
        ((Number) i0.f.a.e.c0.g.p0(z, R.color.grey200, R.color.transparent)).intValue()));
    RequestManager requestManagerFromView = GlideUtilsKt.getRequestManagerFromView(this.itemView);
    if (requestManagerFromView != null) {
      // The avatar request puts "https:" in front of the stored gravatar value and turns Glide's
      // disk cache off; with no request manager for the view, the avatar image is left as it was.
      RequestBuilder f = (RequestBuilder) requestManagerFromView.load("https:" + comment.getGravatar()).diskCacheStrategy(DiskCacheStrategy.NONE);
      if (f != null) {
        f.into((ImageView) this.itemView.findViewById(ViewIds.imagePostCommentAvatar));
      }
    }
    View view5 = this.itemView;
    // indentation grows with the reply depth, capped at three levels
    int indent = Math.max(0, Math.min(3, ((Number) i0.f.a.e.c0.g.R0(comment.getDepth(), zero)).intValue()) - 1);
    Context contextOf2 = this.itemView.getContext();
    Resources resources = contextOf2.getResources();
    // Each indent level is 20 density-independent pixels scaled by densityDpi/160 and truncated to
    // int; at 320 dpi a level is 40 px, so depth 3 or more (indent 2) pads 80 px, while depths 0
    // and 1 both give indent 0.
    view5.setPadding(indent * (int) ((double) 20 * ((float) resources.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT)), 0, 0, 0);
    AppCompatImageView appCompatImageView = (AppCompatImageView) this.itemView.findViewById(ViewIds.iconPostCommentReply);
    i0.f.a.e.c0.g.n1(appCompatImageView, ((Number) i0.f.a.e.c0.g.R0(comment.getDepth(), zero)).intValue() > 0, 0, 2);
    ((TextView) this.itemView.findViewById(ViewIds.textPostCommentNickname))
        .setTextColor(ContextResourcesKt.getColorCompat(this.itemView.getContext(),
            ((Number) i0.f.a.e.c0.g.p0(Boolean.valueOf(comment.getPersonType() == UserBadge.VEIL),
                Integer.valueOf(R.color.grey500), Integer.valueOf(R.color.grey900))).intValue()));

    // Puts the given icon resource on the user type icon and tints it with the color resource of
    // the comment's role.
    final class UserTypeIconBinder extends Lambda implements Function2<AppCompatImageView, Integer, Unit> {
      UserTypeIconBinder() {
        super(2);
      }

      @Override
      public Unit invoke(AppCompatImageView iconView, Integer iconRes) {
        iconView.setImageResource(iconRes.intValue());
        iconView.setColorFilter(ContextResourcesKt.getColorCompat(CommentViewHolder.this.itemView.getContext(), comment.getRole().colorRes));
        return Unit.INSTANCE;
      }
    }
    i0.f.a.e.c0.g.l1((AppCompatImageView) this.itemView.findViewById(ViewIds.iconPostCommentUserType), comment.getPersonType().ic,
        new UserTypeIconBinder());
    TextView textView2 = (TextView) this.itemView.findViewById(ViewIds.textPostCommentDatetime);
    TimestampFormat timestampFormat = TimestampFormat.INSTANCE;
    // The creation time is parsed and then formatted by the shared TimestampFormat instance.
    textView2.setText(timestampFormat.formatDateTime(timestampFormat.parseTimestamp(comment.getCreatedAt())));
    // The agency line shows the provider NetworkProviders derives from the comment's ip, set
    // through the unchanged-text setter.
    i0.f.a.e.c0.g.l1((TextView) this.itemView.findViewById(ViewIds.textPostCommentAgency), NetworkProviders.providerOf(comment.getIp()), CommentTextSetter.PLAIN_TEXT);
    String userKey = comment.getUserKey();
    // Stays null and is passed as the block expiry when the comment has no block.
    String noExpiry = null;
    // The memo lookup needs a user key; without one neither the memo database nor its DAO is
    // touched.
    if (userKey != null) {
      Context contextOf5 = this.itemView.getContext();
      // The memo database, file user_memos.db, is built once inside a class-level lock and kept in
      // the static field for every later bind.
      if (QuaviVioDatabase.instance == null) {
        synchronized (l0.o.c.m.a(QuaviVioDatabase.class)) {
          h0.t.i.a builder = MediaSessionCompat.v(contextOf5, QuaviVioDatabase.class, "user_memos.db");
          builder.c();
          QuaviVioDatabase.instance = (QuaviVioDatabase) builder.b();
        }
      }
      QuaviVioDatabase memoDatabase = QuaviVioDatabase.instance;
      QuaviVioDatabase_Impl memoDatabaseImpl = (QuaviVioDatabase_Impl) memoDatabase;
      QuaviVioDao quaviVioDao;
      // The DAO is created lazily with a second null check inside the lock on the database object,
      // so callers that race here share one QuaviVioDao2.
      if (memoDatabaseImpl.quaviVioDao != null) {
        quaviVioDao = memoDatabaseImpl.quaviVioDao;
      } else {
        synchronized (memoDatabaseImpl) {
          if (memoDatabaseImpl.quaviVioDao == null) {
            memoDatabaseImpl.quaviVioDao = new QuaviVioDao2(memoDatabaseImpl);
          }
          quaviVioDao = memoDatabaseImpl.quaviVioDao;
        }
      }

      // Receives the memo row observed for this user, or null when there is none.
      final class MemoBinder extends Lambda implements Function1<QuaviVio, Unit> {
        MemoBinder(Comment boundComment) {
          super(1);
        }

        @Override
        public Unit invoke(QuaviVio memo) {
          TextView memoView = (TextView) CommentViewHolder.this.itemView.findViewById(ViewIds.textArticleCommentMemo);
          String memoText;
          // A missing row, missing text or empty text all become null; a memo whose text is "" is
          // handled like no memo.
          if (memo == null || (memoText = memo.getMemoText()) == null || memoText.length() == 0) {
            memoText = null;
          }
          i0.f.a.e.c0.g.l1(memoView, memoText, MemoTextSetter.INSTANCE);
          return Unit.INSTANCE;
        }
      }
      // Memos are looked up by the comment's user type together with its user key, and the
      // observation is registered with this holder under BIND_MEMO.
      i0.f.a.e.c0.g.i(i0.f.a.e.c0.g.Z(quaviVioDao.observeMemos(comment.getUserType(), userKey), new MemoBinder(comment)), this, ActionType.BIND_MEMO);
    } else {
      userKey = null;
    }

    // Handed to the call below together with userKey, which is null whenever the comment has no
    // user key; it passes FALSE for the memo view and dispatches BIND_MEMO.
    final class MemoHider extends Lambda implements Function0<Unit> {
      MemoHider() {
        super(0);
      }

      @Override
      public Unit invoke() {
        TextView memoView = (TextView) CommentViewHolder.this.itemView.findViewById(ViewIds.textArticleCommentMemo);
        i0.f.a.e.c0.g.n1(memoView, Boolean.FALSE, 0, 2);
        CommentViewHolder.this.dispatchActions(ActionType.BIND_MEMO);
        return Unit.INSTANCE;
      }
    }
    i0.f.a.e.c0.g.U(userKey, new MemoHider());
    // For a visible comment, the body color returns to grey900 and the content, emoticon and
    // unblock views each get FALSE. The content type is examined only afterwards, which undoes
    // what the blocked branch or an earlier emoticon comment set on this reused row.
    if (!comment.isBlocked()) {
      TextView textView3 = (TextView) this.itemView.findViewById(ViewIds.textPostCommentNickname);
      String ip = comment.getIp();
      // With an ip the nickname carries it in brackets, so nickname N and ip X give "N (X)";
      // without one, null is passed first with the plain nickname.
      textView3.setText((CharSequence) i0.f.a.e.c0.g.R0(ip != null ? comment.getNickname() + " (" + ip + ")" : null, comment.getNickname()));
      TextView textView4 = (TextView) this.itemView.findViewById(ViewIds.textPostCommentContent);
      Context context = this.itemView.getContext();
      textView4.setTextColor(ContextResourcesKt.getColorCompat(context, R.color.grey900));
      TextView textView5 = (TextView) this.itemView.findViewById(ViewIds.textPostCommentContent);
      i0.f.a.e.c0.g.n1(textView5, Boolean.FALSE, 0, 2);
      ImageView imageView = (ImageView) this.itemView.findViewById(ViewIds.imagePostCommentEmoticon);
      i0.f.a.e.c0.g.n1(imageView, Boolean.FALSE, 0, 2);
      BorderLayout borderLayout = (BorderLayout) this.itemView.findViewById(ViewIds.buttonArticleCommentEmoticonUnblock);
      i0.f.a.e.c0.g.n1(borderLayout, Boolean.FALSE, 0, 2);
      String contentType = comment.getContentType();
      // A null content type matches no case below, so the body stays in the reset state.
      if (contentType != null) {
        int hashCode = contentType.hashCode();
        // The hash codes narrow the choice and equals confirms it, so a different string with a
        // matching hash falls through every case.
        if (hashCode != 3213227) {
          if (hashCode != 3556653) {
            if (hashCode == 1172029062 && contentType.equals("emoticon")) {
              // Emoticons without an attachment id give FALSE to both the unblock button and the
              // emoticon image.
              if (comment.getAttachmentId() != null) {
                Context contextOf6 = this.itemView.getContext();
                // The block database, file user_blocks.db, is opened and cached the same way as
                // the memo database.
                if (UserBlockDatabase.instance == null) {
                  synchronized (l0.o.c.m.a(UserBlockDatabase.class)) {
                    h0.t.i.a builder = MediaSessionCompat.v(contextOf6, UserBlockDatabase.class, "user_blocks.db");
                    builder.c();
                    UserBlockDatabase.instance = (UserBlockDatabase) builder.b();
                  }
                }
                UserBlockDatabase blockDatabase = UserBlockDatabase.instance;
                UserBlockDatabase_Impl blockDatabaseImpl = (UserBlockDatabase_Impl) blockDatabase;
                UserBlockDao userBlockDao;
                if (blockDatabaseImpl.userBlockDao != null) {
                  userBlockDao = blockDatabaseImpl.userBlockDao;
                } else {
                  synchronized (blockDatabaseImpl) {
                    if (blockDatabaseImpl.userBlockDao == null) {
                      blockDatabaseImpl.userBlockDao = new UserBlockDaoImpl(blockDatabaseImpl);
                    }
                    userBlockDao = blockDatabaseImpl.userBlockDao;
                  }
                }
                BlockType blockType = BlockType.EMOTICON;
                // The attachment id is compared as text, so id 42 is matched against a
                // blockContent of "42".
                String valueOf = String.valueOf(comment.getAttachmentId().intValue());
                UserBlockDaoImpl userBlockDaoImpl = (UserBlockDaoImpl) userBlockDao;
                // Looks for at most one row whose block type is EMOTICON, turned into a long by
                // the DAO's converter, and whose blockContent is this attachment id.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM userBlocks WHERE blockType = ? AND blockContent = ? LIMIT 1", 2);
                query.bindLong(1, userBlockDaoImpl.converter.convert(blockType));
                if (valueOf == null) {
                  query.bindNull(2);
                } else {
                  query.bindString(2, valueOf);
                }

                // shows the unblock button instead of the emoticon while a block exists
                final class EmoticonBlockBinder extends Lambda implements Function1<UserBlock, Unit> {
                  EmoticonBlockBinder() {
                    super(1);
                  }

                  @Override
                  public Unit invoke(UserBlock userBlock) {
                    View holderView = CommentViewHolder.this.itemView;
                    if (userBlock != null) {
                      BorderLayout unblockButton = (BorderLayout) holderView.findViewById(ViewIds.buttonArticleCommentEmoticonUnblock);
                      i0.f.a.e.c0.g.n1(unblockButton, Boolean.TRUE, 0, 2);
                      ImageView emoticonView = (ImageView) holderView.findViewById(ViewIds.imagePostCommentEmoticon);
                      i0.f.a.e.c0.g.n1(emoticonView, Boolean.FALSE, 0, 2);
                    } else {
                      BorderLayout unblockButton = (BorderLayout) holderView.findViewById(ViewIds.buttonArticleCommentEmoticonUnblock);
                      i0.f.a.e.c0.g.n1(unblockButton, Boolean.FALSE, 0, 2);
                      // The comment's image is loaded only when no block row came back, through
                      // EmoticonImageLoader given this binder.
                      i0.f.a.e.c0.g.l1((ImageView) holderView.findViewById(ViewIds.imagePostCommentEmoticon),
                          comment.getImage(), new EmoticonImageLoader(this));
                    }
                    return Unit.INSTANCE;
                  }
                }
                // The query becomes an observation over the userBlocks table, paired with
                // SameBlockContent, which treats rows with equal blockContent as equal, and is
                // registered under the key dispatched at the start of bind and in onRecycled.
                i0.f.a.e.c0.g.i(i0.f.a.e.c0.g.Z(i0.f.a.e.c0.g.r1(h0.t.m.a(userBlockDaoImpl.__db, false,
                    new String[]{"userBlocks"}, new UserBlockListReader(userBlockDaoImpl, query)), SameBlockContent.SAME_BLOCK_CONTENT),
                    new EmoticonBlockBinder()), this, bindEmoticonBlock);
              } else {
                BorderLayout borderLayout2 = (BorderLayout) this.itemView.findViewById(ViewIds.buttonArticleCommentEmoticonUnblock);
                i0.f.a.e.c0.g.n1(borderLayout2, Boolean.FALSE, 0, 2);
                ImageView imageView2 = (ImageView) this.itemView.findViewById(ViewIds.imagePostCommentEmoticon);
                i0.f.a.e.c0.g.n1(imageView2, Boolean.FALSE, 0, 2);
              }
            }
          } else if (contentType.equals("text")) {
            TextView textView6 = (TextView) this.itemView.findViewById(ViewIds.textPostCommentContent);
            String content = comment.getContent();
            // Text bodies go through the trimming setter.
            i0.f.a.e.c0.g.l1(textView6, content, CommentTextSetter.TRIMMED_TEXT);
          }
        } else if (contentType.equals("html")) {
          TextView textView7 = (TextView) this.itemView.findViewById(ViewIds.textPostCommentContent);
          String content2 = comment.getContent();
          // HTML bodies go through the setter that shows the parsed text, or the raw markup when
          // parsing throws.
          i0.f.a.e.c0.g.l1(textView7, content2, CommentTextSetter.HTML_TEXT);
        }
      }
    } else {
      // Blocked comments show the block.user and block.comment strings in place of nickname and
      // body, in grey500, and give FALSE to both emoticon views; ip, content type and attachment
      // are not consulted.
      TextView textView8 = (TextView) this.itemView.findViewById(ViewIds.textPostCommentNickname);
      Context context2 = this.itemView.getContext();
      textView8.setText(ContextResourcesKt.getStringByName(context2, "block.user"));
      TextView textView9 = (TextView) this.itemView.findViewById(ViewIds.textPostCommentContent);
      Context context3 = this.itemView.getContext();
      textView9.setTextColor(ContextResourcesKt.getColorCompat(context3, R.color.grey500));
      TextView textView10 = (TextView) this.itemView.findViewById(ViewIds.textPostCommentContent);
      i0.f.a.e.c0.g.n1(textView10, Boolean.TRUE, 0, 2);
      TextView textView11 = (TextView) this.itemView.findViewById(ViewIds.textPostCommentContent);
      Context context4 = this.itemView.getContext();
      textView11.setText(ContextResourcesKt.getStringByName(context4, "block.comment"));
      ImageView imageView3 = (ImageView) this.itemView.findViewById(ViewIds.imagePostCommentEmoticon);
      i0.f.a.e.c0.g.n1(imageView3, Boolean.FALSE, 0, 2);
      BorderLayout borderLayout3 = (BorderLayout) this.itemView.findViewById(ViewIds.buttonArticleCommentEmoticonUnblock);
      i0.f.a.e.c0.g.n1(borderLayout3, Boolean.FALSE, 0, 2);
    }
    TextView textView12 = (TextView) this.itemView.findViewById(ViewIds.textPostCommentAuthorBlock);
    Block block = comment.getBlock();

    // Fills the author block line from the article.blocked_user format string, with the parsed and
    // formatted expiry timestamp as its only argument.
    final class BlockExpiryBinder extends Lambda implements Function2<TextView, String, Unit> {
      BlockExpiryBinder() {
        super(2);
      }

      @Override
      public Unit invoke(TextView textView, String expiresAt) {
        Context context = CommentViewHolder.this.itemView.getContext();
        String format = ContextResourcesKt.getStringByName(context, "article.blocked_user");
        Object[] args = new Object[1];
        TimestampFormat expiryFormat = TimestampFormat.INSTANCE;
        args[0] = expiryFormat.formatDateTime(expiryFormat.parseTimestamp(expiresAt));
        String text = String.format(format, Arrays.copyOf(args, 1));
        textView.setText(text);
        return Unit.INSTANCE;
      }
    }
    // noExpiry is passed when the comment has no block.
    i0.f.a.e.c0.g.l1(textView12, block != null ? block.getExpiresAt() : noExpiry, new BlockExpiryBinder());
    TextView[] textViewArr = new TextView[1];
    textViewArr[0] = (TextView) this.itemView.findViewById(ViewIds.textPostCommentContent);
    m0.a.a.a movementMethod = new m0.a.a.a();
    // Linkify runs after the movement method is set, so the links it adds are clickable. Taps on
    // them go to linkListener.openUrl.
    for (; i < 1; i++) {
      TextView textView13 = textViewArr[i];
      textView13.setMovementMethod(movementMethod);
      Linkify.addLinks(textView13, Linkify.WEB_URLS);
    }
    // Assigned after the loop on the same movement method object the content view already holds,
    // so it still applies to that view.
    movementMethod.a_5 = new m0.a.a.a.c_2() {
      @Override
      public final boolean a(TextView textView, String url) {
        CommentActionsView listener = CommentViewHolder.this.linkListener;
        listener.openUrl(url);
        return true;
      }
    };
  }

  @Override
  public void onRecycled() {
    dispatchActions(ActionType.BIND_EMOTICON_BLOCK);
    TextView textView = (TextView) this.itemView.findViewById(ViewIds.textArticleCommentMemo);
    i0.f.a.e.c0.g.n1(textView, Boolean.FALSE, 0, 2);
  }
}
