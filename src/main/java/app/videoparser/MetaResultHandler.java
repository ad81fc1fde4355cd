/*
 * Success callback for the metadata request started by ParserClickListener: it records the parsed
 * VideoMeta on the dialog, then drives the dialog's views, passing false for the progress view and
 * true for the preview layout to n1, and handing the image URL, title and description to l1 with a
 * setter for each. The image frame gets a ThumbnailLoader holding this handler so it can reach the
 * dialog.
 */
package app.videoparser;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import app.ui.id.ViewIds;

import l0.k;
import l0.o.b.l;
import l0.o.c.h;

import live.arca.android.model.data.VideoMeta;
import live.arca.android.view.borderlayout.BorderLayout;

import unnamed.TextViewSetter;

public final class MetaResultHandler extends h implements l<VideoMeta, k> {
    public final VideoParserDialog dialog;

    public MetaResultHandler(VideoParserDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public k a(VideoMeta meta) {
        VideoParserDialog owner = this.dialog;
        // Stored before any view work; the submit button forwards only this field.
        owner.parsedMeta = meta;
        CircularProgressView progress = (CircularProgressView) owner.findViewById(ViewIds.progressVideoParser);
        i0.f.a.e.c0.g.n1(progress, Boolean.FALSE, 0, 2);
        LinearLayout previewLayout = (LinearLayout) this.dialog.findViewById(ViewIds.layoutVideoParserPreview);
        i0.f.a.e.c0.g.n1(previewLayout, Boolean.TRUE, 0, 2);
        BorderLayout imageFrame = (BorderLayout) this.dialog.findViewById(ViewIds.imageFrameVideoParser);
        i0.f.a.e.c0.g.l1(imageFrame, meta != null ? meta.getImageUrl() : null, new ThumbnailLoader(this));
        TextView titleText = (TextView) this.dialog.findViewById(ViewIds.textVideoParserTitle);
        i0.f.a.e.c0.g.l1(titleText, meta != null ? meta.getTitle() : null, TextViewSetter.TITLE);
        TextView descriptionText = (TextView) this.dialog.findViewById(ViewIds.textVideoParserDescription);
        i0.f.a.e.c0.g.l1(descriptionText, meta != null ? meta.getDescription() : null, TextViewSetter.DESCRIPTION);
        return k.a;
    }
}
