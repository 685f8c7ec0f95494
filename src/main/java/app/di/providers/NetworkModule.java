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
     * Builds a new SimplePresenter on every call, so each BasePresenter gets its own presenter wrapping
     * the given channel.
     */
    public BasePresenter createBridge(UseCase channel) {
        return new SimplePresenter(channel);
    }

    /**
     * The parameter names are crossed: observer is the SubscribeScheduler and subscriber is the
     * ObserveScheduler. They are passed to EmptyUseCase in that order.
     */
    public UseCase createChannel(SubscribeScheduler observer,ObserveScheduler subscriber,DataRepository repository){
        return new EmptyUseCase(observer,subscriber,repository);
    }
}
