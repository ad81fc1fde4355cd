package app.profile;

import app.chat.view.ChatScreenView;

public interface ProfileDetails extends ChatScreenView {

    /**
     * Account username exposed for the chat screen.
     */
    String getUsername();

    String getNickname();

    /** The article was published: the draft goes and the screen closes. */
    void onPublished();
}
