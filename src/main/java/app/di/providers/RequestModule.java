package app.di.providers;

import app.data.repository.MoreRepository;
import app.contract.SoundRouter;
import app.contract.SoundRouterImpl;
import mixer.SoundMerger;
import mixer.SoundSplitter;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import usecase.UseCase;
import request.Request;
import request.RetryRequest;

public class RequestModule {

    /**
     * Takes the SubscribeScheduler first and the ObserveScheduler second. Each call builds a new
     * Request.
     */
    public UseCase createRequest(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, MoreRepository moreRepository){
        return new Request(subscribeScheduler,observeScheduler,moreRepository);
    }

    /**
     * Same scheduler and MoreRepository wiring as createRequest, but builds a RetryRequest.
     */
    public UseCase createRetryRequest(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, MoreRepository moreRepository){
        return new RetryRequest(subscribeScheduler,observeScheduler,moreRepository);
    }

    /**
     * SoundMerger takes retryRequest first, then request, the opposite of createSplitter. Both are
     * UseCase, so the order is not checked by the compiler.
     */
    public SoundRouter createMerger(UseCase retryRequest, UseCase request){
        return new SoundMerger(retryRequest,request);
    }

    /**
     * SoundSplitter takes request first, then retryRequest.
     */
    public SoundRouterImpl createSplitter(UseCase request, UseCase retryRequest){
        return new SoundSplitter(request,retryRequest);
    }
}
