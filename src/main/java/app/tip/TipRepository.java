/*
 * Turns the JSON text that JsonSource emits for a locale into a list of TipModel, one parse per
 * emission.
 */
package app.tip;

import android.text.TextUtils;

import com.lorvedor.app.model.TipModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import data.JsonSource;

import io.reactivex.Observable;

public class TipRepository implements TipDataSource {

    public final JsonSource source;

    public TipRepository(JsonSource source) {
        this.source = source;
    }

    private List parseTips(String json) {
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the element type, so Gson builds TipModel
            // objects and not generic maps.
            Type type = new TypeToken<List<TipModel>>() {
            }.getType();
            // A malformed string makes fromJson throw, and inside map the throw becomes an error
            // on the stream.
            return gson.fromJson(json, type);
        }
        return null;
    }

    @Override
    public Observable<List<TipModel>> load(String locale) {
        return source.load(locale)
                .map(json -> parseTips(json));
    }

}
