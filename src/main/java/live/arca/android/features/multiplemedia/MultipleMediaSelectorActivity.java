/*
 * Runs a screen where the user picks several media items and returns their URIs to the caller.
 * shouldSubscribeEvents builds the title view and a navigation bar whose SEND action starts
 * disabled. It then sets up the grid with its load-more scrolling and creates a
 * SelectedMediaProvider with this activity as its view. Last, it asks for READ_EXTERNAL_STORAGE
 * before ResetSelectionAction loads anything. The SelectionView overrides react to load results,
 * selection counts and the selection limit. Buckets gathered in selectedMedia feed the chooser
 * opened from the title, and onActionType, for ordinal 1, packs the presenter's item URIs into the
 * result and finishes.
 */
package live.arca.android.features.multiplemedia;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import h0.s.e.RecyclerView;

import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.base.activity.BaseActivity;
import app.enums.ButtonStyle;
import app.enums.Icon;
import app.enums.LoadState;
import app.enums.Visibility;
import app.media.bucket.BucketLoaderFactory;
import app.media.model.Bucket;
import app.media.model.MediaItem;
import app.media.view.MediaItemsPresenter;
import app.media.view.MediaPresenter;
import app.media.view.SelectionView;
import app.ui.base.action.Action;
import app.ui.id.ViewIds;
import app.ui.mediaselector.MediaSelectorTitleView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import l0.l.f;
import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.view.navigation.GlobalNavigation;
import live.arca.android.view.recyclerview.AutofitRecyclerView;

import multiplemedia.MediaAlbumAdapter;
import multiplemedia.OptionSelectionHandler;
import multiplemedia.SelectedMediaProvider;

public final class MultipleMediaSelectorActivity extends BaseActivity implements SelectionView {

    public MediaSelectorTitleView loadingView;
    public MediaAlbumAdapter mediaAdapter;
    /**
     * Null until shouldSubscribeEvents assigns it, so the callbacks below check it for null before
     * use.
     */
    public MediaItemsPresenter presenter;
    public HashMap viewCache;
    /**
     * Holds buckets from every successful load, appended and never cleared in this class; the
     * title click does nothing while it is empty.
     */
    public final ArrayList<Bucket> selectedMedia;


    public MultipleMediaSelectorActivity() {
        selectedMedia = new ArrayList<>();
    }

    @Override
    public Action getPresenter() {
        return this.presenter;
    }

