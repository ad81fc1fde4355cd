/*
 * Playback commands: pause or resume.
 */
package app.enums;

public enum PlaybackAction {
    PAUSE, RESUME
}
