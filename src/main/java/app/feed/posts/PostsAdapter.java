/*
 * Keeps the feed rows in items and builds one of three holders per view type: ad, load-more
 * button, or article, which also serves as the fallback for any other code. Binding an ad sets up
 * either a video player on the ad's view, wired to activity lifecycle payloads, or an image
 * request through the view's request manager. The FeedListener methods change items in place and
 * treat a LoadMoreItem in the last slot as the status row. After each change they call the
 * inherited a_5, Y, W or X with the affected index or range.
 */
package app.feed.posts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import h0.s.e.RecyclerView;

import app.article.ContextResourcesKt;
import app.core.ActivityLifecycleTracker;
import app.core.GlideUtilsKt;
import app.core.PayloadHashFilter;
import app.board.article.holder.AdViewHolder;
import app.board.article.holder.ArticleViewHolder;
import app.board.article.holder.LoadMoreViewHolder;
import app.board.article.holder.PlaybackStateListener;
import app.enums.LoadState;
import app.enums.PlaybackAction;
import app.feed.events.FeedEventListener;
import app.feed.items.FeedItem;
import app.feed.items.LoadMoreItem;
import app.feed.listeners.FeedListener;
import app.feed.types.ItemType;
import app.ui.disposable.adapter.DisposableAdapter;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.ui.id.ViewIds;

import com.google.android.exoplayer2.ui.PlayerView;

import h0.x.t;

import i0.b.a.h;
import i0.b.a.n.u.k;
import i0.b.a.n.w.c.l;
import i0.c.a.n;
import i0.c.a.q;
import i0.c.a.r.d;
import i0.c.a.r.f;
import i0.f.a.b.c2.w;
import i0.f.a.b.e1;
import i0.f.a.b.g1;
import i0.f.a.b.g2.d0;
import i0.f.a.b.g2.i0_2;
import i0.f.a.b.g2.s;
import i0.f.a.b.g2.u;
import i0.f.a.b.g2.z;
import i0.f.a.b.h0_2;
import i0.f.a.b.k2.r;
import i0.f.a.b.l2.f0;
import i0.f.a.b.l2.o;
import i0.f.a.b.m1;
import i0.f.a.b.p0_2;
import i0.f.a.b.r0_2;
import i0.f.a.b.t1;
import i0.f.a.b.w0;
import i0.f.a.b.y0;
import i0.f.a.b.y1.c1;
import i0.f.a.b.y1.d1;
import i0.f.a.b.z1.p;

import j0.a.w.e.b.i;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.model.api.Ad;
import live.arca.android.model.api.Article;
import live.arca.android.model.data.ActivityLifecyclePayload;

public final class PostsAdapter extends DisposableAdapter implements FeedListener {
    public final String contextHash;
    public final FeedEventListener listener;
    public final ArrayList<FeedItem> items;
    /**
     * Static, so it is shared by all PostsAdapter instances and stays null until the first video
     * ad is bound.
     */
    private static i0.c.a.f sharedProxyServer;

