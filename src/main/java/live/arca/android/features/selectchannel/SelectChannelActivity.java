/*
 * Runs the channel picker screen, where four channel lists (recent, favorites, main and search
 * results) share one layout and the search text plus the filter tab choose which list is active.
 * shouldSubscribeEvents does all the setup: it binds each adapter to its RecyclerView, wires the
 * tab, loader and dialog listeners, builds a ChannelListPresenter over the four adapters and
 * starts the user-token and recent-history queries. Only after that does it store the presenter in
 * presenter, so every later callback checks presenter for null before forwarding to it. The
 * overridden view callbacks toggle containers and load states, or launch ChannelActivity,
 * WebViewActivity, SettingsActivity, NotificationActivity or UpdateActivity. Each instance posts
 * its own hash code on ChannelBus during setup and finishes when it receives a post from another
 * instance.
 */
package live.arca.android.features.selectchannel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import h0.s.e.RecyclerView;

import app.ui.id.ViewIds;
import app.core.ChannelBus;
import app.core.Prefs;
import core.android.app.common.RequestKey;
import app.dao.ChannelHistoryDao;
import app.dao.ChannelHistoryDaoImpl;
import app.dao.ChannelHistoryDeleteCall;
import app.dao.UserDao;
import app.dao.UserDaoImpl;
import app.download.DownloadManager;
import app.enums.ButtonStyle;
import app.enums.Icon;
import app.enums.LifecycleEvent;
import app.enums.ListSource;
import app.enums.LoadState;
import app.enums.TransitionAnim;
import app.base.activity.BaseActivity;
import app.ui.base.action.Action;
import app.channel.presenter.ChannelHistoryHandler;
import app.channel.presenter.ChannelListPresenter;
import app.channel.presenter.UserTokenHandler;
import core.android.app.features.selectchannel.adapter.ChannelAdapter;
import app.channel.view.ChannelManageView;
import app.channel.view.ChannelPresenterView;
import app.channel.listener.ChannelItemListener;
import app.channel.title.SelectChannelTitleView;
import app.oblania.OblaNia;
import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.article.IntentLauncher;
import app.edit.text.QueryListener;
import app.navigation.NavigationSecondaryListener;

import com.google.android.material.tabs.TabLayout;

import h0.t.i;

import i0.f.a.e.c0.g;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import live.arca.android.R;
import live.arca.android.db.database.ChannelHistoryDatabase;
import live.arca.android.db.database.ChannelHistoryDatabase_Impl;
import live.arca.android.db.database.UserDatabase;
import live.arca.android.db.database.UserDatabase_Impl;
import live.arca.android.features.channel.ChannelActivity;
import live.arca.android.features.notification.NotificationActivity;
import live.arca.android.features.settings.SettingsActivity;
import live.arca.android.features.settingspatch.SettingsPatchActivity;
import live.arca.android.features.update.UpdateActivity;
import live.arca.android.features.webview.WebViewActivity;
import live.arca.android.global.App;
import live.arca.android.model.api.Notice;
import live.arca.android.model.data.MainPost;
import live.arca.android.model.database.ChannelHistory;
import live.arca.android.model.entity.ChannelEntity;
import live.arca.android.view.edittext.NamuEditText;
import live.arca.android.view.loadercontainer.LoaderContainerLayout;
import live.arca.android.view.navigation.GlobalNavigation;
import live.arca.android.view.navigation.GlobalNavigationActionView;
import live.arca.android.view.notice.NoticeView;

public final class SelectChannelActivity extends BaseActivity implements ChannelManageView, QueryListener, ChannelItemListener {

    /**
     * Stays null until shouldSubscribeEvents assigns it, which happens after the loader refresh
     * actions and the delete-all dialog are wired. Every reader checks for null, including
     * SelectChannelAction, so events that arrive before setup are dropped.
     */
    public ChannelPresenterView presenter;

    /**
     * navigationEnabled and filterEnabled are final and set to true in the constructor, so this
     * method and shouldShowEldaDex always return true.
     */
    @Override
    public boolean isNoTransition()
    {
        return this.navigationEnabled;
    }

    @Override
    public boolean shouldShowEldaDex()
    {
        return this.filterEnabled;
    }

    public SelectChannelTitleView searchBar;
    /**
     * Created lazily by findViewCached. It maps a boxed view id to the view found for that id.
     */
    public HashMap viewCache13;
    /**
     * Each adapter serves one ListSource and is attached to one RecyclerView in
     * shouldSubscribeEvents. The presenter receives all four, and onResourcesReleased detaches
     * them again.
     */
    public final ChannelAdapter recentAdapter;
    public final ChannelAdapter favoritesAdapter;
    public final ChannelAdapter mainAdapter;
    public final ChannelAdapter searchAdapter;

