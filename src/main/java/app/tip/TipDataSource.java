package app.tip;

import com.lorvedor.app.model.TipModel;

import java.util.List;

import io.reactivex.Observable;

public interface TipDataSource {
    /**
     * In TipRepository an empty source JSON gives a null list, which RxJava 2 delivers as an error.
     */
    Observable<List<TipModel>> load(String locale);
}
