/*
 * Loads a list of tips for the device language through a use case and passes the result to the
 * attached view. loadTips picks the asset path, sets it as the use case parameter and executes it
 * with a callback. The callback calls the view directly, so setView must come before a result
 * arrives. destroy disposes the use case.
 */
package app.tips;

import com.lorvedor.app.model.TipModel;

import java.util.List;
import java.util.Locale;

import contracts.ListTipPresenter;
import observer.BaseObserver;
import usecase.UseCase;
import views.TipsView;

public class ListTipPresenterImpl implements ListTipPresenter {
    public List<TipModel> tips;
    public TipsView view;
    public final UseCase interactor;

    public ListTipPresenterImpl(UseCase interactor) {
        this.interactor = interactor;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        interactor.dispose();
    }

    @Override
    public void loadTips() {
        String filePath;
        // Only a Vietnamese default locale gets the vi file; every other language uses the English
        // file.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("vi")) {
            filePath = "tips/vi/tips.json";
        } else {
            filePath = "tips/en/tips.json";
        }
        interactor.setParams(filePath);
        interactor.execute(new TipsCallback());
    }

    @Override
    public void setView(TipsView view) {
        this.view = view;
    }

    public class TipsCallback extends BaseObserver<List<TipModel>> {

        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
            // On failure the view receives null instead of a list.
            view.showTips(null);
        }

        @Override
        public void onSuccess(List<TipModel> tips) {
            super.onSuccess(tips);
            // Caches the list on the presenter and hands the same reference to the view.
            view.showTips(ListTipPresenterImpl.this.tips = tips);
        }
    }
}
