/*
 * Shows the user's saved memos in a list read from a local Room database, letting each one be
 * edited in a dialog or deleted. shouldSubscribeEvents sets the layout, creates a
 * QuaviVioPresenter over the adapter, shows the loading state, opens the shared database and its
 * DAO if needed, and subscribes an RxRoom single over every row of userMemos whose result goes to
 * MemosLoadedHandler. The presenter is stored in the editor field only at the end, and
 * getPresenter and row deletion go through it.
 */
package live.arca.android.features.settingsusermemo;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.ui.id.ViewIds;
import app.dao.QuaviVioDao;
import app.dao.QuaviVioDao2;
import app.dao.QuaviVioListCallable;
import app.base.activity.BaseActivity;
import app.ui.base.action.Action;
import app.quavivio.ui.MemoEditDialog;
import app.memo.list.MemosLoadedHandler;
import app.memo.list.QuaviVioAdapter;
import app.memo.list.QuaviVioPresenter;
import app.memo.view.MemoLoadingView;
import app.memo.view.QuaviVioEditor;
import app.memo.action.QuaviVioActions;
import app.article.ContextResourcesKt;

import shared.kotlin.android.view.ext.UtilsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Reflection;

import live.arca.android.R;
import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.db.database.QuaviVioDatabase_Impl;
import live.arca.android.model.database.QuaviVio;
import live.arca.android.view.navigation.GlobalNavigation;

/**
 * Activity - 사용자 메모
 * <p>
 * 사용자가 메모한 목록들을 확인할 수 있습니다.
 */
public final class SettingsQuaviVioActivity extends BaseActivity implements MemoLoadingView, QuaviVioActions {

  public final QuaviVioAdapter adapter = new QuaviVioAdapter(this);
  /**
   * Null until shouldSubscribeEvents finishes, so getPresenter returns null and onDelete does
   * nothing before then.
   */
  public QuaviVioEditor editor;

  @Override
  public Action getPresenter() {
    return editor;
  }

  @Override
  public boolean shouldSubscribeEvents() {

    setContentLayout(R.layout.activity_settings_user_memo);

    GlobalNavigation navigation = initNavigation();
    navigation.showBackButton();
    navigation.setTitle(ContextResourcesKt.getStringByName(this, "user_memo.title"));

    RecyclerView recyclerSettingsQuaviVio = (RecyclerView) findViewCached(ViewIds.recyclerSettingsQuaviVio);
    recyclerSettingsQuaviVio.setAdapter(adapter);

    QuaviVioPresenter editor = new QuaviVioPresenter(this, adapter);
    // Loading is shown before the query is started, which hides the list through setLoading.
    editor.view.showLoading();
    Context baseContext = editor.view.getBaseContext();

    // Lazily create the shared memo database
    if (QuaviVioDatabase.instance == null) {
      // Locks on the Kotlin class object of QuaviVioDatabase while building the "user_memos.db"
      // database with the presenter view's base context; the result becomes the shared instance
      // read just below.
      synchronized (Reflection.getOrCreateKotlinClass(QuaviVioDatabase.class)) {
        RoomDatabase.Builder builder = MediaSessionCompat.v(baseContext, QuaviVioDatabase.class, "user_memos.db");
        builder.c();
        QuaviVioDatabase.instance = (QuaviVioDatabase) builder.b();
      }
    }
    QuaviVioDatabase database = QuaviVioDatabase.instance;
    QuaviVioDatabase_Impl impl = (QuaviVioDatabase_Impl) database;
    QuaviVioDao quaviVioDao;
    // One DAO per database: the fast path reuses an existing one, otherwise the check is repeated
    // under a lock on the database so concurrent callers create only one QuaviVioDao2.
    if (impl.quaviVioDao != null) {
      quaviVioDao = impl.quaviVioDao;
    } else {
      synchronized (impl) {
        if (impl.quaviVioDao == null) {
          impl.quaviVioDao = new QuaviVioDao2(impl);
        }
        quaviVioDao = impl.quaviVioDao;
      }
    }
    QuaviVioDao2 dao = (QuaviVioDao2) quaviVioDao;
    // The query has no bind arguments, hence the count of 0.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM userMemos", 0);
    // RxRoom.createSingle runs the callable with this query on subscription and passes the loaded
    // rows to MemosLoadedHandler built around the presenter; the subscription is then added to the
    // presenter.
    UtilsKt.addTo(
      UtilsKt.subscribeBy(RxRoom.createSingle(new QuaviVioListCallable(dao, query)), new MemosLoadedHandler(editor)),
      editor
    );

    // The field is set last, after the load has been subscribed, so the local presenter and the
    // field refer to the same object from here on.
    this.editor = editor;

    return true;
  }

  @Override
  public void onEdit(QuaviVio quaviVio) {
    // Opens the memo edit dialog keyed by the user type and memo key.
    new MemoEditDialog(this, quaviVio.getUserType(), quaviVio.getMemoKey()).show();
  }

  @Override
  public void onDelete(QuaviVio quaviVio) {
    if (editor != null) {
      editor.deleteMemo(quaviVio);
    }
  }

  @Override
  public void setLoading(boolean loading) {
    // Loading hides the list and shows the textSettingsQuaviVioEmpty view in its place; false
    // reverses both.
    RecyclerView recyclerSettingsQuaviVio = (RecyclerView) findViewCached(ViewIds.recyclerSettingsQuaviVio);
    UtilsKt.setVisible(recyclerSettingsQuaviVio, !loading, 0, 2);

    TextView textSettingsQuaviVioEmpty = (TextView) findViewCached(ViewIds.textSettingsQuaviVioEmpty);
    UtilsKt.setVisible(textSettingsQuaviVioEmpty, loading, 0, 2);
  }

  @Override
  public void onResourcesReleased() {
    RecyclerView recyclerSettingsQuaviVio = (RecyclerView) findViewCached(ViewIds.recyclerSettingsQuaviVio);
    // The lookup can return null, so the check guards the detach; removing the adapter drops the
    // list's reference to it.
    if (recyclerSettingsQuaviVio != null) {
      recyclerSettingsQuaviVio.setAdapter(null);
    }
  }

  public HashMap viewCache;

  @Override
  public View findViewCached(int resId) {
    // Map from view id to view, created on first use; a stored null is never treated as a hit, so
    // a missing id is searched again on each call.
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(resId);
    if (view != null) return view;

    view = findViewById(resId);
    viewCache.put(resId, view);

    return view;
  }
}
