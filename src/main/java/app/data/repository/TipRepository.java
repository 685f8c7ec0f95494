package app.data.repository;

import com.lorvedor.app.model.TipModel;

import java.util.List;

import wg.c_2;

public interface TipRepository {
    /**
     * The folder is an asset path, for example "tips/en/tips.json".
     */
    c_2<List<TipModel>> getTips(String folder);
}
