package usecase;

import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * One unit of work: its observable runs on the subscribe executor and reports on the observe
 * scheduler. Subclasses build the observable and take their input through setParams.
 */
public abstract class UseCase {

    public final SubscribeScheduler subscribeScheduler;
    public final ObserveScheduler observeScheduler;
    /**
     * Holds every running subscription, so dispose can cancel them all.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public UseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public abstract Observable createObservable();

    /**
     * The default ignores its argument; use cases that need input override it and cast.
     */
    public void setParams(Object params) {
    }

    @SuppressWarnings("unchecked")
    public void execute(DisposableObserver observer) {
        // createObservable runs on every execute, so the params set last are the ones used. Work
        // runs on the subscribe executor and results arrive on the observe scheduler.
        disposables.add((DisposableObserver) createObservable()
                .subscribeOn(Schedulers.from(subscribeScheduler))
                .observeOn(observeScheduler.getScheduler())
                .subscribeWith(observer));
    }

    public void dispose() {
        // clear, not dispose, so the use case can execute again afterwards.
        disposables.clear();
    }
}
