/*
 * Contract for sources emitting the more-apps list as an Observable.
 */
package app.moreapps;

import com.lorvedor.app.model.MoreModel;

import java.util.List;

import io.reactivex.Observable;

public interface MoreAppsProvider {

	Observable<List<MoreModel>> getMoreApps();
}
