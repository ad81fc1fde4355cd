/*
 * Merges the mention, attachment and link callbacks into one listener type and adds no methods of
 * its own.
 */
package app.chat.listener;

public interface ChatListener extends MentionListener, AttachmentListener, LinkListener {
}
