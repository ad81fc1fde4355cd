/*
 * Marker interface adding nothing beyond what ChannelView declares.
 */
package app.profile;

import app.chat.view.ChannelView;

public interface ProfileRecord extends ChannelView {
}
