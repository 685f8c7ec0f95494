package mixer;

import app.contract.MoreDialogPresenter;

import com.lorvedor.app.model.MoreModel;

import java.util.List;

import observer.BaseObserver;

import sound.MoreView;

import usecase.UseCase;

/**
 * Presenter of the more-apps dialog: loadItems runs the request use case (the stored list that
 * Home has just found) and shows its items, or the error message when the load fails.
 */
public class MoreDialogPresenterImpl implements MoreDialogPresenter {

    public final UseCase retryRequest;
    public final UseCase request;
    public MoreView view;

    public MoreDialogPresenterImpl(UseCase retryRequest, UseCase request) {
        this.retryRequest = retryRequest;
        this.request = request;
    }

    @Override
    public void setView(MoreView view) {
        this.view = view;
    }

    @Override
    public void loadItems() {
        // Runs the stored-list request; MorePresenterImpl overrides this to use retryRequest.
        load(request);
    }

    public final void load(UseCase useCase) {
        // view must be set first, or this throws NullPointerException.
        view.showLoading();
        // A new observer per load; both outcomes hide the loading state.
        useCase.execute(new ItemsObserver());
    }

    @Override
    public void destroy() {
        // Disposes both, whichever one was used.
        request.dispose();
        retryRequest.dispose();
    }

    public class ItemsObserver extends BaseObserver<List<MoreModel>> {

        @Override
        public void onSuccess(List<MoreModel> items) {
            view.hideLoading();
            view.showItems(items);
        }

        @Override
        public void onFailure(Throwable e) {
            view.hideLoading();
            // The message is null for exceptions that carry none.
            view.showError(e.getMessage());
        }
    }
}
