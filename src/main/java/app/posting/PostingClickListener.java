/*
 * Click listener shared by three toolbar buttons, which dispatches on the id given at
 * construction. With id 0 the presenter adds a text item. With ids 1 and 2 it opens the multiple
 * media selector for images or videos, using the request codes that
 * PostingActivity.onActivityResult reads back. The receiver is always cast to PostingActivity, and
 * any other id throws a NullPointerException through throw null.
 */
package app.posting;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import app.article.IntentLauncher;
import app.chat.view.ChannelView;

import live.arca.android.features.multiplemedia.MultipleMediaSelectorActivity;

public final class PostingClickListener implements View.OnClickListener {
    public final Object receiver;
    public final int id;

    public PostingClickListener(int id, Object receiver) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0: {
                // With no presenter the text button does nothing.
                ChannelView channelView = ((PostingActivity) receiver).getPresenter2();
                if (channelView != null) {
                    channelView.addText();
                }
                break;
            }
            case 1: {
                PostingActivity activity = (PostingActivity) receiver;
                IntentLauncher intent = new IntentLauncher(activity, new Intent(activity, MultipleMediaSelectorActivity.class), null);
                // The result code selects the matching branch in onActivityResult.
                intent.extra(PostingActivity.EXTRA_MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
                intent.startActivityForResult(PostingActivity.REQUEST_MULTIPLE_IMAGE);
                break;
            }
            case 2: {
                PostingActivity activity = (PostingActivity) receiver;
                IntentLauncher intent = new IntentLauncher(activity, new Intent(activity, MultipleMediaSelectorActivity.class), null);
                intent.extra(PostingActivity.EXTRA_MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
                intent.startActivityForResult(PostingActivity.REQUEST_MULTIPLE_VIDEO);
                break;
            }
            default:
                throw null;
        }
    }
}
