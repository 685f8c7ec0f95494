/*
 * Saves named relax mixes, each holding a list of WhiteNoiseModel entries, by serializing that
 * list to a JSON string column with Gson and parsing it back in toModel. save upserts by model id
 * like the other DAOs, and getAll orders rows by time, newest first.
 */
package app.db.dao;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.lorvedor.app.data.db.schema.AaRelax;
import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.app.model.WhiteNoiseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RelaxDao {

    public static boolean delete(long id) {
        new Delete().from(AaRelax.class).where("Id = ?", id).execute();
        return true;
    }

    public static AaRelax getById(long id) {
        return new Select().from(AaRelax.class).where("Id=?", id).executeSingle();
    }

    public static List<AaRelax> getAll() {
        return new Select().from(AaRelax.class).orderBy("time DESC").execute();
    }

    public static boolean save(RelaxModel model) {
        AaRelax aaRelax = getById(model.getId());
        if (aaRelax == null) {
            aaRelax = new AaRelax();
        }

        aaRelax.name = model.getName();
        // The stored time is the moment of saving, not a time taken from the model, so each save
        // moves the mix to the top of getAll.
        aaRelax.time = System.currentTimeMillis();
        aaRelax.whiteNoise = new Gson().toJson(model.getWhiteNoiseModels());

        return aaRelax.save() > 0;
    }

    public static RelaxModel toModel(AaRelax aaRelax) {
        RelaxModel relaxModel = new RelaxModel();
        relaxModel.setId(aaRelax.getId());
        relaxModel.setName(aaRelax.name);
        relaxModel.setTime(aaRelax.time);
        // The anonymous TypeToken subclass keeps the generic List<WhiteNoiseModel> type so Gson
        // builds WhiteNoiseModel elements rather than generic maps.
        Type listType = new TypeToken<List<WhiteNoiseModel>>() {
        }.getType();
        String json = aaRelax.whiteNoise;
        relaxModel.setWhiteNoiseModels(new Gson().fromJson(json, listType));
        return relaxModel;
    }
}
