/*
 * Drives one channel's article feed. It loads the channel, its first article page and its notices
 * together, then pages further articles by key, and reloads when the filter or category changes.
 * Results go to the feed adapter and the channel settings view, while the filter, category and
 * pendingKey fields decide what the next request asks for. Only refresh fills channelName,
 * canBlock and canAudit and writes the channel, placeholder and history rows locally, so those
 * fields keep their defaults until it succeeds. Every article load ends in handleNextKey, which
 * hands the next page key on at once, posts it to the view, or parks it in pendingKey for
 * loadNextPage.
 */
package app.channel.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.room.RoomDatabase;

import app.core.ActionType;
import app.core.Prefs;
import app.dao.ChannelHistoryDao;
import app.dao.ChannelHistoryDaoImpl;
import app.dao.ChannelPartialDao;
import app.dao.ChannelPartialDaoImpl;
import app.dao.PlaceholderDao;
import app.dao.PlaceholderDao_Impl;
import app.enums.LoadState;
import app.net.api.ArticlesAdAttacher;
import app.net.api.ArticlesPassThrough;
import app.net.api.ChannelAdLoader;
import app.net.api.PostsInitCombiner;
import app.article.ContextResourcesKt;
import app.rx.SubscriptionBuilder;
import app.ui.base.action.ErrorView;
import app.channel.actions.filter.ChannelFilter;
import app.channel.actions.view.ChannelSettingsView;
import app.channel.actions.view.ChannelView;
import app.feed.posts.BasePostsPresenter;
import app.feed.items.FeedItem;
import app.feed.listeners.FeedListener;

import i0.f.a.e.c0.g;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.b.Function1;
import l0.o.c.Lambda;
import kotlin.jvm.internal.Reflection;

