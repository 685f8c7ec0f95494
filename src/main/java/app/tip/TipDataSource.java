package app.tip;

import com.lorvedor.app.model.TipModel;

import java.util.List;

import io.reactivex.Observable;

public interface TipDataSource {
    /**
     * In TipRepository the list is null when the source JSON is empty.
     */
    Observable<List<TipModel>> load(String locale);
}