    @Override
    public void onMediaLoaded(List<Bucket> mediaList, Throwable error) {
        // A non-null list counts as success even when empty; a null list marks the title ERROR,
        // and a dialog appears only when both error and its message are non-null, with the message
        // as title and one OK button.
        if (mediaList != null) {
            this.selectedMedia.addAll(mediaList);
            if (loadingView != null) {
                loadingView.setLoadState(LoadState.IDLE);
            }
        } else {
            if (loadingView != null) {
                loadingView.setLoadState(LoadState.ERROR);
            }
            if (error != null) {
                String msg = error.getMessage();
                if (msg != null) {
                    ActionDialog dialog = ActionDialog.create(this);

                    ButtonStyle style = ButtonStyle.OK;
                    dialog.title = msg;
                    dialog.addDialogButton(style);
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onActionType(Icon actionType) {
        g.e(actionType, "actionType");
        g.e(actionType, "actionType");

        // Only the action with ordinal 1 produces a result; any other action is ignored here.
        if (actionType.ordinal() == 1) {
            Intent data = new Intent();
            MediaItemsPresenter currentPresenter = this.presenter;


            Collection collection;
            Iterable<MediaItem> mediaItems;
            // Maps each MediaItem to its uri, keeping the presenter's order, so three items give a
            // three-element URI list.
            if (currentPresenter != null && (mediaItems = currentPresenter.getMediaItems()) != null) {
                Collection collected = new ArrayList(i0.f.a.e.c0.g.J(mediaItems, 10));
                Iterator iterator = mediaItems.iterator();

                while (iterator.hasNext()) {
                    MediaItem mediaItem = (MediaItem) iterator.next();
                    Uri item = mediaItem.uri;
                    collected.add(item);
                }

                collection = collected;

            } else {
                collection = null;
            }


            // When the presenter or its item list is null, f.t is used instead, so the ArrayList
            // copy below always receives a collection.
            if (collection == null) {

                collection = (Collection) f.t;
            }

            ArrayList<Uri> uris = new ArrayList<Uri>(collection);
            // putParcelableArrayListExtra returns the same Intent, so intent and data are one
            // object; the caller gets result code 501 with the list under EXTRA_MULTIPLE_MEDIA.
            Intent intent = data.putParcelableArrayListExtra("EXTRA_MULTIPLE_MEDIA", uris);
            setResult(501, intent);
            finish();

        }

    }

    @Override
    public boolean shouldSubscribeEvents() {
        this.setContentLayout(R.layout.activity_multiple_media_selector);
        // Falls back to images when the intent has no EXTRA_MEDIA_TYPE.
        int mediaType = ((Number) i0.f.a.e.c0.g.R0(this.getIntArg("EXTRA_MEDIA_TYPE"), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)).intValue();

        loadingView = new MediaSelectorTitleView(this, null, 0, 6);
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // With no buckets loaded there is nothing to offer, so the click is dropped.
                if (selectedMedia.isEmpty()) {
                    return;
                }
                BucketLoaderFactory factory = new BucketLoaderFactory(MultipleMediaSelectorActivity.this, selectedMedia);
                OptionSelectionHandler handler = new OptionSelectionHandler(MultipleMediaSelectorActivity.this);
                factory.showWithOptionListener(handler);
            }
        });

        GlobalNavigation navigation = initNavigation();
        navigation.showBackButton();
        navigation.setCustomTitle(loadingView);
        navigation.setTitle(ContextResourcesKt.getStringByName(this, "media_selector.title"));
        // SEND starts disabled; updateSelectionCount enables it once a selection exists.
        navigation.addActionWithState(Icon.SEND, Visibility.DISABLED);


        mediaAdapter = new MediaAlbumAdapter(this, null, 2);
        RecyclerView recyclerView = (AutofitRecyclerView) this.findViewCached(ViewIds.recyclerMediaPicker);
        recyclerView.setItemAnimator((RecyclerView.l) null);
        recyclerView.setAdapter((RecyclerView.g) this.mediaAdapter);
        recyclerView.h(new RecyclerView.r() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {
                g.e(recyclerView, "recyclerView");
                // canScrollVertically(1) is false once the list cannot move further down, so each
                // callback at the bottom asks for more items; newState is not used.
                if (!recyclerView.canScrollVertically(1)) {

                    MediaPresenter presenter = MultipleMediaSelectorActivity.this.presenter;
                    if (presenter != null) {
                        presenter.loadMore();
                    }
                }

            }
        });
        ((FastScroller) this.findViewCached(ViewIds.scrollMediaPicker)).setRecyclerView((AutofitRecyclerView) this.findViewCached(ViewIds.recyclerMediaPicker));


        // The field is set before requestPermissionThen because ResetSelectionAction reads
        // presenter from this activity and skips loading when it finds null.
        MediaItemsPresenter presenter = new SelectedMediaProvider(this, this.mediaAdapter, mediaType);

        this.presenter = presenter;
        // Both outcomes get a ResetSelectionAction on this activity, index 0 passed first and
        // index 1 second; requestPermissionThen decides which one runs.
        this.requestPermissionThen(Manifest.permission.READ_EXTERNAL_STORAGE, new ResetSelectionAction(0, this), new ResetSelectionAction(1, this));


        return true;
    }

    @Override
    public View findViewCached(int id) {
        // Lazily creates the cache with boxed ids as keys. A null from findViewById is stored but
        // reads back as null, so that id is searched again on each call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void updateSelectionCount(final int numMedia) {
        // Any count above zero enables SEND: 1 gives VISIBLE, while 0 or a negative count gives
        // DISABLED.
        Visibility visibility = numMedia > 0 ? Visibility.VISIBLE : Visibility.DISABLED;


        this.getNavigation().setActionStateByType(Icon.SEND, visibility);

    }

    @Override
    public void showContent() {
        ((AutofitRecyclerView) this.findViewCached(ViewIds.recyclerMediaPicker)).k0(0);
    }

    @Override
    public void onSelectionLimitReached() {
        // Shown as a long Toast each time the limit is reported; no state changes here.
        String message = ContextResourcesKt.getStringByName(this, "media_selector.limit_alert");
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
