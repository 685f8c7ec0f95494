/*
 * Minimal presenter that holds one UseCase and ignores view and lifecycle calls except destroy,
 * which disposes the use case to end its work.
 */
package app.ui.base;

import presenter.BasePresenter;
import usecase.UseCase;
import view.BaseView;

public class SimplePresenter implements BasePresenter {

    public final UseCase useCase;

    public SimplePresenter(UseCase useCase) {
        this.useCase = useCase;
    }


    @Override
    public void resume() {
    }

    @Override
    public void setView(BaseView view) {
    }

    @Override
    public void destroy() {
        useCase.dispose();
    }

    @Override
    public void pause() {
    }
}
