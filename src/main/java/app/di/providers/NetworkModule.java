package app.di.providers;

import app.data.repository.DataRepository;
import app.ui.base.SimplePresenter;
import channel.EmptyUseCase;
import presenter.BasePresenter;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;

public class NetworkModule {

    /**
     * Builds a new SimplePresenter on every call, wrapping the given channel.
     */
    public BasePresenter createBasePresenter(UseCase channel) {
        return new SimplePresenter(channel);
    }

    /**
     * The SubscribeScheduler and the ObserveScheduler are passed to EmptyUseCase in that order.
     */
    public UseCase createEmptyUseCase(SubscribeScheduler subscribeScheduler,ObserveScheduler observeScheduler,DataRepository repository){
        return new EmptyUseCase(subscribeScheduler,observeScheduler,repository);
    }
}
