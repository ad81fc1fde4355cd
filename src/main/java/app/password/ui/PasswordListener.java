/*
 * Callback that receives the password text when the dialog's button is pressed.
 */
package app.password.ui;

public interface PasswordListener {

	void onPasswordEntered(String password);
}
