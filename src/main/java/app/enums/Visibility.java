/*
 * Display states for an element: visible, disabled, or hidden.
 */
package app.enums;

public enum Visibility {
    VISIBLE, DISABLED, HIDDEN
}
