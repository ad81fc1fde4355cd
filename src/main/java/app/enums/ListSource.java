/*
 * Which list an item came from, with NONE meaning no list.
 */
package app.enums;

public enum ListSource {
    RECENT, FAVORITES, MAIN, SEARCH_RESULT, NONE
}
