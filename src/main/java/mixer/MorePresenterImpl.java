package mixer;

import app.contract.MorePresenter;

import usecase.UseCase;

/**
 * Presenter of the more-apps screen: the same as MoreDialogPresenterImpl, but loadItems (the first load
 * and pull-to-refresh) runs the retry request, which fetches the list from the service.
 */
public class MorePresenterImpl extends MoreDialogPresenterImpl implements MorePresenter {

    public MorePresenterImpl(UseCase request, UseCase retryRequest) {
        // The parent takes retryRequest first, hence the swapped order.
        super(retryRequest, request);
    }

    @Override
    public void loadItems() {
        // Always fetches from the service.
        load(retryRequest);
    }
}
