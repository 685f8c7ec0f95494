/*
 * Stores recording rows (name, duration, creation time, file path) through ActiveAndroid and maps
 * them to RecordModel. save reuses the row found by the model's id or starts a new one, copies all
 * four fields, and reports success when save returns a positive value. getAll lists newest first
 * by created_at descending.
 */
package app.db.dao;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.lorvedor.app.data.db.schema.AaRecord;
import com.lorvedor.app.model.RecordModel;

import java.util.List;

public class RecordDao {

    public static boolean delete(long id) {
        new Delete().from(AaRecord.class).where("Id = ?", id).execute();
        return true;
    }

    public static AaRecord getById(long id) {
        return new Select().from(AaRecord.class).where("Id=?", id).executeSingle();
    }

    public static List<AaRecord> getAll() {
        return new Select().from(AaRecord.class).orderBy("created_at DESC").execute();
    }

    public static boolean save(RecordModel model) {
        AaRecord aaRecord = getById(model.getId());
        if (aaRecord == null) {
            aaRecord = new AaRecord();
        }

        aaRecord.name = model.getName();
        aaRecord.duration = model.getDuration();
        aaRecord.createdAt = model.getCreatedAt();
        aaRecord.path = model.getPath();

        return aaRecord.save() > 0;
    }

    /**
     * A null row is not checked here, so callers must pass a row, for example a non-null getById
     * result, or getId throws.
     */
    public static RecordModel toModel(AaRecord aaRecord) {
        RecordModel recordModel = new RecordModel();
        recordModel.setId(aaRecord.getId());
        recordModel.setName(aaRecord.name);
        recordModel.setCreatedAt(aaRecord.createdAt);
        recordModel.setDuration(aaRecord.duration);
        recordModel.setPath(aaRecord.path);
        return recordModel;
    }
}