    public final boolean navigationEnabled;
    public final boolean filterEnabled;

    /**
     * Set by onTitleChanged and passed to SettingsActivity by onEnter. It is null until the first
     * onTitleChanged call.
     */
    public String apkUrl;

    public SelectChannelActivity()
    {
        this.navigationEnabled = true;
        this.filterEnabled = true;
        // Recent and favorites adapters get true as the second argument, while main and search get
        // false. Each adapter gets this activity as its item listener.
        this.recentAdapter = new ChannelAdapter(ListSource.RECENT, true, this);
        this.favoritesAdapter = new ChannelAdapter(ListSource.FAVORITES, true, this);
        this.mainAdapter = new ChannelAdapter(ListSource.MAIN, false, this);
        this.searchAdapter = new ChannelAdapter(ListSource.SEARCH_RESULT, false, this);
    }

    /**
     * These static entry points let the anonymous listeners and SelectChannelAction reach instance
     * behaviour. The exit dialog calls performBackPressed only after it has emptied the download
     * queue.
     */
    public static final void performBackPressed(SelectChannelActivity activity) {
        activity.x.b();
    }

    public static final void refreshMode(SelectChannelActivity activity) {
        activity.updateMode();
    }

    /**
     * Run by SelectChannelAction id 0 from the patch-notes dialog. A null activity throws
     * NullPointerException before any Intent is built.
     */
    public static final void openSettingsPatch(SelectChannelActivity activity) {
        if (activity == null) {
            throw null;
        }
        Intent intent = new Intent(activity, SettingsPatchActivity.class);
        TransitionAnim transition = TransitionAnim.SLIDE;
        try {
            if (activity != null) {
                // The SLIDE transition is stored on the activity before startActivity, so the
                // value is already set when the launch happens.
                activity.startTransition = transition;
            }
            activity.startActivity(intent);
        } catch (Exception ignored) {
            // The settings screen is optional here; failures to open it are ignored.
        }
    }

