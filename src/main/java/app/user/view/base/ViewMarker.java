/*
 * Declares no methods. FullArticleView lists it among its parents.
 */
package app.user.view.base;

public interface ViewMarker {
}
