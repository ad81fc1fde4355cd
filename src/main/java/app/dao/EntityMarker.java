/*
 * Declares no methods, so a type implements it only as a marker.
 */
package app.dao;

public interface EntityMarker {
}
