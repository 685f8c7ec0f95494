/*
 * Declares reactive reads and writes for stored relaxes, colors, records and white noises. Reads
 * emit lists of the AaRelax, AaColor, AaRecord and AaWhiteNoise schema rows, and writes take
 * either the matching model objects or row ids and emit a Boolean.
 */
package app.data.repo;

import com.lorvedor.app.data.db.schema.AaColor;
import com.lorvedor.app.data.db.schema.AaRecord;
import com.lorvedor.app.data.db.schema.AaRelax;
import com.lorvedor.app.data.db.schema.AaWhiteNoise;
import com.lorvedor.app.model.ColorModel;
import com.lorvedor.app.model.RecordModel;
import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.app.model.WhiteNoiseModel;

import java.util.List;

import io.reactivex.Observable;

public interface ModelRepository {

    Observable<List<AaRelax>> getRelaxes();
    Observable<List<AaColor>> getColors();

    Observable<Boolean> deleteRecord(final RecordModel record);

    Observable<Boolean> saveRelax(final RelaxModel relax);

    Observable<List<AaRecord>> getRecords();

    Observable<List<AaWhiteNoise>> getWhiteNoises();

    Observable<Boolean> saveRecord(final RecordModel record);

    Observable<Boolean> deleteColor(long id);
    Observable<Boolean> deleteWhiteNoise(long id);
    Observable<Boolean> saveWhiteNoise(final WhiteNoiseModel whiteNoise);
    /**
     * Takes sku strings; the implementation looks each row up by sku and flags it in place.
     */
    Observable<Boolean> markWhiteNoisesSelected(final List<String> skus);
    Observable<Boolean> saveRelaxes(List<RelaxModel> relaxList);
    Observable<Boolean> saveColors(List<ColorModel> colorList);
    Observable<Boolean> resetDatabase();
    Observable<Boolean> saveWhiteNoises(List<WhiteNoiseModel> whiteNoiseList);
    /**
     * Returns only rows stored as templates, the same rows that resetDatabase removes in the
     * implementation.
     */
    Observable<List<AaWhiteNoise>> getTemplateWhiteNoises();
    Observable<Boolean> deleteRelax(long id);
    Observable<Boolean> saveColor(ColorModel model);
}
