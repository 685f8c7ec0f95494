package observer;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one use-case result: onNext hands the value to onSuccess and onError to onFailure,
 * so subclasses override whichever pair they use.
 */
public class BaseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    /**
     * Completion is ignored, so a use case that ends without emitting a value calls neither
     * onSuccess nor onFailure.
     */
    @Override
    public void onComplete() {
    }

    public void onSuccess(T value) {
    }

    public void onFailure(Throwable e) {
    }
}
