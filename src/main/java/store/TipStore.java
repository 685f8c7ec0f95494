package store;

import com.lorvedor.app.model.TipModel;

import java.util.List;

import app.data.repository.TipRepository;
import app.tip.TipDataSource;
import io.reactivex.Observable;

/**
 * The tips repository: tips come from the data source, read from the given asset file.
 */
public class TipStore implements TipRepository {

    public final TipDataSource source;

    public TipStore(TipDataSource source) {
        this.source = source;
    }

    @Override
    public Observable<List<TipModel>> getTips(String folder) {
        // The argument is handed on unchanged. TipUseCase passes whatever path it was given.
        return source.load(folder);
    }
}
