package app.data.repository;

import android.graphics.Bitmap;

import com.lorvedor.app.model.ColorModel;
import com.lorvedor.app.model.RecordModel;
import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.app.model.SettingModel;
import com.lorvedor.app.model.WhiteNoiseModel;

import java.util.List;

import je.d0_2;
import je.h_2;
import wg.c_2;

/**
 * Data repository
 */
public interface DataRepository {

    //Records
    c_2<List<RecordModel>> getRecords();

    /**
     * Emits true when the record was stored.
     */
    c_2<Boolean> saveRecord(RecordModel model);

    /**
     * Combines the source with the shape bitmap and emits the rendered result.
     */
    c_2<d0_2.b_2> renderRecord(h_2 source, Bitmap shapeBitmap);

    c_2<Boolean> deleteRecord(RecordModel model);

    /**
     * Deletes by file path rather than by model; the list may name several records.
     */
    c_2<Boolean> deleteRecords(List<String> paths);

    //setting
    c_2<SettingModel> getSetting();

    /**
     * Persists the whole setting model, replacing what was stored before.
     */
    c_2<Boolean> saveSetting(SettingModel model);

    //white noise
    c_2<List<WhiteNoiseModel>> getWhiteNoiseList();

    /**
     * Only the white noises the user has saved, unlike getWhiteNoiseList, which gives the full
     * list.
     */
    c_2<List<WhiteNoiseModel>> getSavedWhiteNoises();

    c_2<Boolean> saveWhiteNoise(WhiteNoiseModel model);

    c_2<Boolean> saveWhiteNoises(List<WhiteNoiseModel> models);

    //relax
    c_2<List<RelaxModel>> getRelaxes();

    c_2<Boolean> deleteRelaxById(long id);

    c_2<Boolean> saveRelax(RelaxModel model);

    c_2<Boolean> saveRelaxList(List<RelaxModel> models);

    /**
     * Emits true once every stored item in this group has been removed.
     */
    c_2<Boolean> clearAll();

    //colors
    c_2<List<ColorModel>> getColors();

    c_2<Boolean> deleteColorById(long id);

    c_2<Boolean> saveColor(ColorModel model);

    /**
     * Saves the whole list in one call and emits a single result for it.
     */
    c_2<Boolean>  saveColors(List<ColorModel> models);

    //delete record
    c_2<Boolean> deleteRecordById(long id);


}
