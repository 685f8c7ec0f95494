/*
 * Declares the asynchronous data operations for records, settings, white noises, relaxes and
 * colours, each returning an RxJava Observable that callers subscribe to for the result. Writes
 * and deletes emit a Boolean, reads emit a model or a list, and uploadImage emits the upload
 * snapshot from Firebase Storage.
 */
package app.data.repository;

import android.graphics.Bitmap;

import com.lorvedor.app.model.ColorModel;
import com.lorvedor.app.model.RecordModel;
import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.app.model.SettingModel;
import com.lorvedor.app.model.WhiteNoiseModel;

import java.util.List;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import io.reactivex.Observable;

/**
 * Data repository
 */
public interface DataRepository {

    //Records
    Observable<List<RecordModel>> getRecords();

    /**
     * Emits a Boolean for the save; what false means is left to the implementation.
     */
    Observable<Boolean> saveRecord(RecordModel model);

    /**
     * Uploads the bitmap to the storage reference and emits the finished upload.
     */
    Observable<UploadTask.TaskSnapshot> uploadImage(StorageReference reference, Bitmap bitmap);

    Observable<Boolean> deleteRecord(RecordModel model);

    /**
     * Takes stored path strings rather than models, unlike deleteRecord, which takes a single
     * model.
     */
    Observable<Boolean> deleteRecords(List<String> paths);

    //setting
    Observable<SettingModel> getSetting();

    Observable<Boolean> saveSetting(SettingModel model);

    //white noise
    Observable<List<WhiteNoiseModel>> getWhiteNoiseList();

    /**
     * Only the template white noises, unlike getWhiteNoiseList, which gives the full list.
     */
    Observable<List<WhiteNoiseModel>> getTemplateWhiteNoises();

    Observable<Boolean> saveWhiteNoise(WhiteNoiseModel model);

    Observable<Boolean> saveWhiteNoises(List<WhiteNoiseModel> models);

    /**
     * Deletes by numeric id rather than by model, as deleteRelaxById, deleteColorById and
     * deleteRecordById also do.
     */
    Observable<Boolean> deleteWhiteNoise(long id);

    //relax
    Observable<List<RelaxModel>> getRelaxes();

    Observable<Boolean> deleteRelaxById(long id);

    Observable<Boolean> saveRelax(RelaxModel model);

    Observable<Boolean> saveRelaxList(List<RelaxModel> models);

    /**
     * Declared among the relax operations; what it clears is decided by the implementation.
     */
    Observable<Boolean> clearAll();

    //colors
    Observable<List<ColorModel>> getColors();

    Observable<Boolean> deleteColorById(long id);

    Observable<Boolean> saveColor(ColorModel model);

    Observable<Boolean>  saveColors(List<ColorModel> models);

    //delete record
    Observable<Boolean> deleteRecordById(long id);


}
