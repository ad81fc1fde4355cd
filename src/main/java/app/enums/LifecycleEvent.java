/*
 * Lifecycle events: start, resume, stop and pause.
 */
package app.enums;

public enum LifecycleEvent {
    ON_START, ON_RESUME, ON_STOP, ON_PAUSE
}
