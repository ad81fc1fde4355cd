/*
 * Shows a notice banner. The constructor inflates the view_notice layout into this frame and
 * attaches a NoticeClickListener built from this view and its context. setNotice stores the notice
 * and passes it to applyIfExists with a callback that writes the notice's text and its style's
 * text and background colours into the textNotice child. Each of those lookups goes through
 * findCachedView.
 */
package live.arca.android.view.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.id.ViewIds;
import app.article.ContextResourcesKt;
import app.notice.NoticeClickListener;

import shared.android.view.ext.binding.UtilsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import live.arca.android.R;
import live.arca.android.model.api.Notice;

public final class NoticeView extends FrameLayout {
    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.view_notice, this);
        setOnClickListener(new NoticeClickListener(this, context));
    }

    public Notice notice;
    public HashMap<Integer, View> viewCache;

    // Looks up a child view by id once and keeps it for later calls
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null entry, from an id that was not found, is looked up again on the next call rather
        // than served from the map.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void setNotice(Notice notice) {
        this.notice = notice;

        UtilsKt.applyIfExists(this, notice, new Function2<NoticeView, Notice, Unit>() {
            @Override
            public Unit invoke(NoticeView noticeView, Notice notice) {
                invoke2(noticeView, notice);
                return Unit.INSTANCE;
            }

            // textRes and backgroundRes are colour resource ids, resolved through the view's
            // context before they are applied.
            public void invoke2(NoticeView noticeView, Notice notice) {
                ((TextView) NoticeView.this.findCachedView(ViewIds.textNotice)).setText(notice.getText());
                ((TextView) NoticeView.this.findCachedView(ViewIds.textNotice)).setTextColor(ContextResourcesKt.getColorCompat(NoticeView.this.getContext(), notice.getStyle().textRes));
                ((TextView) NoticeView.this.findCachedView(ViewIds.textNotice)).setBackgroundColor(ContextResourcesKt.getColorCompat(NoticeView.this.getContext(), notice.getStyle().backgroundRes));
            }
        });
    }

}
