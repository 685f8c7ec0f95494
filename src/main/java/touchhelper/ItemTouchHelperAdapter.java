package touchhelper;

/**
 * An adapter that a drag or swipe on its rows reaches.
 */
public interface ItemTouchHelperAdapter {
    /**
     * Called once for each step of a drag, with adapter positions taken before that step.
     */
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
