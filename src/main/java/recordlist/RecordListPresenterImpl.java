/*
 * Presents a list of recordings: loaded RecordModels are kept in recordsById, and load, update,
 * delete and add work goes to four UseCase objects whose inner BaseObserver callbacks report back
 * to the RecordListView. setView must come before anything that uses view or getContext. refresh
 * or loadRecords must run before togglePlayback, setRecordState or uncheckRecord, which read the
 * map. Each re-render copies the map's values, sorts them by position, and presentRecords then
 * sorts them newest first.
 */
package recordlist;

import android.content.Context;

import com.lorvedor.app.feature.media.MediaService;
import com.lorvedor.app.feature.media.RecordService;
import com.lorvedor.app.model.RecordModel;
import com.lorvedor.app.model.WhiteNoiseModel;
import com.mikepenz.weather_icons_typeface_library.WeatherIcons;

import view.RecordListView;
import record.RecordListPresenter;
import observer.BaseObserver;
import usecase.UseCase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class RecordListPresenterImpl implements RecordListPresenter {

    /**
     * Each use case is given its input with setParams and then run with execute and a callback;
     * destroy disposes all four.
     */
    public final UseCase updateUseCase;
    public final UseCase deleteUseCase;
    public final UseCase loadUseCase;
    public final UseCase addUseCase;

    /**
     * Keyed by record id; null until the first refresh, then filled by LoadRecordsCallback.
     */
    public HashMap<Long, RecordModel> recordsById;
    public RecordModel selectedRecord;
    public RecordListView view;

    public RecordListPresenterImpl(UseCase updateUseCase, UseCase deleteUseCase,
        UseCase loadUseCase, UseCase addUseCase) {
        this.updateUseCase = updateUseCase;
        this.deleteUseCase = deleteUseCase;
        this.loadUseCase = loadUseCase;
        this.addUseCase = addUseCase;
    }

    @Override
    public void onViewDetached() {

    }

    @Override
    public void onViewAttached() {

    }

    @Override
    public void convertToWhiteNoise(RecordModel record) {
        final Random random = new Random();
        final int min = 100, max = 1000;

        // Example: min 100 and max 1000 give nextInt(901), which is 0 to 900, plus 100, so 100 to
        // 1000. The same value is used as both type and position.
        final int position = randomInRange(min, max);

        WhiteNoiseModel whiteNoiseModel = new WhiteNoiseModel.Builder()
            .type(position)
            .soundName(record.getName())
            .soundPath(record.getPath())
            .position(position)
            .build();

        // The icon name is picked uniformly from every WeatherIcons.Icon constant.
        whiteNoiseModel.setIconic(WeatherIcons.Icon.values()[random.nextInt(
            WeatherIcons.Icon.values().length
        )].name());

        addUseCase.setParams(whiteNoiseModel);
        addUseCase.execute(new AddSoundCallback());
    }

    public final int randomInRange(int min, int max) {
        Random random = new Random();
        // Adding 1 makes max reachable; max below min gives a non-positive bound, and nextInt
        // throws for that.
        return random.nextInt((max - min) + 1) + min;
    }

    @Override
    public void setPosition(long position) {

    }

    @Override
    public void setView(RecordListView view) {
        this.view = view;
    }

    @Override
    public void selectRecord(RecordModel record) {
        this.selectedRecord = record;
    }

    @Override
    public void loadRecords() {
        refresh();
    }

    @Override
    public void setRecordState(boolean playing, boolean paused, RecordModel record) {
        view.onRecordingPaused(playing);
        view.onPlayingChanged(paused);
        view.onRecordingChanged(record != null);
        if (record != null) {
            // Only the checked flag is copied onto the stored model with the same id; ids not in
            // the map are ignored.
            final RecordModel model = recordsById.get(record.getId());
            if (model != null) {
                model.setChecked(record.isChecked());
            }
        }
        presentRecords(sortedRecords(recordsById.values()));
    }

    @Override
    public void deleteRecord(RecordModel record) {
        // Any running recording service is stopped before the delete use case runs.
        RecordService.stopRecord(getContext());
        deleteUseCase.setParams(record);
        deleteUseCase.execute(new DeleteCallback());
    }

    @Override
    public void destroy() {
        deleteUseCase.dispose();
        updateUseCase.dispose();
        loadUseCase.dispose();
        addUseCase.dispose();
    }

    @Override
    public void refresh() {
        // The map is emptied before reloading so records missing from the new result do not
        // linger.
        if (recordsById == null) {
            recordsById = new HashMap<>();
        } else {
            recordsById.clear();
        }
        loadUseCase.execute(new LoadRecordsCallback());
    }

    @Override
    public void saveRecord(RecordModel record) {
        updateUseCase.setParams(record);
        updateUseCase.execute(new UpdateCallback());
    }

    @Override
    public void stopPlayback() {
        // Each loaded model is reset and the list redrawn; the view is told recording is off even
        // when nothing is loaded.
        if (recordsById != null && !recordsById.isEmpty()) {
            for (final Long id : recordsById.keySet()) {
                final RecordModel model = recordsById.get(id);
                model.reset();
            }
            presentRecords(sortedRecords(recordsById.values()));
        }
        view.onRecordingChanged(false);
    }

    @Override
    public void createRecord(RecordModel record) {
        updateUseCase.setParams(record);
        updateUseCase.execute(new UpdateCallback());
    }

    @Override
    public void togglePlayback(RecordModel record) {
        // Media and recording are both stopped first, so toggling always begins from silence.
        MediaService.stop(getContext(), -1);
        RecordService.stopRecord(getContext());
        for (final RecordModel model : recordsById.values()) {
            // Every other checked model is unchecked, which leaves at most this record checked.
            if (model.getId() != record.getId() && model.isChecked()) {
                model.setChecked(false);
            }
        }

        // Example: an unchecked record becomes checked and starts recording; a checked one is only
        // unchecked, because recording was already stopped above.
        if (!record.isChecked()) {
            record.setChecked(true);
            RecordService.startRecord(getContext(), record);
        } else {
            record.setChecked(false);
        }

        presentRecords(sortedRecords(recordsById.values()));
    }

    @Override
    public RecordModel getSelectedRecord() {
        return selectedRecord;
    }

    @Override
    public void uncheckRecord(RecordModel record) {
        record.setChecked(false);
        presentRecords(sortedRecords(recordsById.values()));
    }

    public final void presentRecords(final List<RecordModel> records) {
        // Newest records first.
        if (records != null && !records.isEmpty()) {
            // Sorts by descending createdAt, so 9 comes before 5. Collections.sort is stable, so
            // records with equal timestamps keep their position order.
            Collections.sort(records, (item1, item2) -> {
                long item1Value = item1.getCreatedAt();
                long item2Value = item2.getCreatedAt();
                return item2Value < item1Value ? -1 : (item2Value == item1Value ? 0 : 1);
            });
        }

        // The view receives null when loading returned nothing.
        view.onRecordsLoaded(records);
    }

    public final List<RecordModel> sortedRecords(Collection<RecordModel> records) {
        // A fresh list, so sorting never reorders the map; null or empty input gives an empty
        // list, sorted by ascending position.
        List<RecordModel> sortedRecords = new ArrayList<>();
        if (records != null && !records.isEmpty()) {
            sortedRecords.addAll(records);
        }
        Collections.sort(sortedRecords, (record1, record2) ->
            Integer.compare(record1.getPosition(), record2.getPosition())
        );
        return sortedRecords;
    }

    public final Context getContext() {
        // Requires setView to have been called; the context comes from the view.
        return view.getContext();
    }

    public class LoadRecordsCallback extends BaseObserver<List<RecordModel>> {

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            // Load failures are shown as the exception's message.
            view.showError(e.getMessage());
        }

        @Override
        public void onSuccess(final List<RecordModel> records) {
            super.onSuccess(records);

            // Duplicate ids overwrite earlier entries; a null or empty result is passed to
            // presentRecords as null.
            if (records != null && !records.isEmpty()) {
                for (final RecordModel model : records) {
                    recordsById.put(model.getId(), model);
                }
                presentRecords(sortedRecords(recordsById.values()));
            } else {
                presentRecords(null);
            }
        }
    }

    public class AddSoundCallback extends BaseObserver<Boolean> {

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
        }

        @Override
        public void onSuccess(final Boolean isComplete) {
            super.onSuccess(isComplete);
            // Forwards the add use case's Boolean result unchanged.
            view.onConvertResult(isComplete);
        }
    }

    public class UpdateCallback extends BaseObserver<Boolean> {

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
        }

        @Override
        public void onSuccess(final Boolean isComplete) {
            super.onSuccess(isComplete);
            // saveRecord and createRecord both use this callback, so both report through
            // onRecordCreated.
            view.onRecordCreated(isComplete);
        }
    }

    public class DeleteCallback extends BaseObserver<Boolean> {

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
        }

        @Override
        public void onSuccess(final Boolean isComplete) {
            super.onSuccess(isComplete);
            // Reports the delete outcome; the map is not changed here.
            view.onRecordDeleted(isComplete);
        }
    }
}
