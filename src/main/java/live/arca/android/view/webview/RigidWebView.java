/*
 * A WebView whose own size handling is fed through a delayed stream. onSizeChanged only records
 * the size in lastWidth and lastHeight and pushes a SizeDiff into sizeSubject. The WebView
 * superclass sees a change only when the subscription built by observeSizeChanges delivers it to
 * dispatchSizeChange, so until that method is called size changes never reach it. Each call to
 * observeSizeChanges replaces the previous subscription. pauseAll and resumeAll run page scripts
 * that stop and restart media elements.
 */
package live.arca.android.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import j0.a.t.c;
import j0.a.v.d;
import j0.a.w.e.b.i;
import j0.a.w.e.b.n;
import j0.a.w.e.b.p;
import j0.a.y.b;

import java.util.concurrent.TimeUnit;

public final class RigidWebView extends WebView {

    /**
     * Carries every SizeDiff from onSizeChanged to the subscription.
     */
    public final b<SizeDiff> sizeSubject;
    public c subscription;
    /**
     * Last size given to onSizeChanged, compared with the current size when observeSizeChanges
     * starts.
     */
    public int lastWidth;
    public int lastHeight;

    public RigidWebView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        b<SizeDiff> processor = new b<>();
        this.sizeSubject = processor;
    }

    public final void observeSizeChanges() {
        if (this.lastWidth != getWidth() || this.lastHeight != getHeight()) {
            super.onSizeChanged(this.lastWidth, this.lastHeight, getWidth(), getHeight());
        }
        // Disposing first means repeated calls leave a single subscriber to forward each change.
        disposeSubscription();
        n source = new n<>(this.sizeSubject);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        j0.a.n scheduler = j0.a.z.a.b;
        j0.a.w.b.b.a(unit, "unit is null");
        j0.a.w.b.b.a(scheduler, "scheduler is null");
        // Size changes are delivered at most once per 300 ms window
        this.subscription = new p<>(source, 300L, unit, scheduler, false)
                .o(j0.a.z.a.c)
                .j(j0.a.s.a.a.a())
                .l(new d() {
                    @Override
                    public void accept(Object o) {
                        SizeDiff sizeDiff = (SizeDiff) o;
                        RigidWebView rigidWebView = RigidWebView.this;
                        int newWidth = sizeDiff.newWidth;
                        int newHeight = sizeDiff.newHeight;
                        int oldWidth = sizeDiff.oldWidth;
                        int oldHeight = sizeDiff.oldHeight;

                        // Goes through dispatchSizeChange rather than onSizeChanged, because the
                        // override would push the diff back into sizeSubject and start a loop.
                        rigidWebView.dispatchSizeChange(newWidth, newHeight, oldWidth, oldHeight);
                    }
                }, j0.a.w.b.a.e, j0.a.w.b.a.c, i.INSTANCE);
    }

    private final void dispatchSizeChange(int width, int height, int oldWidth, int oldHeight) {
        // super skips this class's onSizeChanged override, so WebView gets the size without it
        // being recorded or emitted again.
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    /** Pauses the page's playing videos and sounds, marking them for resumeAll. */
    public final void pauseAll() {
        // Media already paused before the call get no marker, so resumeAll does not start them.
        // The null callback discards the script's result.
        evaluateJavascript("document.querySelectorAll('video,audio').forEach(function(m){"
                + "if(!m.paused){m.pause();m.dataset.pausedByApp='1';}})", null);
    }

    /** Plays again what pauseAll paused. */
    public final void resumeAll() {
        // The marker is deleted before play, so a second resumeAll call finds nothing to restart.
        evaluateJavascript("document.querySelectorAll('[data-paused-by-app]').forEach(function(m){"
                + "delete m.dataset.pausedByApp;m.play();})", null);
    }

    /**
     * Calls f() on the held subscription unless i() returns true, and clears the field in every
     * case, so a call with nothing held only sets it to null.
     */
    public final void disposeSubscription() {
        c disposable = this.subscription;
        if (disposable != null) {
            if (disposable.i()) {
                disposable = null;
            }
            if (disposable != null) {
                disposable.f();
            }
        }
        this.subscription = null;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // There is no super call, so WebView learns of the change only through the subscription,
        // after the delay.
        this.lastWidth = width;
        this.lastHeight = height;
        this.sizeSubject.d(new SizeDiff(width, height, oldWidth, oldHeight));
    }

    /**
     * Immutable record of one size change; equals and hashCode both use all four fields.
     */
    public static final class SizeDiff {
        public final int newHeight;
        public final int newWidth;
        public final int oldHeight;
        public final int oldWidth;

        public SizeDiff(int newWidth, int newHeight, int oldWidth, int oldHeight) {
            this.newWidth = newWidth;
            this.newHeight = newHeight;
            this.oldWidth = oldWidth;
            this.oldHeight = oldHeight;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SizeDiff) {
                    SizeDiff sizeDiff = (SizeDiff) obj;
                    if (this.newWidth == sizeDiff.newWidth) {
                        if (this.newHeight == sizeDiff.newHeight) {
                            if (this.oldWidth == sizeDiff.oldWidth) {
                                if (this.oldHeight == sizeDiff.oldHeight) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Fields fold in order with multiplier 31: (1, 2, 3, 4) hashes to ((1*31+2)*31+3)*31+4
            // = 31810.
            return (((((Integer.valueOf(this.newWidth).hashCode() * 31) + Integer.valueOf(this.newHeight).hashCode()) * 31) + Integer.valueOf(this.oldWidth).hashCode()) * 31) + Integer.valueOf(this.oldHeight).hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("SizeDiff(newWidth=");
            builder.append(this.newWidth);
            builder.append(", newHeight=");
            builder.append(this.newHeight);
            builder.append(", oldWidth=");
            builder.append(this.oldWidth);
            builder.append(", oldHeight=");
            builder.append(this.oldHeight);
            builder.append(")");
            return builder.toString();
        }
    }
}
