/*
 * Bottom dialog for entering a video URL, previewing its parsed metadata and submitting it. Its
 * three public fields are the state shared with the callbacks: parsedMeta is written by
 * MetaResultHandler and read on submit, listener is set by showWithListener, and disposable holds
 * the current request handle.
 */
package app.videoparser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.dialog.BaseBottomDialog;
import app.ui.id.ViewIds;

import i0.b.a.i;

import live.arca.android.R;
import live.arca.android.model.data.VideoMeta;

public final class VideoParserDialog extends BaseBottomDialog<VideoParserDialog> {

    public VideoMeta parsedMeta;

    public VideoMetaListener listener;

    /**
     * Replaced on each validate click; passed to R before replacement and again on detach.
     */
    public j0.a.t.c_2 disposable;


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        i0.f.a.e.c0.g.R(this.disposable);
        AppCompatImageView view = (AppCompatImageView) this.findViewById(ViewIds.imageVideoParser);
        Context context = this.getContext();
        i glide = null;
        try {
            glide = i0.b.a.b.f(context);
        } catch (Exception ignored) {
        }

        // clears any pending thumbnail request
        if (glide != null) {
            glide.l(view);
        }

    }

    public VideoParserDialog(Context context) {
        super(context);

        View content = LayoutInflater.from(context).inflate(R.layout.dialog_video_parser, null);
        // The buttons are looked up only after the inflated layout is added, since they belong to
        // it.
        this.addContent(content);

        ((AppCompatImageButton)this.findViewById(ViewIds.buttonVideoParserValid)).setOnClickListener(new ParserClickListener(0,this));
        ((AppCompatImageButton)this.findViewById(ViewIds.buttonVideoParserSubmit)).setOnClickListener(new ParserClickListener(1,this));
    }

    /**
     * Use this rather than show alone, or submit only dismisses without notifying anyone.
     */
    public final void showWithListener(VideoMetaListener listener) {
        this.listener = listener;
        super.show();
    }
}