    /**
     * The listener is handed to every holder built in a0.
     */
    public PostsAdapter(String contextHash, FeedEventListener listener) {
        super();
        g.e(contextHash, "contextHash");
        g.e(listener, "listener");
        this.contextHash = contextHash;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public int V(int position) {
        // The view type is the code of the item's ItemType, and a0 maps that code back to a
        // holder; a position outside items throws from ArrayList.get.
        return this.items.get(position).getType().code;
    }

    @Override
    public int b() {
        return this.items.size();
    }

    @Override
    public RecyclerView.b0 a0(ViewGroup parent, int viewType) {
        g.e(parent, "parent");
        // Only the AD and LOAD_MORE_BUTTON codes are matched; every other code gets an
        // ArticleViewHolder inflated from holder_post.
        if (viewType == ItemType.AD.code) {
            FeedEventListener listener = this.listener;
            g.e(parent, "parent");
            g.e(listener, "listener");
            View itemView = i0.a.c.a.a.G(parent, R.layout.holder_posts_ad, parent, false, "LayoutInflater.from(pare…_posts_ad, parent, false)");
            return new AdViewHolder(itemView, listener, null);
        } else if (viewType == ItemType.LOAD_MORE_BUTTON.code) {
            FeedEventListener listener = this.listener;
            g.e(parent, "parent");
            g.e(listener, "listener");
            View itemView = i0.a.c.a.a.G(parent, R.layout.holder_load_more, parent, false, "LayoutInflater.from(pare…load_more, parent, false)");
            return new LoadMoreViewHolder(itemView, listener, null);
        } else {
            FeedEventListener listener = this.listener;
            g.e(parent, "parent");
            g.e(listener, "listener");
            View itemView = i0.a.c.a.a.G(parent, R.layout.holder_post, parent, false, "LayoutInflater.from(pare…lder_post, parent, false)");
            return new ArticleViewHolder(itemView, listener, null);
        }
    }

    @Override
    public void Z(RecyclerView.b0 viewHolder, int position) {
        // The branch is chosen by the item's class, not by the holder's. A holder of the wrong
        // class becomes null and the row is left unbound.
        DisposableViewHolder holder = (DisposableViewHolder) viewHolder;
        g.e(holder, "holder");
        FeedItem feedItem = this.items.get(position);
        g.d(feedItem, "items[position]");
        if (feedItem instanceof Ad) {
            AdViewHolder adHolder = !(holder instanceof AdViewHolder) ? null : (AdViewHolder) holder;
            if (adHolder != null) {
                String hash = this.contextHash;
                Ad ad = (Ad) feedItem;
                g.e(hash, "hash");
                g.e(ad, "ad");
                adHolder.recycle();
                adHolder.ad = ad;
                TextView textView = (TextView) adHolder.t.findViewById(ViewIds.viewArticleAdSponsored);
                g.d(textView, "itemView.viewArticleAdSponsored");
                // The sponsored label and the settings button are given opposite values of
                // isSponsored.
                i0.f.a.e.c0.g.n1(textView, ad.isSponsored(), 0, 2);
                AppCompatImageView settingsButton = (AppCompatImageView) adHolder.t.findViewById(ViewIds.buttonArticlesAdSettings);
                g.d(settingsButton, "itemView.buttonArticlesAdSettings");
                i0.f.a.e.c0.g.n1(settingsButton, !ad.isSponsored(), 0, 2);
                String videoUrl = ad.getVideoUrl();
                String imageUrl = ad.getImageUrl();
                // A video URL takes precedence over an image URL; with neither set, nothing beyond
                // the two calls above is done for the ad.
                if (videoUrl != null) {
                    PlayerView playerView = (PlayerView) adHolder.t.findViewById(ViewIds.videoPostsAd);
                    g.d(playerView, "itemView.videoPostsAd");
                    i0.f.a.e.c0.g.n1(playerView, Boolean.TRUE, 0, 2);
                    Context context = adHolder.t.getContext();
                    t1.b builder = new t1.b(context);
                    t.A(!builder.r);
                    builder.r = true;
                    t1 player = new t1(builder);

                    // The video is served through a local caching proxy
                    Context cacheContext = adHolder.t.getContext().getApplicationContext();
                    i0.c.a.t.a cacheStorage = new i0.c.a.t.a(cacheContext);
                    File cacheDir = q.a(cacheContext);
                    f cacheLimit = new f(536870912L);
                    i0.c.a.r.e fileNaming = new i0.c.a.r.e();
                    i0.c.a.s.a cacheExtras = new i0.c.a.s.a();
                    i0.c.a.c_2 cacheConfig = new i0.c.a.c_2(cacheDir, fileNaming, cacheLimit, cacheStorage, cacheExtras);
                    // The cache objects above are built on every video bind, but only those from
                    // the first bind reach the server that all later binds reuse.
                    if (sharedProxyServer == null) {
                        sharedProxyServer = new i0.c.a.f(cacheConfig, null);
                    }
                    i0.c.a.f proxyServer = sharedProxyServer;
                    String proxyUrl = i0.f.a.e.c0.g.E1(videoUrl);
                    // A null result from E1 ends the whole bind with a NullPointerException.
                    if (proxyUrl == null) throw new NullPointerException("Url can't be null!");
                    i0.c.a.c_2 config = proxyServer.g;
                    File configDir = config.a;
                    String cachedName = config.b.a(proxyUrl);
                    // When a file named by config.b.a for this URL already exists in the cache
                    // folder, playback uses a file URI to it. Otherwise, if proxyServer.c() is
                    // true, the URL is rewritten to the loopback address. If neither holds, the
                    // URL from E1 is used as is.
                    if (new File(configDir, cachedName).exists()) {
                        i0.c.a.c_2 cachedConfig = proxyServer.g;
                        File cachedDir = cachedConfig.a;
                        String cachedFileName = cachedConfig.b.a(proxyUrl);
                        File cachedFile = new File(cachedDir, cachedFileName);
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            d touchTask = proxyServer.g.c;
                            touchTask.a.submit(touchTask.new a(cachedFile));
                        }
                        catch (IOException iOException) {
                            i0.c.a.f.i_3.h("Error touching file " + cachedFile, iOException);
                        }
                        proxyUrl = Uri.fromFile(cachedFile).toString();
                    } else if (proxyServer.c()) {
                        proxyUrl = String.format(Locale.US, "http://%s:%d/%s", "127.0.0.1", Integer.valueOf(proxyServer.e), n.e(proxyUrl));
                    }
                    Context dataSourceContext = adHolder.t.getContext();
                    Context versionContext = adHolder.t.getContext();
                    // If the package lookup fails, the version stays "?" and the user agent is
                    // still built.
                    String versionName = "?";
                    try {
                        String packageName = versionContext.getPackageName();
                        versionName = versionContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
                    }
                    catch (PackageManager.NameNotFoundException nameNotFoundException) {
                    }
                    String userAgent = i0.a.c.a.a.n(new StringBuilder().append("ExampleApp").append("/").append(versionName)
                            .append(" (Linux;Android "), Build.VERSION.RELEASE, ") ", "ExoPlayerLib/2.13.3");
                    r dataSourceFactory = new r(dataSourceContext, userAgent);
                    i0.f.a.b.d2.f extractorsFactory = new i0.f.a.b.d2.f();
                    i0.f.a.b.c2.r drmProvider = new i0.f.a.b.c2.r();
                    i0.f.a.b.k2.t loadErrorPolicy = new i0.f.a.b.k2.t();
                    Uri uri = Uri.parse(proxyUrl);
                    y0.c_2 mediaItemBuilder = new y0.c_2();
                    mediaItemBuilder.b = uri;
                    y0 mediaItem = mediaItemBuilder.a();
                    t.y(mediaItem.b);
                    y0.g playbackProperties = mediaItem.b;
                    t.y(playbackProperties);
                    y0.e drmConfiguration = mediaItem.b.c;
                    w drmSessionManager;
                    // A manager is taken from drmProvider only when the media item carries a DRM
                    // configuration and f0.a_5 is at least 18; without a configuration the fixed
                    // w.a_5 is used. Under a lock on drmProvider.a, its b and c are replaced only
                    // when f0.a(drmConfiguration, b) is false; otherwise the stored c is returned.
                    if (drmConfiguration != null && f0.a_5 >= 18) {
                        synchronized (drmProvider.a) {
                            if (!f0.a(drmConfiguration, drmProvider.b)) {
                                drmProvider.b = drmConfiguration;
                                drmProvider.c = drmProvider.a(drmConfiguration);
                            }
                            drmSessionManager = drmProvider.c;
                            t.y(drmSessionManager);
                        }
                    } else {
                        drmSessionManager = w.a_5;
                    }
                    d0 progressiveSource = new d0(mediaItem, dataSourceFactory, extractorsFactory, drmSessionManager, loadErrorPolicy, 1048576);
                    g.d(progressiveSource, "ProgressiveMediaSource.F\u2026urce(Uri.parse(proxyUrl))");
                    s mediaSource = new s(progressiveSource);
                    PlayerView adPlayerView = (PlayerView) adHolder.t.findViewById(ViewIds.videoPostsAd);
                    g.d(adPlayerView, "itemView.videoPostsAd");
                    adPlayerView.setPlayer(player);
                    player.b0();
                    List sources = Collections.singletonList(mediaSource);
                    player.b0();
                    if (player.k == null) {
                        throw null;
                    }
                    // The steps below rebuild playerImpl.j around this single source. Existing
                    // entries are passed to n0 over their full range. Each new source gets a
                    // holder, which is kept in sourceHolders and, with its uid and timeline, in j.
                    // The shuffle order v is updated for the new count. Finally, message 17
                    // carrying the holders, shuffle order and start value is built by g.z.c and
                    // sent.
                    p0_2 playerImpl = player.d;
                    playerImpl.N();
                    playerImpl.L();
                    playerImpl.r_2++;
                    if (!playerImpl.j.isEmpty()) {
                        playerImpl.n0(0, playerImpl.j.size());
                    }
                    ArrayList sourceHolders = new ArrayList<>();
                    for (int index = 0; index < sources.size(); index++) {
                        z source = (z) sources.get(index);
                        boolean lazyPreparation = playerImpl.k;
                        e1.c_2 sourceHolder = new e1.c_2(source, lazyPreparation);
                        sourceHolders.add(sourceHolder);
                        List<p0_2.a> holderSnapshots = playerImpl.j;
                        Object uid = sourceHolder.b;
                        u.a sourceTimeline = sourceHolder.a.n;
                        // index + 0 puts the k-th new source at slot k; with one source here it
                        // goes to slot 0.
                        holderSnapshots.add(index + 0, new p0_2.a(uid, sourceTimeline));
                    }
                    i0_2 shuffleOrder = playerImpl.v = playerImpl.v.d(0, sourceHolders.size());
                    m1 playlist = new m1(playerImpl.j, shuffleOrder);
                    if (!playlist.q() && playlist.e <= 0) {
                        throw new w0(playlist, 0, -9223372036854775807L);
                    }
                    g1 playbackInfo = playerImpl.l0(playerImpl.w, playlist, playerImpl.O(playlist, 0, -9223372036854775807L));
                    int playbackState = playbackInfo.d;
                    // A state of 1 is kept; any other becomes 2 when q() is false and e is
                    // positive, otherwise 4. For example, state 3 with e = 1 and q() false becomes
                    // 2.
                    if (playbackState != 1) {
                        if (!playlist.q() && playlist.e > 0) {
                            playbackState = 2;
                        } else {
                            playbackState = 4;
                        }
                    }
                    g1 newPlaybackInfo = playbackInfo.g(playbackState);
                    r0_2 internalPlayer = playerImpl.g;
                    long startPosition = h0_2.c(-9223372036854775807L);
                    i0_2 currentShuffleOrder = playerImpl.v;
                    internalPlayer.z.c(17, new r0_2.a(sourceHolders, currentShuffleOrder, 0, startPosition, null)).sendToTarget();
                    playerImpl.q0(newPlaybackInfo, false, 4, 0, 1, false);
                    player.d();
                    g.d(player, "newPlayer");
                    player.b0();
                    // The value f0.m returns for 0.0, 0.0 and 1.0 is applied only when it differs
                    // from player.F. In that case it is stored, passed to T scaled by m.g,
                    // recorded as event 1019 on the analytics object, and sent to each audio
                    // listener's e(), so an unchanged volume raises no events.
                    float volume = f0.m(0.0F, 0.0F, 1.0F);
                    if (player.F != volume) {
                        player.F = volume;
                        player.T(1, 2, player.m.g * volume);
                        c1 analytics = player.k;
                        d1.a eventTime = analytics.a0();
                        i0.f.a.b.y1.i0_2 volumeEvent = new i0.f.a.b.y1.i0_2(eventTime, volume);
                        analytics.x.put(1019, eventTime);
                        o eventListeners = analytics.y;
                        eventListeners.d(1019, volumeEvent);
                        eventListeners.a();
                        for (p audioListener : player.g) {
                            audioListener.e();
                        }
                    }
                    player.f(true);
                    adHolder.player = player;
                    Context lifecycleContext = adHolder.t.getContext();
                    g.d(lifecycleContext, "itemView.context");
                    String currentHash = i0.f.a.e.c0.g.D1(lifecycleContext);
                    PlaybackStateListener onNext = new PlaybackStateListener<>(adHolder);
                    g.e(currentHash, "currentHash");
                    g.e(onNext, "onNext");
                    // If ActivityLifecycleTracker has a current activity name, onNext first gets a
                    // RESUME payload for it directly. With a null name nothing is sent until an
                    // event arrives on the stream below.
                    String currentActivityName = ActivityLifecycleTracker.currentActivityName;
                    if (currentActivityName != null) {
                        PlaybackAction resumeAction = PlaybackAction.RESUME;
                        onNext.accept(new ActivityLifecyclePayload(resumeAction, currentActivityName));
                    }
                    // Later payloads come from payloadEvents, filtered by a PayloadHashFilter
                    // built with the hash D1 returns for this view's context. The resulting
                    // subscription is stored on the holder.
                    j0.a.d payloadEvents = ActivityLifecycleTracker.payloadEvents.k();
                    PayloadHashFilter hashFilter = new PayloadHashFilter<>(currentHash);
                    j0.a.w.b.b.a(hashFilter, "predicate is null");
                    adHolder.subscription = new j0.a.w.e.b.e<>(payloadEvents, hashFilter).j(j0.a.s.a.a.a()).l(onNext, j0.a.w.b.a.e, j0.a.w.b.a.c, i.INSTANCE);
                } else if (imageUrl != null) {
                    AppCompatImageView imageView = (AppCompatImageView) adHolder.t.findViewById(ViewIds.imagePostsAd);
                    g.d(imageView, "itemView.imagePostsAd");
                    i0.f.a.e.c0.g.n1(imageView, Boolean.TRUE, 0, 2);
                    // With no request manager for the view, or a null request after f(k.b), no
                    // image is requested.
                    i0.b.a.i requestManager = GlideUtilsKt.getRequestManagerFromView(adHolder.t);
                    if (requestManager != null) {
                        i0.b.a.r.a request = (h) requestManager.n(i0.f.a.e.c0.g.E1(imageUrl)).f(k.b);
                        if (request != null) {
                            i0.b.a.r.a transformedRequest = request.p(l.a, new i0.b.a.n.w.c.q());
                            transformedRequest.R = true;
                            h imageRequest = (h) transformedRequest;
                            imageRequest.x((AppCompatImageView) adHolder.t.findViewById(ViewIds.imagePostsAd));
                        }
                    }
                }
            }
        } else if (feedItem instanceof Article) {
            ArticleViewHolder articleHolder = !(holder instanceof ArticleViewHolder) ? null : (ArticleViewHolder) holder;
            if (articleHolder != null) {
                articleHolder.bind((Article) feedItem);
            }
        } else if (feedItem instanceof LoadMoreItem) {
            LoadMoreViewHolder loadMoreHolder = !(holder instanceof LoadMoreViewHolder) ? null : (LoadMoreViewHolder) holder;
            if (loadMoreHolder != null) {
                LoadMoreItem item = (LoadMoreItem) feedItem;
                g.e(item, "item");
                loadMoreHolder.selectedItem = item;
                TextView textView = (TextView) loadMoreHolder.t.findViewById(ViewIds.textLoadMoreButton);
                g.d(textView, "itemView.textLoadMoreButton");
                // The text key is chosen by p0 from whether loadState is LOADING, between
                // common.load_more.loading and common.load_more, and is resolved by
                // getStringByName against the holder's context.
                textView.setText(ContextResourcesKt.getStringByName(i0.a.c.a.a.x(loadMoreHolder.t, "itemView", "itemView.context"),
                        i0.f.a.e.c0.g.p0(Boolean.valueOf(item.loadState == LoadState.LOADING), "common.load_more.loading",
                        "common.load_more")));
            }
        }
    }

