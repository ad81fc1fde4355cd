/*
 * What the presenter and callback need from the memo dialog.
 */
package app.quavivio.ui;

import android.content.Context;

public interface MemoEditView {

	Context getContext();

	void showLoading();

	void hideLoading();

	void setMemoText(String text);

	void dismiss();
}
