/*
 * Presenter for a white-noise screen. It keeps the loaded sound models in a map keyed by type,
 * fills that map through use cases whose observers write back into it, and pushes lists sorted by
 * position to the view. Playback, volume, mute and timer commands go to the static MediaService
 * helpers, and recording is stopped before new sounds start. attachView must run before any method
 * that reaches getContext or view. modelMap stays null until resetAll, initWhiteNoise,
 * loadWhiteNoiseList or reloadWhiteNoise creates it, and getDefaultModel and bindPlaybackState
 * read it without a null check.
 */
package app.ui.home;

import android.content.Context;

import com.lorvedor.app.feature.media.MediaService;
import com.lorvedor.app.feature.media.RecordService;
import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.app.model.SettingModel;
import com.lorvedor.app.model.WhiteNoiseModel;
import com.lorvedor.whitenoise.pro.R;

import contract.WhiteNoiseTabPresenter;
import view.WhiteNoiseView;
import logging.Logger;
import observer.BaseObserver;
import usecase.UseCase;
import audio.AudioSupportChecker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WhiteNoisePresenter implements WhiteNoiseTabPresenter {

    /**
     * Tag for every Logger.withTag call in this class; bindPlaybackState logs through Logger.d
     * instead.
     */
    private final static String TAG = "d";
    private final UseCase updateUseCase;
    private WhiteNoiseView view;
    /**
     * Keyed by getType(), so a later model with the same type replaces the earlier one; the
     * observers fill it asynchronously after the loaders have cleared it.
     */
    private HashMap<Integer, WhiteNoiseModel> modelMap;
    private WhiteNoiseModel selectedModel;
    private boolean muted = false;
    private boolean timerRunning = false;
    /**
     * Last list handed over by bindPlaybackState; LoadWhiteNoiseObserver reads it to restore
     * checked state and volume once an async load finishes.
     */
    private List<WhiteNoiseModel> playingList;
    private final UseCase whiteNoiseUseCase;
    private final UseCase removeUseCase;
    private final UseCase settingUseCase;
    private final UseCase relaxUseCase;
    /**
     * True only when playingList is non-null and non-empty; resetWhiteNoises clears it so later
     * loads stop reapplying the old snapshot.
     */
    private boolean dataLoaded;

    public WhiteNoisePresenter(UseCase relaxUseCase,
                               UseCase whiteNoiseUseCase,
                               UseCase updateUseCase,
                               UseCase settingUseCase,
                               UseCase removeUseCase) {
        this.relaxUseCase = relaxUseCase;
        this.whiteNoiseUseCase = whiteNoiseUseCase;
        this.updateUseCase = updateUseCase;
        this.settingUseCase = settingUseCase;
        this.removeUseCase = removeUseCase;
    }

    /**
     * Every service call goes through the view's context, so calling any of them before attachView
     * throws.
     */
    private Context getContext() {
        return view.getContext();
    }

    @Override
    public void startPlaybackService() {
        MediaService.resume(getContext());
    }

    @Override
    public void pauseAll() {
        MediaService.pause(getContext(), -1);
    }

    @Override
    public void resetAll() {
        // Settings reload asynchronously, but sounds are not reloaded here, so the map stays empty
        // until a later bindPlaybackState or reset takes its init path.
        initSetting();
        if (modelMap == null) {
            modelMap = new HashMap<>();
        } else {
            modelMap.clear();
        }
    }

    @Override
    public void playRelax(RelaxModel relaxModel) {
        // Recording stops first; both branches then stop all sounds, and only a playing relax
        // model is started again, so the call switches to that mix or just silences everything.
        RecordService.stopRecord(getContext());
        if (!relaxModel.isPlaying()) {
            MediaService.stop(getContext(), -1);
        } else {
            MediaService.stop(getContext(), -1);
            MediaService.playRelax(getContext(), relaxModel);
        }
    }

    @Override
    public void toggleTimer() {
        Logger.withTag(TAG).info("adjustTimer");
        // When no timer runs, the dialog is shown and the flag stays false until startTimer is
        // called with the chosen duration.
        if (!timerRunning) {
            view.showTimerDialog();
        } else {
            cancelTimer();
            view.showTimerMessage(getContext().getString(R.string.white_noise_timer_stop));
        }
    }

    @Override
    public WhiteNoiseModel getDefaultModel() {
        // Returns the model stored under type key 5, or null when the map is empty or holds no
        // such type.
        if (!modelMap.isEmpty()) {
            return modelMap.get(5);
        }
        return null;
    }


    @Override
    public void cancelTimer() {
        timerRunning = false;
        MediaService.stopTimer(getContext());
    }

    @Override
    public void toggleMute() {
        Logger.withTag(TAG).info("adjustMute");
        // Flips the local flag and sends the new value to both the service and the view, e.g.
        // false becomes true and setMuted(context, true) is sent.
        muted = !muted;
        MediaService.setMuted(getContext(), muted);
        view.setMuteState(muted);
    }

    @Override
    public void startTimer(long timeInMillis) {
        timerRunning = true;
        MediaService.startTimerIntent(getContext(), timeInMillis);

    }

    @Override
    public void toggleWhiteNoise(WhiteNoiseModel whiteNoiseModel) {
        // The redraw reads modelMap, so the passed model is expected to be the instance stored
        // there for its checked change to appear in the list.
        RecordService.stopRecord(getContext());
        if (!whiteNoiseModel.isChecked()) {
            Logger.withTag(TAG).info("play white noise: %s", whiteNoiseModel.getSoundName());
            whiteNoiseModel.setChecked(true);
            MediaService.play(getContext(), whiteNoiseModel.getType(), whiteNoiseModel.getVolume());
        } else {
            Logger.withTag(TAG).info("stop white noise: %s", whiteNoiseModel.getSoundName());
            whiteNoiseModel.setChecked(false);
            MediaService.stop(getContext(), whiteNoiseModel.getType());
        }
        displayWhiteNoise(sortWhiteNoises(modelMap.values()));
    }

    private void displayWhiteNoise(List<WhiteNoiseModel> whiteNoiseModels) {
        Logger.withTag(TAG).info("displayWhiteNoise");
        view.showWhiteNoises(whiteNoiseModels);
    }

    private void displayWhiteNoiseWithLatestData(List<WhiteNoiseModel> whiteNoiseModels, boolean autoPlay) {
        Logger.withTag(TAG).info("displayWhiteNoise with latest");
        view.showWhiteNoisesWithLatest(whiteNoiseModels, autoPlay);
    }

    @Override
    public void bindPlaybackState(boolean isMuted, boolean timerRunning, List<WhiteNoiseModel> playingList) {
        Logger.d("bindingView with MediaService");
        this.muted = isMuted;
        this.timerRunning = timerRunning;
        this.playingList = playingList;
        dataLoaded = this.playingList != null && !this.playingList.isEmpty();
        view.setMuteState(isMuted);
        view.setTimerState(timerRunning);
        view.setPlaying(dataLoaded);
        if (!modelMap.isEmpty()) {
            Logger.withTag(TAG).info("mapper with playing data");
            if (dataLoaded && this.playingList != null && !this.playingList.isEmpty()) {
                for (WhiteNoiseModel playedModel : this.playingList) {
                    WhiteNoiseModel originalModel = modelMap.get(playedModel.getType());
                    if (originalModel != null) {
                        originalModel.setChecked(playedModel.isChecked());
                        originalModel.setVolume(playedModel.getVolume());
                        if (!originalModel.isFree()) {
                            originalModel.setRunningByShare(true);
                        }
                    }
                }
            }
            displayWhiteNoise(sortWhiteNoises(modelMap.values()));
        } else {
            Logger.withTag(TAG).info("data is empty, init data");
            initWhiteNoise();
        }
    }

    /**
     * Ascending by position; e.g. positions 3 and 1 return 1, so the position-1 model comes first.
     */
    private static int compareByPosition(WhiteNoiseModel lhs, WhiteNoiseModel rhs) {
        if (lhs.getPosition() > rhs.getPosition()) {
            return 1; // put 'lhs' somewhere behind 'rhs'
        }

        if (lhs.getPosition() < rhs.getPosition()) {
            return -1; // put 'lhs' somewhere before 'rhs'
        }
        return 0; // 'lhs' and 'rhs' have the same position
    }

    /**
     * Sorts a fresh copy so the map is untouched; null or empty input yields an empty list, not
     * null.
     */
    private List<WhiteNoiseModel> sortWhiteNoises(Collection<WhiteNoiseModel> models) {
        List<WhiteNoiseModel> sortedList = new ArrayList<>();
        if (models != null && !models.isEmpty()) {
            sortedList.addAll(models);
        }
        // Collections.sort is stable, so equal positions keep the HashMap's iteration order.
        Collections.sort(sortedList, (lhs, rhs) -> compareByPosition(lhs, rhs));
        return sortedList;
    }

    private void initSetting() {
        Logger.withTag(TAG).info("initSetting");
        // The result arrives in SettingObserver, which passes it to the view.
        settingUseCase.execute(new SettingObserver());
    }

    private void initWhiteNoise() {
        Logger.withTag(TAG).info("initWhiteNoise");
        // The map is emptied before the async load, so until LoadWhiteNoiseObserver runs, an empty
        // map is seen by bindPlaybackState and getDefaultModel.
        if (modelMap == null) {
            modelMap = new HashMap<>();
        } else {
            modelMap.clear();
        }
        // The device's audio-support flag is the load parameter and is set before execute.
        whiteNoiseUseCase.setParams(isNoiseSupported());
        whiteNoiseUseCase.execute(new LoadWhiteNoiseObserver());
    }

    private boolean isNoiseSupported() {
        return AudioSupportChecker.getInstance(getContext()).isSupported();
    }

    public class SettingObserver extends BaseObserver<SettingModel> {

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
        }

        @Override
        public void onSuccess(SettingModel setting) {
            super.onSuccess(setting);
            // A null setting is replaced by a default SettingModel, so showSetting always gets an
            // object.
            if (setting == null) {
                setting = new SettingModel();
            }
            view.showSetting(setting);
        }
    }

    public class LoadWhiteNoiseObserver extends BaseObserver<List<WhiteNoiseModel>> {
        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            view.showError(throwable.getMessage());
        }

        @Override
        public void onSuccess(List<WhiteNoiseModel> whiteNoiseModels) {
            super.onSuccess(whiteNoiseModels);
            // Results are stored by type, then the playing snapshot is merged in as in
            // bindPlaybackState; a null or empty result sends null to the view.
            if (whiteNoiseModels != null && !whiteNoiseModels.isEmpty()) {
                for (WhiteNoiseModel model : whiteNoiseModels) {
                    modelMap.put(model.getType(), model);
                }
                if (dataLoaded && playingList != null && !playingList.isEmpty()) {
                    for (WhiteNoiseModel playedModel : playingList) {
                        WhiteNoiseModel originalModel = modelMap.get(playedModel.getType());
                        if (originalModel != null) {
                            originalModel.setChecked(playedModel.isChecked());
                            originalModel.setVolume(playedModel.getVolume());
                            if (!originalModel.isFree()) {
                                originalModel.setRunningByShare(true);
                            }
                        }
                    }
                }
                displayWhiteNoise(sortWhiteNoises(modelMap.values()));
            } else {
                displayWhiteNoise(null);
            }
        }
    }

    @Override
    public void loadWhiteNoiseList(List<WhiteNoiseModel> models, boolean autoPlay) {
        if (modelMap == null) {
            modelMap = new HashMap<>();
        } else {
            modelMap.clear();
        }
        whiteNoiseUseCase.setParams(isNoiseSupported());
        whiteNoiseUseCase.execute(new ReloadWhiteNoiseObserver(models, autoPlay));
    }


    @Override
    public void attachView(WhiteNoiseView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        initSetting();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * All five use cases are disposed; the view reference is kept.
     */
    @Override
    public void destroy() {
        relaxUseCase.dispose();
        whiteNoiseUseCase.dispose();
        updateUseCase.dispose();
        settingUseCase.dispose();
        removeUseCase.dispose();
    }

    @Override
    public void resetWhiteNoises() {
        // Clearing the snapshot first keeps a following load from reapplying old playing state.
        dataLoaded = false;
        playingList = null;
        if (modelMap != null && !modelMap.isEmpty()) {
            Logger.withTag(TAG).info("resetData");
            for (Integer key : modelMap.keySet()) {
                WhiteNoiseModel whiteNoiseModel = modelMap.get(key);
                // Each stored model resets itself in place before the redraw; with an empty map a
                // fresh load runs instead, and setPlaying(false) follows in both cases.
                whiteNoiseModel.reset();
            }
            displayWhiteNoise(sortWhiteNoises(modelMap.values()));
        } else {
            Logger.withTag(TAG).info("data is empty, could not reset, init data");
            initWhiteNoise();
        }
        view.setPlaying(false);
    }

    @Override
    public void reloadWhiteNoise(List<WhiteNoiseModel> models) {
        if (modelMap == null) {
            modelMap = new HashMap<>();
        } else {
            modelMap.clear();
        }
        whiteNoiseUseCase.setParams(isNoiseSupported());
        whiteNoiseUseCase.execute(new ReloadWhiteNoiseObserver(models, false));
    }

    @Override
    public void adjustVolume(WhiteNoiseModel whiteNoiseModel) {
        Logger.withTag(TAG).info("adjustVolume of type %d with volume %f", whiteNoiseModel.getType(), whiteNoiseModel.getVolume());
        // Sends the volume already held by the model, so the caller updates the model before
        // calling.
        MediaService.sendVolume(getContext(), whiteNoiseModel.getType(), whiteNoiseModel.getVolume());
    }

    @Override
    public void saveRelax(String name, List<WhiteNoiseModel> models) {
        // A null or empty mix is not saved and only shows an error; otherwise it is stamped with
        // the current time and saved through relaxUseCase.
        if (models != null && !models.isEmpty()) {
            RelaxModel model = new RelaxModel();
            model.setTime(System.currentTimeMillis());
            model.setName(name);
            model.setWhiteNoiseModels(models);
            saveRelaxModel(model);
        } else {
            view.showError("Error");
        }
    }

    @Override
    public void setSelectedModel(WhiteNoiseModel model) {
        selectedModel = model;
    }

    @Override
    public WhiteNoiseModel getSelectedModel() {
        return selectedModel;
    }

    @Override
    public void saveWhiteNoise(WhiteNoiseModel model) {
        // Params are set before execute, as in every use-case call here; the outcome reaches the
        // view through SaveWhiteNoiseObserver.
        updateUseCase.setParams(model);
        updateUseCase.execute(new SaveWhiteNoiseObserver());
    }

    @Override
    public void stopAll() {
        // Recording and all sounds stop first, then playRandom is sent to the service.
        RecordService.stopRecord(getContext());
        MediaService.stop(getContext(), -1);
        MediaService.playRandom(getContext());
    }

    @Override
    public void stopAllAndResetTimer() {
        MediaService.stop(getContext(), -1);
        // The cancel and its message only happen when this presenter's flag says a timer is
        // running.
        if (timerRunning) {
            cancelTimer();
            view.showTimerMessage(getContext().getString(R.string.white_noise_timer_stop));
        }
    }

    @Override
    public void removeWhiteNoise(WhiteNoiseModel model) {
        // Playback of this type stops before the record is removed by id; the result reaches the
        // view through setRemoved.
        MediaService.stop(getContext(), model.getType());
        removeUseCase.setParams(model.getId());
        removeUseCase.execute(new RemoveWhiteNoiseObserver());
    }

    public class RemoveWhiteNoiseObserver extends BaseObserver<Boolean> {
        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // A failure reaches the view the same way as a false result.
            view.setRemoved(false);

        }

        @Override
        public void onSuccess(Boolean value) {
            super.onSuccess(value);
            view.setRemoved(value);
        }
    }

    public class SaveWhiteNoiseObserver extends BaseObserver<Boolean> {
        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            view.setSaved(false);
        }

        @Override
        public void onSuccess(Boolean value) {
            super.onSuccess(value);
            view.setSaved(value);
        }
    }


    private void saveRelaxModel(RelaxModel relaxModel) {
        relaxUseCase.setParams(relaxModel);
        relaxUseCase.execute(new SaveRelaxObserver());
    }

    private class SaveRelaxObserver extends BaseObserver<Boolean> {
        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // getMessage is only read when a throwable is present.
            if (throwable != null) {
                view.showError(throwable.getMessage());
            }
        }

        @Override
        public void onSuccess(Boolean success) {
            super.onSuccess(success);
            view.setRelaxSaved(success);
        }
    }

    /**
     * Carries the models and autoPlay given at call time; unlike LoadWhiteNoiseObserver it derives
     * the playing state from those models, does not mark running by share, and redraws through
     * showWhiteNoisesWithLatest.
     */
    public class ReloadWhiteNoiseObserver extends BaseObserver<List<WhiteNoiseModel>> {
        private List<WhiteNoiseModel> models;
        private boolean autoPlay;

        public ReloadWhiteNoiseObserver(List<WhiteNoiseModel> models, boolean autoPlay) {
            this.models = models;
            this.autoPlay = autoPlay;
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            view.showError(throwable.getMessage());
        }

        @Override
        public void onSuccess(List<WhiteNoiseModel> whiteNoiseModels) {
            super.onSuccess(whiteNoiseModels);
            if (whiteNoiseModels != null && !whiteNoiseModels.isEmpty()) {
                for (WhiteNoiseModel model : whiteNoiseModels) {
                    modelMap.put(model.getType(), model);
                }
                // Playing follows the passed list alone; e.g. two entries give setPlaying(true)
                // even if neither type exists in the map.
                boolean playing = models != null && !models.isEmpty();
                view.setPlaying(playing);
                if (playing) {
                    for (WhiteNoiseModel playedModel : models) {
                        WhiteNoiseModel originalModel = modelMap.get(playedModel.getType());
                        if (originalModel != null) {
                            originalModel.setChecked(playedModel.isChecked());
                            originalModel.setVolume(playedModel.getVolume());
                        }
                    }
                }
                displayWhiteNoiseWithLatestData(sortWhiteNoises(modelMap.values()), autoPlay);
            } else {
                displayWhiteNoise(null);
            }
        }
    }
}
