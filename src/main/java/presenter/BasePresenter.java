package presenter;

import mvp.MvpPresenter;
import view.BaseView;

/**
 * The presenter every activity gets: it holds the activity as its view.
 */
public interface BasePresenter extends MvpPresenter<BaseView> {
}