    @Override
    public void onTitleChanged(final String inputUrl, final String inputVersion)
    {
        Class<Prefs> prefsClass = Prefs.class;
        // On every call this stores the URL for onEnter and tints the navigation menu with the
        // warning colour. The toast check runs only when inputVersion differs from the built-in
        // version literal, but the stored version is rewritten on every call, even when the two
        // are equal.
        this.apkUrl = inputUrl;
        this.getNavigation().setMenuColor(ContextResourcesKt.getColorCompat(this, R.color.colorWarning));
        if (!Intrinsics.areEqual("0.8.281", inputVersion)) {
            // Prefs.preferences is created on first use with double-checked locking on the Prefs
            // class. The same block repeats below because this one is skipped when the version
            // matches the literal.
            if (Prefs.preferences == null) {
                synchronized (prefsClass) {
                    if (Prefs.preferences == null) {
                        Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                    }
                }
            }
            // For example, with "B" stored and inputVersion "C", the toast shows and "C" is then
            // stored. A second call with "C" finds "C" already stored and stays silent.
            SharedPreferences latestPrefs = Prefs.preferences;
            // Notify only once per newly seen version.
            if (!Intrinsics.areEqual(latestPrefs != null ? latestPrefs.getString("PREFS_LATEST_VERSION", null) : null, inputVersion)) {
                Toast.makeText(this, ContextResourcesKt.getStringByName(this, "version.available"), Toast.LENGTH_LONG).show();
            }
        }
        if (Prefs.preferences == null) {
            synchronized (prefsClass) {
                if (Prefs.preferences == null) {
                    Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                }
            }
        }
        // A null preferences object, editor or chained editor skips the write. apply() saves in
        // the background without blocking this call.
        SharedPreferences prefs = Prefs.preferences;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor editor1 = editor.putString("PREFS_LATEST_VERSION", inputVersion);
                if (editor1 != null) {
                    editor1.apply();
                }
            }
        }
    }

    @Override
    public View findViewCached(final int n)
    {
        // Each id is looked up with findViewById once and the result is kept in viewCache13. A
        // lookup that returned null is stored too, but get then yields null again, so findViewById
        // repeats on every request for that id.
        if (this.viewCache13 == null) {
            this.viewCache13 = new HashMap<>();
        }
        View view = (View) this.viewCache13.get(n);
        if (view == null) {
            view = this.findViewById(n);
            this.viewCache13.put(n, view);
        }
        return view;
    }

    @Override
    public Action getPresenter()
    {
        // Returns null before shouldSubscribeEvents has run.
        return this.presenter;
    }

    @Override
    public boolean shouldSubscribeEvents()
    {
        // The content layout must be set before any findViewCached call, because lookups made
        // earlier would find nothing. The method always returns true.
        this.setContentLayout(R.layout.activity_select_channel);
        // The title view is built in code and becomes the navigation's custom title. Its listener
        // is this activity, so text edits reach onQueryChanged.
        final SelectChannelTitleView titleView = new SelectChannelTitleView(this, (AttributeSet) null, 0, 6);
        titleView.setListener(this);
        this.searchBar = titleView;
        final GlobalNavigation navigation = this.initNavigation();
        final GlobalNavigationActionView globalNavigationActionView = (GlobalNavigationActionView) navigation.findViewCached(ViewIds.buttonNavigationMenu);
        g.n1(globalNavigationActionView, Boolean.TRUE, 0, 2);
        globalNavigationActionView.setOnClickListener(new NavigationSecondaryListener(navigation));
        navigation.setCustomTitle(this.searchBar);
        navigation.addAction(Icon.NOTIFICATION);
        final SelectChannelTitleView searchBar = this.searchBar;
        if (searchBar != null) {
            ((NamuEditText) searchBar.findCachedView(ViewIds.editSelectChannelTitle)).requestFocus();
        }
        // Every list gets its own RecyclerView. bindChannel and updateMode later choose among them
        // by ListSource rather than by swapping adapters.
        final RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.recyclerSelectChannelRecent);
        recyclerView.setAdapter(this.recentAdapter);
        final RecyclerView recyclerView2 = (RecyclerView) this.findViewCached(ViewIds.recyclerSelectChannelFavorites);
        recyclerView2.setAdapter(this.favoritesAdapter);
        final RecyclerView recyclerView3 = (RecyclerView) this.findViewCached(ViewIds.recyclerSelectChannelMain);
        recyclerView3.setAdapter(this.mainAdapter);
        final RecyclerView recyclerView4 = (RecyclerView) this.findViewCached(ViewIds.recyclerSelectChannelSearch);
        recyclerView4.setAdapter(this.searchAdapter);
        final TabLayout tabLayout = (TabLayout) this.findViewCached(ViewIds.tabSelectChannelFilter);
        final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Only a newly selected tab recomputes the mode. Reselecting or unselecting a tab
                // does nothing.
                SelectChannelActivity.refreshMode(SelectChannelActivity.this);
            }
        };
        // The tab listener is added only if not already present, so repeated setup never registers
        // duplicate callbacks (addOnTabSelectedListener checks).
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        ((LoaderContainerLayout) this.findViewCached(ViewIds.loaderSelectChannelFavorites)).setOnRefreshClickListener(new SelectChannelAction(1, this));
        ((LoaderContainerLayout) this.findViewCached(ViewIds.loaderSelectChannelMain)).setOnRefreshClickListener(new SelectChannelAction(2, this));
        ((LoaderContainerLayout) this.findViewCached(ViewIds.loaderSelectChannelSearch)).setOnRefreshClickListener(new SelectChannelAction(3, this));
        ((AppCompatTextView) this.findViewCached(ViewIds.buttonSelectChannelRecentDeleteAll)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Clearing the recent list needs confirmation. Only the OK button runs
                // presenter.clearChannels, and the CANCEL button has no action attached.
                final ActionDialog create = ActionDialog.create(SelectChannelActivity.this);
                create.title = ContextResourcesKt.getStringByName(SelectChannelActivity.this, "select_channel.recent.delete_all.alert");
                create.addDialogButtonWithAction(ButtonStyle.OK, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        final ChannelPresenterView channelPresenterView = SelectChannelActivity.this.presenter;
                        if (channelPresenterView != null) {
                            channelPresenterView.clearChannels();
                        }
                        return Unit.INSTANCE;
                    }
                });
                create.addDialogButton(ButtonStyle.CANCEL);
                create.show();
            }
        });
        // The refresh actions wired above read presenter only when tapped, so creating them before
        // this presenter exists does not lose them.
        final ChannelListPresenter channelListPresenter = new ChannelListPresenter(this, this.recentAdapter, this.favoritesAdapter, this.mainAdapter, this.searchAdapter);
        // User records are observed only when both the device token and the FCM token exist. The
        // query result is handed to a UserTokenHandler for this presenter.
        if (Prefs.getDeviceToken() != null && Prefs.getFcmToken() != null) {
            final Context context = channelListPresenter.view.getBaseContext();
            // The user database is built from users.db on first use and kept in
            // UserDatabase.instance for later calls. The cast below requires that instance to be a
            // UserDatabase_Impl.
            if (UserDatabase.instance == null) {
                synchronized (Reflection.getOrCreateKotlinClass(UserDatabase.class)) {
                    i.a builder = MediaSessionCompat.v(context, UserDatabase.class, "users.db");
                    builder.c();
                    UserDatabase.instance = (UserDatabase) builder.b();
                }
            }
            final UserDatabase userDatabase = UserDatabase.instance;
            final UserDatabase_Impl userDatabaseImpl = (UserDatabase_Impl) userDatabase;
            UserDao userDao;
            // The DAO is created once per database object. Double-checked locking on that object
            // means concurrent callers receive the same DAO.
            if (userDatabaseImpl.userDao != null) {
                userDao = userDatabaseImpl.userDao;
            } else {
                synchronized (userDatabaseImpl) {
                    if (userDatabaseImpl.userDao == null) {
                        userDatabaseImpl.userDao = new UserDaoImpl(userDatabaseImpl);
                    }
                    userDao = userDatabaseImpl.userDao;
                }
            }
            g.h(g.Y0(userDao.observeUsers(), new UserTokenHandler(channelListPresenter)), channelListPresenter);
        }
        // Same first-use setup as above, this time for the history database in
        // channel_histories.db.
        if (ChannelHistoryDatabase.instance == null) {
            synchronized (Reflection.getOrCreateKotlinClass(ChannelHistoryDatabase.class)) {
                i.a builder = MediaSessionCompat.v(this, ChannelHistoryDatabase.class, "channel_histories.db");
                builder.c();
                ChannelHistoryDatabase.instance = (ChannelHistoryDatabase) builder.b();
            }
        }
        final ChannelHistoryDatabase historyDatabase = ChannelHistoryDatabase.instance;
        final ChannelHistoryDatabase_Impl historyDatabaseImpl = (ChannelHistoryDatabase_Impl) historyDatabase;
        ChannelHistoryDao channelHistoryDao;
        if (historyDatabaseImpl.channelHistoryDao != null) {
            channelHistoryDao = historyDatabaseImpl.channelHistoryDao;
        } else {
            synchronized (historyDatabaseImpl) {
                if (historyDatabaseImpl.channelHistoryDao == null) {
                    historyDatabaseImpl.channelHistoryDao = new ChannelHistoryDaoImpl(historyDatabaseImpl);
                }
                channelHistoryDao = historyDatabaseImpl.channelHistoryDao;
            }
        }
        // Recent history is requested with the argument 200 and handed to a ChannelHistoryHandler
        // for the presenter. The request is tagged FETCH_RECENT_CHANNELS.
        g.i(g.W0(channelHistoryDao.fetchRecentHistory(200), new ChannelHistoryHandler(channelListPresenter)), channelListPresenter, RequestKey.FETCH_RECENT_CHANNELS);
        this.presenter = channelListPresenter;
        // The recent list is bound first. Tab and query changes switch it later through
        // updateMode.
        this.bindChannel(ListSource.RECENT);
        // Posting this instance's hash code lets any other live instance, through onEventReceived,
        // see that a newer screen exists and finish.
        ChannelBus.post(new MainPost(this.hashCode()));
        final List<String> newPatchNotes = OblaNia.Companion.getNewPatchNotes();
        // The patch-notes dialog appears only for a non-null, non-empty list. markLatestShown runs
        // afterwards whether or not the dialog appeared.
        if (newPatchNotes != null && !newPatchNotes.isEmpty()) {
            final ActionDialog create2 = ActionDialog.create(this);
            // Only the first RECENT_COUNT notes are listed; "..." marks the rest.
            final StringBuilder builder = i0.a.c.a.a.r(CollectionsKt.joinToString(CollectionsKt.take(newPatchNotes, OblaNia.RECENT_COUNT), "\n", "", "", -1, "...", null));
            // joinToString gets limit -1, which means no limit, so its own "..." marker never
            // applies. The trailing line comes only from this size check against RECENT_COUNT.
            final int size = newPatchNotes.size();
            final String message = builder.append(g.p0(Boolean.valueOf(size > OblaNia.RECENT_COUNT), "\n...", "")).toString();
            if (message != null) {
                create2.title = message;
            }
            // The grey button runs SelectChannelAction id 0, which opens SettingsPatchActivity.
            create2.addGreyButton(ContextResourcesKt.getStringByName(this, "patch_dialog.button"), new SelectChannelAction(0, this));
            create2.addDialogButton(ButtonStyle.OK);
            create2.show();
        }
        OblaNia.Companion.markLatestShown();
        // The launch intent is handled only now that presenter is set, so a slug extra reaches
        // onChannelUpdated instead of being dropped.
        this.handleIntent(this.getIntent());
        final ChannelPresenterView presenter = this.presenter;
        if (presenter != null) {
            presenter.onRefresh();
        }
        return true;
    }

    /**
     * Extras are checked in priority order: a slug wins and returns true. Otherwise a url opens
     * WebViewActivity and returns false, as does an intent with neither extra or a null intent.
     * articleId goes through toIntOrNull, so "42" becomes 42, while "abc" or a missing extra
     * becomes null. The transition argument comes from g.p0, given that result with NONE and
     * SLIDE.
     */
    public final boolean handleIntent(final Intent intent) {
        String stringExtra;
        if (intent != null) {
            stringExtra = intent.getStringExtra("slug");
        }
        else {
            stringExtra = null;
        }
        String articleId;
        Integer intOrNull;
        if (intent != null && (articleId = intent.getStringExtra("articleId")) != null) {
            intOrNull = StringsKt.toIntOrNull(articleId);
        }
        else {
            intOrNull = null;
        }
        String stringExtra3;
        if (intent != null) {
            stringExtra3 = intent.getStringExtra("url");
        }
        else {
            stringExtra3 = null;
        }
        if (stringExtra != null) {
            final ChannelPresenterView presenter = this.presenter;
            if (presenter != null) {
                presenter.onChannelUpdated(stringExtra, intOrNull, g.p0(intOrNull != null, TransitionAnim.NONE, TransitionAnim.SLIDE));
            }
            return true;
        }
        if (stringExtra3 != null) {
            final IntentLauncher intentLauncher = new IntentLauncher(this, new Intent(this, WebViewActivity.class), null);
            intentLauncher.putExtra("url", stringExtra3);
            intentLauncher.startActivity();
        }
        return false;
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // The result is ignored. An intent delivered to the running screen is routed the same way
        // as the launch intent.
        this.handleIntent(intent);
    }

    @Override
    public void onQueryChanged(final CharSequence charSequence) {
        // The mode is recomputed before the presenter receives the query. A first typed character
        // therefore switches to SEARCH_RESULT, and a cleared field falls back to the selected
        // tab's list.
        this.updateMode();
        final ChannelPresenterView presenter = this.presenter;
        if (presenter != null) {
            presenter.showError(g.R0(charSequence != null ? charSequence.toString() : null, ""));
        }
    }

    @Override
    public boolean isChannelEditable(final ListSource listSource) {
        // Returns true only for the source with ordinal 0 while the recent list is at its top.
        // canScrollVertically(-1) returns false exactly when the list cannot scroll further up.
        return listSource.ordinal() == 0 && !((RecyclerView) this.findViewCached(ViewIds.recyclerSelectChannelRecent)).canScrollVertically(-1);
    }

    @Override
    public void onClearAll() {
    }

    @Override
    public void onChannelStateChanged(final ChannelEntity channelEntity, final ListSource listSource) {
        // Ordinal 0 (RECENT) deletes the channel from history and the list; ordinal 1 removes it;
        // other sources are ignored.
        final int ordinal = listSource.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                final ChannelPresenterView presenter = this.presenter;
                if (presenter != null) {
                    presenter.onChannelRemoved(channelEntity);
                }
            }
        } else {
            // Same first-use setup of the history database and its DAO as in
            // shouldSubscribeEvents, since this callback may run on its own.
            if (ChannelHistoryDatabase.instance == null) {
                synchronized (Reflection.getOrCreateKotlinClass(ChannelHistoryDatabase.class)) {
                    i.a builder = MediaSessionCompat.v(this, ChannelHistoryDatabase.class, "channel_histories.db");
                    builder.c();
                    ChannelHistoryDatabase.instance = (ChannelHistoryDatabase) builder.b();
                }
            }
            final ChannelHistoryDatabase historyDatabase = ChannelHistoryDatabase.instance;
            final ChannelHistoryDatabase_Impl historyDatabaseImpl = (ChannelHistoryDatabase_Impl) historyDatabase;
            ChannelHistoryDao channelHistoryDao;
            if (historyDatabaseImpl.channelHistoryDao != null) {
                channelHistoryDao = historyDatabaseImpl.channelHistoryDao;
            } else {
                synchronized (historyDatabaseImpl) {
                    if (historyDatabaseImpl.channelHistoryDao == null) {
                        historyDatabaseImpl.channelHistoryDao = new ChannelHistoryDaoImpl(historyDatabaseImpl);
                    }
                    channelHistoryDao = historyDatabaseImpl.channelHistoryDao;
                }
            }
            // The row to delete is built from the entity with newInstance, not read back from the
            // database.
            final ChannelHistory history = ChannelHistory.Companion.newInstance(channelEntity);
            final ChannelHistoryDaoImpl channelHistoryDaoImpl = (ChannelHistoryDaoImpl) channelHistoryDao;
            // A null DAO here ends in NullPointerException before any delete is queued.
            if (channelHistoryDaoImpl == null) {
                throw null;
            }
            // The history delete runs as an asynchronous call; the presenter is updated without
            // waiting for it.
            g.g1(j0.a.b.a(new ChannelHistoryDeleteCall(channelHistoryDaoImpl, history)));
            final ChannelPresenterView presenter = this.presenter;
            if (presenter != null) {
                presenter.onChannelAdded(channelEntity);
            }
        }
    }

    @Override
    public void onAppStateChanged(final LifecycleEvent lifecycleEvent) {
        // Only the lifecycle event with ordinal 0 triggers a refresh, and every other event is
        // ignored.
        if (lifecycleEvent.ordinal() == 0) {
            final ChannelPresenterView presenter = this.presenter;
            if (presenter != null) {
                presenter.onRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final ChannelPresenterView presenter = this.presenter;
        if (presenter != null) {
            presenter.hideLoading();
        }
    }

    @Override
    public boolean isRedirectionHandled(final String s, final Integer n) {
        // Always reports the redirection as handled. A null slug is then ignored, and a non-null
        // slug is forwarded with no animation.
        if (s != null) {
            final ChannelPresenterView presenter = this.presenter;
            if (presenter != null) {
                presenter.onChannelUpdated(s, n, TransitionAnim.NONE);
            }
        }
        return true;
    }

    @Override
    public void onChannelClicked(final ChannelEntity channelEntity) {
        // Opens the channel by slug and display name. Unlike updateChannel, it passes no article
        // id and sets no transitions.
        final IntentLauncher intentLauncher = new IntentLauncher(this, new Intent(this, ChannelActivity.class), null);
        intentLauncher.putExtra("slug", channelEntity.getSlug());
        intentLauncher.putExtra("EXTRA_CHANNEL_NAME", channelEntity.getName());
        // An existing ChannelActivity is reused and the activities above it are closed.
        intentLauncher.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentLauncher.startActivity();
    }

    @Override
    public void updateChannel(final ChannelEntity channelEntity, final Integer n, final TransitionAnim transitionAnim) {
        final IntentLauncher intentLauncher = new IntentLauncher(this, new Intent(this, ChannelActivity.class), null);
        intentLauncher.putExtra("slug", channelEntity.getSlug());
        intentLauncher.putExtra("EXTRA_CHANNEL_NAME", channelEntity.getName());
        // articleId may be null. The caller's transition is passed first and SLIDE second.
        intentLauncher.putExtra("articleId", n);
        intentLauncher.setTransitions(transitionAnim, TransitionAnim.SLIDE);
        intentLauncher.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentLauncher.startActivity();
    }

    @Override
    public void applyChannelState(final ListSource listSource, final LoadState loadState) {
        // Each source maps to its loader: ordinal 1 to favorites, 2 to main and 3 to search. Any
        // other ordinal, including 0, returns without touching a view.
        final int ordinal = listSource.ordinal();
        int loaderId;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return;
                }
                loaderId = ViewIds.loaderSelectChannelSearch;
            } else {
                loaderId = ViewIds.loaderSelectChannelMain;
            }
        } else {
            final RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.recyclerSelectChannelFavorites);
            // The favorites list and the alert text get opposite flags from the last user token,
            // so exactly one of them gets true. With a token the list gets true, and without a
            // token the alert gets true.
            g.n1(recyclerView, Prefs.getLastUserToken() != null, 0, 2);
            final TextView textView = (TextView) this.findViewCached(ViewIds.textSelectChannelSearchAlert);
            g.n1(textView, Prefs.getLastUserToken() == null, 0, 2);
            loaderId = ViewIds.loaderSelectChannelFavorites;
        }
        ((LoaderContainerLayout) this.findViewCached(loaderId)).setLoadState(loadState);
    }

    @Override
    public void removeChannel(final ListSource listSource) {
        // Only ordinal 0 acts, by calling k0(0) on the recent list. Other sources leave the views
        // unchanged.
        if (listSource.ordinal() == 0) {
            ((RecyclerView) this.findViewCached(ViewIds.recyclerSelectChannelRecent)).k0(0);
        }
    }

    @Override
    public void showMessage(final String s) {
        // The string is used as an APK URL: UpdateActivity is launched with it, and this screen
        // then finishes.
        final IntentLauncher intentLauncher = new IntentLauncher(this, new Intent(this, UpdateActivity.class), null);
        intentLauncher.putExtra("EXTRA_APK_URL", s);
        intentLauncher.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentLauncher.startActivity();
        this.finish();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onEventReceived(final Object data) {
        // Another instance of this screen was opened; close this one.
        if (data instanceof MainPost && ((MainPost) data).getHashCode() != this.hashCode()) {
            this.finishWithTransition(TransitionAnim.NONE);
        }
    }

    @Override
    public void showNotice(final Notice notice) {
        ((NoticeView) this.findViewCached(ViewIds.viewNoticeSelectChannel)).setNotice(notice);
    }

    @Override
    public void bindChannel(final ListSource listSource) {
        // Every container is first passed FALSE and only the one for listSource is then passed
        // TRUE. For example, switching from MAIN to FAVORITES leaves the main loader at FALSE and
        // the favorites loader at TRUE. The tab row gets true for every source except
        // SEARCH_RESULT.
        final TabLayout tabLayout = (TabLayout) this.findViewCached(ViewIds.tabSelectChannelFilter);
        g.n1(tabLayout, listSource != ListSource.SEARCH_RESULT, 0, 2);
        final LinearLayout linearLayout = (LinearLayout) this.findViewCached(ViewIds.layoutSelectChannelRecent);
        g.n1(linearLayout, Boolean.FALSE, 0, 2);
        final LoaderContainerLayout loaderContainerLayout = (LoaderContainerLayout) this.findViewCached(ViewIds.loaderSelectChannelFavorites);
        g.n1(loaderContainerLayout, Boolean.FALSE, 0, 2);
        final LoaderContainerLayout loaderContainerLayout2 = (LoaderContainerLayout) this.findViewCached(ViewIds.loaderSelectChannelMain);
        g.n1(loaderContainerLayout2, Boolean.FALSE, 0, 2);
        final LoaderContainerLayout loaderContainerLayout3 = (LoaderContainerLayout) this.findViewCached(ViewIds.loaderSelectChannelSearch);
        g.n1(loaderContainerLayout3, Boolean.FALSE, 0, 2);
        // n records which RecyclerView receives k0(0) after the switch. Ordinals above 2 fall to
        // the default branch, which is the search loader.
        int n;
        switch (listSource.ordinal()) {
            case 0: {
                final LinearLayout linearLayout2 = (LinearLayout) this.findViewCached(ViewIds.layoutSelectChannelRecent);
                g.n1(linearLayout2, Boolean.TRUE, 0, 2);
                n = ViewIds.recyclerSelectChannelRecent;
                break;
            }
            case 1: {
                final LoaderContainerLayout loaderContainerLayout4 = (LoaderContainerLayout) this.findViewCached(ViewIds.loaderSelectChannelFavorites);
                g.n1(loaderContainerLayout4, Boolean.TRUE, 0, 2);
                n = ViewIds.recyclerSelectChannelFavorites;
                break;
            }
            case 2: {
                final LoaderContainerLayout loaderContainerLayout5 = (LoaderContainerLayout) this.findViewCached(ViewIds.loaderSelectChannelMain);
                g.n1(loaderContainerLayout5, Boolean.TRUE, 0, 2);
                n = ViewIds.recyclerSelectChannelMain;
                break;
            }
            default: {
                final LoaderContainerLayout loaderContainerLayout6 = (LoaderContainerLayout) this.findViewCached(ViewIds.loaderSelectChannelSearch);
                g.n1(loaderContainerLayout6, Boolean.TRUE, 0, 2);
                n = ViewIds.recyclerSelectChannelSearch;
                break;
            }
        }
        ((RecyclerView) this.findViewCached(n)).k0(0);
    }

    @Override
    public void onResourcesReleased() {
        // Detaches all four adapters. The null checks cover views that findViewCached could not
        // find.
        final RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.recyclerSelectChannelRecent);
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        final RecyclerView recyclerView2 = (RecyclerView) this.findViewCached(ViewIds.recyclerSelectChannelFavorites);
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(null);
        }
        final RecyclerView recyclerView3 = (RecyclerView) this.findViewCached(ViewIds.recyclerSelectChannelMain);
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(null);
        }
        final RecyclerView recyclerView4 = (RecyclerView) this.findViewCached(ViewIds.recyclerSelectChannelSearch);
        if (recyclerView4 != null) {
            recyclerView4.setAdapter(null);
        }
    }

    @Override
    public void onBackPressed() {
        if (DownloadManager.instance == null) {
            DownloadManager.instance = new DownloadManager();
        }
        // The message key is channel.download_warning whenever pendingItems is non-empty or g.w0
        // returns true for currentCall. Otherwise it is channel.exit_description.
        final DownloadManager instance = DownloadManager.instance;
        // Warn about running or queued downloads before leaving.
        final String s2 = ContextResourcesKt.getStringByName(this,
                !g.w0(instance.currentCall) && instance.pendingItems.isEmpty() ? "channel.exit_description"
                : "channel.download_warning");
        final ActionDialog create = ActionDialog.create(this);
        create.title = s2;
        // Confirming exit empties pendingItems, clears currentItem, passes currentCall to g.R and
        // publishes the emptied queue before the back navigation runs. Leaving does not depend on
        // which message was shown.
        create.addGreyButton(ContextResourcesKt.getStringByName(this, "channel.exit"), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (DownloadManager.instance == null) {
                    DownloadManager.instance = new DownloadManager();
                }
                final DownloadManager downloadManager = DownloadManager.instance;
                downloadManager.pendingItems.clear();
                downloadManager.currentItem = null;
                g.R(downloadManager.currentCall);
                downloadManager.publishQueue();
                SelectChannelActivity.performBackPressed(SelectChannelActivity.this);
                return Unit.INSTANCE;
            }
        });
        create.addDialogButton(ButtonStyle.CANCEL);
        create.show();
    }

    public final void updateMode() {
        ListSource mode;
        // Non-empty search text always wins. Otherwise tab position 0 gives RECENT, 1 gives MAIN
        // and any other value gives FAVORITES, including -1, which TabLayout returns when no tab
        // is selected. For example, empty text on tab 2 requests FAVORITES, while typing "a" on
        // the same tab requests SEARCH_RESULT.
        if (((NamuEditText) this.findViewCached(ViewIds.editSelectChannelTitle)).getValue().length() > 0) {
            mode = ListSource.SEARCH_RESULT;
        } else {
            final TabLayout tabLayout = (TabLayout) this.findViewCached(ViewIds.tabSelectChannelFilter);
            if (tabLayout.getSelectedTabPosition() == 0) {
                mode = ListSource.RECENT;
            } else {
                final TabLayout tabLayout2 = (TabLayout) this.findViewCached(ViewIds.tabSelectChannelFilter);
                if (tabLayout2.getSelectedTabPosition() == 1) {
                    mode = ListSource.MAIN;
                } else {
                    mode = ListSource.FAVORITES;
                }
            }
        }
        final ChannelPresenterView presenter = this.presenter;
        if (presenter != null) {
            presenter.showChannelDetails(mode);
        }
    }

    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Request code 101 is the one onEnter uses for SettingsActivity. Favorites are requested
        // again only when that screen returns result 101 and favorites is the presenter's current
        // list.
        if (n == 101 && n2 == 101) {
            final ChannelPresenterView presenter = this.presenter;
            if (presenter != null && presenter.getChannelState() == ListSource.FAVORITES) {
                final ChannelPresenterView presenter2 = this.presenter;
                if (presenter2 != null) {
                    presenter2.showChannelDetails(ListSource.FAVORITES);
                }
            }
        }
    }

    @Override
    public void onActionType(final Icon icon) {
        // Only the icon with ordinal 6 opens NotificationActivity, and every other icon is
        // ignored.
        if (icon.ordinal() == 6) {
            new IntentLauncher(this, new Intent(this, NotificationActivity.class), null).startActivity();
        }
    }

    @Override
    public void onEnter() {
        // Opens SettingsActivity with a vertical slide and the apkUrl last stored by
        // onTitleChanged, which may still be null. Request code 101 ties the result to
        // onActivityResult.
        final IntentLauncher intentLauncher = new IntentLauncher(this, new Intent(this, SettingsActivity.class), null);
        intentLauncher.setTransition(TransitionAnim.SLIDE_VERT);
        intentLauncher.putExtra("EXTRA_APK_URL", this.apkUrl);
        intentLauncher.startActivityForResult(101);
    }
}
