/*
 * Asks for a password in a bottom dialog pre-filled with the stored veil password, hands the
 * field's text to a PasswordListener when the button is pressed, and then dismisses. The
 * constructor only inflates and adds the layout. requestPassword shows the dialog and wires up the
 * field and the button. Each call to it replaces the earlier click listener.
 */
package app.password.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import app.core.Prefs;
import app.ui.dialog.BaseBottomDialog;
import app.ui.id.ViewIds;

import l0.o.c.g;

import live.arca.android.R;

public final class PasswordDialog extends BaseBottomDialog<PasswordDialog> {

	public PasswordDialog(Context context) {
		super(context);
		g.e(context, "context");
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_password, null);
		g.d(contentView, "LayoutInflater.from(cont…ut.dialog_password, null)");
		addContent(contentView);
	}

	public final void requestPassword(final PasswordListener listener) {
		g.e(listener, "listener");
		super.show();

		AppCompatEditText editPassword = (AppCompatEditText) findViewById(ViewIds.editPostInputPassword);
		final String veilPassword = Prefs.getVeilPassword();
		// A missing stored password leaves the field empty instead of passing null to setText.
		editPassword.setText(veilPassword != null ? veilPassword : "");

		final PasswordDialog dialog = this;
		((AppCompatImageButton) findViewById(ViewIds.buttonPostInputPassword)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PasswordListener passwordListener = listener;
				AppCompatEditText editPassword = (AppCompatEditText) dialog.findViewById(ViewIds.editPostInputPassword);
				g.d(editPassword, "editPostInputPassword");
				String text = i0.f.a.e.c0.g.l0(editPassword);
				// The text is read at click time, so edits made in the dialog are included, and
				// the listener runs before the dialog is dismissed.
				passwordListener.onPasswordEntered(text);
				dialog.dismiss();
			}
		});

		((AppCompatEditText) findViewById(ViewIds.editPostInputPassword)).selectAll();
		((AppCompatEditText) findViewById(ViewIds.editPostInputPassword)).postDelayed(new Runnable() {
			@Override
			public void run() {
				Context context = getContext();
				View view = findViewById(ViewIds.editPostInputPassword);

				if (view != null) {
					view.requestFocus();
				}

				// With no context or no input-method service, the keyboard request is skipped.
				Object systemService = context != null ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
				InputMethodManager imm;
				imm = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;

				if (imm != null) {
					imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
				}
			}
		}, 100);
	}
}
