/*
 * Shows the list of blocked users and removes entries when the adapter reports a delete.
 * shouldSubscribeEvents does all setup in order: it sets the layout and navigation bar, attaches
 * the adapter, creates the presenter, makes sure the shared database and its DAO exist, then
 * builds a parameterized query for rows whose blockType is one of three types and hands it, with
 * an update callback, to the presenter. Delete requests reach the presenter only after that setup
 * has stored it. Views are looked up once and cached by resource id, and the adapter is detached
 * when resources are released.
 */
package live.arca.android.features.settingsblock;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.ContextResourcesKt;
import app.base.activity.BaseActivity;
import app.block.list.BlockListAdapter;
import app.block.list.BlockListUpdateCallback;
import app.block.list.BlockRemovePresenter;
import app.blocks.callback.BlockDeleteCallback;
import app.blocks.contract.BlockItemView;
import app.blocks.contract.BlockLoadingView;
import app.dao.UserBlockDao;
import app.dao.UserBlockDaoImpl;
import app.dao.UserBlockListQuery;
import app.enums.BlockType;
import app.ui.id.ViewIds;
import app.ui.base.action.Action;

import h0.t.i;
import h0.t.k;

import java.util.HashMap;
import java.util.List;

import l0.o.c.g;
import l0.o.c.m;

import live.arca.android.db.database.UserBlockDatabase;
import live.arca.android.db.database.UserBlockDatabase_Impl;
import live.arca.android.model.database.UserBlock;
import live.arca.android.view.navigation.GlobalNavigation;

/**
 * Activity for settings block list
 */
public final class SettingsBlockActivity extends BaseActivity implements BlockLoadingView, BlockDeleteCallback {
    /**
     * Block list adapter
     */
    public final BlockListAdapter adapter = new BlockListAdapter(this);

    /**
     * Presenter implementation
     */
    public BlockItemView presenter;
    /**
     * View cache instance
     */
    public HashMap viewCache;

    /**
     * Returns null until shouldSubscribeEvents has finished and assigned the presenter.
     */
    @Override
    public Action getPresenter() {
        return presenter;
    }

    @Override
    public void onBlockDelete(UserBlock userBlock) {
        g.e(userBlock, "userBlock");

        // Before setup the presenter is null, so a delete request arriving that early is dropped
        // without effect.
        if (presenter != null) {
            presenter.removeBlock(userBlock);
        }
    }

    @Override
    public boolean shouldSubscribeEvents() {
        // The layout must be set before any view lookup, since findViewById finds nothing until it
        // is inflated.
        setContentLayout(live.arca.android.R.layout.activity_settings_block);

        GlobalNavigation nav = initNavigation();
        nav.showBackButton();
        nav.setTitle(ContextResourcesKt.getStringByName(this, "block.title"));

        RecyclerView recyclerSettingsBlock = (RecyclerView) findViewCached(ViewIds.recyclerSettingsBlock);
        g.d(recyclerSettingsBlock, "recyclerSettingsBlock");
        recyclerSettingsBlock.setAdapter(this.adapter);

        // The presenter receives this activity as its view and the same adapter the recycler view
        // shows, so presenter updates land in the visible list.
        BlockRemovePresenter blockRemovePresenter = new BlockRemovePresenter(this, this.adapter);
        blockRemovePresenter.view.showLoading();
        // The context comes from the presenter's view, which is this activity.
        Context context = blockRemovePresenter.view.getBaseContext();
        g.e(context, "context");
        // Lazily build the shared user block database
        if (UserBlockDatabase.instance == null) {
            synchronized (m.a(UserBlockDatabase.class)) {
                i.a builder = MediaSessionCompat.v(context, UserBlockDatabase.class, "user_blocks.db");
                builder.c();
                UserBlockDatabase.instance = (UserBlockDatabase) builder.b();
            }
        }

        UserBlockDatabase database = UserBlockDatabase.instance;
        g.c(database);
        UserBlockDatabase_Impl databaseImpl = (UserBlockDatabase_Impl) database;
        UserBlockDao blockDao;
        // Double-checked creation: the fast path reads the field without locking, and the recheck
        // inside the lock ensures only one DAO object is stored per database even when two threads
        // race here.
        if (databaseImpl.userBlockDao != null) {
            blockDao = databaseImpl.userBlockDao;
        } else {
            synchronized (databaseImpl) {
                if (databaseImpl.userBlockDao == null) {
                    databaseImpl.userBlockDao = new UserBlockDaoImpl(databaseImpl);
                }
                blockDao = databaseImpl.userBlockDao;
            }
        }
        // Rows of any of these three block types are selected; the list order decides the order in
        // which arguments are bound below.
        List<BlockType> list = l0.l.c_2.l(new BlockType[]{BlockType.IP, BlockType.NICKNAME, BlockType.PUBLIC_ID});
        UserBlockDaoImpl blockDaoImpl = (UserBlockDaoImpl) blockDao;
        if (blockDaoImpl == null) {
            throw null;
        }
        StringBuilder sql = i0.a.c.a.a.w("SELECT ", "*", " FROM userBlocks WHERE blockType in (");
        int size = list.size();
        h0.t.r.c_2.a(sql, size);
        // The count passed here is the number of types, 3 in this case, matching the loop below,
        // which binds one value per type at positions 1, 2 and 3.
        k query = k.d(sql.append(")").toString(), size + 0);
        int argIndex = 1;
        for (BlockType type : list) {
            // Each type is turned into its stored form by the DAO's converter before binding, so
            // the column format is whatever that converter produces.
            query.e(argIndex, blockDaoImpl.blockTypeConverter.fromBlockType(type));
            argIndex++;
        }
        UserBlockListQuery item = new UserBlockListQuery(blockDaoImpl, query);
        BlockListUpdateCallback callback = new BlockListUpdateCallback(blockRemovePresenter);
        i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.Y0(h0.t.m.b(item), callback), blockRemovePresenter);

        // Assigned last, so onBlockDelete and getPresenter only see the presenter once the whole
        // query setup above has run.
        this.presenter = blockRemovePresenter;

        return true;
    }

    /**
     * Keys are autoboxed resource ids. A null lookup result is stored, but because a null entry
     * fails the check below, the next call looks the view up again.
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

    @Override
    public void onResourcesReleased() {
        // Detaching the adapter drops the recycler view's reference to it; the null check covers a
        // layout without this view.
        RecyclerView recyclerSettingsBlock = (RecyclerView) findViewCached(ViewIds.recyclerSettingsBlock);
        if (recyclerSettingsBlock != null) {
            recyclerSettingsBlock.setAdapter(null);
        }
    }

    /**
     * Switches between the block list and the empty message
     *
     * @param loading whether the empty message is shown instead of the list
     */
    @Override
    public void setLoading(boolean loading) {
        RecyclerView recyclerSettingsBlock = (RecyclerView) findViewCached(ViewIds.recyclerSettingsBlock);
        g.d(recyclerSettingsBlock, "recyclerSettingsBlock");
        // The list gets !loading and the empty text below gets loading, so exactly one of the two
        // receives true.
        i0.f.a.e.c0.g.n1(recyclerSettingsBlock, !loading, 0, 2);

        TextView textSettingsBlockEmpty = (TextView) findViewCached(ViewIds.textSettingsBlockEmpty);
        g.d(textSettingsBlockEmpty, "textSettingsBlockEmpty");
        i0.f.a.e.c0.g.n1(textSettingsBlockEmpty, loading, 0, 2);
    }
}
