/*
 * Push setting flags; the only constant declared is HIDE_IN_APP_PUSH.
 */
package app.enums;

public enum PushSetting {
    HIDE_IN_APP_PUSH
}
