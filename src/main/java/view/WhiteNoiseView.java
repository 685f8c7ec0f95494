/*
 * Lists everything a presenter of the white-noise tab can show on it: the sound list, timer and
 * mute state, playback, settings and errors. It also receives the outcomes of remove, save and
 * relax-save, each reported as a boolean.
 */
package view;

import android.content.Context;

import com.lorvedor.app.model.SettingModel;
import com.lorvedor.app.model.WhiteNoiseModel;

import java.util.List;

/**
 * The white-noise tab as its presenter sees it.
 */
public interface WhiteNoiseView {

    Context getContext();

    void showTimerDialog();

    void showTimerMessage(String message);

    void setMuteState(boolean muted);

    void showWhiteNoises(List<WhiteNoiseModel> models);

    void showWhiteNoisesWithLatest(List<WhiteNoiseModel> models, boolean autoPlay);

    void setTimerState(boolean running);

    void setPlaying(boolean playing);

    void showSetting(SettingModel setting);

    void showError(String message);

    void setRemoved(boolean removed);

    void setSaved(boolean saved);

    void setRelaxSaved(boolean saved);
}