    @Override
    public void showItems(List<? extends FeedItem> list) {
        // Replaces rather than merges: each call drops every earlier row, including any
        // LoadMoreItem.
        g.e(list, "posts");
        this.items.clear();
        this.items.addAll(list);
        this.a_5.b();
    }

    @Override
    public void refresh() {
        // refresh and clearItems behave the same way: every row is removed.
        clearItems();
    }

    @Override
    public void clearItems() {
        this.items.clear();
        this.a_5.b();
    }

    @Override
    public void appendItems(List<? extends FeedItem> list) {
        g.e(list, "posts");
        // Example: with 21 rows whose last is a LoadMoreItem, index 20 is removed and passed to Y;
        // then a page of 10 is added and a_5.e gets (20, 10).
        int lastIndex = this.items.size() - 1;
        // Drop the trailing load-more item before appending the next page
        if (lastIndex >= 0 && this.items.get(lastIndex) instanceof LoadMoreItem) {
            this.items.remove(lastIndex);
            this.Y(lastIndex);
        }
        int n = this.items.size();
        this.items.addAll(list);
        int n3 = list.size();
        this.a_5.e(n, n3);
    }

    @Override
    public void scrollTo(int articleId) {
        // Removes the first Article whose id equals articleId and passes its index to Y. Rows that
        // are not articles still count toward the index, and when nothing matches, items is left
        // untouched. For example, rows [Ad, Article 5, Article 7] with articleId 7 give index 2.
        Iterator<FeedItem> iterator = this.items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            FeedItem item = iterator.next();
            Article article = item instanceof Article ? (Article) item : null;
            if (article != null && article.getId() == articleId) {
                break;
            }
            ++index;
        }
        if (index >= 0) {
            this.items.remove(index);
            this.Y(index);
        }
    }

    @Override
    public void showMessage(String text) {
        // When k's result for items is a LoadMoreItem, the last slot is overwritten with a new one
        // holding the text and W gets that index. Otherwise a new LoadMoreItem is appended and X
        // gets its index, so 5 rows become 6 and X gets 5.
        if (l0.l.c_2.k(this.items) instanceof LoadMoreItem) {
            this.items.set(this.items.size() - 1, new LoadMoreItem(text));
            this.W(this.items.size() - 1);
        } else {
            this.items.add(new LoadMoreItem(text));
            this.X(this.items.size() - 1);
        }
    }

    @Override
    public void onLoadStateChanged(LoadState loadState) {
        g.e(loadState, "loadState");
        // Only a LoadMoreItem in the last slot is updated, in place, and Z reads its loadState
        // when the row is next bound. An empty list, or any other last item, leaves the call doing
        // nothing.
        int lastIndex = this.items.size() - 1;
        if (lastIndex >= 0 && this.items.get(lastIndex) instanceof LoadMoreItem) {
            LoadMoreItem item = (LoadMoreItem) this.items.get(lastIndex);
            item.loadState = loadState;
            this.W(lastIndex);
        }
    }
}
