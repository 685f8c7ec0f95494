/*
 * Implements the app's data repository, mostly by delegating to ModelRepository and converting its
 * database rows into models. Query methods map each emitted row list through toModels with a DAO
 * converter, and save and delete methods pass the repository's Boolean through unchanged. Settings
 * are stored as one serialized object in the preference store under KEY_SETTING, and photos are
 * uploaded to Firebase Storage. deleteRecords reads rows through ModelRepository but deletes them
 * through the static RecordDao.delete.
 */
package store;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.lorvedor.app.data.db.schema.AaRecord;
import com.lorvedor.app.model.ColorModel;
import com.lorvedor.app.model.RecordModel;
import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.app.model.SettingModel;
import com.lorvedor.app.model.WhiteNoiseModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.data.repo.ModelRepository;
import app.data.repository.DataRepository;
import app.db.dao.ColorDao;
import app.db.dao.RecordDao;
import app.db.dao.RelaxDao;
import app.db.dao.WhiteNoiseDao;
import app.prefs.PreferenceStore;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * The app's data repository: sounds, mixes, colours and recordings live in the database behind
 * ModelRepository, the settings in the preference store under one key, and photos go to Firebase
 * Storage.
 */
public class DataStore implements DataRepository {

    /**
     * Shared by getSetting and saveSetting; changing it would leave settings saved under the old
     * key unreachable.
     */
    private static final String KEY_SETTING = "setting";

    public final Context context;
    public final ModelRepository modelRepository;
    public final PreferenceStore preferenceStore;

    public DataStore(Context context, ModelRepository modelRepository, PreferenceStore preferenceStore) {
        this.context = context;
        this.modelRepository = modelRepository;
        this.preferenceStore = preferenceStore;
    }

    @Override
    public Observable<List<RecordModel>> getRecords() {
        // Each emitted row list becomes a new list of RecordModel in the same order, and an empty
        // table yields an empty list.
        return modelRepository.getRecords().map(rows -> toModels(rows, RecordDao::toModel));
    }

    @Override
    public Observable<Boolean> saveRecord(RecordModel model) {
        return modelRepository.saveRecord(model);
    }

    /**
     * Uploads the bitmap as a JPEG to the storage reference and emits the finished upload.
     */
    @Override
    public Observable<UploadTask.TaskSnapshot> uploadImage(StorageReference reference, Bitmap bitmap) {
        // Observable.create runs this body on each subscription, so every subscriber compresses
        // and uploads the bitmap again.
        return Observable.create(emitter -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // 100 is the highest JPEG quality, and the whole encoded image is held in memory
            // before the upload starts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // The completion listener produces one outcome: on success it emits the snapshot and
            // completes, otherwise it passes the task's exception to onError.
            reference.putBytes(bytes.toByteArray()).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    emitter.onNext(task.getResult());
                    emitter.onComplete();
                } else {
                    emitter.onError(task.getException());
                }
            });
        });
    }

    @Override
    public Observable<Boolean> deleteRecord(RecordModel model) {
        return modelRepository.deleteRecord(model);
    }

    @Override
    public Observable<Boolean> deleteRecords(List<String> paths) {
        // Loads every record row and deletes the rows whose path is in the list. Paths with no
        // matching row are ignored, and with an empty list nothing is deleted.
        return modelRepository.getRecords().map(rows -> {
            for (AaRecord row : rows) {
                if (paths.contains(row.path)) {
                    RecordDao.delete(row.getId());
                }
            }
            // The result is true even when no row matched; an exception thrown by delete ends the
            // stream with an error instead.
            return true;
        });
    }

    /**
     * With no setting saved yet it ends in an error.
     */
    @Override
    public Observable<SettingModel> getSetting() {
        // getObject is told to deserialize a SettingModel, the emitted value is cast, and
        // toObservable turns that result into an Observable.
        return preferenceStore.getObject(KEY_SETTING, SettingModel.class)
                .map(stored -> (SettingModel) stored)
                .toObservable();
    }

    @Override
    public Observable<Boolean> saveSetting(SettingModel model) {
        // Serializes the model under KEY_SETTING, replacing any earlier setting; the Boolean
        // result comes from the preference store.
        return preferenceStore.putObject(KEY_SETTING, model, SettingModel.class).toObservable();
    }

    @Override
    public Observable<List<WhiteNoiseModel>> getWhiteNoiseList() {
        return modelRepository.getWhiteNoises().map(rows -> toModels(rows, WhiteNoiseDao::toModel));
    }

    @Override
    public Observable<List<WhiteNoiseModel>> getTemplateWhiteNoises() {
        return modelRepository.getTemplateWhiteNoises().map(rows -> toModels(rows, WhiteNoiseDao::toModel));
    }

    @Override
    public Observable<Boolean> saveWhiteNoise(WhiteNoiseModel model) {
        return modelRepository.saveWhiteNoise(model);
    }

    @Override
    public Observable<Boolean> saveWhiteNoises(List<WhiteNoiseModel> models) {
        return modelRepository.saveWhiteNoises(models);
    }

    @Override
    public Observable<Boolean> deleteWhiteNoise(long id) {
        return modelRepository.deleteWhiteNoise(id);
    }

    @Override
    public Observable<List<RelaxModel>> getRelaxes() {
        return modelRepository.getRelaxes().map(rows -> toModels(rows, RelaxDao::toModel));
    }

    @Override
    public Observable<Boolean> deleteRelaxById(long id) {
        return modelRepository.deleteRelax(id);
    }

    @Override
    public Observable<Boolean> saveRelax(RelaxModel model) {
        return modelRepository.saveRelax(model);
    }

    @Override
    public Observable<Boolean> saveRelaxList(List<RelaxModel> models) {
        return modelRepository.saveRelaxes(models);
    }

    @Override
    public Observable<Boolean> clearAll() {
        // Resets only the database through ModelRepository; this method does not touch the setting
        // in the preference store.
        return modelRepository.resetDatabase();
    }

    @Override
    public Observable<List<ColorModel>> getColors() {
        return modelRepository.getColors().map(rows -> toModels(rows, ColorDao::toModel));
    }

    @Override
    public Observable<Boolean> deleteColorById(long id) {
        return modelRepository.deleteColor(id);
    }

    @Override
    public Observable<Boolean> saveColor(ColorModel model) {
        return modelRepository.saveColor(model);
    }

    @Override
    public Observable<Boolean> saveColors(List<ColorModel> models) {
        return modelRepository.saveColors(models);
    }

    @Override
    public Observable<Boolean> deleteRecordById(long id) {
        // A model with only its id set lets deleteRecord be reused for deletion by id; every other
        // field keeps RecordModel's constructor defaults.
        RecordModel model = new RecordModel();
        model.setId(id);
        return modelRepository.deleteRecord(model);
    }

    /**
     * The models of the rows, in row order.
     */
    public static <R, M> List<M> toModels(List<R> rows, Function<R, M> toModel) throws Exception {
        // Declares throws Exception because RxJava's Function.apply does; inside map, a converter
        // exception ends the stream with an error. For example, three rows give three models in
        // the same positions.
        List<M> models = new ArrayList<>();
        for (R row : rows) {
            models.add(toModel.apply(row));
        }
        return models;
    }
}
