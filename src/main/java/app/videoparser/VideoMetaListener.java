/*
 * Receives the metadata when the user submits a successful parse.
 */
package app.videoparser;

import live.arca.android.model.data.VideoMeta;

public interface VideoMetaListener {
    void onMetaParsed(VideoMeta meta);
}
