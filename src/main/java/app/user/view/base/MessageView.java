package app.user.view.base;

/**
 * Plain user-facing message calls.
 */
public interface MessageView {
    void showToast(String message);

    void copyText(String message);

    void showDialog(String title, String message);

    void dismissDialog();

    void openUrl(String url);
}
