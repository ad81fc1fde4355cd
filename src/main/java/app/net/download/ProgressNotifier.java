/*
 * Carries one percentage to the main thread. ProgressSource posts it through the main-looper
 * Handler, and run hands it to the listener.
 */
package app.net.download;

public final class ProgressNotifier implements Runnable {
    public final int progress;
    public final ProgressSource source;

    @Override
    public final void run() {
        source.body.listener.onProgress(progress);
    }

    public ProgressNotifier(int progress, ProgressSource source) {
        this.progress = progress;
        this.source = source;
    }
}
