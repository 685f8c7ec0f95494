/*
 * Connects a catalogue use case to one callback. register stores the callback, and load runs the
 * use case through execute. The success handler then passes the sound list to whichever callback
 * is registered when the result arrives; with none registered, the result is dropped.
 */
package sound;

import com.lorvedor.app.model.WhiteNoiseModel;

import java.util.List;

import observer.BaseObserver;
import usecase.UseCase;

/**
 * Runs the catalogue use case and hands the loaded sounds to the callback.
 */
public class SoundLoaderImpl implements SoundLoader {

    private final UseCase fetch;
    /**
     * Only one callback is kept: registering again replaces it, and registering null turns
     * delivery off.
     */
    private LoadCallback callback;

    public SoundLoaderImpl(UseCase fetch) {
        this.fetch = fetch;
    }

    @Override
    public void register(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void load() {
        fetch.execute(new BaseObserver<List<WhiteNoiseModel>>() {
            @Override
            public void onSuccess(List<WhiteNoiseModel> models) {
                if (callback != null) {
                    callback.onModelsLoaded(models);
                }
            }
        });
    }

    public interface LoadCallback {
        void onModelsLoaded(List<WhiteNoiseModel> models);
    }
}