import live.arca.android.db.database.ChannelHistoryDatabase;
import live.arca.android.db.database.ChannelHistoryDatabase_Impl;
import live.arca.android.db.database.ChannelPartialDatabase;
import live.arca.android.db.database.ChannelPartialDatabase_Impl;
import live.arca.android.db.database.PlaceholderDatabase;
import live.arca.android.db.database.PlaceholderDatabase_Impl;
import live.arca.android.global.App;
import live.arca.android.model.api.Ad;
import live.arca.android.model.api.Category;
import live.arca.android.model.api.ChannelPermission;
import live.arca.android.model.api.Placeholder;
import live.arca.android.model.bundle.ArticlesBundle;
import live.arca.android.model.bundle.ChannelBundle;
import live.arca.android.model.bundle.NoticeBundle;
import live.arca.android.model.bundle.PostsInitBundle;
import live.arca.android.model.database.ChannelHistory;
import live.arca.android.model.database.ChannelPartial;
import live.arca.android.model.exception.RetrofitException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChannelPresenter extends BasePostsPresenter implements ChannelView {
  /**
   * Optional category. When it is null, article requests send no category id; setCategory changes
   * it and reloads the list.
   */
  public Category category;
  /**
   * Ad-URL request from the latest ad click, kept so that a newer click or run can cancel it.
   */
  public Call<ResponseBody> currentCall;
  /**
   * Set by a successful refresh and null until then.
   */
  public String channelName;
  /**
   * Both permission flags are false until a successful refresh reads them from the channel's
   * permission object.
   */
  public boolean canBlock;
  public boolean canAudit;
  /**
   * Next page key held back while the view was paused, or null. loadNextPage uses it up, and
   * reloadArticles and refresh clear it so that a key from an older list is never loaded.
   */
  public String pendingKey;
  public final String slug;
  /**
   * The same view and adapter given to the base presenter, kept here with their concrete types.
   */
  public final ChannelSettingsView view2;
  public final FeedListener adapter2;
  /**
   * Current list filter, which starts as ALL. Its label is sent as the article type and is
   * returned as the title.
   */
  public ChannelFilter articleType;

  // A short page loads the next one right away; otherwise the key waits until the view can take it.
  public static final void handleNextKey(ChannelPresenter presenter, int count, String key) {
    // Example: a page of 7 items with key k hands k to showMessage now, while a page of 30 with an
    // active view goes through a posted runnable.
    if (key != null && count < 10) {
      presenter.adapter2.showMessage(key);
    } else if (key != null && !presenter.view2.isPaused()) {
      // The runnable checks isPaused again when it runs, since the view may pause between posting
      // and running.
      presenter.view2.post(new PendingKeyRunnable(presenter, key));
    } else {
      // Reached when the key is null, which clears any stored key, or when the view is paused,
      // which keeps the key for loadNextPage.
      presenter.pendingKey = key;
    }
  }

  /**
   * With finish set, the error goes to onRetrofitError with a callback that finishes the screen.
   * Otherwise it goes to g.p1, and the key of the failed page is handed back to the adapter;
   * refresh and reloadArticles pass null here.
   */
  public static final void handleRetrofitError(ChannelPresenter presenter, RetrofitException ex, String key, boolean finish) {
    if (finish) {
      presenter.view2.onRetrofitError(ex, false, new FinishViewAction(presenter));
    } else {
      g.p1(presenter.view2, ex, false, null, 4, null);
      presenter.adapter2.showMessage(key);
    }
  }

  @Override
  public void loadNextPage() {
    // Loads with whatever key was parked. With none, loadPage's null check makes this do nothing.
    // The key is cleared even when loadPage skipped because a fetch was already running.
    this.loadPage(this.pendingKey);
    this.pendingKey = null;
  }

  @Override
  public String getTitle() {
    return this.articleType.label;
  }

  @Override
  public void setFilter(ChannelFilter articleType) {
    // Refreshing the adapter before the reload drops the old filter's items, and reloadArticles
    // also clears pendingKey.
    this.articleType = articleType;
    this.adapter2.refresh();
    this.reloadArticles();
  }

  @Override
  public boolean canAudit() {
    return this.canAudit;
  }

  @Override
  public void setCategory(Category category) {
    // Same steps as setFilter, here for the category sent with each article request.
    this.category = category;
    this.adapter2.refresh();
    this.reloadArticles();
  }

  @Override
  public ChannelFilter getFilter() {
    return this.articleType;
  }

  /**
   * before is the paging key, null for a first page. size is 50 for first pages and 30 for later
   * pages.
   */
  public final Flowable<ArticlesBundle> createArticlesFlowable(String before, int size) {
    Flowable flowable;
    // The filter at ordinal 2 reads the channel's articles from the primary service by slug alone.
    // Every other filter zips the paged article request with the channel-and-ad load, and
    // ArticlesAdAttacher turns each pair into one ArticlesBundle.
    if (this.articleType.ordinal() != 2) {
      ChannelAdLoader loader = ChannelAdLoader.INSTANCE;
      String channelSlug = this.slug;
      String label = this.articleType.label;
      Category category = this.category;
      String categoryId;
      if (category != null) {
        categoryId = category.getId();
      } else {
        categoryId = null;
      }

      flowable = Flowable.zip(App.getApiClient().getArticles(channelSlug, label, categoryId, before, size, null, null).map(ArticlesPassThrough.INSTANCE).subscribeOn(j0.a.z.a.c), loader.loadChannelWithAd(channelSlug), ArticlesAdAttacher.INSTANCE);
    } else {
      flowable = App.getPrimaryService().getChannelArticles(this.slug);
    }

    return flowable;
  }

  @Override
  public void setSubscribed(boolean subscribe) {
    ActionType action = ActionType.UPDATE_SUBSCRIPTION;
    // Without a stored user token no request is sent, and the view gets the localized veil_error
    // text instead.
    if (Prefs.getLastUserToken() == null) {
      ErrorView errorView = this.view2;
      g.o1(errorView, ContextResourcesKt.getStringByName(errorView.getBaseContext(), "channel.subscription.veil_error"), false, null, 6, null);
    } else if (subscribe) {
      // Subscribing and unsubscribing each have their own error handler and result handler, but
      // both are tracked under UPDATE_SUBSCRIPTION.
      Disposable disposable = g.P0(
              App.getApiClient().subscribeChannel(this.slug),
              new RetrofitErrorHandler(this)
      ).subscribe(new SubscribeResultHandler(this));
      if (disposable != null) {
        g.i(disposable, this, action);
      }
    } else {
      Disposable disposable = g.P0(App.getApiClient().unsubscribeChannel(this.slug),
              new ErrorDialogHandler(this)).subscribe(new UnsubscribeResultHandler(this));
      if (disposable != null) {
        g.i(disposable, this, action);
      }
    }

  }

  @Override
  public void loadPage(String before) {
    ActionType action = ActionType.FETCH_ARTICLES;
    // Runs only when no FETCH_ARTICLES action is running, so scrolling cannot start overlapping
    // page loads. It also needs a key: handleNextKey stores null when a response carries none, and
    // that ends paging.
    if (!this.isActionRunning(action) && before != null) {
      FeedListener listener = this.adapter2;
      // The adapter shows its loading state before the request starts.
      listener.onLoadStateChanged(LoadState.LOADING);

      final class OnArticlesLoaded extends Lambda implements Function1<ArticlesBundle, Unit> {
        OnArticlesLoaded() {
          super(1);
        }

        @Override
        public Unit invoke(ArticlesBundle bundle) {
          List<FeedItem> articlesWithAd = bundle.getArticlesWithAd();
          // Appends rather than replaces, then passes the page size and key on. The size is read
          // from getArticlesWithAd, so ad items count toward the threshold of 10.
          ChannelPresenter.this.itemsAdapter.appendItems(articlesWithAd);
          handleNextKey(ChannelPresenter.this, bundle.getArticlesWithAd().size(), bundle.getKey());
          return Unit.INSTANCE;
        }
      }

      final class OnArticlesError extends Lambda implements Function1<RetrofitException, Unit> {
        OnArticlesError() {
          super(1);
        }

        @Override
        public Unit invoke(RetrofitException ex) {
          // The failed page's key goes back through handleRetrofitError, which hands it to the
          // adapter along with the error.
          handleRetrofitError(ChannelPresenter.this, ex, before, false);
          return Unit.INSTANCE;
        }
      }

      Disposable disposable = g.P0(
              this.createArticlesFlowable(before, 30), new OnArticlesError()).subscribe(new OnArticlesLoaded());
      if (disposable != null) {
        g.i(disposable, this, action);
      }
    }

  }

  @Override
  public void onAdClicked(Ad ad) {
    // An earlier call that is still active is canceled first, so only the latest click's response
    // reaches the view.
    Call<ResponseBody> call = this.currentCall;
    if (call != null) {
      boolean cancel = false;
      if (!call.isCanceled()) {
        cancel = true;
      }

      if (cancel) {
        call.cancel();
      }
    }

    this.view2.showLoading();
    // The call carries a fixed client string and an address built from the channel slug.
    call = App.getApiService().fetchAdUrl(ad.getUrl(), "forum.client.mobile/0.8.281", "https://forum.example/b/" + this.slug);
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ChannelPresenter.this.view2.hideLoading();
        ChannelSettingsView view = ChannelPresenter.this.view2;
        // OkHttp's raw response holds the request that produced it, so after redirects this is the
        // final URL, and that URL is what the view receives.
        String url = response.raw().request().url().toString();

        view.showError(url);
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A failure, including a cancel caused by a later click or by run, only hides the loading
        // indicator.
        ChannelPresenter.this.view2.hideLoading();
      }
    });
    // Stored after enqueue so that run and the next click can cancel it.
    this.currentCall = call;
  }

  @Override
  public void reloadArticles() {
    // Dropping the parked key first keeps a key from the old list out of the new one.
    this.pendingKey = null;
    this.view2.showLoading();

    final class HideLoadingAction extends Lambda implements Function0<Unit> {
      HideLoadingAction() {
        super(0);
      }

      @Override
      public Unit invoke() {
        ChannelPresenter.this.view2.hideLoading();
        return Unit.INSTANCE;
      }
    }

    // A reload asks for a first page of 50 with no key.
    SubscriptionBuilder builder = g.O0(this.createArticlesFlowable(null, 50), new HideLoadingAction());

    final class OnRefreshError extends Lambda implements Function1<RetrofitException, Unit> {
      OnRefreshError() {
        super(1);
      }

      @Override
      public Unit invoke(RetrofitException ex) {
        handleRetrofitError(ChannelPresenter.this, ex, null, false);
        return Unit.INSTANCE;
      }
    }

    builder.onError(new OnRefreshError());

    final class OnRefreshSuccess extends Lambda implements Function1<ArticlesBundle, Unit> {
      OnRefreshSuccess() {
        super(1);
      }

      @Override
      public Unit invoke(ArticlesBundle bundle) {
        List<FeedItem> articlesWithAd = bundle.getArticlesWithAd();
        // showItems replaces the whole list, and the scroll listener is reset along with it.
        ChannelPresenter.this.itemsAdapter.showItems(articlesWithAd);
        ChannelPresenter.this.scrollListener.reset();
        handleNextKey(ChannelPresenter.this, bundle.getArticlesWithAd().size(), bundle.getKey());
        return Unit.INSTANCE;
      }
    }

    Disposable disposable = builder.subscribe(new OnRefreshSuccess());
    if (disposable != null) {
      g.i(disposable, this, ActionType.FETCH_ARTICLES);
    }

  }

  @Override
  public boolean canBlock() {
    return this.canBlock;
  }

  @Override
  public void refresh() {
    // Clears the parked key and shows loading as reloadArticles does, but also reloads the channel
    // and its notices.
    this.pendingKey = null;
    this.view2.showLoading();
    Category category = this.category;
    ChannelAdLoader loader = ChannelAdLoader.INSTANCE;
    String channelSlug = this.slug;
    String label = this.articleType.label;
    String categoryId = null;
    if (category != null) {
      categoryId = category.getId();
    }

    // Zipping the three requests means the result arrives only after all three emit, and an error
    // from any one of them ends the stream. PostsInitCombiner builds one PostsInitBundle from the
    // three results.
    Flowable<l0.e<ChannelBundle, Ad>> channelFlowable = loader.loadChannelWithAd(channelSlug);
    // The first page is fetched with no key and 50 items, using the current filter label and
    // category.
    Flowable<ArticlesBundle> articlesFlowable = App.getApiClient().getArticles(channelSlug, label, categoryId, null, 50, null, null).o(j0.a.z.a.c);
    Flowable<NoticeBundle> noticeFlowable = App.getPrimaryService().getNotices().o(j0.a.z.a.c);
    Flowable zipped = Flowable.zip(channelFlowable, articlesFlowable, noticeFlowable, PostsInitCombiner.INSTANCE);
    // Stores the channel, its placeholder and a history entry locally before the result reaches the view.
    Flowable init = zipped.map(new Function<PostsInitBundle, PostsInitBundle>() {
      @Override
      public PostsInitBundle apply(PostsInitBundle bundle) {
        Context baseContext = ChannelPresenter.this.view2.getBaseContext();
        // Each of the three databases is built when its static instance field is empty and then
        // reused by later refreshes.
        if (ChannelPartialDatabase.instance == null) {
          synchronized (Reflection.getOrCreateKotlinClass(ChannelPartialDatabase.class)) {
            RoomDatabase.Builder builder = MediaSessionCompat.v(baseContext, ChannelPartialDatabase.class,
                    "channel_partials.db");
            builder.c();
            ChannelPartialDatabase.instance = (ChannelPartialDatabase) builder.build();
          }
        }
        ChannelPartialDatabase partialDatabase = ChannelPartialDatabase.instance;
        ChannelPartialDatabase_Impl partialImpl = (ChannelPartialDatabase_Impl) partialDatabase;
        ChannelPartialDao partialDao;
        // The DAO is checked again inside the lock, so two threads cannot both create it for the
        // same database object.
        if (partialImpl.channelPartialDao != null) {
          partialDao = partialImpl.channelPartialDao;
        } else {
          synchronized (partialImpl) {
            if (partialImpl.channelPartialDao == null) {
              partialImpl.channelPartialDao = new ChannelPartialDaoImpl(partialImpl);
            }
            partialDao = partialImpl.channelPartialDao;
          }
        }
        // The channel row is built from the channel in the combined bundle.
        ChannelPartial partial = ChannelPartial.Companion.fromChannel(bundle.getChannelBundle().getChannel());
        ChannelPartialDaoImpl partialDaoImpl = (ChannelPartialDaoImpl) partialDao;
        partialDaoImpl.db.b();
        partialDaoImpl.db.c();
        // The finally block runs the closing database call even when the insert throws.
        try {
          partialDaoImpl.insertAdapter.e(partial);
          partialDaoImpl.db.l();
        } finally {
          partialDaoImpl.db.g();
        }
        Placeholder placeholder = bundle.getChannelBundle().getPlaceholder();
        // A channel may have no placeholder, and then nothing is written to the placeholder
        // database.
        if (placeholder != null) {
          Context placeholderContext = ChannelPresenter.this.view2.getBaseContext();
          if (PlaceholderDatabase.instance == null) {
            synchronized (Reflection.getOrCreateKotlinClass(PlaceholderDatabase.class)) {
              RoomDatabase.Builder builder = MediaSessionCompat.v(placeholderContext, PlaceholderDatabase.class,
                      "placeholders.db");
              builder.c();
              PlaceholderDatabase.instance = (PlaceholderDatabase) builder.build();
            }
          }
          PlaceholderDatabase placeholderDatabase = PlaceholderDatabase.instance;
          PlaceholderDatabase_Impl placeholderImpl = (PlaceholderDatabase_Impl) placeholderDatabase;
          PlaceholderDao placeholderDao;
          if (placeholderImpl.placeholderDao != null) {
            placeholderDao = placeholderImpl.placeholderDao;
          } else {
            synchronized (placeholderImpl) {
              if (placeholderImpl.placeholderDao == null) {
                placeholderImpl.placeholderDao = new PlaceholderDao_Impl(placeholderImpl);
              }
              placeholderDao = placeholderImpl.placeholderDao;
            }
          }
          // The placeholder takes the channel's slug before it is stored, which ties the row to
          // that channel.
          placeholder.setSlug(bundle.getChannelBundle().getChannel().getSlug());
          PlaceholderDao_Impl placeholderDaoImpl = (PlaceholderDao_Impl) placeholderDao;
          placeholderDaoImpl.db.b();
          placeholderDaoImpl.db.c();
          try {
            placeholderDaoImpl.insertAdapter.e(placeholder);
            placeholderDaoImpl.db.l();
          } finally {
            placeholderDaoImpl.db.g();
          }
        }
        Context historyContext = ChannelPresenter.this.view2.getBaseContext();
        if (ChannelHistoryDatabase.instance == null) {
          synchronized (Reflection.getOrCreateKotlinClass(ChannelHistoryDatabase.class)) {
            RoomDatabase.Builder builder = MediaSessionCompat.v(historyContext, ChannelHistoryDatabase.class,
                    "channel_histories.db");
            builder.c();
            ChannelHistoryDatabase.instance = (ChannelHistoryDatabase) builder.build();
          }
        }
        ChannelHistoryDatabase historyDatabase = ChannelHistoryDatabase.instance;
        ChannelHistoryDatabase_Impl historyImpl = (ChannelHistoryDatabase_Impl) historyDatabase;
        ChannelHistoryDao historyDao;
        if (historyImpl.channelHistoryDao != null) {
          historyDao = historyImpl.channelHistoryDao;
        } else {
          synchronized (historyImpl) {
            if (historyImpl.channelHistoryDao == null) {
              historyImpl.channelHistoryDao = new ChannelHistoryDaoImpl(historyImpl);
            }
            historyDao = historyImpl.channelHistoryDao;
          }
        }
        // A history entry is written on every successful refresh.
        ChannelHistory history = ChannelHistory.Companion.newInstance(bundle.getChannelBundle().getChannel());
        ChannelHistoryDaoImpl historyDaoImpl = (ChannelHistoryDaoImpl) historyDao;
        historyDaoImpl.db.b();
        historyDaoImpl.db.c();
        try {
          historyDaoImpl.insertAdapter.e(history);
          historyDaoImpl.db.l();
        } finally {
          historyDaoImpl.db.g();
        }
        // The bundle passes through unchanged; this map step only adds the local writes.
        return bundle;
      }
    });

    final class HideInitLoadingAction extends Lambda implements Function0<Unit> {
      HideInitLoadingAction() {
        super(0);
      }

      @Override
      public Unit invoke() {
        ChannelPresenter.this.view2.hideLoading();
        return Unit.INSTANCE;
      }
    }

    SubscriptionBuilder builder = g.O0(init, new HideInitLoadingAction());

    final class OnInitError extends Lambda implements Function1<RetrofitException, Unit> {
      OnInitError() {
        super(1);
      }

      @Override
      public Unit invoke(RetrofitException ex) {
        // A 4xx status closes the screen when the error is dismissed; a 5xx or a network error
        // only shows the error.
        handleRetrofitError(ChannelPresenter.this, ex, null, ex.isHttpError() && ex.getHttpStatus().isClientError());
        return Unit.INSTANCE;
      }
    }

    builder.onError(new OnInitError());

    final class OnInitSuccess extends Lambda implements Function1<PostsInitBundle, Unit> {
      OnInitSuccess() {
        super(1);
      }

      @Override
      public Unit invoke(PostsInitBundle bundle) {
        // Name and permissions are stored first, so getChannelName, canBlock and canAudit already
        // answer correctly once the channel is shown.
        ChannelPresenter.this.channelName = bundle.getChannelBundle().getChannel().getName();
        ChannelPresenter.this.canBlock = bundle.getChannelBundle().getPermission().can(ChannelPermission.Type.BLOCK);
        ChannelPresenter.this.canAudit = bundle.getChannelBundle().getPermission().can(ChannelPermission.Type.AUDIT);
        String lastSlug = ChannelPresenter.this.slug;
        // The shared preferences are fetched once, with the same repeated check inside a lock that
        // the DAOs use.
        if (Prefs.preferences == null) {
          synchronized (Prefs.class) {
            if (Prefs.preferences == null) {
              Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
            }
          }
        }
        SharedPreferences preferences = Prefs.preferences;
        if (preferences != null) {
          SharedPreferences.Editor editor = preferences.edit();
          if (editor != null) {
            // Saves this presenter's slug as the last visited channel; apply writes it in the
            // background.
            SharedPreferences.Editor slugEditor = editor.putString("PREFS_LAST_CHANNEL_SLUG", lastSlug);
            if (slugEditor != null) {
              slugEditor.apply();
            }
          }
        }
        List<FeedItem> articlesWithAd = bundle.getArticlesBundle().getArticlesWithAd();
        ChannelPresenter.this.itemsAdapter.showItems(articlesWithAd);
        ChannelPresenter.this.scrollListener.reset();
        // category is the value read when refresh started. Missing wiki and subscribed flags count
        // as false.
        ChannelPresenter.this.view2.showChannel(bundle.getChannelBundle().getChannel(), category, bundle.getChannelBundle().getPermission(),
                Boolean.TRUE.equals(bundle.getChannelBundle().getWiki()));
        ChannelPresenter.this.view2.setSubscribed(Boolean.TRUE.equals(bundle.getChannelBundle().getSubscribed()));
        ChannelPresenter.this.view2.showNotice(bundle.getNoticeBundle().getNotice());
        // The first page's key goes through handleNextKey, as every other load does.
        handleNextKey(ChannelPresenter.this, bundle.getArticlesBundle().getArticlesWithAd().size(), bundle.getArticlesBundle().getKey());
        return Unit.INSTANCE;
      }
    }

    Disposable disposable = builder.subscribe(new OnInitSuccess());
    if (disposable != null) {
      g.i(disposable, this, ActionType.FETCH_ARTICLES);
    }
  }

  @Override
  public String getSlug() {
    return this.slug;
  }

  @Override
  public String getChannelName() {
    return this.channelName;
  }

  @Override
  public void scrollTo(int position) {
    this.adapter2.scrollTo(position);
  }

  @Override
  public void run() {
    // Also cancels the ad-URL call if one is still open, and that call's onFailure then hides
    // loading.
    g.S(this);
    Call<ResponseBody> call = this.currentCall;
    if (call != null) {
      boolean cancel = false;
      if (!call.isCanceled()) {
        cancel = true;
      }

      if (cancel) {
        call.cancel();
      }
    }

  }

  /**
   * The filter starts as ALL and the category stays null, so the first load sends no category id.
   */
  public ChannelPresenter(String slug, ChannelSettingsView view, FeedListener adapter) {
    super(view, adapter);
    this.slug = slug;
    this.view2 = view;
    this.adapter2 = adapter;
    this.articleType = ChannelFilter.ALL;
  }

  @Override
  public Category getCategory() {
    return this.category;
  }
}
