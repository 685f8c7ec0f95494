package app.data.repository;

import com.lorvedor.app.model.MoreModel;

import java.util.List;

import wg.c_2;

public interface MoreRepository {

    /**
     * Stores the given list and emits true on success.
     */
    c_2<Boolean> saveMores(List<MoreModel> moreModels);

    c_2<List<MoreModel>> getMoreList();

    /**
     * Kept apart from getMoreList; the home screen uses it only to tell whether any items exist.
     */
    c_2<List<MoreModel>> getMoreItems();
}
