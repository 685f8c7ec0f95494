/*
 * Persists color rows through ActiveAndroid query builders and converts them to and from
 * ColorModel. save looks up an existing row by the model's id through getById and updates it in
 * place, or creates a new row when none matches, so the one method both inserts and updates.
 * getAll returns rows sorted by ascending position.
 */
package app.db.dao;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.lorvedor.app.data.db.schema.AaColor;
import com.lorvedor.app.model.ColorModel;

import java.util.List;

public class ColorDao {

    public static boolean deleteAll() {
        new Delete().from(AaColor.class).execute();
        return true;
    }

    public static boolean delete(long id) {
        new Delete().from(AaColor.class).where("Id = ?", id).execute();
        return true;
    }

    public static List<AaColor> getAll() {
        return new Select().from(AaColor.class).orderBy("position ASC").execute();
    }

    public static AaColor getById(long id) {
        return new Select().from(AaColor.class).where("Id=?", id).executeSingle();
    }

    public static boolean save(ColorModel model) {
        AaColor aaColor = getById(model.getId());
        if (aaColor == null) {
            aaColor = new AaColor();
        }

        aaColor.color = model.getColor();
        aaColor.position = model.getPosition();

        // Returns true only when the library's save reports a positive row id.
        return aaColor.save() > 0;
    }

    public static ColorModel toModel(AaColor aaColor) {
        if (aaColor == null) return null;
        ColorModel colorModel = new ColorModel();
        colorModel.setId(aaColor.getId());
        colorModel.setColor(aaColor.color);
        colorModel.setPosition(aaColor.position);
        return colorModel;
    }
}
