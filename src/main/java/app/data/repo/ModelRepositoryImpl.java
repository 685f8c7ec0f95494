/*
 * Adapts static ActiveAndroid DAO calls on relaxes, colors, records and white noises into RxJava
 * Observables. Each public method only wraps a static helper in Observable.create, so the database
 * is not touched until subscription, and each new subscription repeats the work. Every helper
 * follows one pattern: it runs the DAO call, emits a single value and completes, or it prints the
 * stack trace and passes the exception to onError. Some helpers run inside an ActiveAndroid
 * transaction so that their changes either commit together or are rolled back together.
 */
package app.data.repo;

import com.activeandroid.ActiveAndroid;
import com.lorvedor.app.data.db.schema.AaColor;
import com.lorvedor.app.data.db.schema.AaRecord;
import com.lorvedor.app.data.db.schema.AaRelax;
import com.lorvedor.app.data.db.schema.AaWhiteNoise;
import com.lorvedor.app.model.ColorModel;
import com.lorvedor.app.model.RecordModel;
import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.app.model.WhiteNoiseModel;

import java.util.List;

import app.db.dao.ColorDao;
import app.db.dao.RecordDao;
import app.db.dao.RelaxDao;
import app.db.dao.WhiteNoiseDao;
import app.prefs.PreferenceStore;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class ModelRepositoryImpl implements ModelRepository {

    public final PreferenceStore preferenceStore;

    public ModelRepositoryImpl(PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

    @Override
    public Observable<List<AaRelax>> getRelaxes() {
        // Observable.create defers the query to subscription time, so each subscriber triggers its
        // own RelaxDao.getAll call and sees the rows as they are at that moment.
        return Observable.create(ModelRepositoryImpl::queryRelaxes);
    }

    @Override
    public Observable<List<AaColor>> getColors() {
        return Observable.create(ModelRepositoryImpl::queryColors);
    }

    @Override
    public Observable<Boolean> deleteRecord(RecordModel record) {
        // The lambda captures record and reads it only on subscription. A null record makes getId
        // throw inside removeRecord, and the subscriber receives that exception as onError.
        return Observable.create(e -> removeRecord(record, e));
    }

    @Override
    public Observable<Boolean> saveRelax(RelaxModel relax) {
        return Observable.create(e -> storeRelax(relax, e));
    }

    @Override
    public Observable<List<AaRecord>> getRecords() {
        return Observable.create(ModelRepositoryImpl::queryRecords);
    }

    @Override
    public Observable<List<AaWhiteNoise>> getWhiteNoises() {
        return Observable.create(ModelRepositoryImpl::queryWhiteNoises);
    }

    @Override
    public Observable<Boolean> saveRecord(RecordModel record) {
        return Observable.create(e -> storeRecord(record, e));
    }

    @Override
    public Observable<Boolean> deleteColor(long id) {
        return Observable.create(e -> removeColor(id, e));
    }

    @Override
    public Observable<Boolean> deleteWhiteNoise(long id) {
        return Observable.create(e -> removeWhiteNoise(id, e));
    }

    @Override
    public Observable<Boolean> saveWhiteNoise(WhiteNoiseModel whiteNoise) {
        return Observable.create(e -> storeWhiteNoise(whiteNoise, e));
    }

    @Override
    public Observable<Boolean> markWhiteNoisesSelected(List<String> skus) {
        return Observable.create(e -> flagWhiteNoises(skus, e));
    }

    @Override
    public Observable<Boolean> saveRelaxes(List<RelaxModel> list) {
        return Observable.create(e -> storeRelaxes(list, e));
    }

    @Override
    public Observable<Boolean> saveColors(List<ColorModel> list) {
        return Observable.create(e -> storeColors(list, e));
    }

    @Override
    public Observable<Boolean> resetDatabase() {
        // The reset runs clearDatabase, which deletes the template white-noise rows inside one
        // transaction.
        return Observable.create(ModelRepositoryImpl::clearDatabase);
    }

    @Override
    public Observable<Boolean> saveWhiteNoises(List<WhiteNoiseModel> list) {
        return Observable.create(e -> storeWhiteNoises(list, e));
    }

    @Override
    public Observable<List<AaWhiteNoise>> getTemplateWhiteNoises() {
        return Observable.create(ModelRepositoryImpl::queryTemplateWhiteNoises);
    }

    @Override
    public Observable<Boolean> deleteRelax(long id) {
        return Observable.create(e -> removeRelax(id, e));
    }

    @Override
    public Observable<Boolean> saveColor(ColorModel model) {
        return Observable.create(e -> storeColor(model, e));
    }

    /**
     * Emits true only after the transaction is marked successful. If the deletion throws,
     * setTransactionSuccessful is skipped, so endTransaction in finally rolls the deletion back
     * and the exception goes to onError.
     */
    public static void clearDatabase(ObservableEmitter<Boolean> e) {

        try {

            // Open a database transaction
            ActiveAndroid.beginTransaction();

            // Remove the template white noises
            WhiteNoiseDao.deleteTemplates(true);

            ActiveAndroid.setTransactionSuccessful();
            e.onNext(true);
            e.onComplete();

        }

        // Notify the subscriber if an exception occurs
        catch (final Exception ex) {
            ex.printStackTrace();
            e.onError(ex);
        }

        // End the transaction
        finally {
            // Runs on both the success path and the failure path, so the transaction opened above
            // is always closed.
            ActiveAndroid.endTransaction();
        }
    }

    public static void removeColor(long id, ObservableEmitter<Boolean> e) {

        try {

            // Emits ColorDao.delete's own result, so a false value reaches subscribers as a normal
            // item followed by completion, not as an error.
            boolean deleted = ColorDao.delete(id);

            e.onNext(deleted);
            e.onComplete();
        } catch (final Exception ex) {
            ex.printStackTrace();

            e.onError(ex);
        }
    }

    public static void removeRecord(RecordModel record, ObservableEmitter<Boolean> e) {
        try {
            boolean deleted = RecordDao.delete(record.getId());
            e.onNext(deleted);
            e.onComplete();
        } catch (final Exception ex) {
            ex.printStackTrace();
            e.onError(ex);
        }
    }

    public static void removeRelax(long id, ObservableEmitter<Boolean> e) {

        try {

            boolean deleted = RelaxDao.delete(id);

            e.onNext(deleted);
            e.onComplete();
        } catch (final Exception ex) {
            ex.printStackTrace();

            e.onError(ex);
        }
    }

    public static void removeWhiteNoise(long id, ObservableEmitter<Boolean> e) {

        try {

            // Open a database transaction
            ActiveAndroid.beginTransaction();

            // The result of WhiteNoiseDao.delete is not read; true is emitted whenever no
            // exception occurs.
            WhiteNoiseDao.delete(id);

            ActiveAndroid.setTransactionSuccessful();
            e.onNext(true);
            e.onComplete();
        }

        // Notify the subscriber if an exception occurs
        catch (final Exception ex) {
            ex.printStackTrace();
            e.onError(ex);
        }

        // End the transaction
        finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static void queryRelaxes(ObservableEmitter<List<AaRelax>> e) {

        try {
            // Each query helper emits exactly one list and then completes, so subscribers can
            // treat the stream as a single value.
            List<AaRelax> list = RelaxDao.getAll();
            e.onNext(list);
            e.onComplete();
        }

        // Notify the subscriber if an exception occurs
        catch (final Exception ex) {
            ex.printStackTrace();
            e.onError(ex);
        }
    }

    public static void queryWhiteNoises(ObservableEmitter<List<AaWhiteNoise>> e) {

        try {
            List<AaWhiteNoise> list = WhiteNoiseDao.getAll();
            e.onNext(list);
            e.onComplete();
        } catch (final Exception ex) {
            ex.printStackTrace();
            e.onError(ex);
        }
    }

    public static void queryRecords(ObservableEmitter<List<AaRecord>> e) {
        try {

            List<AaRecord> list = RecordDao.getAll();

            e.onNext(list);
            e.onComplete();
        } catch (final Exception ex) {
            ex.printStackTrace();

            e.onError(ex);
        }
    }

    public static void queryColors(ObservableEmitter<List<AaColor>> e) {
        try {
            List<AaColor> list = ColorDao.getAll();
            e.onNext(list);
            e.onComplete();
        } catch (final Exception ex) {
            ex.printStackTrace();

            e.onError(ex);
        }
    }

    public static void queryTemplateWhiteNoises(ObservableEmitter<List<AaWhiteNoise>> e) {
        try {
            // Passes true to fetch the rows flagged as templates, the same flag that clearDatabase
            // deletes by.
            List<AaWhiteNoise> list = WhiteNoiseDao.getTemplates(true);

            e.onNext(list);
            e.onComplete();
        } catch (Exception ex) {
            ex.printStackTrace();
            e.onError(ex);
        }
    }

    public static void storeColor(ColorModel model, ObservableEmitter<Boolean> e) {
        try {

            // Single-row saves run without an explicit transaction and emit the DAO's own success
            // flag.
            boolean b = ColorDao.save(model);

            e.onNext(b);
            e.onComplete();
        } catch (Exception ex) {
            ex.printStackTrace();
            e.onError(ex);
        }
    }

    /**
     * Replaces every color row by deleting them all and then saving each model, inside one
     * transaction, so the table is never left half replaced. A null or empty list leaves the table
     * empty. For example, passing an empty list when three colors are stored commits zero colors
     * and emits true.
     */
    public static void storeColors(List<ColorModel> list, ObservableEmitter<Boolean> e) {
        try {

            // Open a database transaction
            ActiveAndroid.beginTransaction();

            ColorDao.deleteAll();

            if (list != null && !list.isEmpty()) {

                for (ColorModel model : list) {
                    // Per-model save results are not checked; only an exception stops the
                    // replacement.
                    ColorDao.save(model);
                }
            }

            // Mark the transaction as successful
            ActiveAndroid.setTransactionSuccessful();

            // End the transaction
            ActiveAndroid.endTransaction();

            // Emits only after endTransaction, so a subscriber that reads colors in response sees
            // the committed rows.
            e.onNext(true);
            e.onComplete();

        }

        // Notify the subscriber if an exception occurs
        catch (final Exception ex) {
            ex.printStackTrace();
            // End the transaction that the failure left open; without setTransactionSuccessful
            // the deletions and saves are rolled back.
            ActiveAndroid.endTransaction();
            e.onError(ex);
        }
    }

    /**
     * Sets isPurchased on each white noise whose sku is found and saves it, all in one
     * transaction. Each element is cast to String, so a non-String entry throws
     * ClassCastException. That rolls back every flag already set in this call and signals onError.
     * A null list throws on iteration and ends the same way.
     */
    public static void flagWhiteNoises(List skus, ObservableEmitter<Boolean> e) {

        try {

            // Open a database transaction
            ActiveAndroid.beginTransaction();

            // Flag every white noise found by its sku
            for (Object obj : skus) {

                AaWhiteNoise wn = WhiteNoiseDao.getBySku((String) obj);

                // An unknown sku yields null and is skipped. For example, with skus [sku1, sku2]
                // and only sku1 stored, one row is flagged and true is still emitted.
                if (wn != null) {
                    wn.isPurchased = true;
                    wn.save();
                }
            }

            // Mark the transaction as successful
            ActiveAndroid.setTransactionSuccessful();
            e.onNext(true);
            e.onComplete();
        }

        // Notify the subscriber if an exception occurs
        catch (final Exception ex) {
            ex.printStackTrace();
            e.onError(ex);
        }

        // End the transaction
        finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static void storeRecord(RecordModel record, ObservableEmitter<Boolean> e) {

        try {

            final boolean b = RecordDao.save(record);

            // Notify the subscriber whether the record was saved
            e.onNext(b);
            e.onComplete();


        }

        // Notify the subscriber if an exception occurs
        catch (final Exception ex) {
            ex.printStackTrace();
            e.onError(ex);
        }
    }

    public static void storeRelax(RelaxModel relax, ObservableEmitter<Boolean> e) {

        try {

            final boolean b = RelaxDao.save(relax);

            // Notify the subscriber whether the object was saved
            e.onNext(b);
            e.onComplete();

        }

        // Notify the subscriber if an exception occurs
        catch (final Exception ex) {
            ex.printStackTrace();
            e.onError(ex);
        }
    }

    /**
     * Saves the models one by one with no transaction, so an exception partway through leaves
     * earlier saves stored while the subscriber gets onError. Unlike storeColors, existing rows
     * are not cleared first. A null list throws NullPointerException, which is delivered through
     * onError.
     */
    public static void storeRelaxes(List<RelaxModel> list, ObservableEmitter<Boolean> e) {
        try {

            for (RelaxModel model : list) {

                RelaxDao.save(model);
            }

            // Notify the subscriber
            e.onNext(true);
            e.onComplete();
        } catch (Exception ex) {
            ex.printStackTrace();
            e.onError(ex);
        }
    }

    /**
     * Uses the same per-item saves without a transaction as storeRelaxes; save results are
     * ignored, and true is emitted once the loop finishes.
     */
    public static void storeWhiteNoises(List<WhiteNoiseModel> list, ObservableEmitter<Boolean> e) {
        try {

            for (WhiteNoiseModel model : list) {

                WhiteNoiseDao.save(model);
            }

            // Notify the subscriber
            e.onNext(true);
            e.onComplete();
        } catch (Exception ex) {
            ex.printStackTrace();
            e.onError(ex);
        }
    }

    public static void storeWhiteNoise(WhiteNoiseModel whiteNoise, ObservableEmitter<Boolean> e) {
        try {

            // Save the white noise
            boolean b = WhiteNoiseDao.save(whiteNoise);

            // Notify the subscriber whether the object was saved
            e.onNext(b);
            e.onComplete();


        }

        // Notify the subscriber if an exception occurs
        catch (Exception ex) {
            ex.printStackTrace();
            e.onError(ex);
        }
    }
}
