package record;

import com.lorvedor.app.model.RecordModel;

import mvp.MvpPresenter;

import view.RecordPresenter;

public interface RecordListPresenter extends MvpPresenter<RecordPresenter> {

    void shareRecord(RecordModel recordModel);

    void renameRecord(RecordModel recordModel);

    void deleteRecord(RecordModel recordModel);

    void playRecord(RecordModel recordModel);

    void refresh();

    void showLoading();

    RecordModel getRecord();

    void setRecordState(boolean isPlaying, boolean loading, RecordModel record);

    void setPosition(long millis);

    void showDetail(RecordModel recordModel);

    void showRecord(RecordModel recordModel);

    void updateRecord(RecordModel recordModel);

    void stopPlayback();

}
