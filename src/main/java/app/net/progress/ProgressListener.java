/*
 * ProgressNotifier calls onProgress with the percentage computed in ProgressSource.
 */
package app.net.progress;

public interface ProgressListener {
    void onProgress(int progress);
}
