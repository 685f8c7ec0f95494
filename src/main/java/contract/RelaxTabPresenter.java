package contract;

import com.lorvedor.app.model.RelaxModel;

import mvp.MvpPresenter;

/**
 * Presenter of the relax tab: lists the saved mixes, plays, renames and deletes them.
 */
public interface RelaxTabPresenter extends MvpPresenter<RelaxView> {

    void refresh();

    void deleteRelax(RelaxModel model);

    void saveRelax(RelaxModel model);

    void stopAll();

    /**
     * Marks which saved mix is playing; togglePlay starts or stops one.
     */
    void showPlaying(RelaxModel model);

    void togglePlay(RelaxModel model);
}
