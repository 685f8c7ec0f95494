/*
 * Presents the list of relax items: refresh loads them into the shared relaxes list, and delete,
 * save and play actions update that list and redraw it through the view. togglePlay clears the
 * playing flag on every other item, and each toggle is posted as a RelaxEvent on the default
 * EventBus. setView must come before any action, and a refresh must complete before delete
 * results, togglePlay or showPlaying rely on relaxes.
 */
package app.ui.home;

import com.lorvedor.app.model.RelaxModel;

import contract.RelaxTabPresenter;
import event.RelaxEvent;
import org.greenrobot.eventbus.EventBus;
import observer.BaseObserver;
import contract.RelaxView;
import usecase.UseCase;

import java.util.ArrayList;
import java.util.List;

public class RelaxPresenter implements RelaxTabPresenter {

    public final UseCase relaxRepository;
    public final UseCase relaxDeleteRepository;
    public final UseCase relaxSaveRepository;

    public RelaxView view;
    /**
     * Set only by a successful refresh; null until then, and an empty list when the result itself
     * is null.
     */
    public List<RelaxModel> relaxes;

    public RelaxPresenter(UseCase relaxRepository, UseCase relaxDeleteRepository, UseCase relaxSaveRepository) {
        this.relaxRepository = relaxRepository;
        this.relaxDeleteRepository = relaxDeleteRepository;
        this.relaxSaveRepository = relaxSaveRepository;
    }


    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        relaxRepository.dispose();
        relaxDeleteRepository.dispose();
        relaxSaveRepository.dispose();
    }

    @Override
    public void setView(RelaxView view) {
        this.view = view;
    }

    @Override
    public void pause() {
    }

    @Override
    public void refresh() {
        relaxRepository.execute(new RelaxListSubscriber());
    }

    @Override
    public void deleteRelax(RelaxModel model) {
        relaxDeleteRepository.setParams(model);
        // The model travels with the subscriber so that a successful delete removes that same
        // model from the list.
        relaxDeleteRepository.execute(new RemoveRelaxSubscriber(model));
    }

    @Override
    public void saveRelax(RelaxModel model) {
        relaxSaveRepository.setParams(model);
        relaxSaveRepository.execute(new SaveRelaxSubscriber());
    }

    public class SaveRelaxSubscriber extends BaseObserver<Boolean> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e != null) {
                view.showError(e.getMessage());
            }
        }

        @Override
        public void onNext(Boolean value) {
            super.onNext(value);
            // Passes the save result straight to the view; the list is not reloaded here.
            view.onRelaxSaved(value);
        }
    }

    public class RemoveRelaxSubscriber extends BaseObserver<Boolean> {

        public RelaxModel relaxModel;

        public RemoveRelaxSubscriber(RelaxModel relaxModel) {
            this.relaxModel = relaxModel;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e != null) {
                view.showError(e.getMessage());
            }
        }

        @Override
        public void onNext(Boolean value) {
            super.onNext(value);
            // A false result leaves the list and the view as they were.
            if (value) {
                // Removal uses RelaxModel equality, so the deleted model must match an element of
                // the loaded list.
                relaxes.remove(relaxModel);
                view.showRelaxes(relaxes);
            }
        }
    }

    public class RelaxListSubscriber extends BaseObserver<List<RelaxModel>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e != null) {
                view.showError(e.getMessage());
            }
        }

        @Override
        public void onNext(List<RelaxModel> relaxModels) {
            super.onNext(relaxModels);

            if (relaxModels == null) {
                relaxModels = new ArrayList<>();
            }
            relaxes = relaxModels;
            view.showRelaxes(relaxes);
        }
    }


    @Override
    public void stopAll() {
        if (relaxes != null && !relaxes.isEmpty()) {
            for (RelaxModel model : relaxes) {
                model.setPlaying(false);
            }
            view.showRelaxes(relaxes);
        }
    }

    /**
     * Marks items with a matching id as playing without clearing the others; a null model means
     * nothing plays and clears every flag.
     */
    @Override
    public void showPlaying(RelaxModel model) {
        if (model == null) {
            stopAll();
        } else {
            if (relaxes != null && !relaxes.isEmpty()) {
                for (RelaxModel element : relaxes) {
                    // Matches by id, not by reference, so a model from outside the list still
                    // marks the listed copy.
                    if (element.getId() == model.getId()) {
                        element.setPlaying(true);
                    }
                }
                view.showRelaxes(relaxes);
            }
        }
    }

    /**
     * Flips the given model, then clears every other item by id. Example: with A playing, toggling
     * B leaves B on and A off; toggling B again leaves none playing. The model is flipped
     * directly, so it should be the list's own element for the redraw to show its new state.
     */
    @Override
    public void togglePlay(RelaxModel model) {
        model.setPlaying(!model.isPlaying());
        for (RelaxModel item : relaxes) {
            if (item.getId() != model.getId()) {
                item.setPlaying(false);
            }
        }
        view.showRelaxes(relaxes);
        // The event carries the model with its new playing state.
        postPlaybackEvent(model);
    }

    public final void postPlaybackEvent(RelaxModel model) {
        // Posts the event on the default EventBus so other components can react to the playback
        // change.
        EventBus.getDefault().post(new RelaxEvent(model));
    }
}
