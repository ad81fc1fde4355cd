/*
 * Screen callbacks a media presenter relies on: a context for queries, loading and content states,
 * and the bucket list or load error.
 */
package app.media.view;

import android.content.Context;

import app.media.model.Bucket;

import java.util.List;

public interface MediaView {
    Context getBaseContext();

    void hideLoading();

    void onMediaLoaded(List<Bucket> buckets, Throwable error);

    void showContent();

    void showLoading();
}
