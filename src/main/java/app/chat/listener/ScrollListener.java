package app.chat.listener;

/**
 * Receives the moves of a drag: each step, and the whole drag once it ends.
 */
public interface ScrollListener {

	/** An item is dragged from one position to the next. */
	void moveItem(int fromPosition, int toPosition);

	/** A drag ended, from where it started to where it was dropped. */
	void onMoveFinished(int fromPosition, int toPosition);
}
