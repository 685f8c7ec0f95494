package mvp;

/**
 * A presenter bound to one view. attachView hands the view over and then tells the presenter it
 * is attached; presenters override what they use.
 */
public interface MvpPresenter<V> {

    default void attachView(V view) {
        // setView comes first, so onViewAttached can use the view.
        setView(view);
        onViewAttached();
    }

    default void setView(V view) {
    }

    default void onViewAttached() {
    }

    default void onViewDetached() {
    }

    default void resume() {
    }

    default void pause() {
    }

    /**
     * The only method without a default.
     */
    void destroy();
}
