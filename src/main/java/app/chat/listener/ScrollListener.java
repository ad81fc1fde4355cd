package app.chat.listener;

/**
 * Receives position ranges of items that changed or were removed.
 */
public interface ScrollListener {

	void onRangeChanged(int paramInt1, int paramInt2);

	void onRangeRemoved(int paramInt1, int paramInt2);
}
