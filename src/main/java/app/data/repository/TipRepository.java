/*
 * Declares a reactive read of tip models from the given folder path.
 */
package app.data.repository;

import com.lorvedor.app.model.TipModel;

import java.util.List;

import io.reactivex.Observable;

public interface TipRepository {
    Observable<List<TipModel>> getTips(String folder);
}
