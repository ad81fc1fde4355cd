package app.profile;

import app.chat.view.ChatScreenView;

public interface ProfileDetails extends ChatScreenView {

    /**
     * Account username exposed for the chat screen.
     */
    String getUsername();

    String getNickname();

    /** The screen's progress, under the names the writing presenter uses. */
    default void showProgress() {
        showLoading();
    }

    default void hideProgress() {
        hideLoading();
    }

    /** The article was published. */
    default void onPublished() {
        onClear();
    }
}
