/*
 * Connection events: a connection was made, or a rating was updated.
 */
package app.enums;

public enum ConnectionEvent {
    CONNECTED, RATING_UPDATED
}
