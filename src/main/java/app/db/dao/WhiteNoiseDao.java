/*
 * Stores white-noise sound entries through ActiveAndroid and maps them to WhiteNoiseModel field by
 * field. Rows carry an is_template flag, stored as 1 or 0, which splits them into template and
 * non-template sets that deleteTemplates and getTemplates act on, and getBySku finds a row by its
 * sku. save updates the row matching the model's id or inserts a new one, and toModel is its
 * inverse, so a field added to one must also be added to the other.
 */
package app.db.dao;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.lorvedor.app.data.db.schema.AaWhiteNoise;
import com.lorvedor.app.model.WhiteNoiseModel;

import java.util.List;

public class WhiteNoiseDao {

    public static boolean deleteTemplates(boolean isTemplate) {
        // The boolean becomes 1 or 0 to match the integer stored for the flag; passing false
        // deletes the non-template rows, not every row.
        new com.activeandroid.query.Delete().from(AaWhiteNoise.class).where("is_template=?", isTemplate ? 1 : 0).execute();
        return true;
    }

    public static boolean delete(long id) {
        new com.activeandroid.query.Delete().from(AaWhiteNoise.class).where("Id = ?", id).execute();
        return true;
    }

    public static AaWhiteNoise getById(long id) {
        return new Select().from(AaWhiteNoise.class).where("Id=?", id).executeSingle();
    }

    public static AaWhiteNoise getBySku(String sku) {
        // executeSingle returns a single row, so if several rows share a sku only one of them
        // comes back.
        return new Select().from(AaWhiteNoise.class).where("sku=?", sku).executeSingle();
    }

    public static List<AaWhiteNoise> getAll() {
        return new Select().from(AaWhiteNoise.class).orderBy("position ASC").execute();
    }

    public static List<AaWhiteNoise> getTemplates(boolean isTemplate) {
        // Uses the same 1 or 0 mapping as deleteTemplates, with results sorted by ascending
        // position like getAll.
        return new Select().from(AaWhiteNoise.class).where("is_template=?", isTemplate ? 1 : 0).orderBy("position ASC").execute();
    }

    public static boolean save(WhiteNoiseModel whiteNoiseModel) {
        AaWhiteNoise aaWhiteNoise = getById(whiteNoiseModel.getId());
        if (aaWhiteNoise == null) {
            aaWhiteNoise = new AaWhiteNoise();
        }

        aaWhiteNoise.type = whiteNoiseModel.getType();
        aaWhiteNoise.soundId = whiteNoiseModel.getSoundId();
        aaWhiteNoise.soundName = whiteNoiseModel.getSoundName();
        aaWhiteNoise.volume = whiteNoiseModel.getVolume();
        aaWhiteNoise.position = whiteNoiseModel.getPosition();
        aaWhiteNoise.icon = whiteNoiseModel.getIcon();
        aaWhiteNoise.iconic = whiteNoiseModel.getIconic();
        aaWhiteNoise.isFree = whiteNoiseModel.isFree();
        aaWhiteNoise.isPurchased = whiteNoiseModel.isPurchased();
        aaWhiteNoise.sku = whiteNoiseModel.getSku();
        aaWhiteNoise.soundPath = whiteNoiseModel.getSoundPath();
        aaWhiteNoise.isTemplate = whiteNoiseModel.isTemplate();
        aaWhiteNoise.fileName = whiteNoiseModel.getFileName();

        return aaWhiteNoise.save() > 0;
    }

    public static WhiteNoiseModel toModel(AaWhiteNoise aaWhiteNoise) {
        // A null row yields null, so toModel(getBySku(sku)) is null when no row has that sku.
        if (aaWhiteNoise == null) return null;
        WhiteNoiseModel whiteNoiseModel = new WhiteNoiseModel();
        whiteNoiseModel.setId(aaWhiteNoise.getId());
        whiteNoiseModel.setType(aaWhiteNoise.type);
        whiteNoiseModel.setSoundId(aaWhiteNoise.soundId);
        whiteNoiseModel.setSoundName(aaWhiteNoise.soundName);
        whiteNoiseModel.setIcon(aaWhiteNoise.icon);
        whiteNoiseModel.setIconic(aaWhiteNoise.iconic);
        whiteNoiseModel.setPosition(aaWhiteNoise.position);
        whiteNoiseModel.setVolume(aaWhiteNoise.volume);
        whiteNoiseModel.setFree(aaWhiteNoise.isFree);
        whiteNoiseModel.setPurchased(aaWhiteNoise.isPurchased);
        whiteNoiseModel.setSku(aaWhiteNoise.sku);
        whiteNoiseModel.setSoundPath(aaWhiteNoise.soundPath);
        whiteNoiseModel.setTemplate(aaWhiteNoise.isTemplate);
        whiteNoiseModel.setFileName(aaWhiteNoise.fileName);

        return whiteNoiseModel;
    }
}
