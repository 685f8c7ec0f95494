package app.di.providers;

import app.data.repository.MoreRepository;
import app.contract.MoreDialogPresenter;
import app.contract.MorePresenter;
import mixer.MoreDialogPresenterImpl;
import mixer.MorePresenterImpl;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;
import request.GetMoreItemsUseCase;
import request.FetchMoreListUseCase;

public class RequestModule {

    /**
     * Takes the SubscribeScheduler first and the ObserveScheduler second. Each call builds a new
     * GetMoreItemsUseCase.
     */
    public UseCase createRequest(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, MoreRepository moreRepository){
        return new GetMoreItemsUseCase(subscribeScheduler,observeScheduler,moreRepository);
    }

    /**
     * Same scheduler and MoreRepository wiring as createRequest, but builds a FetchMoreListUseCase.
     */
    public UseCase createRetryRequest(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, MoreRepository moreRepository){
        return new FetchMoreListUseCase(subscribeScheduler,observeScheduler,moreRepository);
    }

    /**
     * MoreDialogPresenterImpl takes retryRequest first, then request, the opposite of createMorePresenter. Both are
     * UseCase, so the order is not checked by the compiler.
     */
    public MoreDialogPresenter createMoreDialogPresenter(UseCase retryRequest, UseCase request){
        return new MoreDialogPresenterImpl(retryRequest,request);
    }

    /**
     * MorePresenterImpl takes request first, then retryRequest.
     */
    public MorePresenter createMorePresenter(UseCase request, UseCase retryRequest){
        return new MorePresenterImpl(request,retryRequest);
    }
}
