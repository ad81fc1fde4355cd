/*
 * One-argument callback run when a bucket option is picked in the media selector: it sets the
 * selector title to the option's label and asks the presenter to load that bucket. Each step is
 * skipped when the activity's title view or presenter is null, and an option without a bucket
 * passes a null id to loadBucket.
 */
package multiplemedia;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import app.media.model.Bucket;
import app.media.view.MediaPresenter;
import app.ui.mediaselector.MediaSelectorTitleView;
import app.search.model.Item;

import live.arca.android.features.multiplemedia.MultipleMediaSelectorActivity;

public final class OptionSelectionHandler extends h implements l<Item<Bucket>, k> {
    public final MultipleMediaSelectorActivity activity;

    public OptionSelectionHandler(MultipleMediaSelectorActivity multipleMediaSelectorActivity) {
        super(1);
        this.activity = multipleMediaSelectorActivity;
    }

    @Override
    public k a(Item<Bucket> item) {
        Item<Bucket> option = item;
        g.e(option, "option");
        MediaSelectorTitleView mediaSelectorTitleView = this.activity.loadingView;
        if (mediaSelectorTitleView != null) {
            mediaSelectorTitleView.setTitle(option.label);
        }
        MediaPresenter mediaPresenter = this.activity.presenter;
        if (mediaPresenter != null) {
            Bucket bucket = option.value;
            mediaPresenter.loadBucket(bucket != null ? bucket.id : null);
        }
        return k.a;
    }
}
