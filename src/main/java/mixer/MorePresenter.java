package mixer;

import app.contract.SoundRouterImpl;

import usecase.UseCase;

/**
 * Presenter of the more-apps screen: the same as MoreDialogPresenter, but loadItems (the first load
 * and pull-to-refresh) runs the retry request, which fetches the list from the service.
 */
public class MorePresenter extends MoreDialogPresenter implements SoundRouterImpl {

    public MorePresenter(UseCase request, UseCase retryRequest) {
        super(retryRequest, request);
    }

    @Override
    public void loadItems() {
        load(retryRequest);
    }
}
