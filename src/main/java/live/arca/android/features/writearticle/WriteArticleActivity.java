/*
 * Activity for writing an article that keeps one local draft snapshot per slug in a database file.
 * initContent looks up the snapshot for the current slug. Its callback builds the presenter with
 * the saved token or a newly generated one, then restores the draft or shows the category passed
 * in the intent. savePosting shows a dialog that deletes or saves the draft; an empty post or a
 * publish deletes it, and a publish then finishes with result 401. Each database method first
 * makes sure the static database instance and its DAO exist, then passes a task and a completion
 * callback to the helper chain along with this activity.
 */
package live.arca.android.features.writearticle;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import h0.t.i;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;
import l0.o.c.m;

import app.ui.id.ViewIds;
import app.dao.DeletePostingSnapshotTask;
import app.dao.InsertPostingSnapshotTask;
import live.arca.android.db.dao.PostingSnapshotDao;
import app.dao.PostingSnapshotDaoImpl;
import app.dao.QueryPostingSnapshotTask;
import live.arca.android.db.database.PostingSnapshotDatabase;
import live.arca.android.db.database.PostingSnapshotDatabase_Impl;
import app.ui.base.action.Action;
import app.posting.PostingPresenterList;
import app.posting.PostingActivity;
import app.chat.model.TextMessage;
import app.chat.model.Displayable;
import app.posting.PostingPresenter;
import live.arca.android.ui.write.WriteArticlePresenter;
import live.arca.android.ui.write.CallbackAction;
import live.arca.android.ui.write.ChannelBundleBinder;
import live.arca.android.ui.write.CloseAction;
import live.arca.android.ui.write.CloseOwner;
import live.arca.android.ui.write.EmptyAction;
import live.arca.android.ui.write.FinishAction;
import live.arca.android.ui.write.FinishOwner;
import live.arca.android.features.writearticle.contract.WriteArticleView;
import live.arca.android.global.App;
import live.arca.android.model.api.Category;
import live.arca.android.model.database.PostingSnapshot;
import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import live.arca.android.view.auth.AuthView;

public final class WriteArticleActivity extends PostingActivity implements WriteArticleView {
    /**
     * Within this class it is assigned only by the callback that initContent's snapshot query
     * runs, so getBasePresenter and getPresenter2 return null until that callback has run.
     */
    public WriteArticlePresenter presenter;
    /**
     * Id-to-view map that findViewCached creates on its first lookup, not at construction.
     */
    public HashMap viewCache20;
    public final Integer extraLayoutId = live.arca.android.R.layout.view_write_article_banner;
    public final String navigationTitleKey;

    /**
     * Static bridge through which the restore callback in initContent reads the inherited
     * articleAdapter field.
     */
    public static final PostingPresenterList access$getArticleAdapter(WriteArticleActivity activity) {
        return activity.articleAdapter;
    }

