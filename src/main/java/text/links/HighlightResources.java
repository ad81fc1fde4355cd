/*
 * Holds the tag key HighlightLinkMovement uses to store and find its highlight span.
 */
package text.links;

public final class HighlightResources {
    public static final int bettermovementmethod_highlight_background_span = 2131361889;
}
