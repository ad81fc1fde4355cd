/*
 * Content that can report its string form, its content type and whether it is valid.
 */
package app.chat.model;

import app.chat.content.ContentType;

public interface Displayable {
	String getContent();
    ContentType getType();
    boolean isValid();
}