    /**
     * Stores the draft under the activity's current slug and passes onSaved, wrapped in
     * CallbackAction, to the same chain as the insert task. The database and DAO are prepared on
     * demand with the same steps as in initContent and clearSnapshot.
     */
    public static final void access$saveSnapshot(WriteArticleActivity activity, String title, List items, String token,
            Category category, l0.o.b.a onSaved) {
        PostingSnapshot snapshot = new PostingSnapshot(activity.slug, title, category, items, token);
        // The same lazy setup appears in saveSnapshot, initContent and clearSnapshot, and each
        // names posting_snapshots.db. Because the instance is static and built only while it is
        // null, whichever method runs first picks the file, so the name must stay the same in all
        // three.
        if (PostingSnapshotDatabase.instance == null) {
            synchronized (m.a(PostingSnapshotDatabase.class)) {
                i.a builder = MediaSessionCompat.v(activity, PostingSnapshotDatabase.class, "posting_snapshots.db");
                builder.c();
                PostingSnapshotDatabase.instance = (PostingSnapshotDatabase) builder.b();
            }
        }
        PostingSnapshotDatabase database = PostingSnapshotDatabase.instance;
        g.c(database);
        PostingSnapshotDatabase_Impl impl = (PostingSnapshotDatabase_Impl) database;
        PostingSnapshotDao dao;
        // The second check inside the lock stops two threads from each creating a
        // PostingSnapshotDaoImpl; the first one stored is the one later calls reuse.
        if (impl.postingSnapshotDao != null) {
            dao = impl.postingSnapshotDao;
        } else {
            synchronized (impl) {
                if (impl.postingSnapshotDao == null) {
                    impl.postingSnapshotDao = new PostingSnapshotDaoImpl(impl);
                }
                dao = impl.postingSnapshotDao;
            }
        }
        PostingSnapshotDaoImpl daoImpl = (PostingSnapshotDaoImpl) dao;
        i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.N0(j0.a.b.a(new InsertPostingSnapshotTask(daoImpl, snapshot)),
                new CallbackAction(activity, onSaved)), activity);
    }

    @Override
    public Action getBasePresenter() {
        return presenter;
    }

    @Override
    public PostingPresenter getPresenter2() {
        return presenter;
    }

    @Override
    public void onEmptyPost() {
        // An empty post deletes any stored draft for this slug, with EmptyAction.INSTANCE as the
        // completion callback.
        clearSnapshot(EmptyAction.INSTANCE);
    }

    @Override
    public void savePosting(String title, List<? extends Displayable> items, String token, Category category) {
        // Nothing is written until the user picks a button, and both buttons show loading before
        // they touch the database.
        ActionDialog dialog = ActionDialog.create(this);
        dialog.title = ContextResourcesKt.getStringByName(this, "posting.alert.posting_ongoing");
        final class DeleteCallback extends h implements l0.o.b.a {
            @Override
            public Object invoke() {
                WriteArticleActivity.this.showLoading();
                // Delete path: removes the draft for this slug and completes through FinishAction
                // wrapping the activity.
                WriteArticleActivity.access$clearSnapshot(WriteArticleActivity.this, new FinishAction(new FinishOwner(WriteArticleActivity.this)));
                return k.a;
            }

            public DeleteCallback() {
                super(0);
            }
        }
        dialog.addButton(ContextResourcesKt.getStringByName(this, "common.delete"), live.arca.android.R.color.red400,
                new DeleteCallback());
        final class SaveCallback extends h implements l0.o.b.a {
            @Override
            public Object invoke() {
                WriteArticleActivity.this.showLoading();
                // Save path stores the title, items, token and category captured from
                // savePosting's arguments and completes through CloseAction.
                WriteArticleActivity.access$saveSnapshot(WriteArticleActivity.this, title, items, token, category,
                        new CloseAction(new CloseOwner(WriteArticleActivity.this)));
                return k.a;
            }

            public SaveCallback() {
                super(0);
            }
        }
        dialog.addGreyButton(ContextResourcesKt.getStringByName(this, "common.save"), new SaveCallback());
        dialog.show();
    }

    @Override
    public boolean initContent() {
        // The progress message appears before the query runs; the restore callback calls
        // hideLoading when the result arrives, and the method returns true once the query has been
        // handed off.
        showProgressMessage(null, 2000L);
        if (PostingSnapshotDatabase.instance == null) {
            synchronized (m.a(PostingSnapshotDatabase.class)) {
                i.a builder = MediaSessionCompat.v(this, PostingSnapshotDatabase.class, "posting_snapshots.db");
                builder.c();
                PostingSnapshotDatabase.instance = (PostingSnapshotDatabase) builder.b();
            }
        }
        PostingSnapshotDatabase database = PostingSnapshotDatabase.instance;
        g.c(database);
        PostingSnapshotDatabase_Impl impl = (PostingSnapshotDatabase_Impl) database;
        PostingSnapshotDao dao;
        if (impl.postingSnapshotDao != null) {
            dao = impl.postingSnapshotDao;
        } else {
            synchronized (impl) {
                if (impl.postingSnapshotDao == null) {
                    impl.postingSnapshotDao = new PostingSnapshotDaoImpl(impl);
                }
                dao = impl.postingSnapshotDao;
            }
        }
        String localCopy = slug;
        PostingSnapshotDaoImpl daoImpl = (PostingSnapshotDaoImpl) dao;
        // LIMIT 1 restores at most one snapshot per slug even if several rows share it. A null
        // slug goes through a separate binding call instead of being passed to g.
        h0.t.k query = h0.t.k.d("SELECT * FROM postingSnapshots WHERE slug = ? LIMIT 1", 1);
        if (localCopy == null) {
            query.f(1);
        } else {
            query.g(1, localCopy);
        }
        final class RestoreCallback extends h implements l {
            @Override
            public Object a(Object param) {
                // A null snapshot means there is no saved token or draft, so the presenter gets a
                // generated token and the category comes from the intent.
                PostingSnapshot snapshot = (PostingSnapshot) param;
                WriteArticleActivity.this.hideLoading();
                WriteArticleActivity activity = WriteArticleActivity.this;
                PostingPresenterList adapter = WriteArticleActivity.access$getArticleAdapter(activity);
                String slug = WriteArticleActivity.this.slug;
                String savedToken = snapshot != null ? snapshot.getToken() : null;
                // random 16-character hex token, used when no saved token exists
                List allowedCharacters = l0.l.c_2.o(new l0.p.c_2('a', 'f'), new l0.p.c_2('0', '9'));
                // SecureRandom picks each of the 16 characters on its own, using a uniform index
                // into allowedCharacters.
                Random random = new SecureRandom();
                StringBuilder builder = new StringBuilder(16);
                for (int index = 0; index < 16; index++) {
                    ArrayList characters = (ArrayList) allowedCharacters;
                    builder.append(((Character) characters.get(random.nextInt(characters.size()))).charValue());
                }
                // The generated token is built on every restore, even when savedToken is present;
                // R0 receives both.
                String generatedToken = builder.toString();
                String token = i0.f.a.e.c0.g.R0(savedToken, generatedToken);
                // The presenter exists only once this callback has run, so code that uses the
                // presenter must not run before the snapshot lookup returns.
                WriteArticlePresenter local = new WriteArticlePresenter(activity, adapter, slug, token);
                // The channel request for this slug is kept in previousJob, and its result is
                // bound to the new presenter through ChannelBundleBinder.
                local.previousJob = i0.f.a.e.c0.g.m(App.getApiClient().getChannel(local.slug),
                        new ChannelBundleBinder(local));
                local.addMessage(new TextMessage(true));
                activity.presenter = local;
                // A saved draft takes priority over the intent: when a snapshot exists,
                // EXTRA_CATEGORY is never read and the snapshot's own category is restored.
                if (snapshot != null) {
                    WriteArticleActivity.this.restorePost(snapshot.getTitle(), snapshot.getItems(),
                            snapshot.getCategory());
                } else {
                    Activity hostActivity = WriteArticleActivity.this;
                    Intent intent = hostActivity.getIntent();
                    Serializable serializableExtra;
                    if (intent != null) {
                        serializableExtra = intent.getSerializableExtra("EXTRA_CATEGORY");
                    } else {
                        serializableExtra = null;
                    }
                    Category category = (Category) (serializableExtra instanceof Serializable ? serializableExtra
                            : null);
                    // With no intent or no category extra, no category is shown.
                    if (category != null) {
                        WriteArticleActivity.this.showCategory(category);
                    }
                }
                return k.a;
            }

            public RestoreCallback() {
                super(1);
            }
        }
        i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.X0(j0.a.h.b(new QueryPostingSnapshotTask(daoImpl, query)),
                new RestoreCallback()), this);
        return true;
    }

    /**
     * Deletes the stored draft for the current slug and runs action through DelegatingAction,
     * which drops action's result. onEmptyPost, the delete button in savePosting and onPublished
     * all call it, each with its own completion action.
     */
    public final void clearSnapshot(l0.o.b.a<k> action) {
        if (PostingSnapshotDatabase.instance == null) {
            synchronized (m.a(PostingSnapshotDatabase.class)) {
                i.a builder = MediaSessionCompat.v(this, PostingSnapshotDatabase.class, "posting_snapshots.db");
                builder.c();
                PostingSnapshotDatabase.instance = (PostingSnapshotDatabase) builder.b();
            }
        }
        PostingSnapshotDatabase database = PostingSnapshotDatabase.instance;
        g.c(database);
        PostingSnapshotDatabase_Impl impl = (PostingSnapshotDatabase_Impl) database;
        PostingSnapshotDao dao;
        if (impl.postingSnapshotDao != null) {
            dao = impl.postingSnapshotDao;
        } else {
            synchronized (impl) {
                if (impl.postingSnapshotDao == null) {
                    impl.postingSnapshotDao = new PostingSnapshotDaoImpl(impl);
                }
                dao = impl.postingSnapshotDao;
            }
        }
        // The slug is read once here, so a later change to slug does not change which draft this
        // call deletes.
        String localCopy = slug;
        PostingSnapshotDaoImpl daoImpl = (PostingSnapshotDaoImpl) dao;
        i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.N0(j0.a.b.a(new DeletePostingSnapshotTask(daoImpl, localCopy)),
                new DelegatingAction(action)), this);
    }

    public WriteArticleActivity() {
        navigationTitleKey = "posting.title";
    }

    /**
     * Static bridge that lets the delete button's callback in savePosting reach clearSnapshot.
     */
    public static final void access$clearSnapshot(WriteArticleActivity activity, l0.o.b.a action) {
        activity.clearSnapshot(action);
    }

    @Override
    public View findViewCached(int id) {
        // A lookup that returns null is stored as null, so the next call for that id misses again
        // and repeats findViewById.
        if (viewCache20 == null) {
            viewCache20 = new HashMap<>();
        }
        View view = (View) viewCache20.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache20.put(id, view);
        }
        return view;
    }

    @Override
    public void onPublished() {
        // The draft is deleted before the activity finishes, so reopening the same slug does not
        // restore the published text; loading stays visible until the delete callback hides it.
        showLoading();
        final class ClearCallback extends h implements l0.o.b.a {
            @Override
            public Object invoke() {
                WriteArticleActivity.this.hideLoading();
                // Result 401 is set inside the delete callback, so the caller gets it only after
                // clearSnapshot has handed control back.
                WriteArticleActivity.this.setResult(401);
                WriteArticleActivity.this.finish();
                return k.a;
            }

            public ClearCallback() {
                super(0);
            }
        }
        clearSnapshot(new ClearCallback());
    }

    @Override
    public Integer getExtraLayoutId() {
        return extraLayoutId;
    }

    @Override
    public String getNavigationTitleKey() {
        return navigationTitleKey;
    }

    @Override
    public String getUsername() {
        return ((AuthView) findViewCached(ViewIds.authWriteArticle)).getPassword();
    }

    @Override
    public String getNickname() {
        // Reads from the AuthView at ViewIds.authWriteArticle through findViewCached, so repeated
        // calls reuse a single lookup.
        return ((AuthView) findViewCached(ViewIds.authWriteArticle)).getNickname();
    }
}
