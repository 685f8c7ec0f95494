/*
 * Declares reactive operations that store a list of MoreModel items and read them back through two
 * separate queries.
 */
package app.data.repository;

import com.lorvedor.app.model.MoreModel;

import java.util.List;

import io.reactivex.Observable;

public interface MoreRepository {

    Observable<Boolean> saveMores(List<MoreModel> moreModels);

    Observable<List<MoreModel>> getMoreList();

    Observable<List<MoreModel>> getMoreItems();
}
