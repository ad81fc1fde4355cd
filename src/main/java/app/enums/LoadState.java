/*
 * Loading status: idle, failed, or in progress.
 */
package app.enums;

public enum LoadState {
    IDLE, ERROR, LOADING
}
