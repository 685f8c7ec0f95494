/*
 * Lists the calls a white-noise tab view makes on its presenter: playback control, mixing, volume,
 * the sleep timer, and saving or removing sounds and mixes. Bound to a WhiteNoiseView through
 * MvpPresenter, it inherits attachView and must still supply destroy.
 */
package contract;

import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.app.model.WhiteNoiseModel;

import java.util.List;

import mvp.MvpPresenter;
import view.WhiteNoiseView;

/**
 * Presenter of the white-noise tab: plays, mixes and times the sounds through MediaService and
 * keeps the sound list of the view.
 */
public interface WhiteNoiseTabPresenter extends MvpPresenter<WhiteNoiseView> {

    void startPlaybackService();

    void pauseAll();

    void resetAll();

    void playRelax(RelaxModel relaxModel);

    void toggleTimer();

    WhiteNoiseModel getDefaultModel();

    void cancelTimer();

    void toggleMute();

    /**
     * Takes the timer length in milliseconds.
     */
    void startTimer(long timeInMillis);

    void toggleWhiteNoise(WhiteNoiseModel whiteNoiseModel);

    /**
     * Takes the mute flag, whether the timer runs and the sounds now playing as three separate
     * arguments.
     */
    void bindPlaybackState(boolean isMuted, boolean timerRunning, List<WhiteNoiseModel> playingList);

    void loadWhiteNoiseList(List<WhiteNoiseModel> models, boolean autoPlay);

    void onStart();

    void onPause();

    void onStop();

    void resetWhiteNoises();

    void reloadWhiteNoise(List<WhiteNoiseModel> models);

    void adjustVolume(WhiteNoiseModel whiteNoiseModel);

    void saveRelax(String name, List<WhiteNoiseModel> models);

    void setSelectedModel(WhiteNoiseModel model);

    WhiteNoiseModel getSelectedModel();

    void saveWhiteNoise(WhiteNoiseModel model);

    void stopAll();

    void stopAllAndResetTimer();

    void removeWhiteNoise(WhiteNoiseModel model);
}
