package app.chat.listener;

/**
 * Receives position ranges of items that changed or were removed.
 */
public interface ScrollListener {

	default void onRangeChanged(int paramInt1, int paramInt2) {
		moveItem(paramInt1, paramInt2);
	}

	default void onRangeRemoved(int paramInt1, int paramInt2) {
		onMoveFinished(paramInt1, paramInt2);
	}

	/** An item is dragged from one position to the next. */
	void moveItem(int fromPosition, int toPosition);

	/** A drag ended, from where it started to where it was dropped. */
	void onMoveFinished(int fromPosition, int toPosition);
}
