/*
 * Sets the contract for the presenter behind RecordListView. It creates, saves, deletes, selects
 * and unchecks recordings, loads and refreshes the list, controls playback and position, and
 * converts a recording to white noise.
 */
package record;

import com.lorvedor.app.model.RecordModel;

import mvp.MvpPresenter;

import view.RecordListView;

public interface RecordListPresenter extends MvpPresenter<RecordListView> {

    void createRecord(RecordModel recordModel);

    void togglePlayback(RecordModel recordModel);

    void deleteRecord(RecordModel recordModel);

    void saveRecord(RecordModel recordModel);

    void refresh();

    void loadRecords();

    RecordModel getSelectedRecord();

    /**
     * Reports both the playing and paused flags for one record in a single call.
     */
    void setRecordState(boolean playing, boolean paused, RecordModel record);

    void setPosition(long millis);

    void uncheckRecord(RecordModel recordModel);

    void convertToWhiteNoise(RecordModel recordModel);

    void selectRecord(RecordModel recordModel);

    void stopPlayback();

}
