package views;

/**
 * A view whose presenter reads and writes the saved settings; the presenter calls nothing on it.
 */
public interface TipDialogView {
}
